package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HHkWarrantRsp;
import com.velrodor.taf.protocol.HQSys.quote.HKWarrantResponse;

public class HKWarrantRsp extends HKWarrantResponse {
    public HKWarrantRsp(int ret, HHkWarrantRsp rsp) {
        super(ret, rsp);
    }
}
