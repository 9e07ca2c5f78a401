/*
 * Turns a request type code and parameters into a concrete Request by choosing one RequestFactory
 * builder per code, sometimes reshaping the parameters first. createTagged and createWithId wrap
 * that choice to set the dispatcher's tag or to reuse an existing reqId, and isRequestValid
 * rejects type-6 requests that name no stock.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.convert.RequestHeaders;

final class RequestFactory2 {
    /**
     * Builds the Request for reqType; an unknown code throws IllegalArgumentException. Several
     * branches change params in place before building (clear and addCode, setSingleCode,
     * setKeyed), so the caller's object is altered too.
     */
    static Request createRequest(Context context, int reqType, MarketParams params, MarketDataCallback callback) {
        if (reqType == 2) {
            return RequestFactory.buildRegStatusRequest(context, params, callback);
        } else if (reqType == 3) {
            return RequestFactory.buildStockBaseInfoRequest(context, params, callback);
        } else if (reqType == 4) {
            // Both values come from the first code before the branches below clear params.
            int marketType = RequestHeaders.toProtocolType(params.getFirstCode(), params.getCodeAt(0));
            String blockCode = RequestHeaders.typeToCode(params.getFirstCode());
            // With no block code, the stocks named are asked their quotes, and with none named the
            // query asks the list of the protocol market type; with one, it becomes a block
            // constituent query.
            if (TextUtils.isEmpty(blockCode)) {
                if (!TextUtils.isEmpty(params.getNameAt(0))) {
                    return RequestFactory.buildStockHqRequest(context, params, callback);
                }
                // Only reached when the first name is empty; the params are rebuilt around the
                // protocol market type, and isTradeFlag on the rebuilt params' first code chooses
                // the custom or simple type-to-stock builder.
                params.clear();
                params.addCode(marketType, params.getNameAt(0));
                if (RequestHeaders.isTradeFlag(params.getFirstCode())) {
                    return RequestFactory.buildCustomType2StockRequest(context, params, callback);
                } else {
                    return RequestFactory.buildType2StockSimpleRequest(context, params, callback);
                }
            } else {
                // 实际是查询板块股票列表
                params.clear();
                // Reuses the protocol market type computed before the clear together with the
                // block code.
                params.addCode(marketType, blockCode);
                return RequestFactory.buildBlock2StockRequest(context, params, callback);
            }
        } else if (reqType == 5) {
            // An index code in the first name sets the single code from indexCodeToId of that name
            // and builds a simple type-to-stock request; any other name builds a block request.
            if (RequestHeaders.isIndexCode(params.getNameAt(0))) {
                params.setSingleCode(RequestHeaders.indexCodeToId(params.getNameAt(0)));
                return RequestFactory.buildType2StockSimpleRequest(context, params, callback);
            } else {
                return RequestFactory.buildBlock2StockRequest(context, params, callback);
            }
        } else if (reqType == 23) {
            return RequestFactory.buildStock2BlockRequest(context, params, callback);
        } else if (reqType == 6) {
            // Type 6 is also what isRequestValid checks and what the dispatcher's merge step
            // rebuilds in request order.
            return RequestFactory.buildStockHqRequest(context, params, callback);
        } else if (reqType == 7) {
            return RequestFactory.buildTickDataRequest(context, params, callback);
        } else if (reqType == 8) {
            return RequestFactory.buildTransDataRequest(context, params, callback);
        } else if (reqType == 9) {
            // A positive period selects the historical minute builder, the same one type 11 uses;
            // otherwise real-time minutes.
            if (params.getPeriod() > 0) {
                return RequestFactory.buildHisMinuteRequest(context, params, callback);
            } else {
                return RequestFactory.buildRtMinDataRequest(context, params, callback);
            }
        } else if (reqType == 10) {
            // Type 10 uses the batch builder; fetchPreviousPage relies on this type for earlier
            // minute pages.
            return RequestFactory.buildHisMinBatchRequest(context, params, callback);
        } else if (reqType == 11) {
            return RequestFactory.buildHisMinuteRequest(context, params, callback);
        } else if (reqType == 12) {
            return RequestFactory.buildKLineRequest(context, params, callback);
        } else if (reqType == 62) {
            return RequestFactory.buildQxInfoRequest(context, params, callback);
        } else if (reqType == 13) {
            // Type 13 also builds a stock quote request, via the single-stock builder;
            // Request.toString marks it " for MF".
            return RequestFactory.buildSingleStockHqRequest(context, params, callback);
        } else if (reqType == 14) {
            return RequestFactory.buildMoneyFlowRankRequest(context, params, callback);
        } else if (reqType == 15) {
            return RequestFactory.buildOrderQueueRequest(context, params, callback);
        } else if (reqType == 16) {
            return RequestFactory.buildPriceOrderRequest(context, params, callback);
        } else if (reqType == 17) {
            // setKeyed(true, null) is applied before building for types 17, 19, 22, 32, 41, 42,
            // 43, 51, 57, 59 and 60.
            params.setKeyed(true, null);
            return RequestFactory.buildDxjlByDateRequest(context, params, callback);
        } else if (reqType == 18) {
            return RequestFactory.buildDdzRequest(context, params, callback);
        } else if (reqType == 19) {
            params.setKeyed(true, null);
            return RequestFactory.buildIndexByIntervalRequest(context, params, callback);
        } else if (reqType == 22) {
            params.setKeyed(true, null);
            return RequestFactory.buildIndexByDateConditionRequest(context, params, callback);
        } else if (reqType == 20) {
            return RequestFactory.buildBrokerQueueRequest(context, params, callback);
        } else if (reqType == 21) {
            return RequestFactory.buildStockAhListRequest(context, params, callback);
        } else if (reqType == 24) {
            return RequestFactory.buildStockAhRequest(context, params, callback);
        } else if (reqType == 26) {
            return RequestFactory.buildOptStockHqRequest(context, params, callback);
        } else if (reqType == 27) {
            return RequestFactory.buildHkWarrantRequest(context, params, callback);
        } else if (reqType == 28) {
            return RequestFactory.buildMoneyFlowRankSimRequest(context, params, callback);
        } else if (reqType == 29) {
            return RequestFactory.buildWarrantHkRequest(context, params, callback);
        } else if (reqType == 32) {
            params.setKeyed(true, null);
            return RequestFactory.buildFactorRequest(context, params, callback);
        } else if (reqType == 41) {
            params.setKeyed(true, null);
            return RequestFactory.buildIndexByDateRequest(context, params, callback);
        } else if (reqType == 42) {
            params.setKeyed(true, null);
            return RequestFactory.buildLeadBlockRequest(context, params, callback);
        } else if (reqType == 43) {
            params.setKeyed(true, null);
            return RequestFactory.buildBlockChangesRequest(context, params, callback);
        } else if (reqType == 45) {
            // Checks the name list size before reading index 0, so an empty list falls to the rank
            // builder as does an empty first name; type 46 always uses the batch builder.
            if (params.getNames().size() > 0 && !TextUtils.isEmpty(params.getNameAt(0))) {
                return RequestFactory.buildDdeBatchRequest(context, params, callback);
            } else {
                return RequestFactory.buildDdeRankRequest(context, params, callback);
            }
        } else if (reqType == 46) {
            return RequestFactory.buildDdeBatchRequest(context, params, callback);
        } else if (reqType == 47) {
            return RequestFactory.buildRegIndexRequest(context, params, callback);
        } else if (reqType == 48) {
            return RequestFactory.buildRegStockIndexRequest(context, params, callback);
        } else if (reqType == 50) {
            return RequestFactory.buildVolPriceRequest(context, params, callback);
        } else if (reqType == 51) {
            params.setKeyed(true, null);
            return RequestFactory.buildChipRequest(context, params, callback);
        } else if (reqType == 53) {
            // Types 53 and 52 are paired in the dispatcher: option stock results may trigger a
            // type 52 query to load option data.
            return RequestFactory.buildOptionStockRequest(context, params, callback);
        } else if (reqType == 52) {
            return RequestFactory.buildOptionBaseInfoRequest(context, params, callback);
        } else if (reqType == 54) {
            return RequestFactory.buildOptionUnderlyingDictRequest(context, params, callback);
        } else if (reqType == 55) {
            return RequestFactory.buildFxDataRequest(context, params, callback);
        } else if (reqType == 56) {
            return RequestFactory.buildYyDataRequest(context, params, callback);
        } else if (reqType == 57) {
            params.setKeyed(true, null);
            return RequestFactory.buildLatestDataRequest(context, params, callback);
        } else if (reqType == 58) {
            return RequestFactory.buildDxjlRequest(context, params, callback);
        } else if (reqType == 59) {
            params.setKeyed(true, null);
            return RequestFactory.buildHqSnapRequest(context, params, callback);
        } else if (reqType == 60) {
            params.setKeyed(true, null);
            return RequestFactory.buildAdjustmentRequest(context, params, callback);
        } else if (reqType == 61) {
            return RequestFactory.buildStockPoolPreviewRequest(context, params, callback);
        } else if (reqType == 63) {
            return RequestFactory.buildFutureNameListRequest(context, params, callback);
        } else if (reqType == 64) {
            return RequestFactory.buildType2StockRequest(context, params, callback);
        } else {
            // Unknown codes fail here before any builder runs, so no Request is constructed and
            // the id counter does not advance.
            throw new IllegalArgumentException("reqType mismatch, reqType=" + reqType);
        }
    }

    /**
     * Used by the dispatcher: the tag it stores is what responseCallback reads back as the slot
     * id.
     */
    static Request createTagged(Context context, Object tag, int reqType, MarketParams params,
                                MarketDataCallback callback) {
        // The tag is set after construction, so builders never see it.
        Request request = createRequest(context, reqType, params, callback);
        request.tag = tag;
        return request;
    }

    /**
     * Builds a fresh Request but gives it an existing reqId, as removeRequest does for the scope-2
     * teardown so it carries the id of the request it ends.
     */
    static Request createWithId(Context context, int reqId, int reqType, MarketParams params,
                                MarketDataCallback callback) {
        Request request = createRequest(context, reqType, params, callback);
        // Overwrites the counter-assigned id; the counter itself still advanced when the Request
        // was built.
        request.reqId = reqId;
        return request;
    }

    /**
     * Only type 6 is checked: it needs non-null params naming at least one code; every other type
     * passes.
     */
    static boolean isRequestValid(Request request) {
        if (request.type == 6) {
            MarketParams params = request.params;
            return params != null && params.getCodeSize() != 0;
        }
        return true;
    }
}
