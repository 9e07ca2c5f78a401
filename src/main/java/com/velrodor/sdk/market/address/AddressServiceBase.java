/*
 * Base for the address services. It holds the application context, a Handler on a worker looper
 * with the subclass as its callback, and a byte state that subclasses set and that isFailed and
 * isUpdating read. mContext and mHandler hold the same objects as context and handler, while
 * mState is a separate int checked alongside state.
 */
package com.velrodor.sdk.market.address;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.common.util.AppContextHelper;

public abstract class AddressServiceBase implements Handler.Callback {

    static final byte STATE_IDLE = 0;

    static final byte STATE_UPDATING = 1;

    static final byte STATE_SUCCESS = 2;

    static final byte STATE_FAILED = 3;

    final Context context;

    byte state = STATE_IDLE;

    Handler handler;

    final Context mContext;

    Handler mHandler;

    int mState = STATE_IDLE;

    AddressServiceBase(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public abstract void start();

    public boolean isFailed() {
        return state == STATE_FAILED || mState == STATE_FAILED;
    }

    boolean isUpdating() {
        return state == STATE_UPDATING || mState == STATE_UPDATING;
    }

    AddressServiceBase(Context context, Looper workerLooper) {
        // Rejected because the Handler built below runs the subclass callback on this looper.
        if (workerLooper == Looper.getMainLooper()) {
            throw new IllegalArgumentException("looper cannot be main looper !");
        }
        this.context = AppContextHelper.getAppContext(context);
        this.mContext = this.context;
        handler = new Handler(workerLooper, this);
        mHandler = handler;
    }

}
