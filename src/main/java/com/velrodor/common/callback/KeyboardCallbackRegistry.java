package com.velrodor.common.callback;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the registered KeyboardCallbacks and tells each of them when the keyboard shows or hides. */
public final class KeyboardCallbackRegistry {
    private static final CopyOnWriteArrayList<KeyboardCallback> callbacks = new CopyOnWriteArrayList<>();
    private static int lastHeight = -1;

    private KeyboardCallbackRegistry() {
    }

    public static void register(KeyboardCallback callback) {
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    public static void unregister(KeyboardCallback callback) {
        callbacks.remove(callback);
    }

    /** Reports the visible keyboard height (0 when hidden); repeats of the same state are not passed on. */
    public static void dispatch(int height) {
        if (height == lastHeight) {
            return;
        }
        lastHeight = height;
        for (KeyboardCallback c : callbacks) {
            if (height > 0) {
                c.onKeyboardShown(height);
            } else {
                c.onKeyboardHidden();
            }
        }
    }
}
