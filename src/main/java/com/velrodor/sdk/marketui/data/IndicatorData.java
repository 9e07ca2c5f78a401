package com.velrodor.sdk.marketui.data;

import com.velrodor.sdk.market.model.Packet;

import java.util.List;

/**
 * 一个指标的服务端数据
 */
public class IndicatorData {
    public final int indexId;
    public final List<Packet> packets;

    public IndicatorData(int indexId, List<Packet> packets) {
        this.indexId = indexId;
        this.packets = packets;
    }
}
