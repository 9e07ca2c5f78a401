/*
 * Builds the CRM protocol request objects for the user center and wraps each one in a call object
 * without running it; callers such as UserService run execute() on what is returned. Account,
 * phone-binding and profile requests go to the "crm_proxy" servant, while login, token and module
 * queries go to "crm_login". Every password is encrypted with UPSM under UserConfig.publicKey, so
 * UserConfig.loadConfig has to run before any builder that takes a password. Device identity (XUA,
 * GUID, IMEI) is attached through buildClientInfo for "crm_login" requests and through buildClient
 * for most "crm_proxy" requests. The methods from getModuleInfo on return LoginAgent and
 * AccountAgent call types, some by delegating to the builders above and some by building their own
 * requests.
 */
package com.velrodor.sdk.user.internal;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.base.encrypt.UPSM;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.protocol.CRM.AccountAgent;
import com.velrodor.taf.protocol.CRM.BindMobileReq;
import com.velrodor.taf.protocol.CRM.BindUserReq;
import com.velrodor.taf.protocol.CRM.Client;
import com.velrodor.taf.protocol.CRM.ClientInfo;
import com.velrodor.taf.protocol.CRM.ClientToken;
import com.velrodor.taf.protocol.CRM.CommonLogin;
import com.velrodor.taf.protocol.CRM.CommonLoginReq;
import com.velrodor.taf.protocol.CRM.ConfirmCodeReq;
import com.velrodor.taf.protocol.CRM.ExInfo;
import com.velrodor.taf.protocol.CRM.ExtUserInfo;
import com.velrodor.taf.protocol.CRM.LoginAgent;
import com.velrodor.taf.protocol.CRM.LoginRequestFactory;
import com.velrodor.taf.protocol.CRM.MobileLoginReq;
import com.velrodor.taf.protocol.CRM.ModPassWordReq;
import com.velrodor.taf.protocol.CRM.OpenInfo;
import com.velrodor.taf.protocol.CRM.OpenLoginReq;
import com.velrodor.taf.protocol.CRM.RefreshTokenReq;
import com.velrodor.taf.protocol.CRM.RegUserByMobileReq;
import com.velrodor.taf.protocol.CRM.ResetPassWordReq;
import com.velrodor.taf.protocol.CRM.SedCodeReq;
import com.velrodor.taf.protocol.CRM.SendByMobileReq;
import com.velrodor.taf.protocol.CRM.SendCodeByTokenReq;
import com.velrodor.taf.protocol.CRM.UnbindUserReq;
import com.velrodor.taf.protocol.CRM.UniqueStr;
import com.velrodor.taf.protocol.CRM.UpdateExInfoReq;
import com.velrodor.taf.protocol.CRM.UpdateHeadUrlReq;
import com.velrodor.taf.protocol.CRM.UpdateMobileReq;
import com.velrodor.taf.protocol.CRM.UserRequestFactory;
import com.velrodor.taf.util.DeviceInfo;

import java.io.File;

/**
 * 用户中心请求构造工厂类
 * 
 */
class CrmRequestFactory {

	// 发送短信验证码
	static UserRequestFactory.SendCodeCall buildSendMobileCodeRequest(Context ctx, String mobile, int type) {
		// UserService.requestSmsCode uses this path whenever a mobile number is given, and the
		// token path below otherwise.
		SendByMobileReq req = new SendByMobileReq();
		req.sMobile = mobile;
		req.stClientInfo = buildClient(ctx);
		// type is copied into sType as given, with no range check here.
		req.sType = type;
		return new UserRequestFactory.SendCodeCall(ctx, "crm_proxy", req);
	}

	// 通过Token发送短信验证码
	static UserRequestFactory.SendCodeByTokenCall buildSendCodeByTokenRequest(Context ctx, String token) {
		// Carries only the token and device data, with no mobile number, for callers that have a
		// login token but no number at hand.
		SendCodeByTokenReq req = new SendCodeByTokenReq();
		req.sToken = token;
		req.stClientInfo = buildClient(ctx);
		return new UserRequestFactory.SendCodeByTokenCall(ctx, "crm_proxy", req);
	}

	// 验证短信验证码
	static UserRequestFactory.ConfirmCodeCall buildConfirmSmsCodeRequest(Context ctx, String mobile, String code, String codeId) {
		ConfirmCodeReq req = new ConfirmCodeReq();
		req.sMobile = mobile;
		req.sCode = code;
		req.sCodeID = codeId;
		// Unlike the other proxy requests, this one carries only the device GUID, wrapped in
		// UniqueStr, instead of a full Client record.
		UniqueStr str = new UniqueStr();
		str.sGUID = TafUtils.getGuid(ctx);
		req.sUniqueStr = str;
		return new UserRequestFactory.ConfirmCodeCall(ctx, "crm_proxy", req);
	}

