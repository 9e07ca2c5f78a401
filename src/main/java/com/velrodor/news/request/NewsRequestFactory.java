/*
 * Builds the request structures for the news and notify services and hands each one to the
 * matching proxy method, returning that proxy's result wrapper without running it; NewsRequester
 * calls execute() on the wrapper from its worker threads. Every builder attaches a user block from
 * buildUserInfo, so the xua, guid, caller upId and an extra business id travel with each call.
 * Paging, filter and version values are copied field by field into the protocol objects. A
 * NewsIdListReq carries column data, a choose flag or a tag key, depending on which builder fills
 * it.
 */
package com.velrodor.news.request;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.news.entity.NewsFilterInfo;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.protocol.DataCenter.NewsFlashProxy;
import com.velrodor.taf.protocol.News.AgreementRequest;
import com.velrodor.taf.protocol.News.ColumnData;
import com.velrodor.taf.protocol.News.ColumnInfoReq;
import com.velrodor.taf.protocol.News.ListReqBaseInfo;
import com.velrodor.taf.protocol.News.NewsIdListReq;
import com.velrodor.taf.protocol.News.NewsListReq;
import com.velrodor.taf.protocol.News.NewsProxy;
import com.velrodor.taf.protocol.News.NotifyInfo;
import com.velrodor.taf.protocol.News.NotifyOpReq;
import com.velrodor.taf.protocol.News.NotifyProxy;
import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.protocol.News.UserBaseInfo;
import com.velrodor.taf.protocol.NewsRecom.NewsFocusProxy;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomExProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Package-private helper created by NewsRequester with the context it stores, so both share that
 * one context.
 */
class NewsRequestFactory {
    /**
     * Kept for buildUserInfo, which reads the xua and guid from it on every request.
     */
    private Context context;

    private NewsProxy newsService;

    private NotifyProxy notifyService;

    NewsRequestFactory(Context context) {
        this.context = context;
        // Every builder except buildNotifyRequest sends through this proxy.
        newsService = new NewsProxy(context, "oem_news_broker");

        NewsRecomExProxy newsRecomProxy = new NewsRecomExProxy(context, "news_recomEx");
        NewsFlashProxy newsFlashProxy = new NewsFlashProxy(context, "news_flash");
        NewsFocusProxy newsFocusProxy = new NewsFocusProxy(context, "news_focus");
        notifyService = new NotifyProxy(context, "newsNotify");
    }

    NewsProxy.AgreementResultWrapper buildAgreementRequest(final int[] agreementIds, final String upId) {
        AgreementRequest requestParam = new AgreementRequest(agreementIds, buildUserInfo(upId));
        return newsService.getAgreements(requestParam);
    }

    /**
     * Fills a paged id request for one list type, with updateTime going into version. Unlike
     * buildChooseNewsIdRequest it goes through getNewsIdListByColumn, so the optional filter
     * becomes the request's column data.
     */
    NewsProxy.NewsIdListResultWrapper2 buildNewsIdListRequest(final String upId, final int sourceType, final String beginId, final int direction, final int count, final NewsFilterInfo filterInfo, final String updateTime) {

        NewsIdListReq requestParam = new NewsIdListReq();
        requestParam.userInfo = buildUserInfo(upId) ;
        requestParam.listType = sourceType;
        requestParam.beginId = beginId;
        requestParam.direction = direction;
        requestParam.reqNum = count;

        // With a null filter, vColumnData keeps the request's default. Otherwise exactly one
        // column is sent, mapped as the reverse of NewsResultConverter.convertColumnResult: name
        // to columnName, type to columnType, values to vColumnArgs, count to columnReqType.
        if (filterInfo != null) {
            ColumnData columnData = new ColumnData();
            columnData.columnName = filterInfo.name;
            columnData.columnType = filterInfo.type;
            columnData.vColumnArgs = filterInfo.values;
            columnData.columnReqType = filterInfo.count;
            requestParam.vColumnData = new ColumnData[]{columnData};
        }
        requestParam.version = updateTime;

        return newsService.getNewsIdListByColumn(requestParam);
    }

    NewsProxy.NewsListResultWrapper buildNewsListRequest(final String upId, final int sourceType, final String updateTime, final String[] newsIds) {
        ListReqBaseInfo listReqBaseInfo = new ListReqBaseInfo(buildUserInfo(upId), newsIds);
        // The base info carries the user block and the ids to fetch; the last constructor argument
        // is passed as null.
        NewsListReq requestParam = new NewsListReq(listReqBaseInfo, sourceType, updateTime, null);
        return newsService.getNewsList(requestParam);
    }

