/*
 * Request struct of eight strings describing a share event, mapped in declaration order to JCE
 * tags 0 through 7. Every tag is optional in both directions: readFrom tolerates any missing tag,
 * and writeTo skips any field that is null. A request built through the eight-argument constructor
 * with some nulls therefore carries only the fields that were set. The double-precision flag is
 * taken from the input stream after reading and set on the output stream before writing.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         userName 用户uid;
 *         business 业务系统id;
 *         id 内容id;
 *         title 内容标题;
 *         platform 分享平台id;
 *         channel 渠道;
 *         author 作者;
 *         authorNickname 作者昵称;
 */
public final class ShareStatReq extends JceStruct {
    public String userName = "";

    public String business = "";

    public String id = "";

    public String title = "";

    public String platform = "";

    public String channel = "";

    public String author = "";

    public String authorNickname = "";


    public ShareStatReq() {
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        // readString takes no default, so after a read each field holds what the stream returns
        // for its tag, not the value from the field initialiser.
        this.userName = localJceInputStream.readString(0, false);

        this.business = localJceInputStream.readString(1, false);

        this.id = localJceInputStream.readString(2, false);

        this.title = localJceInputStream.readString(3, false);

        this.platform = localJceInputStream.readString(4, false);

        this.channel = localJceInputStream.readString(5, false);

        this.author = localJceInputStream.readString(6, false);

        this.authorNickname = localJceInputStream.readString(7, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Each null check drops that tag from the output. An empty string is still written as a
        // present tag, so null and empty reach the reader differently.
        if (this.userName != null) {
            JceOutputStream.write(this.userName, 0);
        }
        if (this.business != null) {
            JceOutputStream.write(this.business, 1);
        }
        if (this.id != null) {
            JceOutputStream.write(this.id, 2);
        }
        if (this.title != null) {
            JceOutputStream.write(this.title, 3);
        }
        if (this.platform != null) {
            JceOutputStream.write(this.platform, 4);
        }
        if (this.channel != null) {
            JceOutputStream.write(this.channel, 5);
        }
        if (this.author != null) {
            JceOutputStream.write(this.author, 6);
        }
        if (this.authorNickname != null) {
            JceOutputStream.write(this.authorNickname, 7);
        }
        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    /**
     * Arguments are stored as passed, nulls included. writeTo is what turns a null into an omitted
     * tag.
     */
    public ShareStatReq(String userName, String business, String id, String title, String platform, String channel, String author, String authorNickname) {
        this.userName = userName;
        this.business = business;
        this.id = id;
        this.title = title;
        this.platform = platform;
        this.channel = channel;
        this.author = author;
        this.authorNickname = authorNickname;
    }


}
