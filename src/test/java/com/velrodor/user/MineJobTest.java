package com.velrodor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gooao.app.android.R;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.internal.UPUserProvider;
import com.velrodor.sdk.user.internal.UserConfig;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Mine page job: logged out it offers login; after login it shows the account; logout resets it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    private TafStubServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, server.address());
        ctx = RuntimeEnvironment.getApplication();
        String authority = ctx.getPackageName() + ".UPUserProvider";
        try {
            ctx.getPackageManager().getProviderInfo(new ComponentName(ctx, UPUserProvider.class), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ProviderInfo info = new ProviderInfo();
            info.name = UPUserProvider.class.getName();
            info.packageName = ctx.getPackageName();
            info.authority = authority;
            shadowOf(ctx.getPackageManager()).addOrUpdateProvider(info);
        }
        Robolectric.setupContentProvider(UPUserProvider.class, authority);
        UserApi.init(ctx);
        UserConfig.publicKey = server.publicKey();
    }

    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        server.stop();
    }

    private static <T> Result<T> await(AtomicReference<Result<T>> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    private static void waitVisible(View v) throws InterruptedException {
        for (int i = 0; i < 300 && v.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, v.getVisibility());
    }

    @Test
    public void loginShowsAccountAndLogoutResets() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineNewMainFragment mine = new MineNewMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = mine.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.up_user_mine_login).getVisibility());

        String mobile = "13900004444";
        AtomicReference<Result<String>> sent = new AtomicReference<>();
        UserApi.sendSmsCode(ctx, mobile, 1, sent::set);
        AtomicReference<Result<Object>> verified = new AtomicReference<>();
        UserApi.verifySmsCode(ctx, mobile, server.lastCode(mobile), await(sent).getData(), verified::set);
        await(verified);
        AtomicReference<Result<String>> reg = new AtomicReference<>();
        UserApi.register(ctx, mobile, "secret88", reg::set);
        String account = await(reg).getData();
        AtomicReference<Result<UPUser>> login = new AtomicReference<>();
        UserApi.login(ctx, account, "secret88", login::set);
        assertEquals(0, await(login).getCode());

        waitVisible(root.findViewById(R.id.up_user_mine_exit));
        assertEquals(account, ((TextView) root.findViewById(R.id.up_mine_user_info_login_text)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.up_user_mine_login).getVisibility());

        AtomicReference<Result<Object>> out = new AtomicReference<>();
        UserApi.queryUser(ctx, out::set);
        await(out);
        assertNull(UserApi.getUser(ctx));
        waitVisible(root.findViewById(R.id.up_user_mine_login));
    }
}
