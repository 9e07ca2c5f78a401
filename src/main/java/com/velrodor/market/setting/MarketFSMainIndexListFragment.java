/*
 * Settings screen for the main line chart: two radio groups store an auction display value and an
 * FB position value, and minus/plus buttons adjust a vice index count. Radio choices are written
 * to MarketSettings as soon as they change, while the count is only written in saveSettings.
 * initView wires the listeners and then calls initSetting, which builds the button-id-to-value
 * maps, checks the stored choices and records the starting values; saveSettings compares those
 * starting values with the current ones to decide whether to send the change broadcast.
 */
package com.velrodor.market.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.indicator.IndicatorFactory;

public class MarketFSMainIndexListFragment extends MarketTrendIndexListFragment implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Fallback used whenever the count TextView is empty, so Integer.parseInt never receives an
     * empty string.
     */
    private static final String DEFAULT_VICE_NUM = "1";

    private RadioGroup mAuctionGroup;
    private RadioGroup mFBGroup;
    private TextView mLineViceNumTv;
    private ImageView mLineCutIv;
    private ImageView mLineAddIv;

    /**
     * Map radio button view ids to stored setting values; filled in initSetting by child order.
     */
    private SparseIntArray mAuctionValueMap;
    private SparseIntArray mFBValueMap;
    /**
     * Values read from MarketSettings during setup, kept as the baseline for change detection in
     * saveSettings.
     */
    private int mOrigAuctionValue;
    private int mOrigFBValue;
    private String mViceNum;
    private boolean isSettingChanged = false;

    private boolean mIsLandscape;

    /**
     * The flag is kept in the arguments as well, so it is restored if the fragment is recreated
     * by the system.
     */
    public static MarketFSMainIndexListFragment newInstance(boolean isLandscape) {
        MarketFSMainIndexListFragment fragment = new MarketFSMainIndexListFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_landscape", isLandscape);
        fragment.setArguments(args);
        // Set directly as well as through the arguments; onCreate overwrites it from the
        // arguments, so both must carry the same value.
        fragment.mIsLandscape = isLandscape;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsLandscape = getArguments().getBoolean("is_landscape", false);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_setting_fs_index_list_fragment;
    }

    @Override
    public void initView(View view) {
        ((TextView)view.findViewById(R.id.index_list_function_title_tv)).setText(getString(R.string.up_market_index_setting_line_text));
        mAuctionGroup = (RadioGroup) view.findViewById(R.id.index_setting_line_auction_group);
        mAuctionGroup.setOnCheckedChangeListener(this);
        view.findViewById(R.id.index_list_auction_help_view).setOnClickListener(this);

        mFBGroup = (RadioGroup) view.findViewById(R.id.index_setting_line_fb_group);
        mFBGroup.setOnCheckedChangeListener(this);

        mLineViceNumTv = (TextView) view.findViewById(R.id.index_setting_line_vice_num_tv);
        mLineCutIv = (ImageView) view.findViewById(R.id.index_setting_line_vice_num_cut_iv);
        mLineAddIv = (ImageView) view.findViewById(R.id.index_setting_line_vice_num_add_iv);
        mLineCutIv.setOnClickListener(this);
        mLineAddIv.setOnClickListener(this);
        // initSetting must run after the views and listeners above are assigned, because it reads
        // the groups' children and checks buttons.
        initSetting();
    }

    @Override
    protected void saveSettings() {
        // The count is persisted on every call, before the comparisons; an empty TextView is
        // stored as 1.
        MarketSettings.setViceIndexNumber(getContext(), false, Integer.parseInt(TextUtils.isEmpty(mLineViceNumTv.getText()) ? DEFAULT_VICE_NUM : mLineViceNumTv.getText().toString()));
        boolean isNumSettingChanged = !TextUtils.equals(mViceNum, mLineViceNumTv.getText());
        // Because radio changes are saved immediately, comparing the setup value with what
        // MarketSettings holds now detects any net change; switching from 1 to 2 and back to 1
        // counts as unchanged.
        boolean isShowAuctionVChanged = mOrigAuctionValue != MarketSettings.getShowAuctionValue(getContext());
        boolean isFbPositionValueChanged = mOrigFBValue != MarketSettings.getFbPositionValue(getContext());

        // A single broadcast is sent if any flag is true, however many settings changed.
        if (isSettingChanged || isNumSettingChanged || isShowAuctionVChanged || isFbPositionValueChanged) {
            sendSettingChangedBroadcast();
        }
    }

    private void initSetting() {
        if (mAuctionValueMap == null) {
            // Values follow child position: the first auction button maps to 0, the second to 1,
            // the third to 2.
            int[] valueArray = new int[]{0, 1, 2};
            mAuctionValueMap = new SparseIntArray(mAuctionGroup.getChildCount());
            for (int i = 0; i < mAuctionGroup.getChildCount(); i++) {
                mAuctionValueMap.put(mAuctionGroup.getChildAt(i).getId(), valueArray[i]);
            }
        }
        if (mFBValueMap == null) {
            int[] valueArray = new int[]{0, 1};
            mFBValueMap = new SparseIntArray(mFBGroup.getChildCount());
            for (int i = 0; i < mFBGroup.getChildCount(); i++) {
                mFBValueMap.put(mFBGroup.getChildAt(i).getId(), valueArray[i]);
            }
        }

        mOrigAuctionValue = MarketSettings.getShowAuctionValue(getContext());
        // Reverse lookup from stored value to button id: a stored value of 2 finds the entry
        // holding 2 and checks the third auction button. Because the listener is already attached,
        // check also triggers onCheckedChanged, which writes the same value back.
        mAuctionGroup.check(mAuctionValueMap.keyAt(mAuctionValueMap.indexOfValue(mOrigAuctionValue)));

        mOrigFBValue = MarketSettings.getFbPositionValue(getContext());
        mFBGroup.check(mFBValueMap.keyAt(mFBValueMap.indexOfValue(mOrigFBValue)));

        // Kept as text so saveSettings can compare it directly with the TextView content.
        mViceNum = String.valueOf(MarketSettings.getViceIndexNumber(getContext(), false));
        mLineViceNumTv.setText(mViceNum);
        changeViceNumState();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.index_list_show_gap_switch) {
            MarketSettings.setShowGap(getContext(), isChecked);
        } else if (id == R.id.index_list_show_point_switch) {
            MarketSettings.setShowPoint(getContext(), isChecked);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        if (id == R.id.index_setting_line_auction_group) {
            // checkedId is translated through the map built in initSetting; an id missing from the
            // map yields 0 from SparseIntArray.get.
            MarketSettings.setShowAuctionValue(getContext(), mAuctionValueMap.get(checkedId));
        } else if (id == R.id.index_setting_line_fb_group) {
            MarketSettings.setFbPositionValue(getContext(), mFBValueMap.get(checkedId));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.index_list_auction_help_view) {
            // Opens the index setting screen as a help page, passing a sample image resource and a
            // model from IndicatorFactory; no result is read back.
            Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("image_sample", R.drawable.index_setting_sample_auction);
            bundle.putParcelable("index", IndicatorFactory.createSettingModel(getContext(),
                    true, false, 0, 4));
            intent.putExtras(bundle);
            intent.putExtra("is_landscape", mIsLandscape);
            startActivity(intent);
        } else if (id == R.id.index_setting_line_vice_num_cut_iv) {
            clickChangeBtn(mLineViceNumTv, false);
        } else if (id == R.id.index_setting_line_vice_num_add_iv) {
            clickChangeBtn(mLineViceNumTv, true);
        }
    }

    /**
     * The parameter shadows the field of the same name. Each tap changes the shown count by one,
     * e.g. 2 with plus becomes 3, after which changeViceNumState disables plus; nothing is stored
     * until saveSettings.
     */
    private void clickChangeBtn(TextView mLineViceNumTv, boolean isAdd) {
        if (!TextUtils.isEmpty(mLineViceNumTv.getText())) {
            int textNum = Integer.parseInt(mLineViceNumTv.getText().toString());
            if (isAdd) {
                textNum++;
            } else {
                textNum--;
            }
            mLineViceNumTv.setText(String.valueOf(textNum));
            changeViceNumState();
        }
    }

    // The buttons keep the vice index count between 1 and 3
    private void changeViceNumState() {
        boolean cutEnable;
        boolean addEnable;
        // An empty field is treated as 1, which disables minus.
        int num = Integer.parseInt(TextUtils.isEmpty(mLineViceNumTv.getText()) ? DEFAULT_VICE_NUM : mLineViceNumTv.getText().toString());
        if (num < 2) {
            cutEnable = false;
        } else {
            cutEnable = true;
        }
        int drawableCutResId = cutEnable ? R.drawable.up_market_vice_num_cut_enable : R.drawable.up_market_vice_num_cut_disenable;
        setChangeIv(mLineCutIv, drawableCutResId, cutEnable);

        if (num > 2) {
            addEnable = false;
        } else {
            addEnable = true;
        }
        int drawableAddResId = addEnable ? R.drawable.up_market_vice_num_add_enable : R.drawable.up_market_vice_num_add_disenable;
        setChangeIv(mLineAddIv, drawableAddResId, addEnable);
    }

    private void setChangeIv(ImageView imageView, int drawableResId, boolean isEnable) {
        imageView.setImageResource(drawableResId);
        // A disabled button stays visible but stops receiving clicks.
        imageView.setClickable(isEnable);
    }
}
