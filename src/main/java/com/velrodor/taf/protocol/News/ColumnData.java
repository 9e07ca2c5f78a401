package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A column (filter) of a news list. */
public final class ColumnData extends JceStruct {
    static int[] cache_vColumnArgs = new int[1];
    public String columnName = "";
    public int columnType = 0;
    public int[] vColumnArgs = null;
    public int columnReqType = 0;

    public ColumnData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        columnName = is.readString(0, false);
        columnType = is.read(columnType, 1, false);
        vColumnArgs = (int[]) is.read(cache_vColumnArgs, 2, false);
        columnReqType = is.read(columnReqType, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (columnName != null) os.write(columnName, 0);
        os.write(columnType, 1);
        if (vColumnArgs != null) os.write(vColumnArgs, 2);
        os.write(columnReqType, 3);
        os.endWrite();
    }
}
