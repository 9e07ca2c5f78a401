package com.velrodor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.base.encrypt.CipherUtils;
import com.velrodor.base.util.DateLabelFormatter;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.standin.DataCenterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Foundation calls the screens go through: the alert dialog, number and date text, router intents, cipher
 * round trip and the data-centre loader against its stand-in.
 */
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
    public void dialogFormatterRouterCipher() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] agreed = new boolean[1];
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitle("用户隐私政策概要");
        dialog.setMessage("请阅读");
        dialog.setPositiveButton("同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed[0] = true;
            }
        });
        dialog.setNegativeButton(null, null);
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView ok = findText(shown.getWindow().getDecorView(), "同意并继续");
        assertNotNull(ok);
        ok.performClick();
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());

        assertEquals("+1.23%", NumberFormatter.formatPercent(0.01234, true));
        assertEquals("1.23万", NumberFormatter.formatVolume(12345));
        assertEquals("--", NumberFormatter.format(Double.NaN, 2));

        // dates: a popup shown once a day, ranges over a month end
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 2, 9, 30, 0);
        long morning = day.getTimeInMillis();
        assertTrue(DateLabelFormatter.isShownToday(morning, morning + 3600_000L));
        assertFalse(DateLabelFormatter.isShownToday(morning - 10 * 3600_000L, morning));
        assertFalse(DateLabelFormatter.isShownToday(0, morning));
        assertEquals(20260227L, DateLabelFormatter.startDate(day.getTime(), 3));
        assertEquals(20260302L, DateLabelFormatter.endDate(day.getTime(), 0));
        assertEquals("03-02 09:30", DateLabelFormatter.formatShortDate(morning) + " " + DateLabelFormatter.formatTime(morning));

        // the in-app web page is declared, so the router opens the page there
        assertTrue(UrlRouter.openWebUrl(activity, "https://help.example/a.html"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlRouter.webPageUrl("https://help.example/a.html"), next.getDataString());
        assertEquals("https://help.example/a.html", next.getData().getQueryParameter("url"));

        String secret = CipherUtils.encrypt("600519|1", "key");
        assertEquals("600519|1", CipherUtils.decrypt("key", secret));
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

    @Test
    public void dataLoaderAgainstStandIn() throws Exception {
        HttpServer server = DataCenterStandIn.start(0);
        try {
            System.setProperty("velrodor.datacenter.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/datacenter");
            final StockCountResult[] out = new StockCountResult[1];
            DataLoader.requestSubjectList(Robolectric.buildActivity(Activity.class).get(), 0, 2, new DataCallback() {
                @Override
                public void onResponse(StockCountResult result) {
                    out[0] = result;
                }
            });
            for (int i = 0; i < 500 && out[0] == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(out[0]);
            assertTrue(out[0].isSuccess());
            assertEquals(2, out[0].getSubjectList().size());
            assertEquals(2, out[0].getSubjectList().get(0).stockInfos.length);
        } finally {
            System.clearProperty("velrodor.datacenter.url");
            server.stop(0);
        }
    }
}
