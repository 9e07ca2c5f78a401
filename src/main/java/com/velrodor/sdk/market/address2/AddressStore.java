/*
 * Keeps debug server addresses per version in a static SparseArray backed by MarketStore config
 * entries keyed "debug_address" plus the version, along with two lazily loaded debug strings.
 * setAddress parses an ip:port@serial string into a ServerAddress and writes it to both the map
 * and the store. getAddress fills the map from the store the first time a version is looked up.
 * Address reads and writes synchronize on the map, so a lookup never sees a half-applied update
 * from setAddress.
 */
package com.velrodor.sdk.market.address2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.sdk.market.dispatch.MarketManager;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.cache.MarketStore;
import com.velrodor.sdk.market.model.ServerAddress;

/**
 * 地址内部存储类。
 */
public final class AddressStore {
    /**
     * Parsed addresses keyed by version; an entry made with the no-argument ServerAddress
     * constructor marks a version as already looked up, so the store is not read for it again.
     */
    private static final SparseArray<ServerAddress> debugAddresses = new SparseArray<ServerAddress>();
    /**
     * Null means not yet read; once loaded, a missing config is cached as an empty string, so
     * later calls skip the store even if the config is written afterwards.
     */
    private static String debugWupAddress = null;
    private static String debugBasicHqServantName = null;

    /**
     * 设置当前地址
     *
     * @param context Context类
     * @param address 地址字符串，格式为 ip:port@serial，为空时清除已保存的地址
     * @param version 地址对应的版本
     * @return 是否设置成功
     */
    public static boolean setAddress(Context context, String address, int version) {
        synchronized (debugAddresses) {
            if (TextUtils.isEmpty(address)) {
                MarketStore.getInstance(context).deleteConfig("debug_address" + version);
                // The placeholder replaces any cached address for this version, and because
                // getAddress then finds a non-null entry it will not reload from the store.
                debugAddresses.append(version, new ServerAddress());
                return true;
            }
            try {
                String[] split = address.split("@");
                // Splitting on the last colon means "host:8080@abc" gives ip "host", port 8080 and
                // serial "abc"; input without "@" or ":" throws inside the try and the method
                // returns false.
                int index = split[0].lastIndexOf(":");
                String ip = split[0].substring(0, index);
                String port = split[0].substring(index + 1);

                // SparseArray.append replaces an existing key, so the map is updated before the
                // config is saved.
                debugAddresses.append(version, new ServerAddress(ip, Integer.valueOf(port), split[1], false, version));
                return MarketStore.getInstance(context).saveConfig("debug_address" + version, address);
            } catch (Exception ignore) {
            }
            return false;
        }
    }

    /**
     * 获取地址字符串。
     *
     * @param context Context类。
     * @param version 地址对应的版本
     * @return 格式为 ip:port@serial 的地址，没有地址时返回null
     */
    public static String getAddressString(Context context, int version) {
        // Reads through MarketManager rather than the debug map kept here, and formats the result
        // back into ip:port@serial.
        ServerAddress address = MarketManager.getStockInfo(context, version);
        return address != null ? address.ip + ":" + address.port + "@" + address.serialNumber : null;
    }

    /**
     * 获取调试用的WUP地址。
     *
     * @param context Context类。
     * @return 未设置时返回空字符串
     */
    public static String getWupAddress(Context context) {
        if (debugWupAddress == null) {
            debugWupAddress = MarketStore.getInstance(context).getConfig("debug_wup_address");
            if (debugWupAddress == null) {
                debugWupAddress = "";
            }
        }
        return debugWupAddress;
    }

    /**
     * 获取调试用的基础行情服务名称。
     *
     * @param context Context类
     * @return 未设置时返回空字符串
     */
    public static String getBasicHqServantName(Context context) {
        if (debugBasicHqServantName == null) {
            debugBasicHqServantName = MarketStore.getInstance(context).getConfig("debug_basichq_servant_name");
            if (debugBasicHqServantName == null) {
                debugBasicHqServantName = "";
            }
        }
        return debugBasicHqServantName;
    }

    public static ServerAddress getAddress(Context context, int debugAddress) {
        ServerAddress result;
        synchronized (debugAddresses) {
            if (debugAddresses.get(debugAddress) == null) {
                String address = MarketStore.getInstance(context).getConfig("debug_address" + debugAddress);
                if (!TextUtils.isEmpty(address)) {
                    String[] split = address.split("@");
                    int index = split[0].lastIndexOf(":");
                    String ip = split[0].substring(0, index);
                    String port = split[0].substring(index + 1);
                    debugAddresses.append(debugAddress, new ServerAddress(ip, Integer.valueOf(port), split[1], false, debugAddress));
                } else {
                    debugAddresses.append(debugAddress, new ServerAddress());
                }
            }
            result = debugAddresses.get(debugAddress);
        }
        // Callers get null rather than a placeholder: an entry counts only when its ip is
        // non-empty and its version equals the requested key.
        return !TextUtils.isEmpty(result.ip) && result.version == debugAddress ? result : null;
    }

    /**
     * 清除本地缓存
     *
     * @param context Context类
     */
    public static void clearAddressCache(Context context) {
        // Clears CodeCache only; the debug address map and its config entries are left as they
        // are.
        CodeCache.getInstance(context).clearAll();
    }

}
