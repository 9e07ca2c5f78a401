/*
 * Fetches the positions stored under one type tag, fills in a missing name or zero decimals from
 * the market quote, and returns them sorted by PositionComparator. A null or empty result from
 * OptionalStockApi becomes a new empty list. Otherwise the API's own list is changed and sorted in
 * place and returned, not a copy.
 */
package com.velrodor.ctptrade.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.user.api.OptionalStockApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PositionListLoader {

    public static List<OptionalStock> loadSortedPositions(Context context, int tag) {
        List<OptionalStock> positions = OptionalStockApi.getOptionalByType(context, tag);

        List<OptionalStock> result = positions == null || positions.isEmpty() ? new ArrayList<OptionalStock>() : positions;

        if (!result.isEmpty()) {
            for (OptionalStock optionalStock : result) {
               // 名称或小数位缺失时从行情补全
               if (TextUtils.isEmpty(optionalStock.name) || 0 == optionalStock.decimals) {
                    // Each incomplete entry costs one quote lookup, and a null quote leaves the
                    // entry unchanged.
                    QuoteBase quoteBase = MarketApi.getQuote(context, optionalStock.market, optionalStock.code);
                    if (quoteBase != null) {
                        // A missing name is filled from the quote's name field.
                        if (TextUtils.isEmpty(optionalStock.name)) {
                            optionalStock.name = quoteBase.name;
                        }
                        // Decimals are taken from the quote whenever it exists, even when only the
                        // name was missing.
                        optionalStock.decimals = quoteBase.decimals;
                    }
                }
            }

            Collections.sort(result, new PositionComparator());
        }

        return result;
    }
}
