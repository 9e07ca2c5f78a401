/*
 * Runs the search screen: the text in one input field decides whether an empty-state fragment or a
 * result fragment fills the content area, and a KeyboardManager bound to that field handles the
 * keyboard. Each edit goes through afterTextChanged, which swaps fragments via showFragment and
 * passes the query on to the result fragment. The fragments call back through the SearchCallback
 * methods to get the SearchManager and the current input, and to report stock clicks. initData
 * must run in onCreate before any text change, because afterTextChanged and the receiver use the
 * fragments it builds. A connectivity receiver is registered only between onStart and onStop.
 */
package com.velrodor.search;

import com.gooao.app.android.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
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

import com.velrodor.base.network.UPNetworkUtil;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.news.api.NewsApi;
import com.velrodor.user.api.UserApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.search.history.SearchHistoryManager;
import com.velrodor.search.manager.SearchManager;
import com.velrodor.search.ocr.StockOCRImportActivity;
import com.velrodor.search.searcher.StockSearcher;
import com.velrodor.search.view.SearchFrameLayout;

import java.lang.ref.WeakReference;

public class SearchMainActivity extends UPBaseActivity implements TextWatcher, View.OnClickListener, SearchBaseFragment.SearchCallback {

    private static final String TAG_EMPTY = "empty";
    private static final String TAG_RESULT = "result";

    /**
     * Weak reference to the most recently created instance, so a new search screen can finish the
     * older one without holding on to it after it is gone.
     */
    private static WeakReference<SearchMainActivity> sPreActivity;

    private SearchManager mManager;
    private EditText mEditText;
    private View mClearView;
    private KeyboardManager mKeyboardManager;

    private SearchBaseFragment mResultFragment;
    private SearchBaseFragment mEmptyFragment;

