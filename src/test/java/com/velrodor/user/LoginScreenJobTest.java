package com.velrodor.user;

import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.MainActivity;
import com.velrodor.TestSupport;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Login screen job: register with an SMS code (mixed-case password) and set a name, shown on the mine page;
 * asked for a code with a phone already registered, the register screen says so;
 * account and password typed in, the login
 * button logs in and closes the screen;
 * find password resets it by SMS code, after which the old password is refused with the login alert.
 */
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
        waitFor("login closes", login::isFinishing);
        assertTrue(UserApi.isLoggedIn(ctx));
        assertEquals(account, UserApi.getUser(ctx).getAccount());

        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        again.findViewById(R.id.up_user_login_forget_tv).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(UserFindPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetPasswordThenOldOneRefused() throws Exception {
        String mobile = "13900006666";
        String account = env.register(mobile, "secret88");

        UserFindPasswordActivity find = Robolectric.buildActivity(UserFindPasswordActivity.class).setup().get();
        editIn(find.findViewById(R.id.up_user_sms_code_edit_phone)).setText(mobile);
        ViewGroup codeView = find.findViewById(R.id.up_user_sms_code_get_code_view);
        View send = codeView.getChildAt(codeView.getChildCount() - 1);
        send.performClick();
        waitFor("code sent", () -> !send.isEnabled()); // the count-down runs
        editIn(codeView).setText(env.server.lastCode(mobile));
        find.findViewById(R.id.up_user_sms_code_confirm_btn).performClick();
        waitFor("new password page", () -> find.findViewById(R.id.up_user_reset_password_edit_password) != null);
        editIn(find.findViewById(R.id.up_user_reset_password_edit_password)).setText("newpass66");
        find.findViewById(R.id.up_user_reset_password_confirm_btn).performClick();
        waitFor("reset closes", find::isFinishing);

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        editIn(login.findViewById(R.id.up_user_login_account_edit)).setText(account);
        editIn(login.findViewById(R.id.up_user_login_password_edit)).setText("secret88");
        login.findViewById(R.id.up_user_login_confirm_btn).performClick();
        waitFor("login alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.up_user_err_msg_login_failed), shadowOf(alert).getMessage().toString());
        assertFalse(login.isFinishing());
        assertFalse(UserApi.isLoggedIn(ctx));

        AtomicReference<Result<com.velrodor.sdk.user.entity.UPUser>> ok = new AtomicReference<>();
        UserApi.login(ctx, account, "newpass66", ok::set);
        assertTrue(TestSupport.await(ok::get).isSuccess());
    }

    @Test
    public void registerWithBoundPhoneShowsWhyNoCode() throws Exception {
        String mobile = "13900008888";
        env.register(mobile, "secret88");
        Intent open = new Intent(ctx, UserLoginActivity.class).putExtra(UserLoginActivity.EXTRA_REGISTER, true);
        UserLoginActivity reg = Robolectric.buildActivity(UserLoginActivity.class, open).setup().get();
        editIn(reg.findViewById(R.id.up_user_register_edit_phone)).setText(mobile);
        ViewGroup codeView = reg.findViewById(R.id.up_user_register_get_code_view);
        codeView.getChildAt(codeView.getChildCount() - 1).performClick();
        String reason = reg.getString(R.string.up_user_err_msg_number_registered);
        waitFor("refusal shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason) != null);
    }

    @Test
    public void registerOnScreenThenSetName() throws Exception {
        String mobile = "13900007777";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://user/main"))).setup().get();
        Intent open = new Intent(ctx, UserLoginActivity.class).putExtra(UserLoginActivity.EXTRA_REGISTER, true);
        UserLoginActivity reg = Robolectric.buildActivity(UserLoginActivity.class, open).setup().get();
        editIn(reg.findViewById(R.id.up_user_register_edit_phone)).setText(mobile);
        ViewGroup codeView = reg.findViewById(R.id.up_user_register_get_code_view);
        View send = codeView.getChildAt(codeView.getChildCount() - 1);
        send.performClick();
        waitFor("code sent", () -> !send.isEnabled());
        editIn(codeView).setText(env.server.lastCode(mobile));
        editIn(reg.findViewById(R.id.up_user_login_password_edit)).setText("Abc12345"); // login after register sends it as typed
        reg.findViewById(R.id.up_user_register_confirm_btn).performClick();
        waitFor("set name page", () -> reg.findViewById(R.id.up_user_register_set_name_edit) != null);
        assertTrue(UserApi.isLoggedIn(ctx));

        editIn(reg.findViewById(R.id.up_user_register_set_name_edit)).setText("小明同学");
        reg.findViewById(R.id.up_user_register_set_name_confirm_btn).performClick();
        waitFor("register closes", reg::isFinishing);

        // back on the mine page: the new name, and the edit prompt where no signature is set
        TextView name = main.findViewById(R.id.up_mine_user_info_login_text), sign = main.findViewById(R.id.up_user_sign_tv);
        waitFor("new name shown", () -> "小明同学".contentEquals(name.getText()));
        assertTrue(sign.isShown());
        assertEquals(main.getString(R.string.up_user_sign_edit_tv), sign.getText().toString());
    }
}
