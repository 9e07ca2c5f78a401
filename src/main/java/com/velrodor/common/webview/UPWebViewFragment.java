/*
 * Hosts in-app web pages on top of UPHybridFragment. When the hybrid layer reports creation, it
 * sets up plugins, theme, title bar and the signed-in user, then loads the "url" argument. Login
 * changes reach the page in two hops. First, one static receiver on the application context,
 * counted across instances through onCreate and onDestroy, re-sends a global login action as a
 * local broadcast. Second, each instance's local receiver rebuilds the hybrid user when it
 * receives it. Router URLs go to UrlRouter both on page navigation and on open-URL requests from
 * the hybrid layer, PDF downloads open a PDF viewer, and JS alerts show a MessageDialog.
 */
package com.velrodor.common.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.AppConfig;
import com.velrodor.common.R;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.webview.plugin.MessagePlugin;
import com.velrodor.common.webview.plugin.NavigationPlugin;
import com.velrodor.common.webview.plugin.PayPlugin;
import com.velrodor.common.webview.plugin.SharePlugin;
import com.velrodor.common.webview.plugin.StockPlugin;
import com.velrodor.common.webview.plugin.WidgetPlugin;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.sdk.hybrid.UPHybridFragment;
import com.velrodor.sdk.hybrid.UPHybridUser;
import com.velrodor.sdk.hybrid.engine.base.UPJsResult;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.taf.TAFManager;
import com.velrodor.user.api.UserApi;

/**
 * App内置浏览器页面
 * 参数中可包含
 * <li>url 页面地址
 */
public class UPWebViewFragment extends UPHybridFragment implements UPHybridFragment.UserCallback {

    /**
     * Read in onUPHybridFragmentCreated; a missing or empty value means no page is loaded.
     */
    public static final String URL_KEY = "url"; //$NON-NLS-1$

    private static final String TAG = "UPWebViewFragment"; //$NON-NLS-1$

    /**
     * Sent by sBroadcastReceiver and received by each instance's mLocalBroadcastReceiver.
     */
    public static final String ACTION_LOGIN_STATE_CHANGE = "UPWebViewFragment.ACTION_LOGIN_STATE_CHANGE"; //$NON-NLS-1$

    /**
     * Values meant for setErrorViewType.
     */
    protected static final int ERROR_VIEW_TYPE_DEFAULT = 0;
    protected static final int ERROR_VIEW_TYPE_SIMPLE = 1;

    /**
     * Static, so the user agent is set once per process, by the first instance's onCreate.
     */
    private static boolean sSetUserAgent = false;

    /**
     * Created on the main looper in onUPHybridFragmentCreated; its pending work is dropped in
     * onDestroyView.
     */
    private Handler mHandler;

    /**
     * Null whenever no local receiver is registered, which is what lets
     * registerLocalBroadcastReceiver skip a second registration.
     */
    private BroadcastReceiver mLocalBroadcastReceiver;

    private PageLoadFinishedCallback mLoadFinishedCallback;

    /**
     * Number of instances between registerBroadcastReceiver and unregisterBroadcastReceiver; the
     * shared receiver is registered on the 0 to 1 step and removed on the 1 to 0 step.
     */
    private static int sReceiverCount = 0;

