package com.velrodor.market.hq.fragment.abnormal;

import android.view.View;
import android.widget.RadioGroup;

import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;

/**
 * The abnormal-movement section of the HS market home: stock movements (new highs, new lows,
 * movements), block movements and short-term moves, one shown at a time; the shown one follows
 * this fragment's active state.
 */
public class MarketHqHSAbnormalMainFragment extends MarketBaseFragment implements RadioGroup.OnCheckedChangeListener {
    private final MarketBaseFragment[] mChildren = new MarketBaseFragment[3];
    private int mCurrent = -1;

    public static MarketHqHSAbnormalMainFragment newInstance() {
        return new MarketHqHSAbnormalMainFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hs_abnormal_main_fragment;
    }

    @Override
    public void initView(View rootView) {
        RadioGroup group = rootView.findViewById(R.id.up_market_abnormal_main_group);
        group.setOnCheckedChangeListener(this);
        show(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        show(checkedId == R.id.up_market_abnormal_main_block ? 1 : checkedId == R.id.up_market_abnormal_main_dxjl ? 2 : 0);
    }

    private void show(int index) {
        if (index == mCurrent) {
            return;
        }
        if (mCurrent >= 0) {
            mChildren[mCurrent].setActiveState(false);
        }
        if (mChildren[index] == null) {
            mChildren[index] = index == 1 ? new MarketBlockAbnormalFragment()
                    : index == 2 ? new MarketDXJLAbnormalFragment() : new MarketStockAbnormalFragment();
        }
        mCurrent = index;
        mChildren[index].setActiveState(mIsActiveState);
        getChildFragmentManager().beginTransaction().replace(R.id.up_market_abnormal_main_content, mChildren[index]).commitAllowingStateLoss();
    }

    @Override
    public void setActiveState(boolean activeState) {
        super.setActiveState(activeState);
        if (mCurrent >= 0) {
            mChildren[mCurrent].setActiveState(activeState);
        }
    }
}
