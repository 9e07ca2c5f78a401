package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** One user agreement and its version. */
public final class AgreementDetail extends JceStruct {
    public int id = 0;
    public String title = "";
    public String version = "";
    public String url = "";
    public String content = "";

    public AgreementDetail() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.read(id, 0, false);
        title = is.readString(1, false);
        version = is.readString(2, false);
        url = is.readString(3, false);
        content = is.readString(4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(id, 0);
        if (title != null) os.write(title, 1);
        if (version != null) os.write(version, 2);
        if (url != null) os.write(url, 3);
        if (content != null) os.write(content, 4);
        os.endWrite();
    }
}