    // 将全局的登录状态变化广播转发为本地广播
    private static BroadcastReceiver sBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "USER_LOGIN_STATE_CHANGE_ACTION")) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGIN_STATE_CHANGE));
            }
        }
    };

    private UPEmptyView mErrorView;
    private int mErrorType = ERROR_VIEW_TYPE_DEFAULT;

    /**
     * Returns null unless a user exists with a non-empty sex field, which is passed on as the
     * token. If userInfo is missing, name, avatar and expire stay empty; mobile is always empty.
     */
    private UPHybridUser buildUPHybridUser() {
        UPUser user = UserApi.getUser(getContext());
        UPUserInfo userInfo = UserApi.getUserInfo(getContext());
        if (user != null && !TextUtils.isEmpty(user.sex)) {
            String token = user.sex;
            String uid = user.uid;
            String[] accountSecureInfo = user.getAccountSignature();
            String[] userIdSecureInfo = user.getUserIdSignature();
            String uname = "";
            String avatar = "";
            String expire = "";
            String mobile = "";
            if (userInfo != null) {
                uname = userInfo.name;
                avatar = userInfo.avatar;
                expire = userInfo.expire;
            }
            // Both signature arrays must hold at least two elements: index 1 is passed as t or
            // utoken and index 0 as s or sig.
            String t = accountSecureInfo[1];
            String s = accountSecureInfo[0];
            String utoken = userIdSecureInfo[1];
            String sig = userIdSecureInfo[0];
            return new UPHybridUser(uid, token, uname, avatar, t, s, utoken, sig, expire, mobile);
        }
        // Callers hand this null straight to setUser, so after a logout the page is given no user.
        return null;

    }

    @Override
    protected View getErrorView(int errorCode) {
        // A new view is created on each call and kept in mErrorView. Whatever the errorCode, the
        // network empty type is shown, and tapping it calls reload.
        mErrorView = new UPEmptyView(getContext());
        mErrorView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return mErrorView;
    }

    @Override
    public void gotoUserLogin() {
        // Reached through the UserCallback that onUPHybridFragmentCreated registers with
        // setUserCallback(this).
        UPRouter.openLogin(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("FragmentManager", "Displayed " + getClass().getName());
        // The static flag skips this on every later instance, even if the channel would differ.
        if (!sSetUserAgent) {
            setUserAgentVersionAndChannel(getContext(), "3.0", TAFManager.getChannel(getContext()));
            sSetUserAgent = true;
        }
        setIgnoreSSLError(false);
        // Paired with unregisterBroadcastReceiver in onDestroy to keep sReceiverCount balanced.
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcastReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending callback and message, so none runs after the view
            // is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mLocalBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLocalBroadcastReceiver);
            // Clearing the field lets registerLocalBroadcastReceiver register again later.
            mLocalBroadcastReceiver = null;
        }
    }

    @Override
    public void onDownloadUrl(String url, String contentDisposition, String mimeType) {
        // Only a PDF MIME type, compared case-insensitively with a non-empty URL, is diverted to
        // the PDF viewer; all other downloads fall through to the superclass.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mimeType) && mimeType.equalsIgnoreCase("application/pdf")) {
            UPRouter.openPdf(getContext(), url);
            return;
        }
        super.onDownloadUrl(url, contentDisposition, mimeType);
    }

    @Override
    public boolean onJsAlert(String url, String message, final UPJsResult callback) {
        Resources res = getResources();
        if (res == null) {
            // Without resources no dialog can be built, so false is returned and the callback is
            // left untouched.
            return false;
        }
        MessageDialog dlg = new MessageDialog(getContext());
        dlg.setTitle(res.getString(R.string.up_common_webview_alert_title));
        dlg.setMessage(message);
        dlg.setPositiveButton(res.getString(R.string.up_common_webview_alert_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is resolved by the button with confirm, or by cancelling the dialog
                // with cancel.
                callback.confirm();
            }
        });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.cancel();
            }
        });
        dlg.setCancelable(true);
        dlg.show();
        return true;
    }

    @Override
    public void onPageLoadFinished() {
        super.onPageLoadFinished();
        // The listener fires only when the engine reports a non-empty URL; the title is passed
        // even if empty.
        if (mLoadFinishedCallback != null) {
            String url = getEngine().getUrl();
            if (!TextUtils.isEmpty(url)) {
                mLoadFinishedCallback.onPageLoadFinished(url, getEngine().getTitle());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUPHybridFragmentCreated() {
        mHandler = new Handler(Looper.getMainLooper());
        // Plugins are added before the user is set and the URL is loaded, so they are in place for
        // the first page.
        addPlugin(new NavigationPlugin());
        addPlugin(new PayPlugin());
        addPlugin(new SharePlugin());
        addPlugin(new StockPlugin());
        addPlugin(new WidgetPlugin());
        addPlugin(new MessagePlugin());

        setUserCallback(this);
        // Seeds the page with the current login state; later changes arrive through the local
        // receiver registered next.
        setUser(buildUPHybridUser());

        registerLocalBroadcastReceiver();

        // Theme 1 is used in night mode and 2 otherwise.
        setThemeType(AppConfig.isNightMode(getContext()) ? 1 : 2);

        setTitleColor(getResources().getColor(R.color.up_common_title_bar_bg_color));
        setTitleTextColor(Color.WHITE);
        setBackIcon(getResources().getDrawable(R.drawable.up_common_back_arrow));
        setProgressType(1);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.up_common_progress_bar));
        setBackgroundColor(getResources().getColor(R.color.up_common_bg_color));

        Bundle args = getArguments();
        if (args != null) {
            String url = args.getString(URL_KEY);
            if (!TextUtils.isEmpty(url)) {
                // Loading comes last, after the user, theme and title bar are configured.
                loadUrl(url);
            }
        }
    }

    @Override
    public void onUPHybridFragmentOpenUrl(String url) {
        // Open-URL requests from the hybrid layer are always sent to the router, whatever the URL.
        UrlRouter.navigate(getContext(), url);
    }

    public void registerBroadcastReceiver() {
        // Only the first instance registers; later ones just raise the count.
        if (sReceiverCount == 0) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
            // The application context is used so the shared receiver does not depend on any one
            // activity's lifetime.
            getContext().getApplicationContext().registerReceiver(sBroadcastReceiver, filter);
        }
        sReceiverCount++;
    }

    public void registerLocalBroadcastReceiver() {
        if (mLocalBroadcastReceiver != null) {
            return;
        }

        mLocalBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.equals(action, ACTION_LOGIN_STATE_CHANGE)) {
                    // Rebuilding on every change covers both login, giving a filled user, and
                    // logout, giving null.
                    setUser(buildUPHybridUser());
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOGIN_STATE_CHANGE);
        // The local manager is taken from the activity, matching the unregister call in
        // onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocalBroadcastReceiver, filter);
    }

    public void setErrorViewType(int errorType) {
        // Only stored here; getErrorView does not read it.
        mErrorType = errorType;
    }

    public void setLoadFinishedCallback(PageLoadFinishedCallback loadFinishedCallback) {
        mLoadFinishedCallback = loadFinishedCallback;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // Router URLs never reach the web view; returning true reports the URL as handled.
        if (UrlRouter.isRouterUrl(url)) {
            UrlRouter.navigate(getContext(), url);
            return true;
        }
        return super.shouldOverrideUrl(url);
    }

    public void unregisterBroadcastReceiver() {
        sReceiverCount--;
        // The shared receiver is removed only when the last registered instance is destroyed.
        if (sReceiverCount == 0) {
            getContext().getApplicationContext().unregisterReceiver(sBroadcastReceiver);
        }
    }

    /**
     * 页面加载完成后的回调接口
     */
    public interface PageLoadFinishedCallback {
        /**
         * 页面加载完成
         *
         * @param pageUrl   页面url
         * @param pageTitle 页面标题
         */
        void onPageLoadFinished(String pageUrl, String pageTitle);
    }
}
