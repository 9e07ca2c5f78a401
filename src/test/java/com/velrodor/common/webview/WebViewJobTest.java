package com.velrodor.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.velrodor.sdk.hybrid.UPHybridUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** Web page job: a fixed-IP page loads from the configured host, and a page's call reaches a plugin; a page a link leads to elsewhere gets neither plugins nor user. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {
    @After
    public void tearDown() {
        System.clearProperty(WebHostSetting.PROPERTY);
    }

    @Test
    public void pageLoadsAndPluginAnswers() throws Exception {
        System.setProperty(WebHostSetting.PROPERTY, "127.0.0.1:18080");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velrodor://web/main?url=" + Uri.encode("http://172.29.8.111:8630/m/tj/views/home.html?a=1")));
        UPWebViewActivity activity = Robolectric.buildActivity(UPWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UPWebViewFragment fragment = (UPWebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("web");
        WebView web = fragment.getEngine();
        assertEquals("http://127.0.0.1:18080/m/tj/views/home.html?a=1", shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("UPHybridNative");
        assertNotNull(bridge);
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "widget", "copy", "{\"text\":\"600000\"}", "7");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("600000", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("onResult(\"7\",0,null)"));

        call.invoke(bridge, "pay", "pay", "{}", "8");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("onResult(\"8\",-2,"));
    }

    @Test
    public void pageSurvivesRecreate() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://web/main?url=" + Uri.encode("http://127.0.0.1:18080/a.html")));
        ActivityController<UPWebViewActivity> controller = Robolectric.buildActivity(UPWebViewActivity.class, intent).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        UPWebViewFragment fragment = (UPWebViewFragment) controller.get().getSupportFragmentManager().findFragmentByTag("web");
        assertTrue(fragment.getView().isShown());
    }

    @Test
    public void linkedSiteGetsNoPluginsNorUser() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://web/main?url=" + Uri.encode("http://127.0.0.1:18080/a.html")));
        UPWebViewActivity activity = Robolectric.buildActivity(UPWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UPWebViewFragment fragment = (UPWebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("web");
        WebView web = fragment.getEngine();
        web.loadUrl("http://other.example/b.html"); // a link on the page
        Object bridge = shadowOf(web).getJavascriptInterface("UPHybridNative");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "widget", "copy", "{\"text\":\"600000\"}", "7");
        fragment.setUser(new UPHybridUser("u1", "tok1", "", "", "", "", "", "", "", ""));
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("tok1"));
        web.loadUrl("http://127.0.0.1:18080/c.html");
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("tok1"));
    }
}
