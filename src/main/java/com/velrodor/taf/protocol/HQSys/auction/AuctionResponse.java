package com.velrodor.taf.protocol.HQSys.auction;

import com.velrodor.taf.protocol.HQSys.HHqSnapRsp;

/** A call's return code and its decoded response. */
public class AuctionResponse {
    public final int ret;
    public final HHqSnapRsp rsp;

    public AuctionResponse(int ret, HHqSnapRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
