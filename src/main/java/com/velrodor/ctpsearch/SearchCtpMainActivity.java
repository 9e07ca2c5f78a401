/*
 * Runs the contract search screen: a text box driven by a custom keyboard, with an empty-state
 * fragment while the box is blank and a stock result fragment otherwise. Every text change goes
 * through afterTextChanged, which swaps the visible fragment via showFragment and forwards the
 * text to the result fragment. The fragments read the current input and the shared SearchManager
 * back through the Callback methods. Picking a stock stores a history key and, unless its code is
 * rejected, returns the stock to the caller as the activity result. Only the newest instance stays
 * open, and a connectivity receiver lives between onStart and onStop.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.toast.ToastUtils;
import com.velrodor.common.util.ContractCodeMatcher;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.ctpsearch.engine.StockSearchEngine;
import com.velrodor.ctpsearch.history.SearchHistoryStore;
import com.velrodor.ctpsearch.manager.SearchManager;
import com.velrodor.ctpsearch.ocr.StockOCRImportActivity;
import com.velrodor.ctpsearch.view.CtpSearchFrameLayout;
import com.velrodor.sdk.market.UPMarketData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SearchCtpMainActivity extends UPBaseActivity implements TextWatcher, View.OnClickListener, SearchCtpBaseFragment.Callback {
    private static final String TAG_EMPTY = "empty";
    private static final String TAG_RESULT = "result";

    private EditText mEditText;
    private View mClearView;

    private SearchManager mManager;

    /**
     * Set in onDestroy so the keyboard runnable posted in onCreate does nothing if the screen is
     * gone before it runs.
     */
    private boolean mIsDestroyed = false;
    private BroadcastReceiver mReceiver;

    private SearchCtpBaseFragment mResultFragment;
    private SearchCtpBaseFragment mEmptyFragment;

    private KeyboardManager mKeyboardManager;

    /**
     * Weak reference to the most recently created instance. onCreate finishes the previous one on
     * a fresh start so only one search screen is stacked, and the weak reference does not keep a
     * finished activity in memory.
     */
    private static WeakReference<SearchCtpMainActivity> sPreActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A non-null savedInstanceState means a restore after re-creation, and then nothing is
        // finished.
        if (sPreActivity != null && sPreActivity.get() != null && savedInstanceState == null) {
            sPreActivity.get().finish();
        }
        sPreActivity = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_ctp_search_main_activity);
        mEditText = ((EditText) findViewById(R.id.up_search_input));
        mEditText.addTextChangedListener(this);
        mEditText.setOnClickListener(this);
        mClearView = findViewById(R.id.up_market_clear_input);
        mClearView.setOnClickListener(this);
        findViewById(R.id.up_cancel_btn).setOnClickListener(this);
        View keyboardLayout = findViewById(R.id.up_search_back_keyboard);
        CtpSearchFrameLayout layout = findViewById(R.id.up_search_main_contenta);
        // Any touch on the content area hides the custom keyboard; mKeyboardManager is assigned
        // below, before any touch can arrive.
        layout.setOnMotionEventListener(new CtpSearchFrameLayout.OnMotionEventListener() {
            @Override
            public void onMotionEvent() {
                mKeyboardManager.hideKeyboard();
            }
        });

        mKeyboardManager = new KeyboardManager(this, getWindow());
        mKeyboardManager.bindEditText(mEditText);
        mKeyboardManager.setBackKeyboardView(keyboardLayout);

        // Posted to the view's message queue so the keyboard is shown after onCreate returns.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsDestroyed) {
                    mKeyboardManager.showKeyboard(15);
                }
            }
        });

        initData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    @Override
    public int statusBarColorWhenCreate() {
        return getResources().getColor(R.color.up_common_title_bar_bg_color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // Releases the search manager built in initData; onCreate always calls initData, so
        // mManager is set here.
        mManager.shutdown();
    }

    private void initData() {
        mManager = new SearchManager(this);
        mManager.setEngines(new StockSearchEngine(this));

        // Type 1 makes the result fragment search stocks with refresh and load-more turned off. It
        // is created up front but only added to the container once text is typed.
        mResultFragment = SearchCtpResultTabFragment.instance(1, this);
        mEmptyFragment = SearchCtpEmptyFragment.instance(this);
        showFragment(mEmptyFragment, TAG_EMPTY);
    }

    /**
     * onStop nulls mReceiver, so each onStart builds a fresh receiver and registers it once per
     * start/stop cycle.
     */
    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context paramContext, Intent paramIntent) {
                    // Only a change to connected is forwarded to the fragments; loss of
                    // connectivity is ignored.
                    if (NetworkUtils.isNetworkConnected(paramContext)) {
                        if (mEmptyFragment != null) {
                            mEmptyFragment.onNetworkAvailable();
                        }
                        if (mResultFragment != null) {
                            mResultFragment.onNetworkAvailable();
                        }
                    }
                }
            };
        }
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mReceiver, localIntentFilter);
    }

    private void unRegisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    //切换显示的fragment
    private void showFragment(SearchCtpBaseFragment fragment, String tag) {

        // A null fragment or one already shown is a no-op, which keeps repeated keystrokes from
        // starting new transactions.
        if (fragment != null && !fragment.isVisibleToUser()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The fragment currently in the container; the cast assumes only SearchCtpBaseFragment
            // instances are placed there.
            SearchCtpBaseFragment parentFragment = (SearchCtpBaseFragment) fragmentManager.findFragmentById(R.id.up_search_main_contenta);
            if (parentFragment == fragment) {
                return;
            }
            Fragment targetFragment = fragmentManager.findFragmentByTag(tag);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Three cases. If nothing has the tag yet, the fragment is added fresh. If a different
            // instance holds the tag, that instance is removed and ours is added. If ours is
            // already added but detached, it is just re-attached.
            if (targetFragment == null) {
                if (parentFragment != null) {
                    fragmentTransaction.detach(parentFragment);
                }
                fragmentTransaction.add(R.id.up_search_main_contenta, fragment, tag);
            } else {
                if (targetFragment != fragment) {
                    if (parentFragment != targetFragment) {
                        fragmentTransaction.detach(parentFragment);
                    }
                    fragmentTransaction.remove(targetFragment);
                    fragmentTransaction.add(R.id.up_search_main_contenta, fragment, tag);
                } else {
                    if (parentFragment != null) {
                        fragmentTransaction.detach(parentFragment);
                    }
                    fragmentTransaction.attach(targetFragment);
                }
            }

            // Active state is flipped before the commit so both fragments know their role when the
            // transaction runs.
            if (parentFragment != null) {
                parentFragment.setActiveState(false);
            }
            fragment.setActiveState(true);

            // Commits synchronously so findFragmentById and findFragmentByTag see the new layout
            // on the very next keystroke. State loss is allowed so a switch after
            // onSaveInstanceState does not throw.
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text, including the clear button's setText(null), brings back the empty fragment
        // and hides the clear button.
        if (TextUtils.isEmpty(s)) {
            showFragment(mEmptyFragment, TAG_EMPTY);
            mClearView.setVisibility(View.GONE);
        } else {
            showFragment(mResultFragment, TAG_RESULT);
            mClearView.setVisibility(View.VISIBLE);
        }
        // The text is forwarded even when blank; the result fragment ignores it unless it is
        // visible and the text differs from its last successful query.
        mResultFragment.onTextChanged(s.toString());
    }

    @Override
    public String getCurrentInput() {
        return mEditText.getText().toString();
    }

    @Override
    public SearchManager getManager() {
        return mManager;
    }

    // 跳到搜索结果tab
    public void gotoTab(int type) {
        mResultFragment.gotoTab(type);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if the manager consumes it; only otherwise does
        // the screen close.
        if (!mKeyboardManager.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_clear_input) {
            // Clearing goes through afterTextChanged, which switches back to the empty fragment.
            mEditText.setText(null);
        } else if (v.getId() == R.id.up_cancel_btn) {
            mKeyboardManager.dismissKeyboard();
            finish();
        } else if (v.getId() == R.id.up_search_input) {
            if (!mKeyboardManager.isKeyboardShowing()) {
                mKeyboardManager.showKeyboard(15);
            }
        }
    }

    @Override
    public void setInputText(String query) {
        // Setting the text fires afterTextChanged and so a search. The cursor is then moved to the
        // end, so query must not be null.
        mEditText.setText(query);
        mEditText.setSelection(query.length());
    }

    public void insertToHistory(UPMarketData baseStockData) {
        // History entries are market, name, code and decimals joined by underscores; for example
        // market 1, name ABC, code 600000 and decimals 2 give "1_ABC_600000_2".
        String key = baseStockData.market + "_" + baseStockData.name + "_" + baseStockData.code + "_" + baseStockData.decimals;
        if (!TextUtils.isEmpty(key)) {
            SearchHistoryStore.getInstance(this).add(key);
        }
    }

    private void gotoImportStockActivity() {
        Intent intent = new Intent(this, StockOCRImportActivity.class);
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onStockItemClick(UPMarketData baseStockData) {
        insertToHistory(baseStockData);
        if (baseStockData != null) {
            if (baseStockData instanceof UPMarketData) {
                // The chosen item is returned as a one-element ArrayList under the extra key
                // "result".
                ArrayList<UPMarketData> data = new ArrayList<>(1);
                data.add(baseStockData);
                // Codes flagged by ContractCodeMatcher are refused with a toast, and the screen
                // stays open.
                if (ContractCodeMatcher.isLxContractCode(data.get(0).code)) {
                    // 提示:  股票不支持
                    ToastUtils.show(getResources().getString(com.velrodor.common.R.string.up_search_not_searchable));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful OCR import opens the market screen for the "optional" type and closes
        // search.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            UPRouter.openMarketByType(SearchCtpMainActivity.this, "optional");
            finish();
        }
    }
}
