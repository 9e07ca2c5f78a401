/*
 * Six share counters packed as a JCE struct: total at tag 0 and the per-platform counts at tags 1
 * to 5, in field order. Every tag is optional on read, and the current value is kept for a missing
 * tag. writeTo emits every counter, zeros included, since an int has no null state to skip.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         total 总分享人数;
 *         wechat 分享到微信好友人数;
 *         circle 分享到朋友圈人数;
 *         qq 分享到qq好友人数;
 *         qzone 分享到qq空间人数;
 *         weibo 分享到微博人数;
 */
public final class ShareStat extends JceStruct {
    public int total = 0;

    public int wechat = 0;

    public int circle = 0;

    public int qq = 0;

    public int qzone = 0;

    public int weibo = 0;


    public ShareStat() {
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        // Passing this.total as the default means a reused instance keeps its old count when tag 0
        // is absent, while a fresh instance gets 0. The same holds for the five reads below.
        this.total = localJceInputStream.read(this.total, 0, false);

        this.wechat = localJceInputStream.read(this.wechat, 1, false);

        this.circle = localJceInputStream.read(this.circle, 2, false);

        this.qq = localJceInputStream.read(this.qq, 3, false);

        this.qzone = localJceInputStream.read(this.qzone, 4, false);

        this.weibo = localJceInputStream.read(this.weibo, 5, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Tag order must match readFrom. For new ShareStat(10, 4, 3, 2, 1, 0) the stream holds
        // tags 0 through 5 with 10, 4, 3, 2, 1 and 0, and the trailing 0 is written like any other
        // value.
        JceOutputStream.write(this.total, 0);

        JceOutputStream.write(this.wechat, 1);

        JceOutputStream.write(this.circle, 2);

        JceOutputStream.write(this.qq, 3);

        JceOutputStream.write(this.qzone, 4);

        JceOutputStream.write(this.weibo, 5);

        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    /**
     * Counts are stored as given. Nothing here checks that total equals the sum of the five
     * platform counts.
     */
    public ShareStat(int total, int wechat, int circle, int qq, int qzone, int weibo) {
        this.total = total;
        this.wechat = wechat;
        this.circle = circle;
        this.qq = qq;
        this.qzone = qzone;
        this.weibo = weibo;
    }


}
