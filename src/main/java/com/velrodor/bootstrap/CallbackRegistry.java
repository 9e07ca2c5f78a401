/*
 * Forwards a KeyboardCallback unchanged to KeyboardCallbackRegistry.register, giving the bootstrap
 * package one static entry point for that registration.
 */
package com.velrodor.bootstrap;

import com.velrodor.common.callback.KeyboardCallback;
import com.velrodor.common.callback.KeyboardCallbackRegistry;

public class CallbackRegistry {
    
    public static void register(KeyboardCallback keyboardCallback) {
        KeyboardCallbackRegistry.register(keyboardCallback);
    }
}
