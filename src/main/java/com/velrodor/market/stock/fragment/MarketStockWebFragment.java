/*
 * Hosts a web page on a stock-detail tab; the page depends on the type and quote passed to
 * newInstance. startRefreshData builds the URL from mWebType and mData and hands it to the base
 * class's loadUrl. It does so only when getLoadState() returns 0 or 3. onHiddenChanged calls it
 * again each time the tab is shown, and stopRefreshData does nothing.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gooao.app.android.R;
import com.velrodor.common.AppConfig;
import com.velrodor.market.MarketBaseWebFragment;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.UserApi;

/**
 * 股票详情：H5页面
 */
public class MarketStockWebFragment extends MarketBaseWebFragment {
    /**
     * Type codes passed to newInstance and compared in getFragmentTitle and startRefreshData.
     */
    public static final int WEB_TYPE_YD = 1;
    // F10
    public static final int WEB_TYPE_F10 = 2;
    // 财务
    public static final int WEB_TYPE_FINANCE = 3;
    // 问答
    public static final int WEB_TYPE_QA = 4;
    public static final int WEB_TYPE_DXJL = 5;

    /**
     * Set only by newInstance. Its default 0 matches no type, which gives a null title and no URL.
     */
    private int mWebType;

    /**
     * Stores the type and quote straight into fields rather than into an arguments Bundle.
     */
    public static MarketStockWebFragment newInstance(int webType, UPMarketData data) {
        MarketStockWebFragment fragment = new MarketStockWebFragment();
        fragment.mWebType = webType;
        fragment.mData = data;
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        if (mWebType == WEB_TYPE_YD) {
            return context.getString(R.string.up_market_stock_factor_tab_stock_yd);
        } else if (mWebType == WEB_TYPE_F10) {
            return context.getString(R.string.up_market_stock_factor_tab_f10);
        } else if (mWebType == WEB_TYPE_FINANCE) {
            return context.getString(R.string.up_market_stock_factor_tab_cw);
        } else if (mWebType == WEB_TYPE_QA) {
            return context.getString(R.string.up_market_stock_factor_tab_qa);
        } else if (mWebType == WEB_TYPE_DXJL) {
            return context.getString(R.string.up_market_abnormal_dxjl);
        }
        // Returned for any type that matches no constant.
        return null;
    }

    public int getWebType() {
        return mWebType;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each show calls startRefreshData(1); the load-state check there decides whether a load
        // actually starts.
        if (!hidden) {
            startRefreshData(1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideHeader(true);
        setErrorViewType(1);
    }

    @Override
    public void startRefreshData(int loadType) {
        if (mData == null) {
            return;
        }
        int loadState = getLoadState();
        // Any state other than 0 or 3 returns without loading, so a show event then does not start
        // another load.
        if (loadState != 0 && loadState != 3) {
            return;
        }
        String url = null;
        if (mWebType == WEB_TYPE_YD) {
            // A logged-out user sends an empty uid and token; otherwise the token is the first
            // entry of getTokens().
            UPUser user = UserApi.getUser(getContext());
            String code = "";
            String token = "";
            if (user != null) {
                code = user.getUid();
                String[] cookies = user.getTokens();
                token = cookies[0];
            }
            // Uri.Builder encodes each query value, including the code and token.
            url = Uri.parse("http://cskc.broker.example:9900/aitool/single/stock/h5")
                    .buildUpon()
                    .appendQueryParameter("sGPCode", mData.code)
                    .appendQueryParameter("iMarket", String.valueOf(mData.market))
                    .appendQueryParameter("sUid", code)
                    .appendQueryParameter("token", token)
                    .toString();
        } else if (mWebType == WEB_TYPE_F10) {
            // A null prefix leaves url null, and nothing is loaded.
            String market = StockTagHelper.getMarketPrefix(mData.market);
            if (market != null) {
                String fmJson = "0";
                // The skin parameter is "1" in night mode and "0" otherwise.
                if (AppConfig.isNightMode(getContext())) {
                    fmJson = "1";
                }

                // The SO and HK prefixes use their own route with the prefix joined to the code.
                // These URLs are built by concatenation, so the code is not encoded.
                if ("SO".equals(market)) {
                    url = "https://f10.gw.com.cn/f10/f10-more/#/newThreeBoard/home?code=" + "SO" + mData.code + "&" + "skin" + "=" + fmJson + "&" + "ver" + "=up";
                } else if ("HK".equals(market)) {
                    url = "https://f10.gw.com.cn/f10/f10-more/#/hkstock/home/required?code=" + "HK" + mData.code + "&" + "skin" + "=" + fmJson + "&" + "ver" + "=up";
                } else {
                    String downholeUrl = "https://f10.gw.com.cn/f10/f10.html";
                    String fundUrl;
                    // decimals 17 together with level 4006 switches the base page. decimals 9
                    // overrides both and always yields the fund route, whatever the level.
                    if (mData.decimals == 17 && mData.level == 4006) {
                        downholeUrl = "https://f10.gw.com.cn/f10kzz/index.html";
                    }
                    if (mData.decimals == 9) {
                        fundUrl = "https://f10.gw.com.cn/f10/f10-more/index.html#/fund/home?code=" + market + mData.code + "&" + "skin" + "=" + fmJson + "&" + "ver" + "=up";
                        url = fundUrl;
                    } else {
                        url = Uri.parse(downholeUrl)
                                .buildUpon()
                                .appendQueryParameter("code", market + mData.code) // 股票代码
                                .appendQueryParameter("skin", fmJson)
                                .appendQueryParameter("ver", "up")
                                .toString();
                    }
                }
            }
        } else if (mWebType == WEB_TYPE_FINANCE) {
            // market 2 and markets for which MarketUtils.isForeignMarket returns true each get
            // their own page, with code + ".html" as the path. Any other market leaves url null.
            if (mData.market == 2) {
                url = Uri.parse("https://f.vendor.example/hk/finace/mobile")
                        .buildUpon()
                        .appendPath(mData.code + ".html")
                        .toString();
            } else if (MarketUtils.isForeignMarket(mData.market)) {
                url = Uri.parse("https://f.vendor.example/us/finace/mobile")
                        .buildUpon()
                        .appendPath(mData.code + ".html")
                        .toString();
            }
        } else if (mWebType == WEB_TYPE_QA) {
            url = Uri.parse("https://interact.vendor.example")
                    .buildUpon()
                    .appendPath(mData.code + ".html")
                    .toString();
        } else if (mWebType == WEB_TYPE_DXJL) {
            url = "http://dxjl.test.vendor.example/elves/ListforApp";
        }
        // A branch that built no URL leaves whatever page is already loaded.
        if (url != null) {
            loadUrl(url);
        }

    }

    @Override
    public void stopRefreshData() {

    }

}
