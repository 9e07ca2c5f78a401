package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class MessageInfoRsp extends JceStruct {
    static Map<Integer, Message[]> cache_mMessage = new HashMap<>();
    static { cache_mMessage.put(0, new Message[]{new Message()}); }
    public int iRet = 0;
    public Map<Integer, Message[]> mMessage = null;

    public MessageInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iRet, 0);
        if (mMessage != null) os.write(mMessage, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        mMessage = (Map<Integer, Message[]>) is.read((Object) cache_mMessage, 1, false);
    }
}
