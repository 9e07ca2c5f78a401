// Stand-in for the TAF config servant ("configProxy"): home icons by feature code, message
// categories, notices and raw config texts, answered from a small table of its own. Served by
// TafStubServer, which registers it when this class is present.
package com.velrodor.taf.stub;

import com.velrodor.taf.protocol.DataCenter.*;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConfigServant implements TafStubServer.Servant {
    private static final String[][] WIDGETS = { // feature code, name, icon, link, login needed
            {"HomePage_TOP", "期货交易", "icon_ctp", "velrodor://ctptrade/home", "0"},
            {"HomePage_TOP", "期权策略", "icon_strategy", "velrodor://trade/main", "1"},
            {"HomePage_MENU", "自选", "icon_optional", "velrodor://optional/main", "0"},
            {"HomePage_MENU", "行情", "icon_market", "velrodor://market/main", "0"},
            {"HomePage_MENU", "交易", "icon_trade", "velrodor://trade/main", "1"},
            {"HomePage_MENU", "搜索", "icon_search", "velrodor://search/main", "0"},
            {"mine_icons", "设置", "icon_settings", "velrodor://settings/main", "0"},
            {"mine_icons", "意见反馈", "icon_feedback", "velrodor://web/main?url=feedback", "1"}};
    private final long start = System.currentTimeMillis() / 1000;

    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
        switch (func) {
            case "getFeatureInfo": {
                FeatureInfoReq r = req.get("stReq", new FeatureInfoReq());
                List<Widget> list = new ArrayList<>();
                for (String[] w : WIDGETS) {
                    if (w[0].equals(r.sFeatureCode)) {
                        Widget x = new Widget();
                        x.sWidgetName = w[1]; x.sIcon = w[2]; x.sLink = w[3]; x.iLoginStatus = Integer.parseInt(w[4]);
                        x.sDescription = w[1];
                        list.add(x);
                    }
                }
                FeatureInfoRsp o = new FeatureInfoRsp();
                o.iRet = list.isEmpty() ? 1 : 0;
                o.feature = new Feature();
                o.feature.sFeatureCode = r.sFeatureCode;
                o.feature.vWidgetList = list.toArray(new Widget[0]);
                put(rsp, o);
                return 0;
            }
            case "getMessageInfo": {
                MessageInfoRsp o = new MessageInfoRsp();
                o.mMessage = new HashMap<>();
                for (int category = 1; category <= 2; category++) {
                    Message m = new Message();
                    m.iCategory = category; m.iType = category; m.sTitle = category == 1 ? "系统消息" : "行情提醒";
                    m.sSubType = String.valueOf(category); m.sLink = "velrodor://message/main?category=" + category;
                    o.mMessage.put(category, new Message[] {m});
                }
                put(rsp, o);
                return 0;
            }
            case "getNoticeInfo": {
                NoticeInfoReq r = req.get("stReq", new NoticeInfoReq());
                Notice n = new Notice();
                n.iType = r.iType; n.iPublishType = r.iPublishType;
                n.sTitle = "服务公告"; n.sContext = "行情与交易服务运行正常。";
                n.iPublishTime = (int) start;
                NoticeInfoRsp o = new NoticeInfoRsp();
                o.vNoticeList = new Notice[] {n};
                put(rsp, o);
                return 0;
            }
            case "getOtherInfo": {
                OtherInfoReq r = req.get("stReq", new OtherInfoReq());
                OtherInfoRsp o = new OtherInfoRsp();
                o.otherInfo = new Other();
                o.otherInfo.sOtherCode = r.sOtherCode;
                o.otherInfo.sContent = "{\"code\":\"" + r.sOtherCode + "\",\"time\":" + start + "}";
                put(rsp, o);
                return 0;
            }
            default:
                return -404;
        }
    }

    private static void put(WupPacket rsp, com.velrodor.taf.wup.jce.JceStruct o) {
        rsp.put("stRsp", o);
        rsp.put("rsp", o);
    }
}
