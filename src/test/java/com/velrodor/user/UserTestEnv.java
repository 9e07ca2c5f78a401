package com.velrodor.user;

import static com.velrodor.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.velrodor.sdk.user.internal.UPUserProvider;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The user centre against the TAF stand-in: provider set up, SMS code, registration. */
public final class UserTestEnv {
    public final TafStubServer server;
    public final Context ctx;

    public UserTestEnv() throws Exception {
        // the account DB singleton outlives each test's application: start from this test's empty DB
        com.velrodor.optional.Singletons.reset();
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
    }

    public void stop() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        server.stop();
    }

    /** SMS code, its check and the registration of mobile; the new account's name. */
    public String register(String mobile, String password) throws InterruptedException {
        AtomicReference<Result<String>> sent = new AtomicReference<>();
        UserApi.sendSmsCode(ctx, mobile, 1, sent::set);
        String codeId = await(sent::get).getData();
        AtomicReference<Result<Object>> verified = new AtomicReference<>();
        UserApi.verifySmsCode(ctx, mobile, server.lastCode(mobile), codeId, verified::set);
        if (!await(verified::get).isSuccess()) throw new AssertionError("verify " + verified.get().getCode());
        AtomicReference<Result<String>> reg = new AtomicReference<>();
        UserApi.register(ctx, mobile, password, reg::set);
        if (await(reg::get).getCode() != 0) throw new AssertionError("register " + reg.get().getCode());
        return reg.get().getData();
    }
}
