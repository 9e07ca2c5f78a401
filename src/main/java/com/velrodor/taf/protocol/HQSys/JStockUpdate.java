package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JStockUpdate extends JceStruct {
    static String[] cache_vPinyin = new String[]{""};
    static JUsedName[] cache_vUsedName = new JUsedName[]{new JUsedName()};
    static String[] cache_vPinyinEx = new String[]{""};
    public String sCode = "";
    public String sName = "";
    public String[] vPinyin = null;
    public short shtType = (short) 0;
    public short shtSubType = (short) 0;
    public short shtUnit = (short) 0;
    public byte cPrecise = (byte) 0;
    public int bFlag = 0;
    public String sCodeEx = "";
    public JUsedName[] vUsedName = null;
    public String sNameEx = "";
    public String[] vPinyinEx = null;

    public JStockUpdate() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sCode != null) os.write(sCode, 0);
        if (sName != null) os.write(sName, 1);
        if (vPinyin != null) os.write(vPinyin, 2);
        os.write(shtType, 3);
        os.write(shtSubType, 4);
        os.write(shtUnit, 5);
        os.write(cPrecise, 6);
        os.write(bFlag, 7);
        if (sCodeEx != null) os.write(sCodeEx, 8);
        if (vUsedName != null) os.write(vUsedName, 9);
        if (sNameEx != null) os.write(sNameEx, 10);
        if (vPinyinEx != null) os.write(vPinyinEx, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sCode = is.readString(0, false);
        sName = is.readString(1, false);
        vPinyin = (String[]) is.read(cache_vPinyin, 2, false);
        shtType = is.read(shtType, 3, false);
        shtSubType = is.read(shtSubType, 4, false);
        shtUnit = is.read(shtUnit, 5, false);
        cPrecise = is.read(cPrecise, 6, false);
        bFlag = is.read(bFlag, 7, false);
        sCodeEx = is.readString(8, false);
        vUsedName = (JUsedName[]) is.read(cache_vUsedName, 9, false);
        sNameEx = is.readString(10, false);
        vPinyinEx = (String[]) is.read(cache_vPinyinEx, 11, false);
    }
}
