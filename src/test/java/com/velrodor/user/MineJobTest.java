package com.velrodor.user;

import static com.velrodor.TestSupport.await;
import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gooao.app.android.R;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Mine page job: logged out it offers login and shows the phone not bound; after login it shows the user's name and masked phone; logout resets it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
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

    @Test
    public void loginShowsAccountAndLogoutResets() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineNewMainFragment mine = new MineNewMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = mine.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.up_user_mine_login).getVisibility());
        TextView phone = root.findViewById(R.id.up_user_bind_phone_tv);
        assertTrue(phone.isShown());
        assertEquals("未绑定", phone.getText().toString());

        String account = env.register("13900004444", "secret88");
        AtomicReference<Result<UPUser>> login = new AtomicReference<>();
        UserApi.login(ctx, account, "secret88", login::set);
        assertEquals(0, await(login::get).getCode());

        waitFor("logout button", () -> root.findViewById(R.id.up_user_mine_exit).getVisibility() == View.VISIBLE);
        String shown = UserApi.getUserInfo(ctx).nickName != null ? UserApi.getUserInfo(ctx).nickName : account;
        assertEquals(shown, ((TextView) root.findViewById(R.id.up_mine_user_info_login_text)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.up_user_mine_login).getVisibility());
        // the bound phone, masked
        assertEquals("139****4444", phone.getText().toString());

        AtomicReference<Result<Object>> out = new AtomicReference<>();
        UserApi.queryUser(ctx, out::set);
        await(out::get);
        assertNull(UserApi.getUser(ctx));
        waitFor("login button", () -> root.findViewById(R.id.up_user_mine_login).getVisibility() == View.VISIBLE);
    }
}
