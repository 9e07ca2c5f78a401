package com.velrodor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.internal.UPUserProvider;
import com.velrodor.sdk.user.internal.UserConfig;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.user.api.Callback;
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

/** Account job through UserApi: SMS code, register, login (session kept), logout. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobTest {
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

    private static <T> Callback<T> into(final AtomicReference<Result<T>> ref) {
        return new Callback<T>() {
            @Override
            public void onComplete(Result<T> result) {
                ref.set(result);
            }
        };
    }

    @Test
    public void registerLoginLogout() throws Exception {
        String mobile = "13900003333";
        AtomicReference<Result<String>> sent = new AtomicReference<>();
        UserApi.sendSmsCode(ctx, mobile, 1, into(sent));
        assertTrue("sms " + await(sent).getCode(), sent.get().isSuccess());

        AtomicReference<Result<Object>> verified = new AtomicReference<>();
        UserApi.verifySmsCode(ctx, mobile, server.lastCode(mobile), sent.get().getData(), into(verified));
        assertTrue("verify " + await(verified).getCode(), verified.get().isSuccess());

        AtomicReference<Result<String>> registered = new AtomicReference<>();
        UserApi.register(ctx, mobile, "secret88", into(registered));
        assertEquals(0, await(registered).getCode());
        String account = registered.get().getData();

        AtomicReference<Result<UPUser>> login = new AtomicReference<>();
        UserApi.login(ctx, account, "secret88", into(login));
        assertTrue("login " + await(login).getCode(), login.get().isSuccess());
        assertTrue(UserApi.isLoggedIn(ctx));
        assertEquals(account, UserApi.getUser(ctx).getAccount());
        assertEquals(account, UserApi.getUserInfo(ctx).account);

        AtomicReference<Result<Object>> out = new AtomicReference<>();
        UserApi.queryUser(ctx, into(out));
        await(out);
        assertNull(UserApi.getUser(ctx));
        assertFalse(UserApi.isLoggedIn(ctx));
    }
}
