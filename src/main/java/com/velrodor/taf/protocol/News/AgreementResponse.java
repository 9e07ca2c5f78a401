package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The agreements by id. */
public final class AgreementResponse extends JceStruct {
    static Map<Integer, AgreementDetail> cache_mAgreements = new HashMap<Integer, AgreementDetail>();
    static {
        cache_mAgreements.put(0, new AgreementDetail());
    }
    public int ret = 0;
    public Map<Integer, AgreementDetail> mAgreements = null;

    public AgreementResponse() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        ret = is.read(ret, 0, false);
        mAgreements = is.readMap(cache_mAgreements, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(ret, 0);
        if (mAgreements != null) os.write(mAgreements, 1);
        os.endWrite();
    }
}
