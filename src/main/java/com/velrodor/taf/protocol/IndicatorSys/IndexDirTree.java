/*
 * Holds one node record with seventeen fields: seven ints, nine strings and an int array, mapped
 * to tags 1 to 17. readFrom decodes the tags in ascending order and writeTo encodes them in the
 * same order. The seven ints are written every time. Each of the other ten fields is written only
 * when it is not null. IndexDirTreeRsp returns arrays of these records, and IndexDirTreeReq sends
 * a value under the same pid name.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexDirTree extends JceStruct {
    static int cache_eBusType;
    static int cache_nodeType;
    public int id = 0;
    /**
     * pid is kept as a plain int under tag 2, with 0 as both its default and its fallback when the
     * tag is missing.
     */
    public int pid = 0;
    public String dirName = "";
    public String alias = "";
    public int sortId = 0;
    public int eBusType = 0;
    public int iType = 0;
    public String desc = "";
    public String remark = "";
    public int nodeType = 0;
    public int showType = 0;
    public String relatedData = "";
    public String tips = "";
    public String url = "";
    /**
     * One-element int prototype that makes the decoder read tag 15 as an int array.
     */
    static int[] cache_vPermission = new int[1];
    public int[] vPermission = null;
    public String videoName = "";
    public String videoUrl = "";

    public IndexDirTree() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The field order here must match writeTo tag for tag, since each read looks up its own
        // tag number.
        is.startRead();
        this.id = is.read(this.id, 1, false);
        this.pid = is.read(this.pid, 2, false);
        this.dirName = is.readString(3, false);
        this.alias = is.readString(4, false);
        this.sortId = is.read(this.sortId, 5, false);
        this.eBusType = is.read(this.eBusType, 6, false);
        this.iType = is.read(this.iType, 7, false);
        this.desc = is.readString(8, false);
        this.remark = is.readString(9, false);
        this.nodeType = is.read(this.nodeType, 10, false);
        this.showType = is.read(this.showType, 11, false);
        this.relatedData = is.readString(12, false);
        this.tips = is.readString(13, false);
        this.url = is.readString(14, false);
        // Decodes the permission list using the prototype, not the current field, as the type
        // template.
        this.vPermission = is.read(cache_vPermission, 15, false);
        this.videoName = is.readString(16, false);
        this.videoUrl = is.readString(17, false);
        // Keeps the stream's double-precision setting for a later writeTo.
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.id, 1);
        os.write(this.pid, 2);
        // A null dirName leaves tag 3 out, and the same rule applies to every string and array
        // field below.
        if (this.dirName != null) {
            os.write(this.dirName, 3);
        }

        if (this.alias != null) {
            os.write(this.alias, 4);
        }

        // Ints carry no null case, so tags 5 to 7 are written even when they hold 0.
        os.write(this.sortId, 5);
        os.write(this.eBusType, 6);
        os.write(this.iType, 7);
        if (this.desc != null) {
            os.write(this.desc, 8);
        }

        if (this.remark != null) {
            os.write(this.remark, 9);
        }

        // nodeType and showType are always written as tags 10 and 11.
        os.write(this.nodeType, 10);
        os.write(this.showType, 11);
        if (this.relatedData != null) {
            os.write(this.relatedData, 12);
        }

        if (this.tips != null) {
            os.write(this.tips, 13);
        }

        if (this.url != null) {
            os.write(this.url, 14);
        }

        // A null permission array omits tag 15, while an empty array is still written.
        if (this.vPermission != null) {
            os.write(this.vPermission, 15);
        }

        if (this.videoName != null) {
            os.write(this.videoName, 16);
        }

        if (this.videoUrl != null) {
            os.write(this.videoUrl, 17);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    /**
     * Takes all seventeen values in tag order and stores each reference directly, without copying
     * the permission array.
     */
    public IndexDirTree(int id, int pid, String dirName, String alias, int sortId, int eBusType, int iType,
            String desc, String remark, int nodeType, int showType, String relatedData, String tips, String url,
            int[] vPermission, String videoName, String videoUrl) {
        this.id = id;
        this.pid = pid;
        this.dirName = dirName;
        this.alias = alias;
        this.sortId = sortId;
        this.eBusType = eBusType;
        this.iType = iType;
        this.desc = desc;
        this.remark = remark;
        this.nodeType = nodeType;
        this.showType = showType;
        this.relatedData = relatedData;
        this.tips = tips;
        this.url = url;
        this.vPermission = vPermission;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
    }

    static {
        // Sets the prototype's only element; the decoder relies on the array's type for tag 15,
        // not on this element's value.
        cache_vPermission[0] = 0;
    }
}
