/*
 * Builds the option trading main screen, which switches between an open-position child fragment
 * (position 0) and a liquidation child fragment (position 1) inside the fr_content container.
 * Child fragments are created on first use, cached in a SparseArray by position, and swapped by
 * switchFrgment with detach, attach or replace. A broadcast receiver is registered in onStart and
 * unregistered in onDestroy. It refreshes the equity, available-funds and risk header from shared
 * CtpTradeOptionState values, and scrolls the sticky scroll view when a keyboard broadcast
 * arrives.
 */
package com.velrodor.ctptrade.option.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.ui.pulltorefresh.UPPullToRefreshBase;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.UPStickyScrollView;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.option.model.KeyBoardScroolModel;
import com.velrodor.ctptrade.option.model.OptionTopAccountModel;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

/**
 * 期权主页，切换开仓与平仓
 *
 */
public class CtpTradeMainOptionFragment extends CtpTradeBaseFragment
		implements View.OnClickListener, UPRefreshLayout.RefreshListener {
	/**
	 * 开仓
	 */
	public static final int FR_TYPE_KC = 0;
	/**
	 * 平仓
	 */
	public static final int FR_TYPE_PC = 1;

	private UPRefreshLayout mRefresh;
	private View mKeyboardSpaceView;
	private UPStickyScrollView stickyScrollView;
	/**
	 * Scroll position saved just before a keyboard-driven scroll, so the view can be scrolled back
	 * to it when the keyboard hides.
	 */
	private int oldScollY = 0;

	private TextView mQy;
	private TextView mKy;
	private TextView mSyl;
	private RadioGroup mSwitch;

	// 碎片集合，负责fragment的显示
	private SparseArray<CtpTradeBaseFragment> mFragments = new SparseArray<>(2);
	/**
	 * Position shown by initView; 0 selects the open-position fragment.
	 */
	private int mDefaultItem = 0;
	/**
	 * Position last passed to showFragment. It starts at 0, the same as mDefaultItem, so a click
	 * on the already-shown open tab does not switch again.
	 */
	public int nowPos = 0;
	private BroadcastReceiver mReceiverss;

	/**
	 * 获取碎片
	 */
	private CtpTradeBaseFragment getFragment(int pos) {
		// Creates the child on first request and caches it. Only 0 and 1 map to a class, and
		// showFragment turns every non-zero position into 1.
		CtpTradeBaseFragment fragment = mFragments.get(pos);
		if (fragment == null) {
			if (pos == 0) {
				fragment = new CtpTradeOptionOpenPositionFragment();

			} else if (pos == 1) {
				fragment = new CtpTradeOptionLiquidationFragment();
			}
			mFragments.put(pos, fragment);
		}
		return fragment;
	}

	private void registerReceiver() {
		// The receiver is built only once and the same instance is reused on every later
		// registration in onStart.
		if (mReceiverss == null) {
			mReceiverss = new BroadcastReceiver() {
				@Override
				public void onReceive(Context arg0, Intent intent) {
					// The account action only triggers a header refresh; the keyboard action
					// carries a KeyBoardScroolModel under the "show" extra.
					if (intent.getAction().equals("ACTION_TOP_ACCOUNT")) {
						OptionTopAccountModel mAccounts = intent.getParcelableExtra("account");
						showAccount(mAccounts);
					} else if (intent.getAction().equals("ACTION_SHOWKEYBOARD")) {
						KeyBoardScroolModel mScroolModel = intent.getParcelableExtra("show");
						showKeyBoardByOffset(mScroolModel);
					}
				}
			};
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_TOP_ACCOUNT");
		intentFilter.addAction("ACTION_SHOWKEYBOARD");
		// RECEIVER_NOT_EXPORTED lets only broadcasts sent from inside this app reach the receiver.
		getContext().registerReceiver(mReceiverss, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * 显示账户信息
	 */
	private void showAccount(final OptionTopAccountModel accountModel) {
		// The update is posted to the UI thread. isAdded skips it once the fragment is detached,
		// when its text views may no longer be valid.
		CtpTradeThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isAdded()) {
					// The shown text comes from the static CtpTradeOptionState fields, which is
					// why initView can call this with null.
					mQy.setText(CtpTradeOptionState.dynamicEquity);
					mKy.setText(CtpTradeOptionState.available);
					mSyl.setText(CtpTradeOptionState.riskDegree);

				}
			}
		});
	}

	/**
	 * Takes one of three paths. With show set and offset 300 while scrolled to 120, it saves 120,
	 * jumps to 300 and disables nested scrolling. Offset -1 saves and keeps the current position
	 * and re-enables nested scrolling. Hide scrolls back to the saved 120.
	 */
	private void showKeyBoardByOffset(KeyBoardScroolModel mScroolModel) {
		if (mScroolModel.isShow()) {
			if (mScroolModel.getOffset() != -1) {
				oldScollY = stickyScrollView.getScrollY();

				stickyScrollView.scrollTo(0, mScroolModel.getOffset());
				stickyScrollView.setNestedScrollingEnabled(false);
			} else {
				oldScollY = stickyScrollView.getScrollY();
				stickyScrollView.scrollTo(0, oldScollY);
				stickyScrollView.setNestedScrollingEnabled(true);

			}

		} else {
			// 回到原先的位置
			stickyScrollView.scrollTo(0, oldScollY);
			stickyScrollView.setNestedScrollingEnabled(true);
		}

	}

	@Override
	public void onClick(View view) {
		// The close-position radio maps to position 1 and the open-position radio maps to position
		// 0.
		if (view.getId() == R.id.up_ctp_trade_pc_radio) {
			showFragment(1);
		} else if (view.getId() == R.id.up_ctp_trade_kc_radio) {
			showFragment(0);
		}
	}

	@Override
	public void startRefreshData(int mRefreshType) {

	}

	@Override
	public void stopRefreshData() {
	}

	@Override
	public void onPullDownToRefresh(UPPullToRefreshBase refreshView) {
		super.onPullDownToRefresh(refreshView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// unregisterReceiver throws if the receiver is not registered, and the catch keeps that
		// from breaking onDestroy.
		try {
			getContext().unregisterReceiver(mReceiverss);
			mReceiverss = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onRefresh(UPRefreshLayout refreshLayout) {
		// A pull-to-refresh loads nothing here, so stopping at once just ends the spinner.
		mRefresh.stop();
	}

	@Override
	public void onLoadMore(UPRefreshLayout refreshLayout) {

	}

	@Override
	public int getFragmentLayoutId() {

		return R.layout.up_ctp_trade_main_optional_fragment;
	}

	@Override
	public void initView(View view) {
		view.findViewById(R.id.up_ctp_trade_kc_radio).setOnClickListener(this);
		view.findViewById(R.id.up_ctp_trade_pc_radio).setOnClickListener(this);
		mQy = view.findViewById(R.id.up_ctp_trade_panel_dynamicrights);
		mKy = view.findViewById(R.id.up_ctp_trade_panel_available);
		mSyl = view.findViewById(R.id.up_ctp_trade_panel_utilization_rate);

		mKeyboardSpaceView = view.findViewById(R.id.up_trade_keyboard_space_view);
		stickyScrollView = view.findViewById(R.id.upscrollview);

		mRefresh = view.findViewById(R.id.up_market_refresh_layout);
		mRefresh.setRefreshListener(this);

		// 头部Tabs
		mSwitch = view.findViewById(R.id.up_ctp_trade_radio_group);
		// Restyles every child on each change: the checked button gets bold, larger text and the
		// underline indicator, and the rest get normal text and no indicator. Every child of the
		// group must be a RadioButton for the cast to hold.
		mSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				for (int i = 0; i < group.getChildCount(); i++) {
					RadioButton radioBtn = (RadioButton) group.getChildAt(i);
					if (radioBtn.getId() == checkedId) {
						radioBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
						radioBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_sdi_index_dialog_selected_tv_size));
						settingIndicator(radioBtn, true);
					} else {
						radioBtn.setTypeface(Typeface.DEFAULT);
						radioBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_sdi_index_dialog_normal_tv_size));
						settingIndicator(radioBtn, false);
					}
				}
			}
		});
		// 默认选择开仓
		switchFrgment(mDefaultItem);
		// Fills the header from shared state right away, before any account broadcast arrives.
		showAccount(null);

	}

	/**
	 * 切换指示器下标
	 **/
	public void settingIndicator(RadioButton radioButton, boolean isChecked) {
		Drawable drawable;
		if (isChecked) {
			// setBounds is required because setCompoundDrawables draws nothing for a drawable with
			// zero bounds.
			drawable = getResources().getDrawable(R.drawable.up_ctp_home_segment_sharp);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			// 设置图片在文字的哪个方向
			radioButton.setCompoundDrawables(null, null, null, drawable);
		} else {
			drawable = getResources().getDrawable(R.drawable.up_ctp_home_segment_sharp);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			// 设置图片在文字的哪个方向
			radioButton.setCompoundDrawables(null, null, null, null);
		}
	}


	public void showFragment(int pos) {
		Log.e("fr", pos + "---" + nowPos);
		// Only a change of position triggers a transaction, and nowPos is updated either way.
		if (nowPos != pos) {
			if (pos == 0) {
				switchFrgment(0);
			} else {
				switchFrgment(1);
			}
		}
		nowPos = pos;
	}

	/**
	 * Each tab is tagged "fragment:<pos>". Every other cached child is deactivated and detached.
	 * If the manager already holds this same instance under the tag, attach rebuilds its view;
	 * otherwise replace puts it into fr_content. commitAllowingStateLoss lets the switch run even
	 * after state is saved, but then it can be lost on restore.
	 */
	public void switchFrgment(int pos) {
		FragmentManager fm = getChildFragmentManager();
		String tag = "fragment:" + pos;
		// 开启Fragment事务
		FragmentTransaction transaction = fm.beginTransaction();
		Fragment currentFragmentByTag = fm.findFragmentByTag(tag);

		// 得到当前Fragment
		CtpTradeBaseFragment newInstance = getFragment(pos);

		// 隐藏之前的所有fragment
		for (int i = 0; i < mFragments.size(); i++) {
			CtpTradeBaseFragment fragment = mFragments.valueAt(i);
			if (fragment != newInstance) {
				fragment.setActiveState(false);
				transaction.detach(fragment);
			}
		}
		newInstance.setActiveState(true);
		if (currentFragmentByTag != null && currentFragmentByTag == newInstance) {
			transaction.attach(newInstance);
		} else {
			transaction.replace(R.id.fr_content, newInstance, tag);
		}
		// 提交事务
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registers on every start, and onDestroy undoes it.
		registerReceiver();
	}

}
