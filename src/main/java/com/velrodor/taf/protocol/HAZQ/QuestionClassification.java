/*
 * Record for one question category: name, icon, subscript, link, recommend flag, order and version
 * under field numbers 0 to 7, plus the category's Question array as field 8. readFrom fills that
 * array using the static cache_vQuestionList and casts it to Question[], so each category decodes
 * its own nested list of Question records. writeTo skips null strings and a null list, but it
 * always writes the three integers.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionClassification extends JceStruct {
    public int iAppName=0;
    public String sName="";                //分类名称
    public String sIcon="";                //分类图标
    public String sSubscript="";            //问题角标
    public String sLink="";                //问题链接
    public int iRecommend=0;                //是否推荐
    public int iOrder=0;                    //排序
    public String sVersion="";            //版本
    public Question vQuestionList[]=null;    //问题列表

    public QuestionClassification() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        iAppName = jceinputstream.a(iAppName, 0, false);
        sName = jceinputstream.a(1, false);
        sIcon = jceinputstream.a(2, false);
        sSubscript = jceinputstream.a(3, false);
        sLink = jceinputstream.a(4, false);
        iRecommend = jceinputstream.a(iRecommend, 5, false);
        iOrder = jceinputstream.a(iOrder, 6, false);
        sVersion = jceinputstream.a(7, false);
        // Field 8 comes last in both methods, and the cast relies on the value read for the array
        // being a Question[].
        vQuestionList = (Question[])jceinputstream.a(cache_vQuestionList, 8, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        jceoutputstream.a(iAppName, 0);
        if(sName != null)
            jceoutputstream.a(sName, 1);
        if(sIcon != null)
            jceoutputstream.a(sIcon, 2);
        if(sSubscript != null)
            jceoutputstream.a(sSubscript, 3);
        if(sLink != null)
            jceoutputstream.a(sLink, 4);
        jceoutputstream.a(iRecommend, 5);
        jceoutputstream.a(iOrder, 6);
        if(sVersion != null)
            jceoutputstream.a(sVersion, 7);
        // A category whose vQuestionList stays at its null default writes no field 8 at all,
        // rather than an empty list.
        if(vQuestionList != null)
            jceoutputstream.a(vQuestionList, 8);
        jceoutputstream.c();
    }

    public QuestionClassification(int iAppName, String sName, String sIcon, String sSubscript, String sLink,
                                  int iRecommend, int iOrder, String sVersion, Question vQuestionList[]) {
        this.iAppName=iAppName;
        this.sName=sName;                //分类名称
        this.sIcon=sIcon;                //分类图标
        this.sSubscript=sSubscript;            //问题角标
        this.sLink=sLink;                //问题链接
        this.iRecommend=iRecommend;                //是否推荐
        this.iOrder=iOrder;                    //排序
        this.sVersion=sVersion;            //版本
        this.vQuestionList=vQuestionList;    //问题列表
    }

    public void display(StringBuilder builder, int i) {
    }

    /**
     * One-element array holding a default Question, built when the class loads and shared by every
     * instance. Because it is static, a change to it affects all later reads.
     */
    static Question cache_vQuestionList[];

    static {
        cache_vQuestionList = new Question[1];
        cache_vQuestionList[0] = new Question();
    }
}