	// 绑定新手机号
	static UserRequestFactory.BindMobileCall buildBindMobileRequest(Context ctx, String token, String mobile, String code, String codeId) {
		// codeId is the id returned by an earlier send-code call: UserService.requestSmsCode hands
		// back rsp.sCodeID as its data.
		BindMobileReq req = new BindMobileReq();
		req.sToken = token;
		req.sMobile = mobile;
		req.sCode = code;
		req.sCodeID = codeId;
		req.stClientInfo = buildClient(ctx);
		return new UserRequestFactory.BindMobileCall(ctx, "crm_proxy", req);
	}

	// 修改绑定手机号
	static UserRequestFactory.UpdateMobileCall buildUpdateMobileRequest(Context ctx, String token, String oldCode, String oldCodeId,
			String oldMobile, String newMobile, String newCode, String newCodeId) {
		// Carries both the old and the new number, each paired with its own code and code id.
		UpdateMobileReq req = new UpdateMobileReq();
		req.sToken = token;
		req.sOldCode = oldCode;
		req.sOldCodeID = oldCodeId;
		req.sNewMobile = newMobile;
		req.sNewCode = newCode;
		req.sNewCodeID = newCodeId;
		req.sOldMobile = oldMobile;
		req.stClientInfo = buildClient(ctx);
		return new UserRequestFactory.UpdateMobileCall(ctx, "crm_proxy", req);
	}

	// 使用用户名/密码登录
	static LoginRequestFactory.CommonLoginCall buildCommonLoginRequest(Context ctx, String userName, String password, String mobile, String email, int type) {
		// Only the password is encrypted; the user name, mobile and email are sent as given.
		CommonLogin login = new CommonLogin();
		login.sEMail = email;
		login.sMobile = mobile;
		login.sUserName = userName;
		// If UserConfig.loadConfig has not run or found no key, publicKey is null here.
		login.sEnPassWord = UPSM.encrypt(UserConfig.publicKey, password, 0, true);
		CommonLoginReq req = new CommonLoginReq(login, type, buildClientInfo(ctx));
		return new LoginRequestFactory(ctx, "crm_login").commonLogin(req);
	}

