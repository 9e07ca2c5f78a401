package com.velrodor.common.callback;

/**
 * Told when the soft keyboard of the app's windows shows or hides (see KeyboardCallbackRegistry).
 * Every method has a default, so a listener overrides only what it needs.
 */
public class KeyboardCallback {
    public void onKeyboardShown(int height) {
    }

    public void onKeyboardHidden() {
    }
}
