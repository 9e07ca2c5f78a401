/*
 * Decompresses an LZ4 block with the library's safe decompressor into a scratch array, then copies
 * out only the bytes actually produced and logs the sizes and elapsed time.
 */
package com.velrodor.sdk.market.convert;

import android.util.Log;

import java.util.Arrays;

import net.jpountz.lz4.LZ4Exception;
import net.jpountz.lz4.LZ4Factory;
import net.jpountz.lz4.LZ4SafeDecompressor;

/**
 * 行情lz4处理工具
 */
public final class MarketLz4Util {

    /**
     * 将lz4压缩包数据，返回解码后的数据包
     *
     * @param compressData  待解码的压缩数据包
     * @return 解码后的数据, 解码失败返回空
     */
    public static byte[] decompress(byte[] compressData) {
        if (compressData == null) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        LZ4Factory factory = LZ4Factory.fastestInstance();
        int length = compressData.length;

        LZ4SafeDecompressor decompressor = factory.safeDecompressor();
        // Output is capped at 5 * 1024 * 1024 bytes. Input that would expand beyond that makes the
        // safe decompressor throw LZ4Exception, which ends in a null result. A new scratch array
        // is allocated on each call.
        byte[] restoredBytes = new byte[5 * 1024 * 1024];
        int decompressedLength;
        try {
            decompressedLength = decompressor.decompress(compressData, 0, length, restoredBytes, 0);
        } catch (LZ4Exception e) {
            decompressedLength = -1;
        }
        byte[] result = null;
        // Null comes back for null input, for a decode error and also for a zero-length result,
        // since only a positive length is copied out.
        if (decompressedLength > 0) {
            result = Arrays.copyOfRange(restoredBytes, 0, decompressedLength);
            Log.d("UPMarketLZ4Util","decompressedLength:" + decompressedLength + ", compressedLength:" + length + " , cost time:" + (System.currentTimeMillis() - startTime));
        } else {
            Log.d("UPMarketLZ4Util","decode failed, ret:" + decompressedLength );
        }
        return result;
    }

}
