package com.velrodor.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.UrlRouter;
import com.velrodor.taf.push.model.TAFPushNotifyMsg;

/**
 * Holds a pushed alert for MainActivity to show once it is in front (nothing here receives one, so
 * none is held).
 */
public final class NotificationHelper {
    private static TAFPushNotifyMsg sAlertMessage;

    private NotificationHelper() {
    }

    public static TAFPushNotifyMsg getAlertMessage(Context context) {
        return sAlertMessage;
    }

    public static void clearAlertMessage(Context context) {
        sAlertMessage = null;
    }

    public static void showAlertMessage(final Context context, final TAFPushNotifyMsg msg) {
        if (msg == null) {
            return;
        }
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(msg.sTitle);
        dialog.setMessage(msg.sContent);
        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(msg.sUrl)) {
                    UrlRouter.open(context, msg.sUrl);
                }
            }
        });
        dialog.show();
    }
}
