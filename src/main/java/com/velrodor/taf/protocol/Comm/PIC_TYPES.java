/*
 * Integer codes 0 to 3 for image file formats. 0 is also the default eFileType of PicInfo and
 * PicInfos.
 */
package com.velrodor.taf.protocol.Comm;

import java.io.Serializable;

public final class PIC_TYPES implements Serializable {
    /**
     * 未知格式
     */
    public static final int _PT_UNKNOW = 0;
    /**
     * 支持格式JPG
     */
    public static final int _PT_JPG = 1;
    /**
     * 支持格式PNG
     */
    public static final int _PT_PNG = 2;
    /**
     * 支持格式BMP
     */
    public static final int _PT_BMP = 3;
}
