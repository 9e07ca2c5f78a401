package com.velrodor.taf.protocol.News;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;

/**
 * The news servant: agreements, news id lists (plain, by column, by tag), news items by id and
 * the columns of a news type. Each response pairs the return code with the body.
 */
public final class NewsProxy {
    private final Context context;
    private final String servantName;

    public NewsProxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public static final class AgreementResponse2 {
        public final int code;
        /** How many agreements were asked for. */
        public final int count;
        public final AgreementResponse body;

        public AgreementResponse2(int code, int count, AgreementResponse body) {
            this.code = code;
            this.count = count;
            this.body = body;
        }
    }

    public static final class NewsIdListResponse {
        public final int code;
        public final NewsIdListRsp body;

        public NewsIdListResponse(int code, NewsIdListRsp body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final class NewsListResponse {
        public final int code;
        public final NewsListRsp body;

        public NewsListResponse(int code, NewsListRsp body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final class BannerNewsListResponse {
        public final int code;
        public final NewsListRsp body;

        public BannerNewsListResponse(int code, NewsListRsp body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final class ColumnResponse {
        public final int code;
        public final ColumnInfoRsp body;

        public ColumnResponse(int code, ColumnInfoRsp body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final class AgreementResultWrapper extends JceCall<AgreementResponse2> {
        private final int count;

        AgreementResultWrapper(Context context, String servantName, AgreementRequest req) {
            super(context, servantName, "getAgreements", req);
            this.count = req.ids == null ? 0 : req.ids.length;
        }

        @Override
        public AgreementResponse2 parseResponse(WupPacket packet) {
            return new AgreementResponse2(packet.get("", 0), count, packet.get("rsp", new AgreementResponse()));
        }
    }

    public static final class NewsIdListResultWrapper2 extends JceCall<NewsIdListResponse> {
        NewsIdListResultWrapper2(Context context, String servantName, NewsIdListReq req) {
            super(context, servantName, "getNewsIdListByColumn", req);
        }

        @Override
        public NewsIdListResponse parseResponse(WupPacket packet) {
            return new NewsIdListResponse(packet.get("", 0), packet.get("rsp", new NewsIdListRsp()));
        }
    }

    public static final class NewsIdListResultWrapper extends JceCall<NewsListResponse> {
        NewsIdListResultWrapper(Context context, String servantName, NewsIdListReq req) {
            super(context, servantName, "getNewsIdList", req);
        }

        @Override
        public NewsListResponse parseResponse(WupPacket packet) {
            return new NewsListResponse(packet.get("", 0), packet.get("rsp", new NewsListRsp()));
        }
    }

    public static final class NewsListResultWrapper extends JceCall<BannerNewsListResponse> {
        NewsListResultWrapper(Context context, String servantName, NewsListReq req) {
            super(context, servantName, "getNewsList", req);
        }

        @Override
        public BannerNewsListResponse parseResponse(WupPacket packet) {
            return new BannerNewsListResponse(packet.get("", 0), packet.get("rsp", new NewsListRsp()));
        }
    }

    public static final class ColumnResultWrapper extends JceCall<ColumnResponse> {
        ColumnResultWrapper(Context context, String servantName, ColumnInfoReq req) {
            super(context, servantName, "getColumnInfo", req);
        }

        @Override
        public ColumnResponse parseResponse(WupPacket packet) {
            return new ColumnResponse(packet.get("", 0), packet.get("rsp", new ColumnInfoRsp()));
        }
    }

    public AgreementResultWrapper getAgreements(AgreementRequest req) {
        return new AgreementResultWrapper(context, servantName, req);
    }

    public NewsIdListResultWrapper2 getNewsIdListByColumn(NewsIdListReq req) {
        return new NewsIdListResultWrapper2(context, servantName, req);
    }

    public NewsIdListResultWrapper getNewsIdList(NewsIdListReq req) {
        return new NewsIdListResultWrapper(context, servantName, req);
    }

    public NewsListResultWrapper getNewsList(NewsListReq req) {
        return new NewsListResultWrapper(context, servantName, req);
    }

    public ColumnResultWrapper getColumnInfo(ColumnInfoReq req) {
        return new ColumnResultWrapper(context, servantName, req);
    }
}
