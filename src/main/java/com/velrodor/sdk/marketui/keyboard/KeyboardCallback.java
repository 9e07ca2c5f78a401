package com.velrodor.sdk.marketui.keyboard;

/**
 * 某一指标在十字光标处的取值精度
 */
public class KeyboardCallback {
    public final int indexId;
    public final int precise;

    public KeyboardCallback(int indexId, int precise) {
        this.indexId = indexId;
        this.precise = precise;
    }
}
