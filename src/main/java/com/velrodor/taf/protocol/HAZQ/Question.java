/*
 * Record for one question entry: four integers and six strings under field numbers 0 to 9, read
 * and written in the same order. The integers iAppName, iRecommend, iOrder and iId are always
 * written, while a null string is skipped. QuestionClassification nests arrays of these records as
 * its field 8, so the numbering here also shapes how that record is encoded.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Question extends JceStruct {
    public int iAppName=0;
    public String sTitle="";            //问题主标题
    public String sSubtitle="";
    public String sSubscript="";            //问题角标
    public String sContent="";                //问题内容
    public String sLink="";                    //问题链接
    public int iRecommend=0;                //是否推荐
    public int iOrder=0;                    //排序
    public int iId=0;                        //问题id
    public String sVersion="";                //版本

    public Question() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        // Each int read passes its current value and its number with the flag false. None of the
        // ten fields here uses the true flag that the response classes give iRet.
        iAppName = jceinputstream.a(iAppName, 0, false);
        sTitle = jceinputstream.a(1, false);
        sSubtitle = jceinputstream.a(2, false);
        sSubscript = jceinputstream.a(3, false);
        sContent = jceinputstream.a(4, false);
        sLink = jceinputstream.a(5, false);
        iRecommend = jceinputstream.a(iRecommend, 6, false);
        iOrder = jceinputstream.a(iOrder, 7, false);
        iId = jceinputstream.a(iId, 8, false);
        sVersion = jceinputstream.a(9, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        jceoutputstream.a(iAppName, 0);
        if(sTitle != null)
            jceoutputstream.a(sTitle, 1);
        if(sSubtitle != null)
            jceoutputstream.a(sSubtitle, 2);
        if(sSubscript != null)
            jceoutputstream.a(sSubscript, 3);
        if(sContent != null)
            jceoutputstream.a(sContent, 4);
        if(sLink != null)
            jceoutputstream.a(sLink, 5);
        // iRecommend, iOrder and iId are written back to back as fields 6, 7 and 8 with no null
        // check, so a default instance still emits all three as 0.
        jceoutputstream.a(iRecommend, 6);
        jceoutputstream.a(iOrder, 7);
        jceoutputstream.a(iId, 8);
        if(sVersion != null)
            jceoutputstream.a(sVersion, 9);
        jceoutputstream.c();
    }

    /**
     * Arguments follow field-number order. A null string argument is stored as is rather than
     * replaced by the "" default, so writeTo will leave that field out.
     */
    public Question(int iAppName, String sTitle, String sSubtitle, String sSubscript, String sContent, String sLink,
                    int iRecommend, int iOrder,int iId, String sVersion) {
        this.iAppName=iAppName;
        this.sTitle=sTitle;            //问题主标题
        this.sSubtitle=sSubtitle;
        this.sSubscript=sSubscript;            //问题角标
        this.sContent=sContent;                //问题内容
        this.sLink=sLink;                    //问题链接
        this.iRecommend=iRecommend;                //是否推荐
        this.iOrder=iOrder;                    //排序
        this.iId=iId;                        //问题id
        this.sVersion=sVersion;                //版本
    }

    public void display(StringBuilder builder, int i) {
    }
}
