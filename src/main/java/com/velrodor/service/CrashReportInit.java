/*
 * Sets up the Bugly crash reporter through init. It builds a user strategy keyed by the device
 * GUID, turns on ANR monitoring and lets only the main process upload reports. It then tags
 * reports with the signed-in user's id and with the GUID and XUA values.
 */
package com.velrodor.service;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.velrodor.AppInitService;
import com.velrodor.taf.TafUtils;
import com.velrodor.user.api.UserApi;
import com.velrodor.sdk.user.entity.UPUser;

public class CrashReportInit {

    private static void setupCrashReport(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setDeviceID(TafUtils.getGuid(context));
        strategy.setEnableANRCrashMonitor(true);
        strategy.setUploadProcess(AppInitService.isMainProcess(context));

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(context, false);
        // 设置用户ID
        UPUser user = UserApi.getUser(context);
        // With no signed-in user, reports carry no user id, but the GUID and XUA user data below
        // are still attached.
        if (user != null) {
            CrashReport.setUserId(context, user.uid);
        }
        CrashReport.putUserData(context, "GUID", TafUtils.getGuid(context));
        CrashReport.putUserData(context, "XUA", TafUtils.getXua(context));
    }

    public static void init(Context context) {
        setupCrashReport(context);
    }
}
