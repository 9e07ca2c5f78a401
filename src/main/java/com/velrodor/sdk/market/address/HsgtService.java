/*
 * Refreshes two channels of market data at most once every 24 hours, timed by the stored
 * "hsgt_update_time" config value. start() posts one message 0 per channel, carrying the channel
 * index (0 or 1) in arg1 and a code in arg2; the code pair depends on
 * MarketConfig.isSingleHsgtConfig. Each channel requests K-line data through MarketApi, and a
 * successful result posts message 1 so the list is stored in MarketStore. The update time is saved
 * only when both channel flags reach 2, and isFailed() reports whether either flag is 3.
 */
package com.velrodor.sdk.market.address;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.dispatch.MarketConfig;
import com.velrodor.sdk.market.cache.MarketStore;

import java.util.List;

/**
 * 沪深港通数据更新服务
 */
public class HsgtService extends AddressServiceBase {

    // 各通道状态：1 更新中，2 已完成，3 失败
    private final byte[] mFlag;

    public HsgtService(Context context, Looper looper) {
        super(context, looper);
        // Index 0 and index 1 are the two channels, and 0 means not yet requested.
        mFlag = new byte[]{0, 0};
    }

    /**
     * Returns 0 when the value is missing or cannot be parsed, which makes isUpdateDue() true.
     */
    private long loadLastUpdateTime() {
        String time = MarketStore.getInstance(mContext).getConfig("hsgt_update_time");
        if (time != null) {
            try {
                return Long.valueOf(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void start() {
        if (!isUpdateDue()) {
            return;
        }
        // Flags are reset only when both channels have finished. A channel left at 1 keeps
        // blocking its own re-request, while a channel at 3 is requested again.
        if (allChannelsDone()) {
            for (int i = 0; i < mFlag.length; i++) {
                mFlag[i] = 0;
            }
        }

        if (MarketConfig.isSingleHsgtConfig(mContext)) {
            // arg1 is the channel index and arg2 is the code passed to requestChannel.
            postResult(0, 0, 105, null);
            postResult(0, 1, 106, null);
        } else {
            postResult(0, 0, 29, null);
            postResult(0, 1, 30, null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 请求通道数据
                requestChannel(msg.arg1, msg.arg2);
                break;
            case 1: // 保存通道数据
                saveData(msg.arg1, (List<UPMarketData>) msg.obj);
                break;
        }
        return true;
    }

    private boolean isUpdateDue() {
        // 86,400,000 ms is 24 hours, and a stored time of 0 always counts as due.
        return System.currentTimeMillis() - loadLastUpdateTime() >= 24 * 60 * 60 * 1000L;
    }

    private void requestChannel(final int channel, final int code) {
        // Skips a channel that is in flight (1) or done (2), so repeated start() calls do not send
        // duplicate requests.
        if (mFlag[channel] != 1 && mFlag[channel] != 2) {
            mFlag[channel] = 1;

            MarketParams params = new MarketParams();
            params.setSingleCode(code);
            params.setKeyed(true, null);
            params.setAdjustType((byte) 2);
            MarketApi.requestKline(mContext, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (result.isDefaultMode()) {
                        // For message 1, arg1 carries the code instead of the channel index, which
                        // is what saveData expects.
                        postResult(1, code, 0, result.getMarketData());
                        mFlag[channel] = 2;
                        // If one channel failed, the time is not saved, so the next start() is
                        // still due and retries that channel.
                        if (allChannelsDone()) {
                            saveUpdateTime(System.currentTimeMillis());
                        }
                    } else {
                        mFlag[channel] = 3;
                    }
                }
            });
        }
    }

    private boolean allChannelsDone() {
        for (byte flag : mFlag) {
            if (flag != 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isFailed() {
        for (byte flag : mFlag) {
            if (flag == 3) {
                return true;
            }
        }
        return false;
    }

    private void postResult(int what, int arg1, int arg2, Object obj) {
        mHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }

    private void saveData(int code, List<UPMarketData> list) {
        // Codes 29 and 105 map to store channel 1 and every other code maps to 2. For example,
        // code 30 maps to 2. These store numbers differ from the 0 and 1 indexes used in mFlag.
        int channel = code == 29 || code == 105 ? 1 : 2;
        MarketStore.getInstance(mContext).replaceHsgt(channel, list);
    }

    private void saveUpdateTime(long time) {
        MarketStore.getInstance(mContext).saveConfig("hsgt_update_time", String.valueOf(time));
    }
}
