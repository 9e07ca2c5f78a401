package com.velrodor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.common.widget.keyboard.KeyboardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The security keyboard the trade and search screens type prices and codes with. */
@RunWith(RobolectricTestRunner.class)
public class FoundationJobTest {

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void securityKeyboardTypesIntoField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.EditText field = new android.widget.EditText(activity);
        activity.setContentView(field);
        KeyboardManager keyboard = new KeyboardManager(activity, activity.getWindow());
        keyboard.bindEditText(field);
        keyboard.show(13);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keyboard.isShowing());
        android.widget.PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        findText(content, "1").performClick();
        findText(content, "2").performClick();
        findText(content, ".").performClick();
        findText(content, "5").performClick();
        assertEquals("12.5", field.getText().toString());
        findText(content, "删除").performClick();
        assertEquals("12.", field.getText().toString());
        assertTrue(keyboard.onBackPressed());
        assertFalse(keyboard.isShowing());
    }
}
