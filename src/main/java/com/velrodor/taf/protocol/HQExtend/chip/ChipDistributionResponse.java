package com.velrodor.taf.protocol.HQExtend.chip;

import com.velrodor.taf.protocol.HQExtend.CYQRsp;

/** A call's return code and its decoded response. */
public class ChipDistributionResponse {
    public final int ret;
    public final CYQRsp rsp;

    public ChipDistributionResponse(int ret, CYQRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