	// 使用手机号/验证码登录
	static LoginRequestFactory.MobileLoginCall buildMobileLoginRequest(Context ctx, String mobile, String code, String codeId, int clientType, String password) {
		MobileLoginReq req = new MobileLoginReq();
		req.sMobile = mobile;
		req.sCode = code;
		req.sCodeID = codeId;
		// A null or non-numeric channel throws NumberFormatException, which is printed, and
		// iRegChannel keeps its initial value, so the login request is still built.
		try {
			req.iRegChannel = Integer.parseInt(TafUtils.getChannel(ctx));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		req.stClientType = clientType;
		req.stClient = buildClientInfo(ctx);
		// The password is encrypted even on this code-based login path and is passed to UPSM
		// exactly as received.
		req.sEnPassWord = UPSM.encrypt(UserConfig.publicKey, password, 0, true);
		return new LoginRequestFactory(ctx, "crm_login").mobileLogin(req);
	}

    // 重置密码
    static UserRequestFactory.ResetPassWordCall buildResetPasswordRequest(Context ctx, String token, String mobile, String code, String codeId, String newPassword) {
        // Both token and mobile are set here, but UserService.resetPassword blanks the token
        // whenever a mobile is given, so each call uses only one of the two.
        ResetPassWordReq req = new ResetPassWordReq();
        req.sMobile = mobile;
        req.sToken = token;
        req.sCode = code;
        req.sCodeID = codeId;
        req.sEnNewPassWord = UPSM.encrypt(UserConfig.publicKey, newPassword, 0, true);
        req.stClientInfo = buildClient(ctx);
        return new UserRequestFactory.ResetPassWordCall(ctx, "crm_proxy", req);
    }

	// 使用第三方的OpenId登录
	static LoginRequestFactory.OpenLoginCall buildOpenLoginRequest(Context ctx, String thirdPlat, String thirdOpenId, String unionId, UPUserInfo userInfo, int clientType) {
		// With a null userInfo, ExInfo is sent with none of its fields set here.
		OpenInfo openInfo = new OpenInfo(thirdPlat, thirdOpenId, unionId);
		ExInfo exInfo = new ExInfo();
		if (userInfo != null) {
			exInfo.sNickName = userInfo.nickName;
			exInfo.sSex = userInfo.sex;
			exInfo.sStockAge = userInfo.stockAge;
			exInfo.sProvince = userInfo.province;
			exInfo.sCity = userInfo.city;
			exInfo.sHeadPicUrl = userInfo.headPicUrl;
			exInfo.sInvestType = userInfo.investType;
			exInfo.sRemkark = userInfo.remark;
		}
		// CH stays 0 when the channel is null or not numeric; for example, a channel of "12" gives
		// 12.
		int CH = 0;
		try {
			CH = Integer.parseInt(TafUtils.getChannel(ctx));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		OpenLoginReq req = new OpenLoginReq(openInfo, clientType, exInfo, buildClientInfo(ctx), CH);
		return new LoginRequestFactory(ctx, "crm_login").openLogin(req);
	}

	// 发送短信验证码
	static LoginRequestFactory.SedCodeCall buildSendMobileCheckCodeRequest(Context ctx, String mobile) {
		// Same purpose as buildSendMobileCodeRequest, but through the "crm_login" servant with a
		// SedCodeReq that carries ClientInfo and no type.
		SedCodeReq req = new SedCodeReq();
		req.sMobile = mobile;
		req.stClient = buildClientInfo(ctx);
		return new LoginRequestFactory(ctx, "crm_login").sendCode(req);
	}

	// 使用Token登录
	static LoginRequestFactory.TokenLoginCall buildTokenLoginRequest(Context ctx, String token, int clientType) {
		ClientToken clientToken = new ClientToken(token, clientType, buildClientInfo(ctx));
		return new LoginRequestFactory(ctx, "crm_login").tokenLogin(clientToken);
	}

	// 使用Token刷新Token
	static LoginRequestFactory.RefreshTokenCall buildRefreshTokenRequest(Context ctx, String token, String refreshToken, int clientType) {
		// RefreshTokenReq takes the current token first and the refresh token second; the
		// refreshToken wrapper below reorders its own parameters into this order.
		RefreshTokenReq req = new RefreshTokenReq(token, refreshToken, clientType, buildClientInfo(ctx));
		return new LoginRequestFactory(ctx, "crm_login").refreshToken(req);
	}

	// 使用Token验证是否合法
	static LoginRequestFactory.ValidateTokenCall buildValidateTokenRequest(Context ctx, String token, int clientType) {
		// Builds the same ClientToken as buildTokenLoginRequest; only the LoginRequestFactory
		// method called differs.
		ClientToken clientToken = new ClientToken(token, clientType, buildClientInfo(ctx));
		return new LoginRequestFactory(ctx, "crm_login").validateToken(clientToken);
	}

    // 修改密码
    static UserRequestFactory.ModPassWordCall buildChangePasswordRequest(Context ctx, String token, String oldPassword, String newPassword) {
        // Same request content as modifyPassword below, but wrapped as a UserRequestFactory call,
        // and here the old password comes first in the parameters.
        ModPassWordReq req = new ModPassWordReq();
        req.sToken = token;
        req.sEnOldPassWord = UPSM.encrypt(UserConfig.publicKey, oldPassword, 0, true);
        req.sEnNewPassWord = UPSM.encrypt(UserConfig.publicKey, newPassword, 0, true);
        req.stClientInfo = buildClient(ctx);
        return new UserRequestFactory.ModPassWordCall(ctx, "crm_proxy", req);
    }

    // 更新用户信息
    static UserRequestFactory.UpdateExInfoCall buildUpdateProfileRequest(Context ctx, String token, String nickName, String sex, String remark) {
        // Parameters run nickName, sex, remark, while updateUserInfo takes remark before sex.
        UpdateExInfoReq req = new UpdateExInfoReq();
        req.sSex = sex;
        req.sNickName = nickName;
        req.sRemark = remark;
        req.sToken = token;
        req.stClientInfo = buildClient(ctx);
        return new UserRequestFactory.UpdateExInfoCall(ctx, "crm_proxy", req);
    }

	// 上传用户头像
	static UserRequestFactory.UpdateHeadUrlCall buildUploadHeadImageRequest(Context ctx, String token, String path) throws UPUserException {
		UpdateHeadUrlReq req = new UpdateHeadUrlReq();
		req.sToken = token;
		req.stClientInfo = buildClient(ctx);
		// The whole file at path is read into memory before any size check.
		byte[] content = com.velrodor.common.util.ImageUtil.readBytes(ctx, new File(path));
		// Example: a 3,000,000-byte file exceeds the 2,097,152-byte limit and is passed to
		// compress with that limit, while a 1,500,000-byte file is sent unchanged.
		if (content.length > MAX_HEAD_PIC_LENGTH) {
			content = com.velrodor.common.util.ImageUtil.compress(ctx, content, MAX_HEAD_PIC_LENGTH);
		}

		// The image type is detected after any compression, so it describes the bytes that are
		// actually sent.
		req.sImageType = com.velrodor.util.format.ImageTypeUtil.getImageType(content);
		req.stContent = content;

		// An unrecognised type or empty content, for example from a 0-byte file, fails locally
		// with -90004 and no call object is returned.
		if (TextUtils.isEmpty(req.sImageType) || req.stContent.length <= 0) {
			throw new UPUserException(-90004);
		}
		return new UserRequestFactory.UpdateHeadUrlCall(ctx, "crm_proxy", req);
	}

	// 使用手机号注册
	static UserRequestFactory.RegUserByMobileCall buildRegisterByMobileRequest(Context ctx, String mobile, String password) {
		RegUserByMobileReq req = new RegUserByMobileReq();
		req.sMobile = mobile;
		// iPlat is fixed at 1 for every registration built here.
		req.iPlat = 1;
		try {
			// As in mobile login, a null or non-numeric channel leaves iCH at its initial value.
			req.iCH = Integer.parseInt(TafUtils.getChannel(ctx));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		req.stClientInfo = buildClient(ctx);
		req.sEnPassWord = UPSM.encrypt(UserConfig.publicKey, password, 0, true);
		return new UserRequestFactory(ctx, "crm_proxy").regUserByMobile(req);
	}

	// 绑定第三方用户信息
	static UserRequestFactory.BindUserCall buildBindThirdUserRequest(Context ctx, String thirdPlat, String unionId, String userName, String thirdOpenId,
			UPUserInfo userInfo, String token) {
		ExtUserInfo exInfo = new ExtUserInfo();
		if (userInfo != null) {
			exInfo.sNickName = userInfo.nickName;
			try {
				// Here sex is sent as an int: "1" becomes 1, while null or non-numeric text leaves
				// stSex at its initial value.
				exInfo.stSex = Integer.parseInt(userInfo.sex);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			exInfo.sStockAge = userInfo.stockAge;
			exInfo.sProvince = userInfo.province;
			exInfo.sCity = userInfo.city;
			exInfo.sHeadPicUrl = userInfo.headPicUrl;
			exInfo.sInvestType = userInfo.investType;
			exInfo.sRemark = userInfo.remark;
		}
		Client client = buildClient(ctx);
		BindUserReq req = new BindUserReq();
		req.sThirdPlat = thirdPlat;
		req.sUnionId = unionId;
		req.sOpenId = thirdOpenId;
		req.sUserName = userName;
		req.stExUserInfo = exInfo;
		req.stClientInfo = client;
		req.sToken = token;
		return new UserRequestFactory(ctx, "crm_proxy").bindUser(req);
	}

	// 解绑第三方用户信息
	static UserRequestFactory.UnbindUserCall buildUnbindThirdUserRequest(Context ctx, String thirdPlat, String unionId, String userName, String thirdOpenId,
			String token) {
		// Unlike the bind request, unbinding carries no device information.
		UnbindUserReq req = new UnbindUserReq();
		req.sThirdPlat = thirdPlat;
		req.sUnionId = unionId;
		req.sUserName = userName;
		req.sOpenId = thirdOpenId;
		req.sToken = token;
		return new UserRequestFactory(ctx, "crm_proxy").unbindUser(req);
	}

	// Calls of the user core service (UPUserProvider): module rights, profile, login family,
	// password, profile and head photo changes.
	static LoginAgent.GetModuleInfoCall getModuleInfo(Context ctx, String token, int clientType) {
		// Module info and user info each get a fresh ClientToken and go straight through
		// LoginAgent instead of LoginRequestFactory.
		return new LoginAgent(ctx, "crm_login").getModuleInfo(new ClientToken(token, clientType, buildClientInfo(ctx)));
	}

	static LoginAgent.GetUserInfoCall getUserInfo(Context ctx, String token, int clientType) {
		return new LoginAgent(ctx, "crm_login").getUserInfo(new ClientToken(token, clientType, buildClientInfo(ctx)));
	}

	static LoginAgent.SendCodeCall sendCode(Context ctx, String mobile) {
		// Delegates unchanged to buildSendMobileCheckCodeRequest.
		return buildSendMobileCheckCodeRequest(ctx, mobile);
	}

	static LoginAgent.VerifyLoginCall verifyLogin(Context ctx, String mobile, String password, String code, int clientType, String codeId) {
		// Parameter order differs from the builder: password comes before code here, and codeId
		// comes last.
		return buildMobileLoginRequest(ctx, mobile, code, codeId, clientType, password);
	}

	static LoginAgent.RefreshTokenCall refreshToken(Context ctx, String refreshToken, String token, int clientType) {
		// refreshToken comes before token in this signature, and the two are swapped back into the
		// builder's order.
		return buildRefreshTokenRequest(ctx, token, refreshToken, clientType);
	}

	static LoginAgent.LoginCall login(Context ctx, String userName, String password, String mobile, String email, int clientType) {
		// Arguments pass through in the same order, with clientType as the login type.
		return buildCommonLoginRequest(ctx, userName, password, mobile, email, clientType);
	}

	static LoginAgent.OpenLoginCall openLogin(Context ctx, String platform, String openId, String unionId, UPUserInfo userInfo, int clientType) {
		return buildOpenLoginRequest(ctx, platform, openId, unionId, userInfo, clientType);
	}

	static AccountAgent.ModPassWordCall modifyPassword(Context ctx, String token, String newPassword, String oldPassword) {
		// newPassword precedes oldPassword in this signature, the reverse of
		// buildChangePasswordRequest; callers that mix up the order would encrypt each password
		// into the wrong field.
		ModPassWordReq req = new ModPassWordReq();
		req.sToken = token;
		req.sEnOldPassWord = UPSM.encrypt(UserConfig.publicKey, oldPassword, 0, true);
		req.sEnNewPassWord = UPSM.encrypt(UserConfig.publicKey, newPassword, 0, true);
		req.stClientInfo = buildClient(ctx);
		return new AccountAgent(ctx, "crm_proxy").modPassWord(req);
	}

	// remark carries the signature text, sex the gender
	static AccountAgent.UpdateExInfoCall updateUserInfo(Context ctx, String token, String nickName, String remark, String sex) {
		// Same fields as buildUpdateProfileRequest, sent through AccountAgent.
		UpdateExInfoReq req = new UpdateExInfoReq();
		req.sSex = sex;
		req.sNickName = nickName;
		req.sRemark = remark;
		req.sToken = token;
		req.stClientInfo = buildClient(ctx);
		return new AccountAgent(ctx, "crm_proxy").updateExInfo(req);
	}

	static AccountAgent.UpdateHeadUrlCall updateHeadUrl(Context ctx, String token, String path) throws UPUserException {
		// Same read, compress and type-detection steps as buildUploadHeadImageRequest.
		UpdateHeadUrlReq req = new UpdateHeadUrlReq();
		req.sToken = token;
		req.stClientInfo = buildClient(ctx);
		byte[] content = com.velrodor.common.util.ImageUtil.readBytes(ctx, new File(path));
		if (content.length > MAX_HEAD_PIC_LENGTH) {
			content = com.velrodor.common.util.ImageUtil.compress(ctx, content, MAX_HEAD_PIC_LENGTH);
		}
		req.sImageType = com.velrodor.util.format.ImageTypeUtil.getImageType(content);
		req.stContent = content;
		// The same -90004 failure applies for an unknown type or empty content.
		if (TextUtils.isEmpty(req.sImageType) || req.stContent.length <= 0) {
			throw new UPUserException(-90004);
		}
		return new AccountAgent(ctx, "crm_proxy").updateHeadUrl(req);
	}

	private static ClientInfo buildClientInfo(Context ctx) {
		// Used by every "crm_login" request; it holds the same three device values as buildClient
		// under different field names.
		ClientInfo client = new ClientInfo();
		client.sXua = TafUtils.getXua(ctx);
		client.sGuid = TafUtils.getGuid(ctx);
		client.sImei = DeviceInfo.getImei(ctx);
		return client;
	}

	private static Client buildClient(Context ctx) {
		// Used by "crm_proxy" requests; a fresh object is built for each request.
		Client client = new Client();
		client.sXUA = TafUtils.getXua(ctx);
		client.sGUID = TafUtils.getGuid(ctx);
		client.sIMEI = DeviceInfo.getImei(ctx);
		return client;
	}

	/**
	 * 2 * 1024 * 1024 = 2,097,152 bytes, compared against the byte length of the file contents.
	 */
	private static final long MAX_HEAD_PIC_LENGTH = 2 * 1024 * 1024;
}
