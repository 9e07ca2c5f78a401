package com.velrodor.common;

/** The popups of the app (notice, new stock ...): each can be closed on request. */
public final class PopupManager {

    public interface Popup {
        void dismissPopup();

        /** Larger shows first when several wait. */
        default int getPriority() {
            return 0;
        }
    }

    private PopupManager() {
    }

    /** Told by each popup when it is dismissed; nothing here keeps the popups on screen. */
    public static void notifyDismissed(Popup popup) {
    }
}
