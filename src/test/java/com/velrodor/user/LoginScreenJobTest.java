package com.velrodor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gooao.app.android.R;
import com.velrodor.user.activity.UserFindPasswordActivity;
import com.velrodor.user.activity.UserLoginActivity;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Login screen job: account and password typed in, the login button logs in and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobTest {
    private UserTestEnv env;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        env = new UserTestEnv();
        ctx = env.ctx;
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private static EditText editIn(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editIn(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void passwordLogin() throws Exception {
        String account = env.register("13900005555", "secret88");

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View button = login.findViewById(R.id.up_user_login_confirm_btn);
        assertFalse(button.isEnabled());
        editIn(login.findViewById(R.id.up_user_login_account_edit)).setText(account);
        editIn(login.findViewById(R.id.up_user_login_password_edit)).setText("secret88");
        assertTrue(button.isEnabled());
        button.performClick();
        for (int i = 0; i < 1000 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(login.isFinishing());
        assertTrue(UserApi.isLoggedIn(ctx));
        assertEquals(account, UserApi.getUser(ctx).getAccount());

        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        again.findViewById(R.id.up_user_login_forget_tv).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(UserFindPasswordActivity.class.getName(), next.getComponent().getClassName());
    }
}
