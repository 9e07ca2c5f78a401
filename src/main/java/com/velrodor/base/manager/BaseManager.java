package com.velrodor.base.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the service managers: messages sent to workerHandler are handled one by one on the
 * manager's own thread (handleMessage); results go back to the main thread with postToMain.
 */
public abstract class BaseManager implements Handler.Callback {
    protected final Context context;
    protected final Handler workerHandler;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected BaseManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HandlerThread thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        workerHandler = new Handler(thread.getLooper(), this);
    }

    @Override
    public abstract boolean handleMessage(Message msg);

    protected void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
