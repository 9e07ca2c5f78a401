/*
 * Builds the liquidation page, which shows a position list and five sub-tabs chosen through a
 * radio group: liquidation plan, scenario simulation, pending orders, commissions and deals.
 * Sub-tab fragments are created on first use and cached by radio button id. An
 * ACTION_PLAC_GET_DATA broadcast sends the current calculation beans from CtpTradeHelper to
 * StrategyApi for profit/loss calculation. The JSON result is parsed with Gson and fills the risk
 * panel. The plan button asks StrategyApi for position strategies and hands the returned list to
 * the plan fragment. A tips banner can be closed, and its visibility is kept in TradeSettings.
 */
package com.velrodor.ctptrade.option.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.google.gson.Gson;
import com.velrodor.common.trade.TradeSettings;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.option.model.PlCalcReusltBean;
import com.velrodor.ctptrade.option.model.PosStrategyResultModel;
import com.velrodor.ctptrade.option.ui.liquidation.CtpTradeOptionPositionByLiquidationFragment;
import com.velrodor.ctptrade.option.ui.liquidation.OptionLiquidationingplanFragment;
import com.velrodor.ctptrade.option.ui.liquidation.PcScenarioSimulationFragment;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.strategy.StrategyApi;
import com.velrodor.ctptrade.strategy.StrategyCallback;
import com.velrodor.ctptrade.tradingpanel.CtpTradeCommissionFragment;
import com.velrodor.ctptrade.tradingpanel.CtpTradeDealFragmente;
import com.velrodor.ctptrade.tradingpanel.CtpTradePendingOrderFragment;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;
import com.velrodor.ctptrade.utils.TradeViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 方案清仓
 *
 */
