/*
 * Runs the account requests built by CrmRequestFactory and turns each reply into a Result. Most
 * methods first reject missing input with a local code (-90004 or -90003) before any network call.
 * An absent or unsuccessful response, a nonzero outer ret or a null body maps to -90001. Otherwise
 * the server's iRet becomes the result code, and nonzero values are logged through Analytics. On
 * the token-based SMS path and in resetPassword, -45 also triggers a token-expired broadcast
 * limited to this app's package.
 */
package com.velrodor.sdk.user.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velrodor.common.analytics.Analytics;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.user.api.Result;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.CRM.CommonRsp;
import com.velrodor.taf.protocol.CRM.RegUserByMobileRsp;
import com.velrodor.taf.protocol.CRM.ResultRsp;
import com.velrodor.taf.protocol.CRM.SendCodeRsp;
import com.velrodor.taf.protocol.CRM.UserRequestFactory;

/**
 * 用户服务
 * 
 */
class UserService {
	/**
	 * Used by the methods that take no Context parameter and by broadcastTokenExpired.
	 */
	private Context context;

	/**
	 * These are the extra names under which receivers of the token-expired broadcast find the code
	 * and the message.
	 */
	private String tokenExpireCodeKey = "UPUserStateTokenExpireRetCodeKey";
	private String tokenExpireMsgKey = "UPUserStateTokenExpireRetMsgKey";

	UserService(Context context) {
		this.context = AppContextHelper.getAppContext(context);
	}

	/**
	 * 向指定手机发送短信
	 * 
	 * @param mobile 手机号
	 * @param token 用户凭证
	 * @param sendType 发送类型
	 * @return 服务器返回的结果
	 */
	Result<String> requestSmsCode(Context ctx, String mobile, String token, int sendType) {
		Result<String> result = new Result<String>();

		String codeId = null;
		// -90001 stays as the result when no usable server reply arrives.
		int resultCode = -90001;
		boolean codeSucceed = false;
		// A non-empty mobile takes precedence, and the token is used only when the mobile is
		// empty.
		if (!TextUtils.isEmpty(mobile)) {
			TafResponse<UserRequestFactory.SendCodeResult> response = CrmRequestFactory.buildSendMobileCodeRequest(ctx, mobile, sendType).execute();
			if (response != null && response.isSuccess() && response.body.ret == 0 && response.body.rsp != null) {
				SendCodeRsp rsp = response.body.rsp;
				resultCode = rsp.iRet;
				// iRet 1 counts as success just like 0 and is normalised to 0; for example, iRet 1
				// with sCodeID set returns that id as data.
				if (resultCode == 0 || resultCode == 1) {
					codeId = rsp.sCodeID;
					resultCode = 0;
					codeSucceed = true;
				} else {
					Analytics.log(ctx, "UPUserService", "requestSMSCode failed: ret = " + rsp.iRet + " msg = " + rsp.sMsg);
				}
			}
		} else {
			// With neither a mobile nor a token, the method returns -90004 without any network
			// call.
			if (TextUtils.isEmpty(token)) {
				resultCode = -90004;
			} else {
				TafResponse<UserRequestFactory.SendCodeByTokenResult> response = CrmRequestFactory.buildSendCodeByTokenRequest(ctx, token).execute();
				if (response != null && response.isSuccess() && response.body.ret == 0 && response.body.rsp != null) {
					SendCodeRsp rsp = response.body.rsp;
					resultCode = rsp.iRet;
					if (resultCode == 0 || resultCode == 1) {
						codeId = rsp.sCodeID;
						resultCode = 0;
						codeSucceed = true;
					} else if (resultCode == -45) {
						broadcastTokenExpired(resultCode, rsp.sMsg);
					} else {
						Analytics.log(ctx, "UPUserService", "requestSMSCode by token failed: ret = " + rsp.iRet + " msg = " + rsp.sMsg);
					}

				}
			}

		}

		// On success only the data is set and the code is left untouched; on failure only the code
		// is set.
		if (codeSucceed) {
			result.setData(codeId);
		} else {
			result.setCode(resultCode);
		}
		return result;
	}

