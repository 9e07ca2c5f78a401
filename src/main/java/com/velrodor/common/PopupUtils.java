package com.velrodor.common;

import androidx.fragment.app.DialogFragment;

/** Common look of the app's popups: no title, transparent full-screen window, not cancelled by an outside touch. */
public final class PopupUtils {
    private PopupUtils() {
    }

    public static void applyPopupStyle(DialogFragment dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
    }
}
