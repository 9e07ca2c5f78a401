package com.velrodor.market.stock.handicap;

import android.content.Context;
import android.view.View;

import com.velrodor.sdk.market.UPMarketData;

/**
 * Holds one shared popup for the whole process, so repeated calls reuse a single window.
 */
public class HandicapPopupHelper {
    public static HandicapPopup handicapPopup;

    /**
     * Acts as a toggle: the first call creates and shows the popup, a call while it is showing
     * closes it, and a call while it is hidden refreshes and shows it again.
     */
    public static void show(Context context, UPMarketData stock, View anchor) {
        if (handicapPopup==null) {
            // The context passed on the first call stays with the popup for every later show, even
            // if later calls pass another context.
            handicapPopup=new HandicapPopup(context);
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
