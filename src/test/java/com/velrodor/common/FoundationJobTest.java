package com.velrodor.common;

import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.velrodor.common.image.ImagePicker;
import com.velrodor.common.image.ImagePickerActivity;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.sdk.marketui.util.ColorPalette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The security keyboard the trade and search screens type prices and codes with, the price colours of the quote lists, and the picture picker's camera. */
@RunWith(RobolectricTestRunner.class)
public class FoundationJobTest {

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
        withText(content, "1").performClick();
        withText(content, "2").performClick();
        withText(content, ".").performClick();
        withText(content, "5").performClick();
        assertEquals("12.5", field.getText().toString());
        withText(content, "删除").performClick();
        assertEquals("12.", field.getText().toString());
        assertTrue(keyboard.onBackPressed());
        assertFalse(keyboard.isShowing());
    }

    @Test
    public void priceColorTellsRiseFromFall() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ColorPalette.getRiseColor(context), MarketUtils.getPriceColor(context, 10.5, 0.02));
        assertEquals(ColorPalette.getFallColor(context), MarketUtils.getPriceColor(context, 9.5, -0.02));
        assertNotEquals(MarketUtils.getPriceColor(context, 10.5, 0.02), MarketUtils.getPriceColor(context, 9.5, -0.02));
    }

    @Test
    public void cameraGetsContentUriToWriteTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.fromCamera().start(activity, 7);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        // Android 7 on stops an app that hands a file:// URI to another app
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
