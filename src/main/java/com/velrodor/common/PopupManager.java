package com.velrodor.common;

import java.util.ArrayList;
import java.util.List;

/** Keeps the popups on screen (notice, new stock ...) so that they can be counted and closed together. */
public final class PopupManager {

    public interface Popup {
        void dismissPopup();

        /** Larger shows first when several wait. */
        default int getPriority() {
            return 0;
        }
    }

    private static final List<Popup> showing = new ArrayList<>();

    private PopupManager() {
    }

    public static synchronized void notifyShown(Popup popup) {
        if (popup != null && !showing.contains(popup)) {
            showing.add(popup);
        }
    }

    public static synchronized void notifyDismissed(Popup popup) {
        showing.remove(popup);
    }

    public static synchronized boolean isAnyShowing() {
        return !showing.isEmpty();
    }

    public static void dismissAll() {
        List<Popup> copy;
        synchronized (PopupManager.class) {
            copy = new ArrayList<>(showing);
            showing.clear();
        }
        for (Popup p : copy) {
            p.dismissPopup();
        }
    }
}
