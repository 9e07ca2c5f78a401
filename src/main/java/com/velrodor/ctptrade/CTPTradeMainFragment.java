/*
 * Hosts the trading screen and swaps one content area among three child fragments, login, trading
 * panel and option, keyed by the CTP_BASE_HOME_TYPE constants and cached in a SparseArray.
 * initView chooses the first child from islogin or a stored session, then initData registers local
 * broadcasts, and onStart registers a receiver for account changes, order and trade returns and
 * panel visibility. Order and trade returns show a top toast and ask the panel list to refresh. A
 * timeout account change opens an inline password overlay that either restores credentials or
 * exits the account. The exit broadcast returns through onLocalReceive to the login child, which
 * drops the cached panel and option children.
 */
package com.velrodor.ctptrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.ctptrade.activity.UPSimulationTradeManagerActivity;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.login.CtpLoginUtils;
import com.velrodor.ctptrade.login.CtpTradeLoginFragment;
import com.velrodor.ctptrade.option.ui.CtpTradeMainOptionFragment;
import com.velrodor.ctptrade.tradingpanel.CtpTradePanelFragment;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderStatusType;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleTrade;

public class CTPTradeMainFragment extends CtpTradeBaseFragment implements View.OnClickListener {
    private static final String TAG = "CTPTradeMainFragment";
    /**
     * Child fragments by type id, filled lazily by getFragment. switchFrgment walks this cache to
     * detach every child except the one being shown, so an entry removed here is no longer
     * detached there.
     */
    private SparseArray<CtpTradeBaseFragment> mFragments = new SparseArray<>(3);
    /**
     * Child shown when not logged in; 0 equals CTP_BASE_HOME_TYPE_LOGIN.
     */
    private int mDefaultItem = 0;
    /**
     * Created once by registerReceiver; its null check there keeps a later onStart from
     * registering a second receiver.
     */
    private BroadcastReceiver mReceiverss;
    private TextView mBaseTitle, mtitleContent,mTimeOutConfirm,mTimeOutContent;
    private EditText mTimeOut;
    private RelativeLayout mTimeLayout;
    private LinearLayout mUpCtptradeMb;
    private ImageView mBackImg;
    /**
     * When isPaddingStatus is true, initView adds status bar padding and the back button stays
     * hidden. When islogin is true, the panel opens first. isshow is set by the panel-show
     * broadcast, and isTimeOut by a timeout account change.
     */
    private boolean isPaddingStatus = true, islogin = false, isshow = false,isTimeOut = false;
    public static final int CTP_BASE_HOME_TYPE_LOGIN = 0;
    public static final int CTP_BASE_HOME_TYPE_PANEL = 1;
    public static final int CTP_BASE_HOME_TYPE_OPTION = 2;
    private RadioGroup mRadioGroup;
    private LinearLayout optionalSwitch;
    /**
     * Type last passed to switchFrgment. setTitle tests it against 0 (login) to choose which title
     * view shows the text.
     */
    private int nowType = 0;
    /**
     * Instrument values passed unchanged to the panel's getTradePanelData each time panel data is
     * requested.
     */
    private String setCode, code, name;


    /**
     * Returns the cached child for id and creates and caches it on first use. For an id outside
     * the three constants nothing is created, and null is cached and returned.
     */
    private CtpTradeBaseFragment getFragment(int id) {
        CtpTradeBaseFragment fragment = mFragments.get(id);
        if (fragment == null) {
            Log.e("ssss", id + "null");
            if (id == CTP_BASE_HOME_TYPE_LOGIN) {
                fragment = new CtpTradeLoginFragment();
            } else if (id == CTP_BASE_HOME_TYPE_PANEL) {

                fragment = new CtpTradePanelFragment();

            } else if (id == CTP_BASE_HOME_TYPE_OPTION) {
                fragment = new CtpTradeMainOptionFragment();
            }
            mFragments.put(id, fragment);
        }
        return fragment;
    }

    /**
     * The local receiver routes exit, position-data and login actions to onLocalReceive.
     * autoAddFlag is still set while a timeout password has not been accepted, so a rebuilt view
     * reopens the overlay at once.
     */
    private void initData() {
        registerLocalReceiver(getContext(), CtpTradeUtils.exitAccountAction,CtpTradeUtils.getPositionDataAction,CtpTradeUtils.ctpLoginAction);
        if(CtpTradeUtils.autoAddFlag){
            showTimeOutDialog();
        }
    }

