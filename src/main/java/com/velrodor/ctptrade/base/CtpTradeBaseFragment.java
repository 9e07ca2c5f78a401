package com.velrodor.ctptrade.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.pulltorefresh.UPPullToRefreshBase;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.widget.LoadingDialog;
import com.velrodor.ctptrade.option.model.DirStrategyResultBean;
import com.velrodor.ctptrade.option.model.KeyBoardScroolModel;
import com.velrodor.ctptrade.option.model.PosStrategyResultModel;
import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;

import java.util.List;

/**
 * Base of the CTP trade screens: inflates getFragmentLayoutId() once, hands it to initView, starts and
 * stops refreshing with the active state, and carries the panel hooks the trade fragments override.
 */
public abstract class CtpTradeBaseFragment extends Fragment {
    public View mRootView;
    public boolean mIsActiveState = false;
    public boolean mIsStarted = false;
    private BroadcastReceiver mLocalReceiver;
    private LoadingDialog mProgressDialog;
    private long mLastClickTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    public abstract int getFragmentLayoutId();

    public abstract void initView(View view);

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    /**
     * @param type 0 reloads at once; other values are a subclass's own refresh kinds
     */
    public void startRefreshData(int type) {
    }

    public void stopRefreshData() {
    }

    public void setActiveState(boolean state) {
        if (mIsActiveState != state) {
            mIsActiveState = state;
            if (isAdded() && mIsStarted) {
                if (state) {
                    startRefreshData(0);
                } else {
                    stopRefreshData();
                }
            }
        }
    }

    public boolean isActiveState() {
        return mIsActiveState;
    }

    /** Restarts the session idle timeout of the logged-in account. */
    public void resetTransactionimeout() {
        Context context = getContext();
        if (context == null) return;
        RspUserLoginData user = TradeApi.getSessionInfo(context, CtpTradeUtils.tradeType);
        if (user != null && user.userId != null) {
            TradeApi.setCredentials(context, CtpTradeUtils.tradeType, user.brokerId, user.userId);
        }
    }

    public void showCtpTopToast(String text) {
        Context context = getContext();
        if (context == null) return;
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public void closeKeyBoard() {
        Activity activity = getActivity();
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void registerLocalReceiver(Context context, String... actions) {
        if (context == null || actions == null || actions.length == 0) return;
        unregisterLocalReceiver(context);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onLocalReceive(c, intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(mLocalReceiver, filter);
    }

    public void unregisterLocalReceiver(Context context) {
        if (context != null && mLocalReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mLocalReceiver);
        }
        mLocalReceiver = null;
    }

    public void onLocalReceive(Context context, Intent intent) {
    }

    /** Panel hooks: the trading panel and its lists override the ones they serve. */
    public void refreshPlane() {
    }

    public void hideTradePanel() {
    }

    public void getTradePanelData(String setCode, String code, String name) {
    }

    public void closeroadcast() {
    }

    public void InverstorPositionLoad(boolean islogin) {
    }

    public void getInvestorPosition(List<CtpTradePanelPositionModel> model) {
    }

    public void loginOut() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
    }

    public void showToast(String text) {
        if (isAdded() && text != null) {
            ToastHelper.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        if (isAdded()) {
            showToast(getString(resId));
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    public void showProgress(String message) {
        if (!isAdded()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(getContext());
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** True when the last call was at least a second ago, i.e. the click may go through. */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - mLastClickTime >= 1000L;
        mLastClickTime = now;
        return allowed;
    }

    public void sendLocalBroadcast(Context context, Intent intent) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /** Asks the option page to make room for the keyboard (offset -1: keep the scroll position). */
    public void isShowKeyBoard(boolean show, int offset) {
        Context context = getContext();
        if (context == null) return;
        KeyBoardScroolModel model = new KeyBoardScroolModel();
        model.setShow(show);
        model.setOffset(offset);
        Intent intent = new Intent("ACTION_SHOWKEYBOARD");
        intent.putExtra("show", model);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Scrolls the page so that the edit box stays above a keyboard taking the lower part of the screen. */
    public void getOffsett(Context context, EditText editText, boolean show) {
        if (context == null || editText == null) return;
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int keyboardTop = screenHeight - screenHeight * 2 / 5;
        int bottom = location[1] + editText.getHeight();
        isShowKeyBoard(show, bottom > keyboardTop ? bottom - keyboardTop : -1);
    }

    /** Option hooks: the open plan and liquidation plan lists receive the strategy results. */
    public void getKCFA(List<DirStrategyResultBean.DataBean.ListBean> model, int dir) {
    }

    public void getPCFA(List<PosStrategyResultModel.DataBean.ListBean> model) {
    }

    /** Pull-down on a page's list: reloads it at once. */
    public void onPullDownToRefresh(UPPullToRefreshBase refreshView) {
        startRefreshData(0);
    }
}
