package com.velrodor.sdk.hybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrodor.sdk.hybrid.engine.base.UPJsResult;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Web page container: title bar, progress bar and a WebView whose pages reach native plugins
 * through window.UPHybridNative.call (see UPHybridPlugin) and read the user from window.UPHybridUser.
 * Only pages on the host of the URL given to loadUrl reach the plugins and get the user, not those a link leads to elsewhere.
 * Load state: 0 idle, 1 loading, 2 loaded, 3 failed.
 */
public abstract class UPHybridFragment extends Fragment {
    public interface UserCallback {
        void gotoUserLogin();
    }

    private static String sUserAgentSuffix;

    private final Map<String, UPHybridPlugin> plugins = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebView webView;
    private LinearLayout header;
    private TextView titleView;
    private ImageView backView;
    private ProgressBar progressBar;
    private FrameLayout content;
    private View errorView;
    private UserCallback userCallback;
    private UPHybridUser user;
    private boolean ignoreSSLError;
    private int progressType = 1;
    private int loadState;
    private String pendingUrl;
    private String pageHost;

    public abstract void onUPHybridFragmentCreated();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        int h = (int) (44 * ctx.getResources().getDisplayMetrics().density);
        header = new LinearLayout(ctx);
        header.setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(ctx);
        backView.setPadding(h / 4, 0, h / 4, 0);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!goBack() && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        header.addView(backView, new LinearLayout.LayoutParams(h, h));
        titleView = new TextView(ctx);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setSingleLine(true);
        header.addView(titleView, new LinearLayout.LayoutParams(0, h, 1));
        header.addView(new View(ctx), new LinearLayout.LayoutParams(h, h));
        root.addView(header, new LinearLayout.LayoutParams(-1, h));
        progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(-1, (int) (2 * ctx.getResources().getDisplayMetrics().density)));
        content = new FrameLayout(ctx);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        webView = new WebView(ctx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (sUserAgentSuffix != null) {
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + sUserAgentSuffix);
        }
        webView.addJavascriptInterface(new Bridge(), "UPHybridNative");
        webView.setWebViewClient(new Client());
        webView.setWebChromeClient(new Chrome());
        webView.setDownloadListener((url, ua, disposition, mimeType, length) -> onDownloadUrl(url, disposition, mimeType));
        content.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUPHybridFragmentCreated();
        if (pendingUrl != null && loadState == 0) {
            loadUrl(pendingUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            webView = null;
            loadState = 0;
        }
    }

    // ---- set-up used by subclasses
    public void setUserAgentVersionAndChannel(Context context, String version, String channel) {
        sUserAgentSuffix = "UPHybrid/" + version + " channel/" + channel;
    }

    public void setIgnoreSSLError(boolean ignore) {
        ignoreSSLError = ignore;
    }

    public void addPlugin(UPHybridPlugin plugin) {
        plugin.attach(this);
        plugins.put(plugin.getName(), plugin);
    }

    public void setUserCallback(UserCallback callback) {
        userCallback = callback;
    }

    public UserCallback getUserCallback() {
        return userCallback;
    }

    public void setUser(UPHybridUser user) {
        this.user = user;
        injectUser();
    }

    public UPHybridUser getUser() {
        return user;
    }

    /** The pages here take no theme from the app. */
    public void setThemeType(int type) {
    }

    public void setTitleColor(int color) {
        if (header != null) header.setBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        if (titleView != null) titleView.setTextColor(color);
    }

    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setBackIcon(Drawable drawable) {
        if (backView != null) backView.setImageDrawable(drawable);
    }

    /** 1: bar under the title; 2: no progress bar. */
    public void setProgressType(int type) {
        progressType = type;
        if (progressBar != null) progressBar.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
    }

    public void setProgressDrawable(Drawable drawable) {
        if (progressBar != null && drawable != null) progressBar.setProgressDrawable(drawable);
    }

    public void setBackgroundColor(int color) {
        if (webView != null) webView.setBackgroundColor(color);
        if (content != null) content.setBackgroundColor(color);
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        if (webView != null) webView.setNestedScrollingEnabled(enabled);
    }

    public void hideHeader(boolean hide) {
        if (header != null) header.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public WebView getEngine() {
        return webView;
    }

    public int getLoadState() {
        return loadState;
    }

    public void loadUrl(String url) {
        pendingUrl = url;
        if (webView == null) {
            return;
        }
        hideError();
        loadState = 1;
        String target = com.velrodor.common.webview.WebHostSetting.map(url);
        // reload() passes the page shown, which may be one a link led to: it keeps the host given before
        if (!TextUtils.equals(target, webView.getUrl())) pageHost = Uri.parse(target).getHost();
        webView.loadUrl(target);
    }

    public void reload() {
        if (webView == null) return;
        hideError();
        String url = webView.getUrl();
        if (TextUtils.isEmpty(url)) url = pendingUrl;
        if (!TextUtils.isEmpty(url)) loadUrl(url);
    }

    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // ---- hooks
    protected View getErrorView(int errorCode) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText("error " + errorCode);
        return tv;
    }

    public void onPageLoadFinished() {
        injectUser();
    }

    public boolean onJsAlert(String url, String message, UPJsResult callback) {
        return false;
    }

    public void onDownloadUrl(String url, String contentDisposition, String mimeType) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    /** A page asked to open url in a new screen. */
    public void onUPHybridFragmentOpenUrl(String url) {
        loadUrl(url);
    }

    /** True when url is handled natively instead of being loaded here. */
    public boolean shouldOverrideUrl(String url) {
        if (url != null && !url.startsWith("http") && !url.startsWith("file") && !url.startsWith("about")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;
    }

    // ---- internals
    private void showError(int code) {
        loadState = 3;
        if (content == null) return;
        hideError();
        errorView = getErrorView(code);
        if (errorView != null) content.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
    }

    private void hideError() {
        if (errorView != null && content != null) content.removeView(errorView);
        errorView = null;
    }

    private boolean isOwnPage() {
        String url = webView == null ? null : webView.getUrl();
        return pageHost != null && url != null && pageHost.equals(Uri.parse(url).getHost());
    }

    private void injectUser() {
        if (!isOwnPage()) return;
        String json = user == null ? "null" : user.toJson().toString();
        webView.evaluateJavascript("window.UPHybridUser=" + json + ";", null);
    }

    void sendResult(final String callbackId, final int code, final Object data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (webView == null || TextUtils.isEmpty(callbackId)) return;
                String d = data == null ? "null" : (data instanceof JSONObject || data instanceof Number || data instanceof Boolean)
                        ? String.valueOf(data) : JSONObject.quote(String.valueOf(data));
                webView.evaluateJavascript("window.UPHybrid&&UPHybrid.onResult(" + JSONObject.quote(callbackId) + "," + code + "," + d + ");", null);
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void call(final String plugin, final String action, final String params, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!isOwnPage()) return;
                    UPHybridPlugin p = plugins.get(plugin);
                    if (p == null) {
                        sendResult(callbackId, -404, "no plugin " + plugin);
                        return;
                    }
                    JSONObject args;
                    try {
                        args = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
                    } catch (Exception e) {
                        sendResult(callbackId, -400, "bad params");
                        return;
                    }
                    boolean known = p.execute(action, args, new UPHybridPlugin.Result() {
                        @Override
                        public void success(Object data) {
                            sendResult(callbackId, 0, data);
                        }

                        @Override
                        public void error(int code, String message) {
                            sendResult(callbackId, code, message);
                        }
                    });
                    if (!known) {
                        sendResult(callbackId, -404, "no action " + action);
                    }
                }
            });
        }
    }

    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrl(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadState = 1;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadState != 3) loadState = 2;
            if (titleView != null && !TextUtils.isEmpty(view.getTitle())) titleView.setText(view.getTitle());
            onPageLoadFinished();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) showError(error.getErrorCode());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (ignoreSSLError) handler.proceed();
            else {
                handler.cancel();
                showError(-11);
            }
        }
    }

    private class Chrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(progressType == 2 || newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleView != null) titleView.setText(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return UPHybridFragment.this.onJsAlert(url, message, new UPJsResult(result));
        }
    }
}
