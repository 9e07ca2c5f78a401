/*
 * Popup window that inflates a quote-detail layout, binds one shadow view and nine text views, and
 * fills the text views with prices, volumes and colors from a UPMarketData in updateData. Tapping
 * the shadow view dismisses it. The constructor builds it once for a given context, and updateData
 * can be called any number of times afterward to refresh the texts and colors without rebuilding
 * the window.
 */
package com.velrodor.market.stock.handicap;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.core.util.NumberFormatUtil;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

public class HandicapPopup extends BasePopupWindow {

    /**
     * Kept for color and resource lookups in updateData.
     */
    private Context context;

    private View shadowView;
    private TextView upPriceView;
    private TextView insideVolView;
    private TextView todayOpeningView;
    private TextView downPriceView;
    private TextView outsideVolView;
    private TextView swingRatioView;
    private TextView closedYesterdayView;
    private TextView avgPriceView;
    private TextView todayEndView;

    public HandicapPopup(Context context) {
        super();
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.up_market_stock_handicap_more_pop, null);
        bindViews(contentView);
        // Views are bound before the layout becomes the content, so the shadow click listener is
        // ready before the popup can be shown.
        setContentView(contentView);

        // Both dimensions match the parent, so the window covers the whole parent area rather than
        // wrapping its content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void bindViews(View contentView) {
        shadowView = contentView.findViewById(R.id.up_common_share_shadow_view);
        upPriceView = contentView.findViewById(R.id.up_market_handicap_up_price);
        insideVolView = contentView.findViewById(R.id.up_market_handicap_inside_vol);
        todayOpeningView = contentView.findViewById(R.id.up_market_handicap_today_opening);
        downPriceView = contentView.findViewById(R.id.up_market_handicap_down_price);
        outsideVolView = contentView.findViewById(R.id.up_market_handicap_outside_vol);
        swingRatioView = contentView.findViewById(R.id.up_market_handicap_swing_ratio);
        closedYesterdayView = contentView.findViewById(R.id.up_market_handicap_it_closed_yesterday);
        avgPriceView = contentView.findViewById(R.id.up_market_handicap_avg_price);
        todayEndView = contentView.findViewById(R.id.up_market_handicap_today_end);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void updateData(UPMarketData stock) {
        // A null stock leaves the previous values on screen.
        if (stock == null) {
            return;
        }
        upPriceView.setText(ColorPalette.formatPrice(stock.limitUp2, stock.type));
        // The color is picked from limitUp2, with the outside-volume color passed as the third
        // argument.
        upPriceView.setTextColor(ColorPalette.getPriceColor(context, stock.limitUp2, ColorPalette.getOutsideVolColor(context)));
        insideVolView.setText(NumberFormatUtil.formatVolume(stock.bidVolume));
        insideVolView.setTextColor(ColorPalette.getInsideVolColor(context));
        // This slot shows highPrice, colored by comparing it with bidPrice2.
        todayOpeningView.setText(ColorPalette.formatPrice(stock.highPrice, stock.type));
        todayOpeningView.setTextColor(ColorPalette.getPriceColorVsBase(context, stock.highPrice, stock.bidPrice2));
        downPriceView.setText(ColorPalette.formatPrice(stock.limitDown2, stock.type));
        // Always the fixed fall color, whatever the value is.
        downPriceView.setTextColor(context.getResources().getColor(R.color.up_common_fall_color));
        outsideVolView.setText(NumberFormatUtil.formatVolume(stock.askVolume));
        outsideVolView.setTextColor(ColorPalette.getOutsideVolColor(context));
        swingRatioView.setText(MarketDataUtils.formatChangeRate(stock));
        // 0xffffffff is opaque white in ARGB. It is the fixed color here and for the last field.
        swingRatioView.setTextColor(0xffffffff);
        // This slot shows stock.open, and the average slot below shows askPrice2 colored against
        // open.
        closedYesterdayView.setText(ColorPalette.formatPrice(stock.open, stock.type));
        closedYesterdayView.setTextColor(ColorPalette.getPriceColorVsBase(context, stock.open, stock.bidPrice2));
        avgPriceView.setText(ColorPalette.formatPrice(stock.askPrice2, stock.type));
        avgPriceView.setTextColor(ColorPalette.getAvgPriceColor(context, stock.askPrice2, stock.open));
        double prevClose2=stock.prevClose2;
        // An exact 0 shows "--" instead of a formatted price. For example, 0.0 shows "--", while
        // 12.5 goes through formatPrice.
        if (prevClose2==0){
            todayEndView.setText( "--");
        }else{
            todayEndView.setText(ColorPalette.formatPrice(stock.prevClose2, stock.type));
        }
        todayEndView.setTextColor(0xffffffff);
    }
}
