package com.velrodor.common;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's Activities: on create the status bar takes statusBarColorWhenCreate(); with
 * enableImmerseBar() the content is laid out under a transparent status bar.
 */
public class UPBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBar();
    }

    private boolean stopped;

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    /** Between onStop and the next onStart. */
    public boolean isStopped() {
        return stopped;
    }

    /** Whether the content reaches under the status bar. */
    public boolean enableImmerseBar() {
        return false;
    }

    /** Status bar colour set on create (with an immersive bar, 0 keeps it transparent). */
    public int statusBarColorWhenCreate() {
        return Color.parseColor("#E5322D");
    }

    private void applyStatusBar() {
        Window window = getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (enableImmerseBar()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusBarColorWhenCreate() == 0 ? Color.TRANSPARENT : statusBarColorWhenCreate());
        } else {
            window.setStatusBarColor(statusBarColorWhenCreate());
        }
    }
}
