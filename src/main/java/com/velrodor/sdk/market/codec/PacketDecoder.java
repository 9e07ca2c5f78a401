package com.velrodor.sdk.market.codec;

public class PacketDecoder {
}
