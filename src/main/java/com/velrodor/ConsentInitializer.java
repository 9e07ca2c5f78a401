package com.velrodor;

import android.app.Application;

import com.velrodor.bootstrap.AppInitializer;
import com.velrodor.service.CrashReportInit;

/**
 * 用户同意隐私政策后才能进行的初始化
 */
public class ConsentInitializer {

    public static void init(Application application) {
        AppInitializer.initialize(application);
        CrashReportInit.init(application);
        AppInitService.startInitInBackground(application);
    }
}
