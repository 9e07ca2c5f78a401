/*
 * Hosts a two-tab market screen whose radio group switches between an optional-stocks child
 * fragment and a market child fragment in one content container. goMarket can set a static pending
 * tab from anywhere. onCreate uses that tab as the first checked tab when there is no saved state,
 * and onResume consumes it by checking that tab, which fires onCheckedChanged. onCheckedChanged
 * restyles every tab button, creates the chosen child lazily through getFragment, detaches the
 * other cached children and attaches or replaces the chosen one. The checked tab id is saved and
 * restored under the "default" bundle key.
 */
package com.velrodor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.market.hq.MarketHqMainFragment;
import com.velrodor.market.mainforce.MarketChoiceActivity;
import com.velrodor.market.mainforce.MarketMainForceFragment;
import com.velrodor.optional.UPOptionalMainFragment;

/**
 * 市场主页Fragment
 */
public class MarketMainFragment extends UPCommonFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    /**
     * Tab id requested by goMarket and not yet shown, or null when there is no pending request;
     * being static, it is shared by every instance until forceShowTabIfNecessary clears it.
     */
    private static Integer sForeShowItem;

    private RadioGroup mRadioGroup;
    private ImageView mMarketChocie;
    /**
     * Child fragments keyed by radio button id, filled lazily by getFragment so each tab's
     * fragment is created at most once per instance and reused when switching back.
     */
    private SparseArray<UPCommonFragment> mFragments = new SparseArray<>(2);

    /**
     * Tab checked in initView; onCreate may overwrite it from saved state or from the pending
     * static request.
     */
    private int mDefaultItem = R.id.up_market_main_segment_optional;

    private TextView mLeftView;

    /**
     * 强制展现指定的tab
     *
     * @param market    市场
     * @param code      代码
     * @param name      名称
     */
    public static void goMarket(@NonNull String market, @NonNull String code, @NonNull String name) {
        // Only the literal "optional" selects the optional tab; any other market forwards the
        // stock to MarketHqMainFragment and selects the market tab. Nothing switches here: the
        // request takes effect on the next onCreate or onResume.
        if ("optional".equals(market)) {
            sForeShowItem = R.id.up_market_main_segment_optional;
        } else {
            MarketHqMainFragment.goMarket(market, code, name);
            sForeShowItem = R.id.up_market_main_segment_market;
        }
    }

    @Override
    public void initView(View fragmentView) {
        ViewGroup contentView = fragmentView.findViewById(R.id.up_market_main_content_layout);
        // On KITKAT and later the status bar height is added to the current top padding so the
        // content begins below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()), contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
        mLeftView = fragmentView.findViewById(R.id.up_market_left);
        mLeftView.setOnClickListener(this);
        mMarketChocie = fragmentView.findViewById(R.id.up_market_select_btn);
        mMarketChocie.setOnClickListener(this);
        if (mDefaultItem == R.id.up_market_main_segment_optional){
            mLeftView.setVisibility(View.GONE);
        }else{
            mLeftView.setVisibility(View.GONE);
        }

        mRadioGroup = fragmentView.findViewById(R.id.up_market_main_radio_group);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking the default tab fires onCheckedChanged, which builds and shows the first child
        // fragment, so the listener must be set before this call.
        mRadioGroup.check(mDefaultItem);
        View ivSearch = fragmentView.findViewById(R.id.up_market_search_btn);
        ivSearch.setOnClickListener(this);
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_main_fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each child of the group is cast to RadioButton, so the group must hold only
        // RadioButtons.
        Resources res = getContext().getResources();
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (radioButton.getId() == checkedId) {
                radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.home_market_main_tab_select));
                settingIndicator(radioButton, true);
            } else {
                radioButton.setTypeface(Typeface.DEFAULT);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.home_market_main_tab_no_select));
                settingIndicator(radioButton, false);
            }
        }

        // The tag embeds the checked id, for example id 42 gives "fragment:42", so a fragment
        // added for a tab can be found again with findFragmentByTag.
        String tag = "fragment:" + checkedId;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment otherFragment = fragmentManager.findFragmentByTag(tag);
        UPCommonFragment currentFragment = getFragment(checkedId);
        // Every cached child except the chosen one is marked inactive and detached, and its
        // instance stays in mFragments for reuse.
        for (int i = 0; i < mFragments.size(); i++) {
            UPCommonFragment fragment = mFragments.valueAt(i);
            if (fragment != currentFragment) {
                fragment.setActiveState(false);
                ft.detach(fragment);
            }
        }
        currentFragment.setActiveState(true);
        // If the manager already holds this same instance under the tag, it was only detached and
        // is reattached. Otherwise, as on first selection or after the manager was recreated,
        // replace puts it into the container.
        if (otherFragment != null && otherFragment == currentFragment) {
            ft.attach(currentFragment);
        } else {
            ft.replace(R.id.up_market_content_main, currentFragment, tag);
        }
        // commitAllowingStateLoss lets the switch go ahead even after state was saved, so this
        // transaction may be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_search_btn) {
            UPRouter.openSearch(getContext());
        } else if (v.getId() == R.id.up_market_left) {
            // Builds the page address with an up_immersive=1 query parameter and opens it through
            // the router's login-gated entry.
            String url = Uri.parse("http://warning.example:9900/earlywarning/").buildUpon()
                    .appendQueryParameter("up_immersive", String.valueOf(1)).toString();
            UPRouter.openPageWithLogin(getContext(), url);
        } else if (v.getId() == R.id.up_market_select_btn) {
            // Opens the market choice screen for a result, using request code 0.
            startActivityForResult(new Intent(getContext(), MarketChoiceActivity.class), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over a pending goMarket request; the pending request is not cleared
        // here, so onResume still checks that tab afterwards.
        if (savedInstanceState != null) {
            mDefaultItem = savedInstanceState.getInt("default");
        } else if (sForeShowItem != null) {
            mDefaultItem = sForeShowItem;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window win = getActivity().getWindow();
        // Colors the activity window with the title bar background before the base class inflates
        // the layout.
        AppContextHelper.setWindowColor(win, getResources().getColor(R.color.up_common_title_bar_bg_color));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        forceShowTabIfNecessary();
    }


    private void forceShowTabIfNecessary() {
        // Reads the static once and checks that tab, which runs onCheckedChanged only when it
        // differs from the current tab. It then clears the request so it is applied once.
        Integer foreShow = sForeShowItem;
        if (foreShow == null) {
            return;
        }
        mRadioGroup.check(foreShow);
        sForeShowItem = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // mRadioGroup is null if the view was never built; then no key is written and onCreate
        // later reads the bundle default of 0.
        if (mRadioGroup != null) {
            outState.putInt("default", mRadioGroup.getCheckedRadioButtonId());
        }
    }



    private UPCommonFragment getFragment(int id) {
        // Ids other than the two tab ids leave fragment null, and that null is cached and
        // returned, so callers may pass only the two tab ids.
        UPCommonFragment fragment = mFragments.get(id);
        if (fragment == null) {
            if (id == R.id.up_market_main_segment_optional) {
                fragment = new UPOptionalMainFragment();
            } else if (id == R.id.up_market_main_segment_market) {
                fragment = new MarketMainForceFragment();
            }
            mFragments.put(id, fragment);
        }
        return fragment;
    }

    public void settingIndicator(RadioButton rbSelectMode, boolean isSelect) {
        // A selected tab gets the segment drawable under its text, bounded to the drawable's
        // minimum size; an unselected tab has all compound drawables removed.
        if (isSelect) {
            Drawable drawable = getResources().getDrawable(R.drawable.up_market_home_segment_sharp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rbSelectMode.setCompoundDrawables(null, null, null, drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.up_market_home_segment_sharp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rbSelectMode.setCompoundDrawables(null, null, null, null);
        }
    }
}
