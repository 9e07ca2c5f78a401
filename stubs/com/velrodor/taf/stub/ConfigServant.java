// Stand-in for the TAF config servant ("configProxy"): the icon lists of getFeatureInfo by the
// feature code asked, answered from a small table of its own. Served by TafStubServer.
package com.velrodor.taf.stub;

import com.velrodor.taf.protocol.DataCenter.*;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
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
            default:
                return -404;
        }
    }

    private static void put(WupPacket rsp, com.velrodor.taf.wup.jce.JceStruct o) {
        rsp.put("stRsp", o);
        rsp.put("rsp", o);
    }
}
