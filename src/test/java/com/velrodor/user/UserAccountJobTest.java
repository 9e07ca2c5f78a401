package com.velrodor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Account job through UserApi: SMS code, register, login (session and profile kept), logout. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobTest {
    private UserTestEnv env;

    @Before
    public void setUp() throws Exception {
        env = new UserTestEnv();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void registerLoginLogout() throws Exception {
        String account = env.register("13900003333", "secret88");

        AtomicReference<Result<UPUser>> login = new AtomicReference<>();
        UserApi.login(env.ctx, account, "secret88", login::set);
        assertTrue("login " + UserTestEnv.await(login).getCode(), login.get().isSuccess());
        assertTrue(UserApi.isLoggedIn(env.ctx));
        assertEquals(account, UserApi.getUser(env.ctx).getAccount());
        assertEquals(account, UserApi.getUserInfo(env.ctx).account);

        AtomicReference<Result<Object>> out = new AtomicReference<>();
        UserApi.queryUser(env.ctx, out::set);
        UserTestEnv.await(out);
        assertNull(UserApi.getUser(env.ctx));
        assertFalse(UserApi.isLoggedIn(env.ctx));
    }
}
