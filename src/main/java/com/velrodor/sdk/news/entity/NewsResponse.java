/*
 * Collects a news request's outcome: a status code, converted news and banner items, filters, and
 * agreement details keyed by integer. The array setters convert protocol records into
 * UPNewsListInfo items. The list and map setters store the caller's objects as given, so later
 * changes to those objects show through the getters.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.News.AgreementDetail;
import com.velrodor.taf.protocol.News.NewsBannerInfo;
import com.velrodor.taf.protocol.News.NewsListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsResponse {
    private int code = 0;
    private List<UPNewsListInfo> newsList = null;
    private List<UPNewsListInfo> bannerList = null;
    private List<NewsFilterInfo> filters;
    private Map<Integer, AgreementDetail> agreementDetails = null;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public List<UPNewsListInfo> getNewsList() {
        return newsList;
    }

    public Map<Integer, AgreementDetail> getAgreementDetails() {
        return agreementDetails;
    }

    /**
     * Success means code 0, which is the default, so a response whose code was never set reports
     * success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * A null or empty array leaves newsList as it was (null on a new response) rather than
     * clearing it; each element goes through the NewsListInfo constructor, which also fills the
     * aliases.
     */
    public void setNewsListInfos(NewsListInfo[] vecNewsList) {
        if (null != vecNewsList && vecNewsList.length > 0) {
            this.newsList = new ArrayList<>(vecNewsList.length);
            for (int i = 0; i < vecNewsList.length; i++) {
                UPNewsListInfo itemInfo = new UPNewsListInfo(vecNewsList[i]);
                this.newsList.add(itemInfo);
            }
        }
    }

    public void setFilters(List<NewsFilterInfo> filters) {
        this.filters = filters;
    }

    public void setNewsList(List<UPNewsListInfo> newsList) {
        this.newsList = newsList;
    }

    public void setBannerList(List<UPNewsListInfo> banners) {
        this.bannerList = banners;
    }

    public void setBannerInfos(NewsBannerInfo[] vecBannerList) {
        if (null != vecBannerList && vecBannerList.length > 0) {
            this.bannerList = new ArrayList<>(vecBannerList.length);
            for (int i = 0; i < vecBannerList.length; i++) {
                UPNewsListInfo itemInfo = new UPNewsListInfo(vecBannerList[i]);
                this.bannerList.add(itemInfo);
            }
        }
    }

    public List<NewsFilterInfo> getFilters() {
        return filters;
    }

    public void setReserved(String reserved) {

    }

    public void setAgreementDetails(Map<Integer, AgreementDetail> agreementDetails) {
        this.agreementDetails = agreementDetails;
    }

}
