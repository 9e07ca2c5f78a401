package com.velrodor.taf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.base.encrypt.UPSM;
import com.velrodor.sdk.user.internal.UserConfig;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.CRM.*;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TAF job: calls of the account servants go as WUP/JCE packets over HTTP to the TAF stand-in:
 * SMS code, confirm, register, login with the password, user info.
 */
@RunWith(RobolectricTestRunner.class)
public class TafAccountJobTest {
    private TafStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, server.address());
    }

    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void registerThenLogin() {
        Context ctx = RuntimeEnvironment.getApplication();
        String mobile = "13900002222";
        UserConfig.loadConfig(ctx); // the service's public key, from the app's asset
        String password = UPSM.encrypt(UserConfig.publicKey, "secret88", 0, true);

        SendByMobileReq send = new SendByMobileReq();
        send.sMobile = mobile;
        send.sType = 1;
        TafResponse<UserRequestFactory.SendCodeResult> sent = new UserRequestFactory.SendCodeCall(ctx, "crm_proxy", send).execute();
        assertTrue(String.valueOf(sent.error), sent.isSuccess());
        assertEquals(0, sent.data.rsp.iRet);

        ConfirmCodeReq confirm = new ConfirmCodeReq(sent.data.rsp.sCodeID, mobile, server.lastCode(mobile), new UniqueStr());
        TafResponse<UserRequestFactory.ConfirmCodeResult> confirmed = new UserRequestFactory.ConfirmCodeCall(ctx, "crm_proxy", confirm).execute();
        assertEquals(0, confirmed.data.rsp.iRet);

        RegUserByMobileReq reg = new RegUserByMobileReq();
        reg.sMobile = mobile;
        reg.sEnPassWord = password;
        TafResponse<UserRequestFactory.RegUserByMobileResult> registered = new UserRequestFactory(ctx, "crm_proxy").regUserByMobile(reg).execute();
        assertEquals(0, registered.data.rsp.iRet);
        String userName = registered.data.rsp.sUserName;

        CommonLogin login = new CommonLogin();
        login.sMobile = mobile;
        login.sUserName = userName;
        login.sEnPassWord = password;
        TafResponse<LoginAgent.LoginResult> loggedIn = new LoginRequestFactory(ctx, "crm_login").commonLogin(new CommonLoginReq(login, 1, new ClientInfo())).execute();
        assertEquals(0, loggedIn.data.rsp.iRet);
        assertNotNull(loggedIn.data.rsp.sToken);
        assertEquals(userName, loggedIn.data.rsp.stUserInfo.sUserName);

        ClientToken token = new ClientToken(loggedIn.data.rsp.sToken, 1, new ClientInfo());
        TafResponse<LoginAgent.GetUserInfoResult> info = new LoginAgent(ctx, "crm_login").getUserInfo(token).execute();
        assertEquals("139****2222", info.data.rsp.stUserInfo.stActiveMobile.sMaskMobile);

        login.sEnPassWord = UPSM.encrypt(UserConfig.publicKey, "wrong", 0, true);
        TafResponse<LoginAgent.LoginResult> refused = new LoginRequestFactory(ctx, "crm_login").commonLogin(new CommonLoginReq(login, 1, new ClientInfo())).execute();
        assertTrue(refused.data.rsp.iRet != 0);
    }
}
