/*
 * Turns raw TafResponse wrappers into the SDK's NewsResponse objects by mapping transport and
 * service outcomes to result codes. A failed call gives -10000 in the column and agreement paths,
 * missing or rejected data gives -20000, and other cases give 0 or the service's own code. Three
 * of the four converters return null when the wrapper itself is null.
 */
package com.velrodor.news.request;

import com.velrodor.sdk.news.entity.NewsFilterInfo;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.News.AgreementResponse;
import com.velrodor.taf.protocol.News.ColumnData;
import com.velrodor.taf.protocol.News.NewsListRsp;
import com.velrodor.taf.protocol.News.NewsProxy;

import java.util.ArrayList;
import java.util.List;

class NewsResultConverter {

    /**
     * A null or failed wrapper gives -10000 rather than null, and missing data or body gives
     * -20000. A nonzero service code is passed through, so code 3 yields result code 3. On code 0
     * the method returns without calling setCode, leaving the response's default, and sets filters
     * only when vColumnData is present.
     */
    static NewsResponse convertColumnResult(TafResponse<NewsProxy.ColumnResponse> wrapper) {
        NewsResponse result = new NewsResponse();
        if (wrapper == null || !wrapper.isSuccess()) {
            result.setCode(-10000);
            return result;
        }
        int code = -20000;
        if (wrapper.data != null && wrapper.data.body != null) {
            code = wrapper.data.code;
            if (code == 0) {
                if (wrapper.data.body.vColumnData != null) {
                    List<NewsFilterInfo> vFilterData = new ArrayList<>();
                    // Each ColumnData maps back to a NewsFilterInfo using the same field pairs
                    // NewsRequestFactory uses to send a filter.
                    for (ColumnData item : wrapper.data.body.vColumnData) {
                        NewsFilterInfo info = new NewsFilterInfo();
                        info.name = item.columnName;
                        info.type = item.columnType;
                        info.values = item.vColumnArgs;
                        info.count = item.columnReqType;
                        vFilterData.add(info);
                    }
                    result.setFilters(vFilterData);
                }
                return result;
            }
        }
        result.setCode(code);
        return result;
    }


    static NewsResponse convertAgreementResult(TafResponse<NewsProxy.AgreementResponse2> wrapper) {
        if(wrapper == null) {
            return null;
        }
        NewsResponse response = new NewsResponse();
        if(!wrapper.isSuccess()) {
            response.setCode(-10000);
        } else if(wrapper.data.body != null && wrapper.data.body.mAgreements != null
                && wrapper.data.count != wrapper.data.body.mAgreements.size()) {
            // The declared count must match the list size: a count of 5 with 4 agreements gives
            // -20000.
            response.setCode(-20000);
        } else {
            AgreementResponse body = wrapper.data.body;
            if(body != null && body.mAgreements != null) {
                response.setCode(0);
                response.setAgreementDetails(body.mAgreements);
            } else {
                response.setCode(-20000);
            }
        }
        return response;
    }

    /**
     * Code 0 needs transport success, service code 0 and a body whose ret is 0. bannerVersion is
     * then carried in the reserved field.
     */
    static NewsResponse convertNewsListResult(TafResponse<NewsProxy.NewsListResponse> wrapper) {
        if(wrapper == null) {
            return null;
        }
        NewsResponse response = new NewsResponse();
        if(!wrapper.isSuccess() || wrapper.data.code != 0) {
            response.setCode(-20000);
        } else {
            NewsListRsp body = wrapper.data.body;
            if(body != null && body.ret == 0) {
                response.setCode(0);
                response.setNewsListInfos(body.vList);
                response.setBannerInfos(body.vBannerList);
                response.setReserved(body.bannerVersion);
            } else {
                response.setCode(-20000);
            }
        }
        return response;
    }

    /**
     * Same mapping as convertNewsListResult, except that the body's ret must be greater than zero:
     * ret 3 gives 0 with the lists, while ret 0 gives -20000.
     */
    static NewsResponse convertBannerNewsListResult(TafResponse<NewsProxy.BannerNewsListResponse> wrapper) {
        if (wrapper == null) {
            return null;
        }
        NewsResponse response = new NewsResponse();
        if (!wrapper.isSuccess() || wrapper.data.code != 0) {
            response.setCode(-20000);
        } else {
            NewsListRsp body = wrapper.data.body;
            if (body != null && body.ret > 0) {
                response.setCode(0);
                response.setNewsListInfos(body.vList);
                response.setBannerInfos(body.vBannerList);
                response.setReserved(body.bannerVersion);
            } else {
                response.setCode(-20000);
            }
        }
        return response;
    }
}
