package com.velrodor.sdk.ctptrade;

/**
 * 密码核对标志类型
 */
public enum UPCTPTradeConstant$UPCTPPwdFlagType {
    NoCheck,
    BlankCheck,
    EncryptCheck
}
