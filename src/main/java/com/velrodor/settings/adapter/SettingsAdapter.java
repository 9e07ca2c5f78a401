/*
 * Backs the settings home list: each integer key given to the constructor is wrapped in an
 * IntHolder, and binding uses that key to pick the title text and style, an optional explanation
 * (default home tab, theme, version name) and whether a chevron shows. Every row inflates the same
 * layout. The holder sends a click on a whole row to the listener with the IntHolder at that row's
 * current adapter position. The only mutable state is the new-version flag; setShowNewVersion
 * changes it and rebinds all rows, so the version row's upgrade badge follows it.
 */
package com.velrodor.settings.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.common.AppConfig;
import com.velrodor.market.MarketSettings;
import com.velrodor.settings.IntHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置首页列表适配器
 */
public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * One holder per key, in the order the caller gave. Positions in this list are the adapter
     * positions used by both binding and clicks.
     */
    private List<IntHolder> mDataList;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Read only when binding key 8, and starts hidden until setShowNewVersion(true) is called.
     */
    private boolean isShowNewVersion = false;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(IntHolder holder);
    }

    public SettingsAdapter(List<Integer> data, OnItemClickListener listener, LayoutInflater inflater) {
        // The listener is cast to Context, so whoever passes the listener must itself be a
        // Context; otherwise the constructor throws ClassCastException.
        mContext = (Context) listener;
        mOnItemClickListener = listener;
        mInflater = inflater;
        // The keys are wrapped into a new list, so later changes to the caller's list do not reach
        // the adapter. An empty list gives an empty settings screen.
        mDataList = new ArrayList<>(data.size());
        for (int key : data) {
            mDataList.add(new IntHolder(key));
        }
    }

    private int findPositionByType(int type) {
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).value == type) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Maps the stored default-home value to a tab name: 1 to 5 select main_tab_home_text,
     * main_tab_hq_text, main_tab_trade_text, main_tab_money_text and main_tab_mine_text in that
     * order. Any other value, including 0, falls back to settings_home_ai; for example, a stored 3
     * shows the trade tab text.
     */
    private String getDefaultHome() {
        int defaultHome = MarketSettings.getDefaultHome(mContext);
        int messageId = R.string.settings_home_ai;
        if (defaultHome == 1) {
            messageId = R.string.main_tab_home_text;
        } else if (defaultHome == 2) {
            messageId = R.string.main_tab_hq_text;
        } else if (defaultHome == 3) {
            messageId = R.string.main_tab_trade_text;
        } else if (defaultHome == 4) {
            messageId = R.string.main_tab_money_text;
        } else if (defaultHome == 5) {
            messageId = R.string.main_tab_mine_text;
        }
        return mContext.getString(messageId);
    }

    /**
     * Theme mode 0 gives the white-skin string and 1 the black-skin string; every other value
     * gives the AI-skin string.
     */
    private String getSkinText() {
        int skin = AppConfig.getThemeMode(mContext);
        int messageId = R.string.settings_ai_skin;
        if (skin == 0) {
            messageId = R.string.settings_white_skin;
        } else if (skin == 1) {
            messageId = R.string.settings_black_skin;
        }
        return mContext.getString(messageId);
    }

    /**
     * Keys 0, 4, 7 and 10 are section headers, drawn bold with the title colour and title size.
     * Keys 1–3, 5, 6, 8, 9 and 11–13 use the normal typeface, primary text colour and content
     * size. The typeface is reset first because a recycled view may still carry a bold header
     * style.
     */
    private void setTitle(int type, TextView titleView) {
        //默认非粗体；Item项的颜色和字体大小
        titleView.setTypeface(Typeface.DEFAULT);
        // Stays -1 for a key with no case. The text, colour and size are then left untouched, so a
        // recycled view keeps the previous row's values.
        int messageId = -1;
        int color = R.color.up_common_text_primary_color;
        int sizeDimen = R.dimen.settings_content_text_size;
        switch (type) {
            case 0: {
                messageId = R.string.settings_my_account;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                color = R.color.settings_title_item_text_color;
                sizeDimen = R.dimen.settings_title_text_size;
                break;
            }
            case 1: {
                messageId = R.string.settings_market_setting;
                break;
            }
            case 2: {
                messageId = R.string.settings_home_setting;
                break;
            }
            case 3: {
                messageId = R.string.settings_skin_setting;
                break;
            }
            case 4: {
                messageId = R.string.settings_site_setting;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                color = R.color.settings_title_item_text_color;
                sizeDimen = R.dimen.settings_title_text_size;
                break;
            }
            case 5: {
                messageId = R.string.settings_market_site;
                break;
            }
            case 6: {
                messageId = R.string.settings_trade_site;
                break;
            }
            case 7: {
                messageId = R.string.settings_system_info;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                color = R.color.settings_title_item_text_color;
                sizeDimen = R.dimen.settings_title_text_size;
                break;
            }
            case 8: {
                messageId = R.string.settings_app_version;
                break;
            }
            case 9: {
                messageId = R.string.settings_app_run_info;
                break;
            }
            case 10: {
                messageId = R.string.settings_policy_protocol;
                titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                color = R.color.settings_title_item_text_color;
                sizeDimen = R.dimen.settings_title_text_size;
                break;
            }
            case 11: {
                messageId = R.string.settings_privacy_protocol;
                break;
            }

            case 12: {
                messageId = R.string.setting_item_title_secret;
                break;
            }
            case 13: {
                messageId = R.string.setting_item_title_data_debug;
                break;
            }
        }

        if (messageId != -1) {
            titleView.setText(messageId);
            titleView.setTextColor(ContextCompat.getColor(mContext, color));
            // The size is passed in raw pixels because getDimensionPixelSize has already converted
            // the dimen resource; passing it as sp would scale it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(sizeDimen));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so it is always a SettingViewHolder.
        final SettingViewHolder viewHolder = (SettingViewHolder) holder;
        final IntHolder intHolder = mDataList.get(position);
        setTitle(intHolder.value, viewHolder.titleView);
        // The optional parts are hidden first so a recycled row never keeps the explanation, tip
        // or upgrade badge of the row it showed before. Only keys 2, 3 and 8 turn the explanation
        // back on below.
        viewHolder.explainView.setVisibility(View.GONE);
        viewHolder.newTipView.setVisibility(View.GONE);
        viewHolder.upgradeNewVersion.setVisibility(View.GONE);
        String text = null;
        if (intHolder.value == 2) {
            text = getDefaultHome();
            viewHolder.explainView.setText(text);
            viewHolder.explainView.setVisibility(View.VISIBLE);
        }

        if (intHolder.value == 3) {
            text = getSkinText();
            viewHolder.explainView.setText(text);
            viewHolder.explainView.setVisibility(View.VISIBLE);
        }
        // The version row shows the app's version name, plus the upgrade badge when
        // isShowNewVersion is set.
        if (intHolder.value == 8) {
            text = AppContextHelper.getVersionName(mContext);
            viewHolder.explainView.setText(text);
            viewHolder.explainView.setVisibility(View.VISIBLE);
            viewHolder.upgradeNewVersion.setVisibility(isShowNewVersion ? View.VISIBLE : View.GONE);
        }

        // Section headers (0, 4, 7, 10) show no chevron and every other row shows one. The switch
        // and the warning view are hidden for every key, and newTipView stays hidden as set above.
        if (intHolder.value == 0 || intHolder.value == 4 || intHolder.value == 7 || intHolder.value == 10) {
            viewHolder.arrowView.setVisibility(View.GONE);
            viewHolder.warningView.setVisibility(View.GONE);
            viewHolder.switchBtn.setVisibility(View.GONE);
        } else {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
            viewHolder.switchBtn.setVisibility(View.GONE);
            viewHolder.warningView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used: every row, header or not, inflates settings_item and gets its
        // style at bind time.
        return new SettingViewHolder(mInflater.inflate(R.layout.settings_item, parent, false));
    }

    /**
     * A non-static inner class, so the click handler can read the adapter's list and listener.
     */
    private class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView newTipView;
        private TextView titleView;
        private TextView explainView;
        private SwitchCompat switchBtn;
        private View arrowView;
        private TextView warningView;
        private TextView upgradeNewVersion;

        private SettingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            newTipView = itemView.findViewById(R.id.settings_list_tip_iv);
            titleView = itemView.findViewById(R.id.settings_list_title_tv);
            explainView = itemView.findViewById(R.id.settings_list_explain_tv);
            switchBtn = itemView.findViewById(R.id.settings_list_switch);
            arrowView = itemView.findViewById(R.id.settings_list_arrow);
            warningView = itemView.findViewById(R.id.settings_list_warning_tv);
            upgradeNewVersion = itemView.findViewById(R.id.settings_list_new_version);
        }

        @Override
        public void onClick(View v) {
            // The bounds check drops clicks while getAdapterPosition returns NO_POSITION (-1), for
            // example during a removal or before a layout pass. Clicks are also ignored when no
            // listener is set.
            int position = getAdapterPosition();
            if (position >= 0 && position <= mDataList.size() - 1) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mDataList.get(position));
                }
            }
        }
    }

    /**
     * Calls that don't change the flag return early, so repeated identical updates don't rebind
     * the list. A real change calls notifyDataSetChanged, which rebinds every row even though only
     * the version row reads the flag.
     */
    public void setShowNewVersion(boolean showNewVersion) {
        if (isShowNewVersion == showNewVersion) {
            return;
        }
        this.isShowNewVersion = showNewVersion;
        notifyDataSetChanged();
    }
}
