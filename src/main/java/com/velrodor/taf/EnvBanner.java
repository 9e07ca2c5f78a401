/*
 * Shows a short-lived warning strip on each screen while TAF is set to a non-zero environment. It
 * acts only when no opt-out file exists in the app's files directory and the context is the
 * Application. In that case it registers activity lifecycle callbacks, and each resume adds a
 * yellow banner naming the environment to the activity's content view, then removes it 1.5 seconds
 * later.
 */
package com.velrodor.taf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

/**
 * 非正式环境下，在每个界面恢复时短暂显示当前TAF环境的提示条
 */
final class EnvBanner {
    public static void showEnvironmentBanner(Context appContext, final int environment) {
        if (environment != 0) {
            // Only the existence of this file matters; its contents are never read. The check runs
            // at registration, so a file created later takes effect only in a new process.
            final File file = new File(appContext.getFilesDir(), "velrodor_taf_env_no_alert.dat");
            if (!file.exists()) {
                // Any other kind of context is skipped without a banner, since only Application
                // offers lifecycle callbacks covering every activity.
                if (appContext instanceof Application) {
                    ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        }

                        public void onActivityStarted(Activity activity) {
                        }

                        public void onActivityResumed(final Activity activity) {
                            ViewGroup contentView = activity.findViewById(android.R.id.content);
                            if (contentView != null) {
                                // 1 is labelled pre-release and 2 test; any other non-zero value
                                // falls back to the production label.
                                String tpName = environment == 1 ? "预发布" : (environment == 2 ? "测试" : "正式");
                                final TextView banner = new TextView(activity);
                                banner.setText("注意: TAF当前处于 [" + tpName + "] 环境");
                                banner.setTextColor(Color.RED);
                                banner.setBackgroundColor(Color.YELLOW);
                                // setTextSize(float) is in sp, while the padding below is in raw
                                // pixels.
                                banner.setTextSize(18);
                                banner.setGravity(Gravity.CENTER);
                                banner.setPadding(0, 15, 0, 15);
                                final ViewGroup group = contentView;
                                // A new banner is added on every resume, including a return from
                                // the background, and each one removes itself through the runnable
                                // posted on it after 1500 ms.
                                contentView.addView(banner, new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                banner.postDelayed(new Runnable() {
                                    public void run() {
                                        group.removeView(banner);
                                    }
                                }, 1500);
                            }
                        }

                        public void onActivityPaused(Activity activity) {
                        }

                        public void onActivityStopped(Activity activity) {
                        }

                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        }

                        public void onActivityDestroyed(Activity activity) {
                        }
                    });
                }
            }
        }
    }
}
