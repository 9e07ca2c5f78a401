package com.velrodor.common.market.indexView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 指数按钮基类：显示一个指数的名称、现价、涨跌幅，点击展开或收起，活动时轮询其行情。
 * 子类给出布局，其中依次的 TextView 为名称、现价、涨跌幅，ImageView 为图标。
 */
public abstract class BaseIndexView extends FrameLayout implements View.OnClickListener {
    public interface IndexCallback {
        void onIndexExpand(boolean isExpand);

        void onIndexUpdate(UPMarketData data);
    }

    protected ImageView iconView;
    protected TextView nameView, priceView, changeView;
    protected UPMarketData indexData;
    protected boolean expanded;
    private IndexCallback callback;
    private MarketClient client;
    private boolean active, updating;

    public BaseIndexView(Context context) {
        this(context, null);
    }

    public BaseIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getViewLayoutId(), this, true);
        List<TextView> texts = new ArrayList<>();
        collect(this, texts);
        nameView = texts.size() > 0 ? texts.get(0) : null;
        priceView = texts.size() > 1 ? texts.get(1) : null;
        changeView = texts.size() > 2 ? texts.get(2) : null;
        setOnClickListener(this);
    }

    private void collect(ViewGroup group, List<TextView> texts) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && iconView == null) {
                iconView = (ImageView) child;
            } else if (child instanceof TextView) {
                texts.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, texts);
            }
        }
    }

    public abstract int getViewLayoutId();

    /**
     * @param hasNet     展开状态
     * @param marketData 指数行情，可为 null
     */
    public abstract void updateView(boolean hasNet, UPMarketData marketData);

    protected void setNameText(String name) {
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void setCallback(IndexCallback callback) {
        this.callback = callback;
    }

    public void setIndexData(UPMarketData data) {
        boolean changed = data == null || indexData == null || indexData.market != data.market || !android.text.TextUtils.equals(indexData.name, data.name);
        indexData = data;
        bind();
        if (changed && (updating || active)) {
            stopUpdate();
            startUpdate();
        }
    }

    public UPMarketData getIndexData() {
        return indexData;
    }

    public void setActiveState(boolean active) {
        this.active = active;
        if (active) {
            startUpdate();
        } else {
            stopUpdate();
        }
    }

    public void startUpdate() {
        if (indexData == null || updating || (!active && getVisibility() != VISIBLE)) {
            return;
        }
        updating = true;
        if (client == null) {
            client = new MarketClient(getContext());
        }
        client.startMonitorQuote(0, new MarketParams(indexData.market, indexData.name), new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                UPMarketData data = result.getFirstMarketData();
                if (data != null && updating) {
                    // quotes come with the code in code; the index asked (and the index panel) keeps it in name
                    data.name = indexData.name;
                    data.code = indexData.code;
                    indexData = data;
                    bind();
                    if (callback != null) {
                        callback.onIndexUpdate(data);
                    }
                }
            }
        });
    }

    public void stopUpdate() {
        updating = false;
        if (client != null) {
            client.stopMonitor(0);
        }
    }

    private void bind() {
        UPMarketData d = indexData;
        setNameText(d != null ? d.code : null);
        if (priceView != null) {
            priceView.setText(d != null ? ColorPalette.formatPrice(d.price, d.precise) : "--");
            priceView.setTextColor(d != null ? ColorPalette.getColor(getContext(), d.change) : ColorPalette.getDefaultColor(getContext()));
        }
        if (changeView != null) {
            changeView.setText(d != null ? String.format(Locale.US, "%+.2f%%", d.changeRatio * 100) : "--");
            changeView.setTextColor(d != null ? ColorPalette.getColor(getContext(), d.change) : ColorPalette.getDefaultColor(getContext()));
        }
        updateView(expanded, d);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        updateView(expanded, indexData);
        if (callback != null) {
            callback.onIndexExpand(expanded);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopUpdate();
        super.onDetachedFromWindow();
    }
}
