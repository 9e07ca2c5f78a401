/*
 * Shows a six-row summary for digital coins, chosen by whether the code starts with BTC, ETH, XRP
 * or LTC. Titles come from one string array. Values come from a per-coin array, and a white-paper
 * entry is inserted at index 3 and a website entry at index 4. Rows whose value is a
 * SpannableString get LinkMovementMethod so their spans respond to taps. Every link is a
 * UPURLSpan, which sends the tap through UrlRouter.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.common.UrlRouter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.UPMarketData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数字币，行情摘要界面
 */
public class MarketStockSzbSummaryFragment extends MarketBaseFragment {
    private TextView[] mTvTitles;
    private TextView[] mTvValues;

    @Override
    public void startRefreshData(int loadType) {
    }

    @Override
    public void stopRefreshData() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_szb_summary_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_gs);
    }

    @Override
    public void initView(View rootView) {
        mTvTitles = new TextView[]{
                (TextView) rootView.findViewById(R.id.up_market_title_1),
                (TextView) rootView.findViewById(R.id.up_market_title_2),
                (TextView) rootView.findViewById(R.id.up_market_title_3),
                (TextView) rootView.findViewById(R.id.up_market_title_4),
                (TextView) rootView.findViewById(R.id.up_market_title_5),
                (TextView) rootView.findViewById(R.id.up_market_title_6)
        };
        mTvValues = new TextView[]{
                (TextView) rootView.findViewById(R.id.up_market_value_1),
                (TextView) rootView.findViewById(R.id.up_market_value_2),
                (TextView) rootView.findViewById(R.id.up_market_value_3),
                (TextView) rootView.findViewById(R.id.up_market_value_4),
                (TextView) rootView.findViewById(R.id.up_market_value_5),
                (TextView) rootView.findViewById(R.id.up_market_value_6)
        };
    }

    @Override
    public void initWithData(View rootView, @NonNull UPMarketData data) {
        // titles.length drives both loops, so it must not exceed the six bound views, and
        // valueList must hold at least that many items.
        String[] titles = getResources().getStringArray(MarketResIds.up_market_stock_summary_szb_titles);
        for (int i = 0; i < titles.length; i++) {
            mTvTitles[i].setText(titles[i]);
        }
        // Worked example: with a four-entry base array, add(3) and then add(4) give six items.
        // Base items 0 to 2 stay in place, the inserted entries sit at 3 and 4, and base item 3
        // ends at index 5.
        List<CharSequence> valueList = new ArrayList<>();
        // startsWith matches any code beginning with these letters. Other codes return after the
        // titles are set.
        if (data.code.startsWith("BTC")) {
            valueList.addAll(Arrays.asList(getResources().getStringArray(MarketResIds.up_market_stock_summary_szb_values_1)));
            // The PDF address is percent-encoded because it travels as the url query parameter of
            // an app-scheme link. UTF-8 is a charset every Java platform must support, so the
            // catch does not run in practice.
            try {
                SpannableString spannable = new SpannableString(getString(R.string.up_market_stock_summary_bps));
                String encoderUrl = URLEncoder.encode("https://bitcoin.org/bitcoin.pdf", "utf-8");
                // The link covers the first four characters of the string resource, so that
                // resource must be at least four characters long or setSpan throws.
                spannable.setSpan(new UPURLSpan("velrodor://pdf/main?url=" + encoderUrl), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueList.add(3, spannable);
            } catch (UnsupportedEncodingException e) {
                // Do nothing
            }
            // Spans use fixed offsets: the first address is 22 characters (0 to 22), the newline
            // sits at 22, and the second address runs from 23 to the end.
            SpannableString ss = new SpannableString("https://bitcoin.org/en\nhttps://www.bitcoin.com");
            ss.setSpan(new UPURLSpan("https://bitcoin.org/en"), 0, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UPURLSpan("https://www.bitcoin.com"), 23, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueList.add(4, ss);
        } else if (data.code.startsWith("ETH")) {
            valueList.addAll(Arrays.asList(getResources().getStringArray(MarketResIds.up_market_stock_summary_szb_values_2)));
            SpannableString spannable = new SpannableString(getString(R.string.up_market_stock_summary_bps));
            spannable.setSpan(new UPURLSpan("https://github.com/ethereum/wiki/wiki/White-Paper"), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueList.add(3, spannable);
            // The single address is 24 characters long, so the span covers the whole string.
            SpannableString ss = new SpannableString("https://www.ethereum.org");
            ss.setSpan(new UPURLSpan("https://www.ethereum.org"), 0, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueList.add(4, ss);
        } else if (data.code.startsWith("XRP")) {
            valueList.addAll(Arrays.asList(getResources().getStringArray(MarketResIds.up_market_stock_summary_szb_values_3)));
            try {
                SpannableString spannable = new SpannableString(getString(R.string.up_market_stock_summary_bps));
                String encoderUrl = URLEncoder.encode("https://ripple.com/files/ripple_consensus_whitepaper.pdf", "utf-8");
                spannable.setSpan(new UPURLSpan("  velrodor://pdf/main?url=" + encoderUrl), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueList.add(3, spannable);
            } catch (UnsupportedEncodingException e) {
                // Do nothing
            }
            // The address is 18 characters long, so the span covers the whole string.
            SpannableString ss = new SpannableString("https://ripple.com");
            ss.setSpan(new UPURLSpan("https://ripple.com"), 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueList.add(4, ss);
        } else if (data.code.startsWith("LTC")) {
            valueList.addAll(Arrays.asList(getResources().getStringArray(MarketResIds.up_market_stock_summary_szb_values_4)));
            // No white-paper link here. The plain "--" string is not a SpannableString, so its row
            // gets no link handling.
            valueList.add(3, "--");
            // The first address is 20 characters (0 to 20), the newline is at 20, and the second
            // address starts at 21.
            SpannableString ss = new SpannableString("https://litecoin.com\nhttps://litecoin.org");
            ss.setSpan(new UPURLSpan("https://litecoin.com"), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UPURLSpan("https://litecoin.org"), 21, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueList.add(4, ss);
        } else {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            CharSequence value = valueList.get(i);
            // Only SpannableString values get LinkMovementMethod; plain String rows keep the
            // view's default handling.
            if (value instanceof SpannableString) {
                mTvValues[i].setMovementMethod(LinkMovementMethod.getInstance());
            }
            mTvValues[i].setText(value);
        }

    }

    /**
     * A URLSpan that hands its stored URL to UrlRouter instead of the default URLSpan handling.
     */
    private static class UPURLSpan extends URLSpan {
        UPURLSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            UrlRouter.navigate(widget.getContext(), getURL());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link styling from the superclass and then removes only the
            // underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

}
