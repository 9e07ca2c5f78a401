package com.velrodor.market.stock.handicap;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import com.velrodor.sdk.market.UPMarketData;

/**
 * Holds one shared popup, rebuilt for each new context, so repeated calls from one screen reuse
 * a single window.
 */
public class HandicapPopupHelper {
    public static HandicapPopup handicapPopup;
    private static WeakReference<Context> popupContext;

    /**
     * Acts as a toggle: the first call creates and shows the popup, a call while it is showing
     * closes it, and a call while it is hidden refreshes and shows it again.
     */
    public static void show(Context context, UPMarketData stock, View anchor) {
        if (handicapPopup==null || popupContext==null || popupContext.get()!=context) {
            // The popup is rebuilt whenever a call passes a different context than the one it
            // was created with.
            handicapPopup=new HandicapPopup(context);
            popupContext=new WeakReference<>(context);
            handicapPopup.updateData(stock);
            handicapPopup.showAsDropDown(anchor, 0, 0, 0);
        }else {
            if (handicapPopup.isShowing()) {
                handicapPopup.dismiss();
            }else {
                handicapPopup.updateData(stock);
                handicapPopup.showAsDropDown(anchor, 0, 0, 0);
            }
        }

    }

    /**
     * Does nothing until show has created the popup; after that, data is refreshed even while the
     * popup is hidden.
     */
    public static void update(UPMarketData stock) {
        if (handicapPopup!=null) {
            handicapPopup.updateData(stock);
        }
    }
}
