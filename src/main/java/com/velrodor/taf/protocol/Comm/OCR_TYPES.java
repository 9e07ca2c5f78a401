/*
 * Integer eType codes. OCRRsp decodes payload bytes as stock results for 1 and as common text for
 * 0.
 */
package com.velrodor.taf.protocol.Comm;

import java.io.Serializable;

public final class OCR_TYPES implements Serializable {
    public static final int _OT_COM = 0;
    /**
     * 股票识别
     */
    public static final int _OT_STOCK = 1;
}
