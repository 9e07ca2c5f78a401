/*
 * Turns news protocol records into one flat, parcelable list item. The NewsListInfo constructor
 * copies base fields, attr strings, recommendation components, stocks, price, tags and interaction
 * counts. It derives listStyle and showStyle from small code tables and then calls fillAliases;
 * the NewsBannerInfo constructor copies fewer base fields plus one picture. Every constructor but
 * the no-argument one ends in fillAliases, so id, url, type, publishTime, targetPrice and tagMap
 * mirror the main fields. Only part of the state crosses a Parcel, while stocks, tags and images
 * can also travel as ';'-separated text through the join and parse methods.
 */
package com.velrodor.sdk.news.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.taf.protocol.News.NewsBannerInfo;
import com.velrodor.taf.protocol.News.NewsBaseInfo;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.protocol.NewsRecom.DynamicData;
import com.velrodor.taf.protocol.NewsRecom.NewsContentColumn;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive;
import com.velrodor.taf.protocol.NewsRecom.NewsVedioInfo;
import com.velrodor.taf.protocol.NewsRecom.OneDynamicData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UPNewsListInfo implements Parcelable {

    public String newsId = "";
    public String title = "";
    public String source = "";
    public long timestamp = 0;
    public int listType = 0;
    public String summary = "";
    public String introduction;
    public String toUrl = "";
    public String avatar = "";
    public String author;
    public int newsType = 0;
    public int listStyle = 0;
    public int sourceType;
    /**
     * Starts empty so the constructors and parseImageUrls can append without a null check.
     */
    public List<String> imageUrls = new ArrayList<>(3);
    public int showStyle;
    public int heatStatus;
    /**
     * Null until a source supplies stocks; getStockInfoString treats null and empty alike.
     */
    public List<StockItemInfo> stockList = null;

    public List<TagItemInfo> tagList = null;
    /**
     * Keyed by tag type from tagType2vTagDetail; created only when at least one type has a
     * non-empty tag array.
     */
    public SparseArray<List<TagItemInfo>> tagTypeMap = null;

    public PriceRangeInfo priceRange = null;

    public int heat = 0;
    public int like = 0;
    public int share = 0;

    public String extra = "";

    public String stickyNewsId;
    public String shareUrl;
    public String askUrl;
    public String skipUrl;
    public int dynamicDataCount;
    public List<LiveRoomInfo> liveRooms = null;
    public List<ContentColumnInfo> contentColumns = null;
    public List<VideoInfo> videoList = null;

    public List<DynamicDataInfo> dynamicList = null;
    public int stationId;
    public String videoUrl;
    public String audioUrl;

    /** The same facts under the names the list views use; set by fillAliases. */
    public String id;
    public String url;
    public int type;
    public long publishTime;
    public TargetPrice targetPrice;
    public SparseArray<List<TagItemInfo>> tagMap;

    /** A research report's expected price range. */
    public static final class TargetPrice {
        public final float low;
        public final float high;

        public TargetPrice(float low, float high) {
            this.low = low;
            this.high = high;
        }
    }

    /** Copies the fields into their aliases; called once the fields are set. */
    public void fillAliases() {
        id = newsId;
        url = toUrl;
        type = newsType;
        publishTime = timestamp;
        // targetPrice is a fresh copy on each call, while tagMap shares the same SparseArray as
        // tagTypeMap, so edits to one show through the other.
        targetPrice = priceRange == null ? null : new TargetPrice(priceRange.expectedLow, priceRange.expectedHigh);
        tagMap = tagTypeMap;
        // Rewrites every tag's name from its title; tags from parseTagList, whose name is still
        // empty, get a name once this runs again.
        if (tagList != null) {
            for (TagItemInfo t : tagList) {
                t.name = t.title;
            }
        }
        // The null test sits in the loop condition, so with no map the loop does nothing.
        for (int i = 0; tagTypeMap != null && i < tagTypeMap.size(); i++) {
            for (TagItemInfo t : tagTypeMap.valueAt(i)) {
                t.name = t.title;
            }
        }
    }

    public UPNewsListInfo() {

    }

    public UPNewsListInfo(NewsListInfo info) {
        // A null info skips every copy but still reaches fillAliases, leaving the defaults.
        if (info != null) {
            //基本信息
            NewsBaseInfo newBaseInfo = info.baseInfo;
            // resolveStatus reads info.baseInfo for news types 6 to 8, so it is called only inside
            // this null check.
            if (null != newBaseInfo) {
                this.newsId = newBaseInfo.newsId;
                this.title = newBaseInfo.title;
                this.source = newBaseInfo.source;
                this.timestamp = newBaseInfo.timestamp;
                this.listType = newBaseInfo.listType;
                this.summary = newBaseInfo.summary;
                this.introduction = newBaseInfo.introduction;
                // An empty summary falls back to the introduction: summary "" with introduction
                // "abc" gives "abc".
                if (TextUtils.isEmpty(summary)) {
                    this.summary = info.baseInfo.introduction;
                }
                this.toUrl = info.baseInfo.toUrl;
                this.avatar = info.baseInfo.avatar;
                this.author = newBaseInfo.author;
                this.newsType = newBaseInfo.newsType;
                // Example: newsType 7 with sourceStatus 1 gives listStyle 2; newsType 10 with
                // multimedia status 0 gives 3.
                listStyle = resolveStatus(newsType, info);
                if (null != info.attr) {
                    stickyNewsId = info.attr.get("STICKYNEWSID");
                    shareUrl = info.attr.get("SHAREURL");
                    askUrl = info.attr.get("ASKURL");
                    skipUrl = info.attr.get("SKIPURL");
                    // A missing or non-numeric SRCTYPE makes parseInt throw; the exception is
                    // swallowed, leaving sourceType at 0.
                    try {
                        sourceType = Integer.parseInt(info.attr.get("SRCTYPE"));
                    } catch (Exception ignored) {
                    }
                }
                String[] imgUrls = info.baseInfo.imageUrl;
                if (null != imgUrls) {
                    // Null and empty URLs are skipped, so the list holds only non-empty entries
                    // from this source.
                    for (String imgUrl : imgUrls) {
                        if (!TextUtils.isEmpty(imgUrl)) {
                            imageUrls.add(imgUrl);
                        }
                    }
                }
                stationId = info.baseInfo.stationId;
            }

            //业务组件
            NewsRecomAssemblyData recomData = info.newsRecomAssemblyData;
            if (null != recomData) {
                //直播间
                if (null != recomData.vTgLive) {
                    // Each component array becomes a list of the same size, with one wrapper per
                    // element, and an array that is null leaves its list null. The wrappers read
                    // element fields, so elements must be non-null.
                    liveRooms = new ArrayList<>(recomData.vTgLive.length);
                    for (NewsRecomTgLive tgLive : info.newsRecomAssemblyData.vTgLive) {
                        LiveRoomInfo item = new LiveRoomInfo(tgLive);
                        liveRooms.add(item);
                    }
                }
                //栏目
                if (null != recomData.vContentColumn) {
                    contentColumns = new ArrayList<>(recomData.vContentColumn.length);
                    for (NewsContentColumn ccolumn : info.newsRecomAssemblyData.vContentColumn) {
                        ContentColumnInfo item = new ContentColumnInfo(ccolumn);
                        contentColumns.add(item);
                    }
                }
                // Inside VideoInfo, each video's raw status passes through mapStatus.
                if (null != recomData.vVedioInfo) {
                    videoList = new ArrayList<>(recomData.vVedioInfo.length);
                    for (NewsVedioInfo videoInfo : info.newsRecomAssemblyData.vVedioInfo) {
                        VideoInfo item = new VideoInfo(videoInfo);
                        videoList.add(item);
                    }
                }
                //动态数据
                DynamicData dData = recomData.dynamicData;
                if (null != dData) {
                    // dynamicDataCount is taken from dataCount as sent; it is not derived from the
                    // length of vDynamicData.
                    dynamicDataCount = dData.dataCount;
                    if (null != dData.vDynamicData) {
                        dynamicList = new ArrayList<>();
                        for (OneDynamicData item : recomData.dynamicData.vDynamicData) {
                            dynamicList.add(new DynamicDataInfo(item));
                        }
                    }
                }
            }

            // vStockList wins; stockPool is used only when vStockList is null or empty, each
            // through its own StockItemInfo constructor.
            if (null != info.vStockList && info.vStockList.length > 0) {
                stockList = new ArrayList<>(info.vStockList.length);
                for (int i = 0; i < info.vStockList.length; i++) {
                    StockItemInfo stockInfo = new StockItemInfo(info.vStockList[i]);
                    stockList.add(stockInfo);
                }
            } else if (null != info.stockPool && info.stockPool.length > 0) {
                stockList = new ArrayList<>(info.stockPool.length);
                for (int i = 0; i < info.stockPool.length; i++) {
                    StockItemInfo stockInfo = new StockItemInfo(info.stockPool[i]);
                    stockList.add(stockInfo);
                }
            }

            // Without a price, priceRange stays null, and fillAliases then leaves targetPrice
            // null.
            if (null != info.price) {
                priceRange = new PriceRangeInfo(info.price);
            }

            if (null != info.vTag && info.vTag.length > 0) {
                tagList = new ArrayList<>(info.vTag.length);
                for (int i = 0; i < info.vTag.length; i++) {
                    TagItemInfo tagItem = new TagItemInfo(info.vTag[i]);
                    tagList.add(tagItem);
                }
            }
            // Types whose tag array is null or empty are skipped, so no stored list is empty, and
            // the map stays null when every entry is skipped.
            if (null != info.tagType2vTagDetail) {
                Set<Map.Entry<Integer, TagInfo[]>> entrySet = info.tagType2vTagDetail.entrySet();
                for (Map.Entry<Integer, TagInfo[]> entry : entrySet) {
                    TagInfo[] value = entry.getValue();
                    if (null != value && value.length != 0) {
                        List<TagItemInfo> itemList = new ArrayList<>();
                        for (TagInfo tagInfo : value) {
                            itemList.add(new TagItemInfo(tagInfo));
                        }
                        if (null == tagTypeMap) {
                            tagTypeMap = new SparseArray<>();
                        }
                        tagTypeMap.put(entry.getKey(), itemList);
                    }
                }
            }

            //互动信息
            if (null != info.mutilmediaInfo) {
                this.heat = info.mutilmediaInfo.heat;
                this.like = info.mutilmediaInfo.like;
                this.share = info.mutilmediaInfo.share;
                this.heatStatus = info.mutilmediaInfo.heatStatus;
                // Type 6 gives audioUrl and type 5 gives videoUrl. For other types, fileUrl serves
                // as the image only when imageUrls is still empty and fileUrl is non-empty, so
                // base-info images take precedence.
                if (info.mutilmediaInfo.type == 6) {
                    audioUrl = info.mutilmediaInfo.fileUrl;
                } else if (info.mutilmediaInfo.type == 5) {
                    videoUrl = info.mutilmediaInfo.fileUrl;
                } else if (imageUrls.isEmpty() && !TextUtils.isEmpty(info.mutilmediaInfo.fileUrl)) {
                    imageUrls.add(info.mutilmediaInfo.fileUrl);
                }
                // heatStatus must be set first, as it is above: raw style 2 maps to 3, and with
                // heatStatus 2 it is then reset to 0.
                showStyle = mapShowStyle(info.mutilmediaInfo.showStyle);
                if (showStyle == 3 && heatStatus == 2) {
                    showStyle = 0;
                }
            }

        }
        // Runs even for a null info, so the aliases match the main fields after construction.
        fillAliases();
    }

    public UPNewsListInfo(NewsBannerInfo info) {
        if (null != info) {
            if (null != info.baseInfo) {
                this.newsId = info.baseInfo.newsId;
                this.title = info.baseInfo.title;
                this.source = info.baseInfo.source;
                this.timestamp = info.baseInfo.timestamp;
                this.listType = info.baseInfo.listType;
                this.summary = info.baseInfo.summary;
                this.toUrl = info.baseInfo.toUrl;
            }
            // The picture path is added as given, with no empty check, and even when baseInfo is
            // null.
            imageUrls.add(info.picturePath);
        }
        fillAliases();
    }

    /**
     * Maps raw status 0 to 4 onto 3 to 7 (for example, 2 gives 5), and any other value gives 0.
     * VideoInfo uses it too.
     */
    static int mapStatus(int status) {
        if (status == 0) {
            return 3;
        } else if (status == 1) {
            return 4;
        } else if (status == 2) {
            return 5;
        } else if (status == 3) {
            return 6;
        } else if (status == 4) {
            return 7;
        }
        return 0;
    }

    // news types 6, 7 and 8 take their status from the source, type 10 from the multimedia info
    private int resolveStatus(int newsType, NewsListInfo info) {
        // sourceStatus 0 gives 1 and 1 gives 2; other values fall through to 0.
        if (newsType == 7 || newsType == 8 || newsType == 6) {
            int sourceStatus = info.baseInfo.sourceStatus;
            if (sourceStatus == 0) {
                return 1;
            } else if (sourceStatus == 1) {
                return 2;
            }
        } else if (newsType == 10 && null != info.mutilmediaInfo) {
            // A type 10 item without mutilmediaInfo falls through to 0.
            return mapStatus(info.mutilmediaInfo.status);
        }
        return 0;
    }

    /**
     * Rebuilds an item through the Parcel constructor, which reads the fields in writeToParcel's
     * order.
     */
    public static final Creator<UPNewsListInfo> CREATOR = new Creator<UPNewsListInfo>() {
        @Override
        public UPNewsListInfo createFromParcel(Parcel source) {
            return new UPNewsListInfo(source);
        }

        @Override
        public UPNewsListInfo[] newArray(int size) {
            return new UPNewsListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newsId);
        dest.writeString(this.title);
        dest.writeString(this.source);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.listType);
        dest.writeString(this.summary);
        dest.writeString(this.introduction);
        dest.writeString(this.toUrl);
        dest.writeString(this.avatar);
        dest.writeInt(this.newsType);
        dest.writeInt(this.listStyle);
        dest.writeStringList(this.imageUrls);
        dest.writeInt(this.heat);
        dest.writeInt(this.like);
        dest.writeInt(this.share);
        dest.writeString(this.extra);
        dest.writeInt(this.sourceType);
        dest.writeString(this.author);
        dest.writeInt(this.showStyle);
        dest.writeInt(this.heatStatus);
        dest.writeString(this.stickyNewsId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.askUrl);
        dest.writeString(this.skipUrl);
        dest.writeInt(this.dynamicDataCount);
        dest.writeInt(this.stationId);
        dest.writeString(this.audioUrl);
        dest.writeString(this.videoUrl);
    }

    /**
     * Reads in the same order writeToParcel writes, then recomputes the aliases from the fields
     * just read.
     */
    protected UPNewsListInfo(Parcel in) {
        this.newsId = in.readString();
        this.title = in.readString();
        this.source = in.readString();
        this.timestamp = in.readLong();
        this.listType = in.readInt();
        this.summary = in.readString();
        this.introduction = in.readString();
        this.toUrl = in.readString();
        this.avatar = in.readString();
        this.newsType = in.readInt();
        this.listStyle = in.readInt();
        this.imageUrls = in.createStringArrayList();
        this.heat = in.readInt();
        this.like = in.readInt();
        this.share = in.readInt();
        this.extra = in.readString();
        this.sourceType = in.readInt();
        this.author = in.readString();
        this.showStyle = in.readInt();
        this.heatStatus = in.readInt();
        this.stickyNewsId = in.readString();
        this.shareUrl = in.readString();
        this.askUrl = in.readString();
        this.skipUrl = in.readString();
        this.dynamicDataCount = in.readInt();
        this.stationId = in.readInt();
        this.audioUrl = in.readString();
        this.videoUrl = in.readString();
        fillAliases();
    }


    /**
     * Raw show style 0, 1 and 2 map to 1, 2 and 3; anything else gives 0.
     */
    private int mapShowStyle(int showStyle) {
        if (showStyle == 0) {
            return 1;
        } else if (showStyle == 1) {
            return 2;
        } else if (showStyle == 2) {
            return 3;
        }
        return 0;
    }

    /**
     * Parses ';'-separated items of the form code|market|name, the format getStockInfoString
     * writes. "600000|1|ABC;bad" yields one stock, since items without exactly three parts are
     * skipped. A non-numeric market is logged and the item is skipped. An empty input leaves
     * stockList as it was.
     */
    public void parseStockList(String jsonList) {
        if (!TextUtils.isEmpty(jsonList)) {
            String[] itemArray = jsonList.split(";");
            // Input made only of separators, such as ";", splits to an empty array and leaves
            // stockList unchanged. Otherwise stockList is replaced, even if no item parses.
            if (itemArray.length > 0) {
                stockList = new ArrayList<>();
                for (int i = 0; i < itemArray.length; i++) {
                    String item = itemArray[i];
                    if (!TextUtils.isEmpty(item)) {
                        // split drops trailing empty strings, so "600000|1|" gives two parts and
                        // is skipped; a stock with an empty name does not survive the round trip.
                        String[] itemDetail = item.split("\\|");
                        if (itemDetail.length == 3) {
                            StockItemInfo info = new StockItemInfo();
                            try {
                                info.code = itemDetail[0];
                                info.market = Integer.parseInt(itemDetail[1]);
                                info.name = itemDetail[2];
                                stockList.add(info);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same layout as parseStockList, but type|value|title, with both numbers parsed. Only title is
     * set, so name stays empty until fillAliases runs again.
     */
    public void parseTagList(String jsonList) {
        if (!TextUtils.isEmpty(jsonList)) {
            String[] itemArray = jsonList.split(";");
            if (itemArray.length > 0) {
                tagList = new ArrayList<>();
                for (int i = 0; i < itemArray.length; i++) {
                    String item = itemArray[i];
                    if (!TextUtils.isEmpty(item)) {
                        String[] itemDetail = item.split("\\|");
                        if (itemDetail.length == 3) {
                            TagItemInfo info = new TagItemInfo();
                            try {
                                info.type = Integer.parseInt(itemDetail[0]);
                                info.value = Integer.parseInt(itemDetail[1]);
                                info.title = itemDetail[2];
                                tagList.add(info);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins with ';' between entries and none at the end; an empty list gives "". parseImageUrls
     * reads this back.
     */
    public String joinImageUrls() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imageUrls.size(); i++) {
            builder.append(imageUrls.get(i));
            if (i != imageUrls.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Example: code "600000", market 1 and name "ABC" give "600000|1|ABC"; items join with ';', as
     * parseStockList expects.
     */
    public String getStockInfoString() {
        if (null == stockList || stockList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < stockList.size(); i++) {
            StockItemInfo info = stockList.get(i);
            builder.append(info.code).append("|").append(info.market).append("|").append(info.name);
            if (i != stockList.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Writes type|value|title per tag, joined by ';', the format parseTagList reads.
     */
    public String getTagString() {
        if (null == tagList || tagList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tagList.size(); i++) {
            TagItemInfo info = tagList.get(i);
            builder.append(info.type).append("|").append(info.value).append("|").append(info.title);
            if (i != tagList.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Appends to the existing list rather than replacing it. Empty segments between separators, as
     * in "a;;b", are kept as empty entries, unlike in the constructor's image loop; split drops
     * trailing empty segments.
     */
    public void parseImageUrls(String imageUrlStrings) {
        if (!TextUtils.isEmpty(imageUrlStrings)) {
            String[] imageUrlArray = imageUrlStrings.split(";");
            for (String url : imageUrlArray) {
                imageUrls.add(url);
            }
        }
    }

}