    /**
     * The arguments Bundle stays empty; all five values live only in fields of this instance.
     */
    public static CTPTradeMainFragment newInstance(boolean isPaddingStatus, String setCode, String code, String name, boolean islogin) {
        Bundle args = new Bundle();
        CTPTradeMainFragment fragment = new CTPTradeMainFragment();
        fragment.setArguments(args);
        fragment.isPaddingStatus = isPaddingStatus;
        fragment.setCode = setCode;
        fragment.code = code;
        fragment.name = name;
        fragment.islogin = islogin;
        return fragment;
    }

    private void registerReceiver() {

        if (mReceiverss == null) {
            // Handles four actions and tells them apart by comparing intent.getAction() with each
            // string in turn.
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("UP_CTP_ACCOUNT_CHANGE_ACTION")) {
                        String change = intent.getStringExtra("change_reason");
                        // The global autoAddFlag is set as well as the local flag, so initData
                        // reopens the overlay if the view is rebuilt before the password is
                        // accepted.
                        if (change.equals("timeout")) {
                            isTimeOut = true;
                            CtpTradeUtils.autoAddFlag=true;
                            showTimeOutDialog();
                        }
                    } else if (intent.getAction().equals("UP_CTP_ACTION_RTNORDER")) {
                        UPCTPTradeSimpleOrder rtnOrder = intent.getParcelableExtra("rtn_order");
                        // Every order return refreshes the list, but only a cancelled order also
                        // raises a toast.
                        refreshList();
                        if (rtnOrder.orderStatus == UPCTPOrderStatusType.Canceled) {
                            String priceTv = NumberFormatter.format(rtnOrder.limitPrice, 3);
                            String countTv = String.valueOf(rtnOrder.volumeTotalOriginal) + "手";
                            // Joins the status message, exchangeId.instrumentId, the limit price
                            // formatted with 3 passed to NumberFormatter, the original volume, a
                            // buy or sell label chosen by direction, and the offset text.
                            String price = rtnOrder.statusMsg + " " + "委托 " + " " + rtnOrder.exchangeId + "." + rtnOrder.instrumentId + " " + priceTv + " " + countTv + " " + ((rtnOrder.direction == UPCTPDirectionType.Buy) ? "买" : "卖") + " " + TradeFormatter.offsetFlagCodeText(rtnOrder.combOffsetFlag);
                            showCtpTopToast(price);
                        }
                    } else if (intent.getAction().equals("UP_CTP_ACTION_RTNTRADE")) {
                        UPCTPTradeSimpleTrade rtnTrade = intent.getParcelableExtra("rtn_trade");
                        String priceTv = NumberFormatter.format(rtnTrade.price, 3);
                        String countTv = String.valueOf(rtnTrade.volume) + "手";
                        // Unlike order returns, every trade return raises a toast, and the toast
                        // comes before the list refresh.
                        String price = "成交" + "  " + rtnTrade.exchangeId + "." + rtnTrade.instrumentId + " " + priceTv + " " + countTv + " " + ((rtnTrade.direction == UPCTPDirectionType.Buy) ? "买" : "卖") + " " + TradeFormatter.offsetFlagText(rtnTrade.offsetFlag);
                        showCtpTopToast(price);
                        refreshList();
                    } else if (intent.getAction().equals(CtpTradeUtils.panelShowAction)) {
                        isshow = intent.getBooleanExtra("isshow", false);
                        // The server list is refreshed only when the panel reports it is shown,
                        // not when it is hidden.
                        if (isshow) {
                            CtpLoginUtils.refreshServers(getContext());
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("UP_CTP_ACCOUNT_CHANGE_ACTION");
            filter.addAction("UP_CTP_ACTION_RTNORDER");
            filter.addAction("UP_CTP_ACTION_RTNTRADE");
            filter.addAction(CtpTradeUtils.panelShowAction);
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
            getContext().registerReceiver(mReceiverss, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }
    /**
     * Wrong password entries in the current overlay, reset to 0 each time the overlay opens.
     */
    int numberRetries = 0;
    /**
     * Clears the field, shows the overlay and closes the keyboard. Without a session or user id,
     * it hides the overlay again and exits the account. Otherwise it shows the user id and
     * installs a confirm listener that captures this session snapshot.
     */
    private void showTimeOutDialog() {
        mTimeOut.setText("");
        mTimeLayout.setVisibility(View.VISIBLE);
        closeKeyBoard();
        numberRetries = 0;
        final RspUserLoginData userData =  TradeApi.getSessionInfo(getContext(), CtpTradeUtils.tradeType);
        if (userData == null || userData.userId == null) {
            mTimeLayout.setVisibility(View.GONE);
            exitUser();

        }else{
            mTimeOutContent.setText("账户:" + userData.userId);
            // Re-enter the password after a session timeout; the third wrong entry logs the user out
            mTimeOutConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = mTimeOut.getText().toString().trim();
                    if(TextUtils.isEmpty(s)) {
                        Toast.makeText(getContext(), getResources().getString(R.string.up_ctp_trade_main_pass_not_null), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The trimmed entry is compared with the session's extraInfo. On a match,
                    // credentials are set again from the same broker and user ids, and clearing
                    // autoAddFlag stops initData from reopening the overlay.
                    if (s.equals(userData.extraInfo)) {
                        ToastHelper.makeText(getContext(), getResources().getString(R.string.up_ctp_trade_main_pass_success), Toast.LENGTH_SHORT).show();
                        TradeApi.setCredentials(getContext(), CtpTradeUtils.tradeType, userData.brokerId, userData.userId);
                        CtpTradeUtils.autoAddFlag = false;
                        mTimeLayout.setVisibility(View.GONE);
                        hideInput();
                    } else {
                        // The count rises after the check. Entries one and two see 0 and 1 and
                        // only show the error toast; entry three sees 2, hides the overlay and
                        // exits.
                        if (numberRetries < 2) {
                            Toast.makeText(getContext(), getResources().getString(R.string.up_ctp_trade_main_pass_err), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.up_ctp_trade_main_again_3_err), Toast.LENGTH_SHORT).show();
                            mTimeLayout.setVisibility(View.GONE);
                            exitUser();
                        }
                        numberRetries++;
                    }
                }
            });
        }

    }

    /**
     * Queries account info on the current trade server. The callback sends the same local
     * exitAccountAction whatever the result, and onLocalReceive turns that into the switch to
     * login.
     */
    public void exitUser() {
        TradeApi.queryAccountInfo(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                if (response.isErrorFree()) {
                    Intent broadcastIntent = new Intent(CtpTradeUtils.exitAccountAction);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
                } else {
                    //退出失败也退出
                    Intent broadcastIntent = new Intent(CtpTradeUtils.exitAccountAction);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
                }
            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_trade_main_fragment;
    }

    /**
     * Hides the soft keyboard using the decor view's window token; called after a correct password
     * is entered.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void initView(View rootView) {

        // Pushes the container down by the status bar height, added to any top padding it already
        // has.
        if (isPaddingStatus) {
            ViewGroup contentView = (ViewGroup) rootView.findViewById(R.id.up_ctp_tradle_base_lin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()), contentView.getPaddingRight(), contentView.getPaddingBottom());
            }
        }

        mBaseTitle = rootView.findViewById(R.id.up_user_title);
        mtitleContent = rootView.findViewById(R.id.up_user_content);
        mTimeOut = rootView.findViewById(R.id.up_ctp_trade_time_out_ed);
        mTimeLayout = rootView.findViewById(R.id.ctp_trade_panel_time_layout);
        mTimeOutConfirm = rootView.findViewById(R.id.up_base_ui_confirm);
        mTimeOutContent =  rootView.findViewById(R.id.up_ctp_trade_timeout_userid);
        rootView.findViewById(R.id.up_ctp_trade_manager).setOnClickListener(this);
        rootView.findViewById(R.id.up_ctp_trade_base_refalsh).setOnClickListener(this);
        mUpCtptradeMb = rootView.findViewById(R.id.up_ctp_trade_mb_lin);
        mBackImg = rootView.findViewById(R.id.up_user_back_btn);
        mBackImg.setOnClickListener(this);
        mRadioGroup = rootView.findViewById(R.id.up_ctp_trade_radio_group);
        optionalSwitch = rootView.findViewById(R.id.up_ctptrade_optional_switch);
        rootView.findViewById(R.id.up_ctp_trade_futures_radio).setOnClickListener(this);
        rootView.findViewById(R.id.up_ctp_trade_optional_radio).setOnClickListener(this);
        // islogin opens the panel directly; otherwise mDefaultItem opens the login child.
        if (islogin) {
            switchNowFragment(CTP_BASE_HOME_TYPE_PANEL);
        } else {
            switchNowFragment(mDefaultItem);
        }
        if (isPaddingStatus) {
            isShowBack(false);
        } else {
            isShowBack(true);
        }
        // Receivers and the stored server position are set up only after the first child switch.
        initData();
        CtpLoginUtils.refreshServers(getContext());
        CtpLoginUtils.loadPosition(getContext());
        CtpLoginUtils.selectServer(CtpLoginUtils.getPosition());
        // When not started as logged in but a stored session exists, a second switch moves to the
        // panel. The login child shown just before is then replaced.
        if (!islogin && TradeApi.getSessionInfo(getContext(), CtpTradeUtils.tradeType) != null) {
            switchNowFragment(CTP_BASE_HOME_TYPE_PANEL);
        }
    }

    public void isShowBack(boolean isshow) {
        if (isshow) {
            mBackImg.setVisibility(View.VISIBLE);
        } else {
            mBackImg.setVisibility(View.GONE);
        }
    }

    /**
     * The futures/option row is shown for panel and option and hidden for login.
     */
    public void isShowOptionalSwitch(boolean isshow) {
        if (isshow) {
            optionalSwitch.setVisibility(View.VISIBLE);
        } else {
            optionalSwitch.setVisibility(View.GONE);
        }
    }

    public void isshowBarMB(boolean isshow) {
        if (isshow) {
            mUpCtptradeMb.setVisibility(View.VISIBLE);
        } else {
            mUpCtptradeMb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before any branch, so every click on this fragment resets the transaction timeout.
        resetTransactionimeout();
        if (v.getId() == R.id.up_ctp_trade_manager) {
            startActivity(new Intent(getContext(), UPSimulationTradeManagerActivity.class));
        } else if (v.getId() == R.id.up_ctp_trade_base_refalsh) {
            // Always targets the panel child, whichever child is shown; getFragment creates one if
            // the cache has none.
            getFragment(CTP_BASE_HOME_TYPE_PANEL).refreshPlane();
        } else if (v.getId() == R.id.up_user_back_btn) {
            getActivity().finish();
        } else if (v.getId() == R.id.up_ctp_trade_futures_radio) {
            // The radios call switchFrgment directly, so title, bar, back button and data load are
            // left as they are.
            switchFrgment(CTP_BASE_HOME_TYPE_PANEL);
        } else if (v.getId() == R.id.up_ctp_trade_optional_radio) {
            switchFrgment(CTP_BASE_HOME_TYPE_OPTION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status bar colour is set before the base class inflates the layout.
        AppContextHelper.setStatusBarColor(getActivity().getWindow(), getResources().getColor(R.color.up_common_title_bar_bg_color));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView");
        BlockingLoader.clear();
        getFragment(CTP_BASE_HOME_TYPE_PANEL).hideTradePanel();
        unregisterLocalReceiver(getContext());
        if (mReceiverss != null){
            getContext().unregisterReceiver(mReceiverss);
        }

    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // Server list and stored position are reselected before the login child is shown, so login
        // opens on the current selection.
        if (intent.getAction().equals(CtpTradeUtils.exitAccountAction)) {
            CtpLoginUtils.refreshServers(getContext());
            CtpLoginUtils.selectServer(CtpLoginUtils.getPosition());
            switchNowFragment(CTP_BASE_HOME_TYPE_LOGIN);
        } else if (intent.getAction().equals(CtpTradeUtils.getPositionDataAction)) {
            // Reloads the panel with the instrument values this fragment was created with.
            getFragment(CTP_BASE_HOME_TYPE_PANEL).getTradePanelData(setCode, code, name);
        }else if(intent.getAction().equals(CtpTradeUtils.ctpLoginAction)){
            switchNowFragment(CTP_BASE_HOME_TYPE_PANEL);
        }
    }

    /**
     * Both refresh hooks are left empty; this container loads nothing itself.
     */
    @Override
    public void startRefreshData(int requestMode) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    /**
     * Sends the panel's current position, plus the context's toString text, in a global broadcast
     * rather than through LocalBroadcastManager. It stops if this fragment is not added. The cast
     * holds because getFragment builds only CtpTradePanelFragment for the panel id.
     */
    public void refreshList() {
        CtpTradePanelFragment fragment = (CtpTradePanelFragment) getFragment(CTP_BASE_HOME_TYPE_PANEL);
        if (fragment == null || !isAdded()) {
            return;
        }
        Intent intent = new Intent(CtpTradeUtils.tradeListRefreshAction2);
        intent.putExtra("refresh", fragment.getNowPosition());
        intent.putExtra("content", getContext().toString());
        getContext().sendBroadcast(intent);
    }


    /**
     * Exactly one of the two title views is visible: mtitleContent while nowType is login (0), and
     * mBaseTitle for panel or option.
     */
    public void setTitle(String title) {
        if (nowType == 0) {
            mtitleContent.setVisibility(View.VISIBLE);
            mBaseTitle.setVisibility(View.GONE);
            mtitleContent.setText(title);
        } else {
            mtitleContent.setVisibility(View.GONE);
            mBaseTitle.setVisibility(View.VISIBLE);
            mBaseTitle.setText(title);
        }

    }

    /**
     * Tags each child as "fragment:" plus its id. For example, switching to option (2) detaches
     * the cached panel and looks up "fragment:2". commitAllowingStateLoss lets the switch run even
     * after state is saved, for example from a late broadcast.
     */
    public void switchFrgment(int id) {
        FragmentManager fragmentManager = getChildFragmentManager();
        String tag = "fragment:" + id;
        nowType = id;

        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentManager.findFragmentByTag(tag);
        CtpTradeBaseFragment newFragment = getFragment(id);
        for (int i = 0; i < mFragments.size(); i++) {

            CtpTradeBaseFragment fragment = mFragments.valueAt(i);

            if (fragment != newFragment) {
                fragment.setActiveState(false);
                ft.detach(fragment);
            }
        }
        newFragment.setActiveState(true);
        // The same instance is found when returning to a child that an earlier switch detached,
        // since a detached fragment keeps its tag in the manager; attaching reuses its view state.
        if (currentFragment != null && currentFragment == newFragment) {
            ft.attach(newFragment);

        } else {
            if (currentFragment != null) {
                ft.remove(currentFragment);
            }
            // A different tagged fragment is removed first, then replace swaps the new child into
            // the content container.
            ft.replace(R.id.up_trade_content_main, newFragment, tag);
        }
        ft.commitAllowingStateLoss();
    }

    public void switchNowFragment(final  int id) {
        // Returns at once when this fragment is not added, so broadcasts that arrive after detach
        // do nothing.
        if (!isAdded())
            return;
        if (id == CTP_BASE_HOME_TYPE_LOGIN) {
            // Login resets the radio group to futures so the next panel visit starts there.
            mRadioGroup.check(R.id.up_ctp_trade_futures_radio);
            isShowOptionalSwitch(false);
            // loginOut is posted to the main thread queue, so it runs after this whole method,
            // including the switch to the login child.
            mBaseTitle.post(new Runnable() {
                @Override
                public void run() {
                    CtpTradeLoginFragment fragment = (CtpTradeLoginFragment) getFragment(CTP_BASE_HOME_TYPE_LOGIN);
                    if (fragment != null) {
                        fragment.loginOut();
                    }
                }
            });
            switchFrgment(id);
            isshowBarMB(false);
            setTitle(getResources().getString(R.string.up_ctptrade_login_title_text));
            // The panel is hidden first, then panel and option leave the cache, so the next login
            // builds fresh instances. This also keeps the old ones out of later detach loops.
            getFragment(CTP_BASE_HOME_TYPE_PANEL).hideTradePanel();
            mFragments.remove(CTP_BASE_HOME_TYPE_PANEL);
            mFragments.remove(CTP_BASE_HOME_TYPE_OPTION);
            if (isPaddingStatus) {
                isShowBack(false);
            } else {
                isShowBack(true);
            }
        } else if(id == CTP_BASE_HOME_TYPE_OPTION){
            // Option only shows the switch and swaps the child; title, bar and back button stay as
            // they were.
            isShowOptionalSwitch(true);
            switchFrgment(id);
        }
        else {
            // Any other id, including the panel id, shows the panel.
            isShowOptionalSwitch(true);

            switchFrgment(CTP_BASE_HOME_TYPE_PANEL);
            isshowBarMB(true);
            // setTitle goes to mBaseTitle because switchFrgment just set nowType to the panel.
            // Without a session the previous title text stays.
            RspUserLoginData userData = TradeApi.getSessionInfo(getContext(), CtpTradeUtils.tradeType);
            if (userData != null) {
                setTitle(userData.userId);
            }

            if (isPaddingStatus) {
                isShowBack(false);
            } else {
                isShowBack(true);
            }

            // The panel data load is posted so it runs on a later main-thread pass, after the
            // switch has been committed and has had time to run.
            mBaseTitle.post(new Runnable() {
                @Override
                public void run() {
                    getFragment(CTP_BASE_HOME_TYPE_PANEL).getTradePanelData(setCode, code, name);
                }
            });

        }

    }


}
