package com.velrodor.market.stock.panel;

import android.content.Context;
import android.view.View;

import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.view.UPMarketStockIndexChooseDialog;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Chooses the indicators of the stock chart: the main one (over the price) and one per vice pane.
 * Choices are kept per chart kind (minute or K-line) in MarketSettings and applied to the chart
 * fragment of the current tab.
 */
public final class IndexController implements UPMarketStockIndexChooseDialog.OnIndexChooseListener {

    public interface Callback {
        boolean isOneDayMinuteTab();

        boolean isDayKLineTab();

        MarketBaseFragment getCurrentFragment();
    }

    private static final int MAX_VICE = 4;

    private final Context context;
    private final Callback callback;
    private UPMarketData data;
    private String indexName;
    private UPMarketStockIndexChooseDialog chooseDialog;

    public IndexController(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initViews(View root, UPMarketData data) {
        this.data = data;
    }

    public void setData(UPMarketData data) {
        this.data = data;
    }

    /**
     * The indicator named by a link or a broadcast; it becomes the first vice indicator when the
     * chart knows it.
     */
    public void setIndexName(String indexName) {
        this.indexName = indexName;
        if (indexName == null) {
            return;
        }
        try {
            int id = Integer.parseInt(indexName.trim());
            boolean kLine = isKLine();
            if (Arrays.asList(IndicatorFactory.getIndicatorIdList(kLine)).contains(id)) {
                saveIndex(kLine, false, 0, id);
                apply(kLine);
            }
        } catch (NumberFormatException ignored) {
            // Not an indicator id: kept as a name only.
        }
    }

    public String getIndexName() {
        return indexName;
    }

    public void reloadIndex(boolean isKLine, int tab) {
        apply(isKLine);
    }

    public void updateTab(boolean isKLine, int tab) {
        apply(isKLine);
    }

    /**
     * A tap on a graph moves it to the next indicator of its list.
     */
    public void onClickGraph(boolean isMain, int type) {
        boolean kLine = isKLine();
        Integer[] ids = idList(kLine, isMain);
        if (ids.length == 0) {
            return;
        }
        int current = currentIndex(kLine, isMain, type);
        int pos = Arrays.asList(ids).indexOf(current);
        saveIndex(kLine, isMain, type, ids[(pos + 1) % ids.length]);
        apply(kLine);
    }

    /**
     * A tap on an indicator name opens the list to choose from.
     */
    public void onClickIndexName(boolean isMain, int type) {
        boolean kLine = isKLine();
        if (chooseDialog == null) {
            chooseDialog = new UPMarketStockIndexChooseDialog(context, this);
        }
        chooseDialog.showAtBottom();
        chooseDialog.showIndexList(new ArrayList<>(Arrays.asList(idList(kLine, isMain))), currentIndex(kLine, isMain, type), isMain, type);
    }

    @Override
    public void onIndexChose(int indexType, boolean isMain, int slot) {
        boolean kLine = isKLine();
        saveIndex(kLine, isMain, slot, indexType);
        apply(kLine);
        if (chooseDialog != null) {
            chooseDialog.dismissDialog();
        }
    }

    public void showIndexSetting(boolean landscape) {
        UPRouter.openMarketIndicator(context);
    }

    private boolean isKLine() {
        return callback.getCurrentFragment() instanceof MarketStockKLineFragment;
    }

    private static Integer[] idList(boolean kLine, boolean isMain) {
        return isMain ? IndicatorFactory.getSimpleIdList(kLine) : IndicatorFactory.getIndicatorIdList(kLine);
    }

    private int defaultIndex(boolean kLine, boolean isMain, int slot) {
        Integer[] ids = idList(kLine, isMain);
        return ids.length == 0 ? 0 : ids[Math.min(slot, ids.length - 1)];
    }

    /**
     * Makes indexId the indicator of vice pane slot for the chart kind, as a choice made on the
     * chart would.
     */
    public static void saveViceIndex(Context context, boolean kLine, int slot, int indexId) {
        MarketSettings.setIndexCurrentId(context, false, settingType(kLine, slot), false, indexId);
    }

    private static int settingType(boolean kLine, int slot) {
        return (kLine ? 10 : 20) + slot;
    }

    private int currentIndex(boolean kLine, boolean isMain, int slot) {
        return MarketSettings.getIndexCurrentId(context, isMain, settingType(kLine, slot), false, defaultIndex(kLine, isMain, slot));
    }

    private void saveIndex(boolean kLine, boolean isMain, int slot, int indexId) {
        MarketSettings.setIndexCurrentId(context, isMain, settingType(kLine, slot), false, indexId);
    }

    private void apply(boolean kLine) {
        MarketBaseFragment fragment = callback.getCurrentFragment();
        int viceNum = Math.min(MAX_VICE, Math.max(0, MarketSettings.getViceIndexNumber(context, kLine)));
        if (fragment instanceof MarketStockKLineFragment) {
            MarketStockKLineFragment kLineFragment = (MarketStockKLineFragment) fragment;
            kLineFragment.setMainIndex(currentIndex(true, true, 0));
            for (int i = 0; i < viceNum; i++) {
                kLineFragment.setViceIndex(i, currentIndex(true, false, i));
            }
        } else if (fragment instanceof MarketStockMinuteFragment) {
            MarketStockMinuteFragment minuteFragment = (MarketStockMinuteFragment) fragment;
            minuteFragment.setMainIndex(currentIndex(false, true, 0));
            for (int i = 0; i < viceNum; i++) {
                minuteFragment.setViceIndex(i, currentIndex(false, false, i));
            }
        }
    }
}
