/*
 * Registers an empty anonymous KeyboardCallback through CallbackRegistry; the Context argument is
 * not used.
 */
package com.velrodor.bootstrap;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrodor.common.callback.KeyboardCallback;

public class AppInitializer {
    public static void initialize(@NonNull Context context) {
        CallbackRegistry.register(new KeyboardCallback(){});
    }
}