    /**
     * Uses the same paging fields as buildNewsIdListRequest but sends no column data. It sets
     * extData to null explicitly, sets the isChooseType flag, and sends through getNewsIdList
     * instead.
     */
    NewsProxy.NewsIdListResultWrapper buildChooseNewsIdRequest(final String upId, final int sourceType, final String beginId, final int direction, final int count, final String updateTime,
                                                               final boolean isChooseType) {
        NewsIdListReq requestParam = new NewsIdListReq();
        requestParam.userInfo = buildUserInfo(upId);
        requestParam.listType = sourceType;
        requestParam.beginId = beginId;
        requestParam.direction = direction;
        requestParam.reqNum = count;
        requestParam.extData = null;
        requestParam.version = updateTime;
        requestParam.isChooseType = isChooseType;
        return newsService.getNewsIdList(requestParam);
    }

    NewsProxy.NewsIdListResultWrapper buildTaggedNewsIdRequest(final String upId, final int sourceType, final String tagId, final String beginId, final int direction, final int count) {
        // the list type decides under which extData key the tag is sent
        Map<Integer, String> flag = new HashMap<>();
        // The map always holds exactly one entry. Example: sourceType 42 sends the tag under key
        // 7, and any type outside 40 to 44 falls back to key 3.
        if (sourceType == 40) {
            flag.put(5, tagId);
        } else if (sourceType == 41) {
            flag.put(6, tagId);
        } else if (sourceType == 42) {
            flag.put(7, tagId);
        } else if (sourceType == 43) {
            flag.put(8, tagId);
        }else if (sourceType == 44) {
            flag.put(9, tagId);
        } else {
            flag.put(3, tagId);
        }

        NewsIdListReq requestParam = new NewsIdListReq();
        requestParam.userInfo = buildUserInfo(upId);
        requestParam.listType = sourceType;
        // TextUtils.isEmpty treats null and "" alike, so a caller can pass either and the request
        // still carries "-1".
        if (TextUtils.isEmpty(beginId)) {
            requestParam.beginId = "-1";
        } else {
            requestParam.beginId = beginId;
        }
        requestParam.direction = direction;
        requestParam.reqNum = count;
        requestParam.extData = flag;
        // The version is fixed at "-1" here, while the other id builders take it from the caller's
        // updateTime.
        requestParam.version = "-1";
        return newsService.getNewsIdList(requestParam);
    }

    NewsProxy.ColumnResultWrapper buildColumnInfoRequest(final int UpChnNewsType) {
        ColumnInfoReq requestParam = new ColumnInfoReq();
        requestParam.ColumnReqType = UpChnNewsType;
        return newsService.getColumnInfo(requestParam);
    }

    /**
     * Builds a notify operation for a single stock: setCode becomes the market and sourceId the
     * stock code, wrapped in one NotifyInfo whose first argument is an empty string.
     */
    NotifyProxy.NotifyResultWrapper buildNotifyRequest(final String upId, final int setCode,final String sourceId) {
        // 股票信息
        StockInfo stockInfo = new StockInfo();
        stockInfo.market = setCode;
        stockInfo.stock_code = sourceId;
        // 推送信息
        NotifyInfo[] notifyInfos = new NotifyInfo[] {
                new NotifyInfo("", stockInfo)
        };
        // 信息
        UserBaseInfo userBaseInfo = buildUserInfo(upId);

        NotifyOpReq requestParam = new NotifyOpReq();
        // notifyType 0 and notifyChannel 1 are the same on every call; callers have no parameter
        // to change them.
        requestParam.notifyType = 0;
        requestParam.notifyChannel = 1;
        requestParam.userInfo = userBaseInfo;
        requestParam.notifyInfos = notifyInfos;
        return notifyService.sendNotify(requestParam);
    }

    /**
     * Creates a fresh UserBaseInfo for each request, including a new exData map, so no two
     * requests share mutable user data. exData always holds EX_BUSS_ID as the string "2".
     */
    private UserBaseInfo buildUserInfo(String upId) {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.xua = TafUtils.getXua(context);
        userBaseInfo.guid = TafUtils.getGuid(context);
        userBaseInfo.upId = upId;
        userBaseInfo.exData = new HashMap<>();
        userBaseInfo.exData.put("EX_BUSS_ID", String.valueOf(2));
        return userBaseInfo;
    }
}