public class CtpTradeOptionLiquidationFragment extends CtpTradeBaseFragment
		implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	private RadioGroup mRadioGroup;
	/**
	 * This radio id is checked in initView, which fires onCheckedChanged and shows the plan
	 * fragment first.
	 */
	private int mDefaultItem = R.id.up_ctp_trade_plane_segment_pcfa;
	/**
	 * Keyed by radio button id, not by tab index.
	 */
	private SparseArray<CtpTradeBaseFragment> mFragments = new SparseArray<>(5);
	/**
	 * Tab index 0 to 4 set by getPosition; onClick reads it to tell whether the plan tab is
	 * showing.
	 */
	private int mPosition = 0;
	private RadioButton mPlane_segment_pcfa;
	private TextView maxFxly;
	private TextView up_ctp_fxck;
	private TextView up_ctp_fxsy;
	private TextView up_ctp_bd_fxsy;
	private TextView up_ctp_max_yl;
	private TextView up_ctp_max_yk;
	private RelativeLayout mPcTips;
	private BroadcastReceiver mReceiverss;

	/**
	 * Each known radio id maps to one fragment class, and the table-style tabs are built with
	 * argument 1.
	 */
	private CtpTradeBaseFragment getFragment(int id) {
		CtpTradeBaseFragment fragment = mFragments.get(id);
		if (fragment == null) {
			if (id == R.id.up_ctp_trade_plane_segment_pcfa) {
				fragment = new OptionLiquidationingplanFragment();
			} else if (id == R.id.up_ctp_trade_plane_segment_qjmn) {
				fragment = new PcScenarioSimulationFragment();
			} else if (id == R.id.up_ctp_trade_plane_segment_order) {
				fragment = CtpTradePendingOrderFragment.newInstance(1);
			} else if (id == R.id.up_ctp_trade_plane_segment_commission) {
				fragment = CtpTradeCommissionFragment.newInstance(1);
			} else if (id == R.id.up_ctp_trade_plane_segment_deal) {
				fragment = CtpTradeDealFragmente.newInstance(1);
			}
			mFragments.put(id, fragment);
		}
		return fragment;
	}

	/**
	 * 获取所有盈亏值
	 */
	private List<Double> getMaxSY(PlCalcReusltBean.DataBean data) {
		// Flattens the nested P/L lists into one list. For example, inner lists [10, -5] and [3]
		// give [10, -5, 3].
		List<Double> maxySyl = new ArrayList<>();
		List<PlCalcReusltBean.DataBean.PlBean.ListBean> list = data.getPl().getList();
		for (int i = 0; i < list.size(); i++) {
			List<PlCalcReusltBean.DataBean.PlBean.ListBean.ListBean_pl> plAll = list.get(i).getList();
			for (int j = 0; j < plAll.size(); j++) {
				maxySyl.add(plAll.get(j).getPl());
			}
		}
		return maxySyl;
	}

	private void getPlacData(List<PlCalcReauestBean.ParamBean.ListBean> beans) {
		// A null or empty bean list sends no request, so the panel keeps its previous values.
		if (beans == null) {
			return;
		}
		if (beans.size() == 0) {
			return;
		}
		StrategyApi.requestPlCalcList(beans, new StrategyCallback() {
			@Override
			public void onSuccess(final String result) {
				// The result is parsed and shown on the UI thread, and isAdded drops it if the
				// fragment has been detached by then.
				CtpTradeThreadUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isAdded()) {
							PlCalcReusltBean plCalcReusltBean = new Gson().fromJson(result, PlCalcReusltBean.class);
							// Only error code 0 updates the panel; other codes and onError leave
							// it unchanged.
							if (plCalcReusltBean.getErr().getCode() == 0) {
								showFxData(plCalcReusltBean.getData());
							}
						}
					}
				});

			}

			@Override
			public void onError(String msg) {

			}
		});
	}

	private void initData() {
		// 查询持仓
		onLoadCCList();
	}

	private void onLoadCCList() {
		// Loads the position list fragment into its own container, separate from the sub-tab
		// container fr_content.
		getChildFragmentManager().beginTransaction().replace(R.id.liquidation_cc_list, CtpTradeOptionPositionByLiquidationFragment.newInstance(1)).commit();
	}

	private void registerReceiver() {
		if (mReceiverss == null) {
			mReceiverss = new BroadcastReceiver() {

				@Override
				public void onReceive(Context arg0, Intent intent) {
					// The broadcast carries no data; the beans are read from CtpTradeHelper when
					// it arrives.
					if (intent.getAction().equals("ACTION_PLAC_GET_DATA")) {
						List<PlCalcReauestBean.ParamBean.ListBean> calcBeans = CtpTradeHelper.getCalcBeans();
						getPlacData(calcBeans);
					}
				}
			};
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_PLAC_GET_DATA");

		getContext().registerReceiver(mReceiverss, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	@SuppressLint("SetTextI18n")
	private void showFxData(PlCalcReusltBean.DataBean data) {
		maxFxly.setText(data.getRisk().getRiskType());
		up_ctp_fxck.setText(TradeViewUtils.formatPercentText(data.getRisk().getRisk(), true) + "元");
		up_ctp_fxsy.setText(TradeViewUtils.formatPercentText(data.getRisk().getRiskDelta(), true) + "元");
		up_ctp_bd_fxsy.setText(TradeViewUtils.formatPercentText(data.getRisk().getRiskVega(), true) + "元");
		List<Double> plAll = getMaxSY(data);
		double maxyl = Collections.max(plAll);
		double minyk = Collections.min(plAll);
		up_ctp_max_yl.setText(TradeViewUtils.formatPercentText(maxyl, true) + "元");
		up_ctp_max_yl.setTextColor(getResources().getColor(R.color.up_common_rise_color));
		up_ctp_max_yk.setText(TradeViewUtils.formatPercentText(minyk, true) + "元");
		up_ctp_max_yk.setTextColor(getResources().getColor(R.color.up_common_fall_color));
	}

	@Override
	public int getFragmentLayoutId() {
		return R.layout.ctp_trade_optional_liquidation_fragment;
	}

	/**
	 * An id that is not one of the five tabs leaves mPosition unchanged and returns the previous
	 * index.
	 */
	public int getPosition(int checkedId) {
		if (checkedId == R.id.up_ctp_trade_plane_segment_pcfa) {
			mPosition = 0;
		} else if (checkedId == R.id.up_ctp_trade_plane_segment_qjmn) {
			mPosition = 1;
		} else if (checkedId == R.id.up_ctp_trade_plane_segment_order) {
			mPosition = 2;
		} else if (checkedId == R.id.up_ctp_trade_plane_segment_commission) {
			mPosition = 3;
		} else if (checkedId == R.id.up_ctp_trade_plane_segment_deal) {
			mPosition = 4;
		}
		return mPosition;
	}

	@Override
	public void initView(View v) {
		mRadioGroup = v.findViewById(R.id.up_ctp_trade_plane_radio_group);
		// The listener is set before check so the default selection goes through onCheckedChanged
		// and loads its fragment.
		mRadioGroup.setOnCheckedChangeListener(this);
		mRadioGroup.check(mDefaultItem);
		maxFxly = v.findViewById(R.id.up_ctp_max_fxly);
		up_ctp_fxck = v.findViewById(R.id.up_ctp_fxck);
		up_ctp_max_yl = v.findViewById(R.id.up_ctp_max_yl);
		up_ctp_max_yk = v.findViewById(R.id.up_ctp_max_yk);
		up_ctp_fxsy = v.findViewById(R.id.up_ctp_fxsy);
		up_ctp_bd_fxsy = v.findViewById(R.id.up_ctp_bd_fxsy);
		mPlane_segment_pcfa = v.findViewById(R.id.up_ctp_trade_plane_segment_pcfa);
		v.findViewById(R.id.up_ctp_option_pcjy).setOnClickListener(this);
		mPcTips = v.findViewById(R.id.up_ctp_option_pc_tips);
		v.findViewById(R.id.up_ctp_pc_tips_close).setOnClickListener(this);
		// The tips banner stays hidden once it has been closed, because the choice is read from
		// persisted settings.
		if (TradeSettings.isLiquidationTipsEnabled(getContext())) {
			mPcTips.setVisibility(View.VISIBLE);
		} else {
			mPcTips.setVisibility(View.GONE);
		}
		initData();
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// Every tab switch counts as user activity and restarts the trade timeout.
		resetTransactionimeout(); // 重置交易超时
		FragmentManager fm = getChildFragmentManager();
		String tag = "fragment:" + checkedId;
		// Publishes the selected tab index to shared state so other code can read it.
		CtpTradeOptionState.liquidationTabPosition = getPosition(checkedId);
		// 开启Fragment事务
		FragmentTransaction transaction = fm.beginTransaction();
		Fragment currentFragmentByTag = fm.findFragmentByTag(tag);

		// 得到当前Fragment
		CtpTradeBaseFragment newInstance = getFragment(checkedId);

		// 隐藏之前的所有fragment
		for (int i = 0; i < mFragments.size(); i++) {
			CtpTradeBaseFragment fragment = mFragments.valueAt(i);
			if (fragment != newInstance) {
				fragment.setActiveState(false);
				transaction.detach(fragment);
			}
		}
		newInstance.setActiveState(true);
		// Reattaches when the manager already holds this instance under the tag; otherwise it
		// replaces the container contents. The commit tolerates state loss as in the main
		// fragment.
		if (currentFragmentByTag != null && currentFragmentByTag == newInstance) {
			transaction.attach(newInstance);
		} else {
			transaction.replace(R.id.fr_content, newInstance, tag);
		}

		// 提交事务
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.up_ctp_option_pcjy) {
			// 如果当前不是平仓方案，跳转到平仓方案
			if (mPosition != 0) {
				mRadioGroup.check(R.id.up_ctp_trade_plane_segment_pcfa);
			}
			List<PlCalcReauestBean.ParamBean.ListBean> calcBeans = CtpTradeHelper.getCalcBeans();
			// With no beans there is nothing to calculate: any spinner is hidden and a "no plan"
			// toast is shown.
			if (calcBeans == null) {
				hideProgress();
				showToast(getResources().getString(R.string.up_ctp_option_pc_no_f));
				return;
			}
			if (calcBeans.size() == 0) {
				hideProgress();
				showToast(getResources().getString(R.string.up_ctp_option_pc_no_f));
				return;
			}
			showProgress();
			StrategyApi.requestPosStrategy(calcBeans, new StrategyCallback() {
				@Override
				public void onError(String msg) {
					hideProgress();
					showToast(msg);
				}

				@Override
				public void onSuccess(final String result) {
					CtpTradeThreadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								hideProgress();
								PosStrategyResultModel mResultModel = new Gson().fromJson(result, PosStrategyResultModel.class);
								if (mResultModel.getErr().getCode() == 0) {
									// A count of 0 shows the "no plan" toast. A count of 1 leaves
									// the tab label as is. A larger count such as 3 appends "(3)"
									// to the label. For any count above 0 a toast reports the
									// number and the list goes to the plan fragment, which
									// getFragment creates if needed.
									int cnt = mResultModel.getData().getCount();
									if (cnt == 0) {
										showToast(getResources().getString(R.string.up_ctp_option_pc_no_f));
									} else {
										if (cnt != 1) {
											mPlane_segment_pcfa.setText(getResources().getString(R.string.up_ctp_option_pc_panel_pcfa_text) + "(" + cnt + ")");
										}
										showToast(getResources().getString(R.string.up_ctp_option_kc_panel_pc_plan_text, cnt));
										getFragment(R.id.up_ctp_trade_plane_segment_pcfa).getPCFA(mResultModel.getData().getList());
									}
								} else {
									showToast(mResultModel.getErr().getMsg());
								}
							}
						}
					});
				}
			});

		} else if (v.getId() == R.id.up_ctp_pc_tips_close) {
			// Hides the banner now and saves false so initView keeps it hidden later.
			mPcTips.setVisibility(View.GONE);
			TradeSettings.setLiquidationTipsEnabled(getContext(),false);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// The catch absorbs the exception unregisterReceiver throws for a receiver that is not
			// registered.
			getContext().unregisterReceiver(mReceiverss);
			mReceiverss = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		registerReceiver();
	}

	@Override
	public void startRefreshData(int mTab) {

	}

	@Override
	public void stopRefreshData() {

	}
}