	// 验证短信验证码
	Result<?> verifySmsCode(Context ctx, String mobile, String code, String codeId) {
		Result<?> result = new Result<Object>();
		int resultCode = -90001;
		// No input check is made, so this always goes to the network, even with empty arguments.
		TafResponse<UserRequestFactory.ConfirmCodeResult> response = CrmRequestFactory.buildConfirmSmsCodeRequest(ctx, mobile, code, codeId).execute();
		if (response != null && response.isSuccess() && response.body.ret == 0 && response.body.rsp != null) {
			CommonRsp rsp = response.body.rsp;
			resultCode = rsp.iRet;
			if (resultCode != 0) {
				Analytics.log(ctx, "UPUserService", "verifySMSCode failed: ret = " + rsp.iRet + " msg = " + rsp.sMsg);
			} else {
				resultCode = 0;
			}

		}

		// The code is set only for a nonzero result, so success leaves the Result's code
		// untouched.
		if (resultCode != 0) {
			result.setCode(resultCode);
		}
		return result;
	}

	// 根据手机号和密码注册
	Result<String> registerByMobile(Context ctx, String mobile, String password) {
		Result<String> result = new Result<String>();
		if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
			result.setCode(-90004);
			return result;
		}

		TafResponse<UserRequestFactory.RegUserByMobileResult> response = CrmRequestFactory.buildRegisterByMobileRequest(ctx, mobile, password).execute();
		if (response == null || !response.isSuccess() || response.body.ret != 0 || response.body.rsp == null) {
			result.setCode(-90001);
			return result;
		}