    private BroadcastReceiver mReceiver;
    /**
     * Set in onDestroy so that the keyboard runnable posted in onCreate does nothing if it runs
     * after the activity has been destroyed.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A fresh launch (no saved state) finishes any earlier search activity that is still
        // alive, so only one stays open. Recreation from saved state leaves the other instance
        // alone.
        if (sPreActivity != null && sPreActivity.get() != null && savedInstanceState == null) {
            sPreActivity.get().finish();
        }
        sPreActivity = new WeakReference<>(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.up_search_main_activity);

        mEditText = (EditText) findViewById(R.id.up_search_input);
        mEditText.addTextChangedListener(this);
        mEditText.setOnClickListener(this);

        mClearView = findViewById(R.id.up_market_clear_input);
        mClearView.setOnClickListener(this);

        findViewById(R.id.up_cancel_btn).setOnClickListener(this);

        View backView = findViewById(R.id.up_search_back_keyboard);

        SearchFrameLayout layout = (SearchFrameLayout) findViewById(R.id.up_search_main_content);
        // Any motion the content layout reports hides the keyboard. mKeyboardManager is assigned
        // further down in onCreate, which finishes before any touch can be delivered.
        layout.setOnMotionEventListener(new SearchFrameLayout.OnMotionEventListener() {
            @Override
            public void onMotionEvent() {
                mKeyboardManager.hideKeyboard();
            }
        });

        mKeyboardManager = new KeyboardManager(this, getWindow());
        mKeyboardManager.bindEditText(mEditText);
        mKeyboardManager.bindBackView(backView);

        // Posting defers the keyboard until the current main-thread work, including the rest of
        // onCreate, has finished. The flag covers the case where the activity is destroyed before
        // the runnable runs.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsDestroyed) {
                    mKeyboardManager.show(15);
                }
            }
        });

        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so connectivity changes are only handled while the screen is
        // started.
        registerReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // Releases the manager that initData created. It is not used after this point.
        mManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the keyboard when the screen comes back to the foreground, unless it is already
        // showing.
        if (!mKeyboardManager.isShowing()) {
            mKeyboardManager.show(15);
        }
    }

    @Override
    public int statusBarColorWhenCreate() {
        return getResources().getColor(R.color.up_common_title_bar_bg_color);
    }

    @Override
    public void onBackPressed() {
        // The keyboard manager gets the first chance to consume Back. The activity only handles
        // Back when the manager declines it.
        if (!mKeyboardManager.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_clear_input) {
            // Clearing the text fires afterTextChanged, which switches to the empty fragment and
            // hides this clear button.
            mEditText.setText(null);
        } else if (v.getId() == R.id.up_cancel_btn) {
            // The keyboard is closed before finishing, so it does not stay up over the next
            // screen.
            mKeyboardManager.close();
            finish();
        } else if (v.getId() == R.id.up_search_input) {
            if (!mKeyboardManager.isShowing()) {
                mKeyboardManager.show(15);
            }
        }
    }

    @Override
    public SearchManager getManager() {
        return mManager;
    }

    public void gotoTab(int type) {
        // Relies on initData having already created the result fragment.
        mResultFragment.gotoTab(type);
    }

    @Override
    public String getCurrentInput() {
        return mEditText.getText().toString();
    }

    @Override
    public void setInputText(String query) {
        // setText fires afterTextChanged, so this both switches to the result fragment and hands
        // the query to it. The cursor is then placed after the last character.
        mEditText.setText(query);
        mEditText.setSelection(query.length());
    }

    @Override
    public void onStockItemClick(UPMarketData data) {
        // Opening the stock, recording history and reporting the action all use the same market
        // and code pair.
        UPRouter.openStock(this, data.market, data.code);
        insertToHistory(data);
        UPUser user = UserApi.getUser(this);
        NewsApi.postNewsAction(this, user != null ? user.uid : "", data.market, data.code);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Null or zero-length text shows the empty fragment, and any other text shows the results.
        // In both cases the query is forwarded below. The result fragment only starts a search
        // when it is visible and the text differs from its last complete query.
        if (TextUtils.isEmpty(editable)) {
            showFragment(mEmptyFragment, TAG_EMPTY);
            mClearView.setVisibility(View.GONE);
        } else {
            showFragment(mResultFragment, TAG_RESULT);
            mClearView.setVisibility(View.VISIBLE);
        }
        mResultFragment.onTextChanged(editable.toString());
    }

    public void insertToHistory(UPMarketData data) {
        // History entries are joined with underscores, e.g. market 1, code 600000, name A,
        // category 5 gives "1_600000_A_5". The string is never empty because of the separators.
        String history = data.market + "_" + data.code + "_" + data.name + "_" + data.category;
        if (!TextUtils.isEmpty(history)) {
            SearchHistoryManager.getInstance(this).add(history);
        }
    }

    private void initData() {
        // A single StockSearcher is registered. Type 1 passed to the result fragment selects stock
        // requests in SearchResultTabFragment.startSearch.
        mManager = new SearchManager(this);
        mManager.setSearchers(new StockSearcher(this));

        mResultFragment = SearchResultTabFragment.instance(1, this);
        mEmptyFragment = SearchEmptyFragment.instance(this);

        // Both fragments exist before any text arrives, and the screen opens on the empty state.
        showFragment(mEmptyFragment, TAG_EMPTY);
    }

    private void registerReceiver() {
        // The receiver is created lazily and dropped again on unregister, so each onStart builds a
        // new one.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast fires on any connectivity change, but it is only passed on
                    // when a network is available at that moment. Losing the connection is
                    // ignored.
                    if (UPNetworkUtil.isNetworkAvailable(context)) {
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
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    private void unRegisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            // Nulling it means a later onStart registers a new receiver, and a repeated unregister
            // call is skipped.
            mReceiver = null;
        }
    }

    private void showFragment(SearchBaseFragment fragment, String tag) {
        // Nothing happens when the target is null or already visible, or when it already occupies
        // the content container.
        if (fragment == null || fragment.isVisibleToUser()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        SearchBaseFragment lastFragment = (SearchBaseFragment) manager.findFragmentById(R.id.up_search_main_content);
        if (lastFragment == fragment) {
            return;
        }

        // Fragments are tracked by tag. There are three cases. With no fragment under the tag, the
        // current one is detached and the target is added. When a different fragment holds the
        // tag, it is removed and replaced by the target, and the current one is detached unless it
        // is that same fragment. When the target itself holds the tag, the current one is detached
        // and the target is reattached.
        Fragment existedFragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (existedFragment == null) { // fragment 不存在，直接添加进去
            if (lastFragment != null) {
                transaction.detach(lastFragment);
            }
            transaction.add(R.id.up_search_main_content, fragment, tag);
        } else if (existedFragment != fragment) { // 存在但不是用户期望的；detach 原来的，移除这个，添加新的期望 fragment 进去
            if (lastFragment != existedFragment) {
                transaction.detach(lastFragment);
            }
            transaction.remove(existedFragment);
            transaction.add(R.id.up_search_main_content, fragment, tag);
        } else {
            if (lastFragment != null) {
                transaction.detach(lastFragment);
            }
            transaction.attach(existedFragment);
        }
        // The active flags are swapped alongside the transaction, so the fragments know which one
        // now receives input.
        if (lastFragment != null) {
            lastFragment.setActiveState(false);
        }
        fragment.setActiveState(true);
        // Commits synchronously, even after the state has been saved, so the next findFragmentById
        // call already sees the new fragment.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one gotoImportStockActivity uses. A successful import opens the
        // market screen with type "optional" and closes the search.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            UPRouter.openMarketByType(this, "optional");
            finish();
        }
    }

    private void gotoImportStockActivity() {
        // Started with request code 0 so that onActivityResult can recognise the result.
        Intent intent = new Intent(this, StockOCRImportActivity.class);
        startActivityForResult(intent, 0);
    }
}