		RegUserByMobileRsp rsp = response.body.rsp;
		// The code is set from iRet even when it is 0, and sUserName is stored whatever iRet is.
		result.setCode(rsp.iRet);
		result.setData(rsp.sUserName);
		return result;
	}

    //重置密码
    Result<?> resetPassword(Context ctx, String token, String newPassword, String mobile, String code, String codeId) {
        Result<?> result = new Result<Object>();
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(mobile)) {
            result.setCode(-90004);
            return result;
        }
        // A non-empty mobile blanks the token, so the request uses the mobile and code path; with
        // token "t" and an empty mobile, "t" is sent.
        String cacheToken = TextUtils.isEmpty(mobile) ? token : "";
        TafResponse<UserRequestFactory.ResetPassWordResult> response = CrmRequestFactory.buildResetPasswordRequest(ctx, cacheToken, mobile, code, codeId, newPassword).execute();
        if (response == null || !response.isSuccess() || response.body.ret != 0 || response.body.rsp == null) {
            result.setCode(-90001);
            return result;
        }

        CommonRsp rsp = response.body.rsp;
        int ret = rsp.iRet;
        // -45 broadcasts the token expiry and is passed on as the result code.
        if (ret == -45) {
            broadcastTokenExpired(ret, rsp.sMsg);
            result.setCode(ret);
        } else if (ret != 0) {
            result.setCode(ret);
            Analytics.log(ctx, "UPUserService", "resetPassword failed: ret = " + rsp.iRet + " msg = " + rsp.sMsg);
        }

        return result;
    }

	// 绑定新手机号
	Result<?> bindNewPhone(String token, String mobile, String code, String codeId) {
		Result<?> result = new Result<Object>();
		// A missing token gives -90003 here, while the SMS and reset paths use -90004.
		if (TextUtils.isEmpty(token)) {
			result.setCode(-90003);
			return result;
		}

		// This method and the following ones use the stored application context, not a
		// caller-supplied one.
		TafResponse<UserRequestFactory.BindMobileResult> response = CrmRequestFactory.buildBindMobileRequest(context, token, mobile, code, codeId).execute();
		if (response == null || !response.isSuccess() || response.body.ret != 0 || response.body.rsp == null) {
			result.setCode(-90001);
			return result;
		}
		final CommonRsp rsp = response.body.rsp;
		int ret = rsp.iRet;

		if (ret != 0) {
			result.setCode(ret);
			Analytics.log(context, "UPUserService", "bindNewPhone failed: ret = " + rsp.iRet + " msg = " + rsp.sMsg);
		}

		return result;
	}

	// 修改绑定的手机号
	Result<?> modifyBindPhone(String token, String oldCode, String oldCodeId, String oldMobile, String newMobile, String newCode, String newCodeId) {
		Result<?> result = new Result<Object>();
		if (TextUtils.isEmpty(token)) {
			result.setCode(-90003);
			return result;
		}

		TafResponse<UserRequestFactory.UpdateMobileResult> response = CrmRequestFactory.buildUpdateMobileRequest(context, token, oldCode, oldCodeId, oldMobile, newMobile,
				newCode, newCodeId).execute();
		if (response == null || !response.isSuccess() || response.body.ret != 0 || response.body.rsp == null) {
			result.setCode(-90001);
			return result;
		}

		final CommonRsp rsp = response.body.rsp;
		int ret = rsp.iRet;

		if (ret != 0) {
			result.setCode(ret);
			Analytics.log(context, "UPUserService", "modifyBindPhone failed: ret = " + rsp.iRet + " msg = " + rsp.sMsg);
		}

		return result;
	}

	// 绑定第三方用户
	Result<?> bindOpenUser(String token, String thirdPlat, String unionId, String userName, String thirdOpenId, UPUserInfo userInfo) {
		Result<?> result = new Result<Object>();
		if (TextUtils.isEmpty(token)) {
			result.setCode(-90003);
			return result;
		}

		TafResponse<UserRequestFactory.BindUserResult> response = CrmRequestFactory.buildBindThirdUserRequest(context, thirdPlat, unionId, userName, thirdOpenId,
				userInfo, token).execute();

		if (response == null || !response.isSuccess() || response.body.ret != 0 || response.body.rsp == null) {
			result.setCode(-90001);
			return result;
		}

		// ResultRsp is logged by its iRet only, with no message.
		final ResultRsp rsp = response.body.rsp;
		int ret = rsp.iRet;
		if (ret != 0) {
			result.setCode(ret);
			Analytics.log(context, "UPUserService", "bindOpenUser failed: ret = " + rsp.iRet);
		}

		return result;
	}

	// 解绑第三方用户
	Result<?> unbindOpenUser(String token, String thirdPlat, String unionId, String userName, String thirdOpenId) {
		Result<?> result = new Result<Object>();
		if (TextUtils.isEmpty(token)) {
			result.setCode(-90003);
			return result;
		}

		TafResponse<UserRequestFactory.UnbindUserResult> response = CrmRequestFactory.buildUnbindThirdUserRequest(context, thirdPlat, unionId, userName, thirdOpenId,
				token).execute();

		if (response == null || !response.isSuccess() || response.body.ret != 0 || response.body.rsp == null) {
			result.setCode(-90001);
			return result;
		}

		final ResultRsp rsp = response.body.rsp;
		final int ret = rsp.iRet;

		if (ret != 0) {
			result.setCode(ret);
			Analytics.log(context, "UPUserService", "unbindOpenUser failed: ret = " + rsp.iRet);
		}

		return result;
	}

	private void broadcastTokenExpired(int retCode, String retMsg) {
		// setPackage confines delivery to receivers in this app's own package, and they must
		// listen for this exact action string.
		Intent intent = new Intent("USER_TOKEN_EXPIRED_ACTION");
		intent.setPackage(context.getPackageName());
		intent.putExtra(tokenExpireCodeKey, retCode);
		intent.putExtra(tokenExpireMsgKey, retMsg);
		context.sendBroadcast(intent);
	}
}
