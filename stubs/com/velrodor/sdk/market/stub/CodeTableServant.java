// Stand-in for the code-table servant "hq_feature" (getMarketsUpdate): the quote server's own
// stocks with the pinyin of their names (futures and options with their instrument id as code_ext),
// paged by version (the version is the count of entries sent so far). Served by TafStubServer.
package com.velrodor.sdk.market.stub;

import com.velrodor.taf.protocol.HQSys.JMarketUpdate;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateReq;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateRsp;
import com.velrodor.taf.protocol.HQSys.JStockUpdate;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CodeTableServant implements TafStubServer.Servant {
    static final int PAGE = 12;

    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
        if (!"getMarketsUpdate".equals(func)) {
            return -404;
        }
        JMarketsUpdateReq r = req.get("stReq", new JMarketsUpdateReq());
        List<StockData.Stock> all = StockData.codeTable();
        int from = (int) Math.max(0, Math.min(r.lVersion, all.size()));
        int to = Math.min(all.size(), from + PAGE);
        Map<Short, List<JStockUpdate>> byMarket = new HashMap<>();
        for (StockData.Stock s : all.subList(from, to)) {
            JStockUpdate u = new JStockUpdate();
            u.sCode = s.code;
            u.sName = s.name;
            u.vPinyin = pinyin(s.name);
            // a futures or option contract's instrument id (code_ext), the tag the trade screens find it by
            u.sCodeEx = s.category == 13 ? s.code : "";
            u.shtType = (short) s.category;
            u.shtUnit = (short) (s.category == 5 ? 1 : 100);
            u.cPrecise = 2;
            byMarket.computeIfAbsent((short) s.market, k -> new ArrayList<>()).add(u);
        }
        JMarketsUpdateRsp o = new JMarketsUpdateRsp();
        o.vMarketsUpdate = new HashMap<>();
        for (Map.Entry<Short, List<JStockUpdate>> e : byMarket.entrySet()) {
            JMarketUpdate m = new JMarketUpdate();
            m.vStockUpdate = e.getValue().toArray(new JStockUpdate[0]);
            o.vMarketsUpdate.put(e.getKey(), m);
        }
        o.lVersion = to;
        o.bRemain = to < all.size();
        rsp.put("stRsp", o);
        return 0;
    }

    // the pinyin of the characters in StockData's names, one syllable each (in the name's reading: 银行 hang, 长江 chang)
    private static final String HANZI = "万上业东中主五亚代信公创券力办医发台商器团国圳块基威宁安富尔山州工平康德恒成招指"
            + "数新方时板格比江沪浦海液深源爱瑞电白的眼科粮纹绿美能芯茅药螺行视证财贵车连迪酒金"
            + "钢铜银长际隆集腾讯控股阿里巴汇丰生债企宝南转豆粕购沽";
    private static final String[] SYLLABLES = ("wan shang ye dong zhong zhu wu ya dai xin gong chuang quan li ban yi fa tai shang qi tuan "
            + "guo zhen kuai ji wei ning an fu er shan zhou gong ping kang de heng cheng zhao zhi shu xin "
            + "fang shi ban ge bi jiang hu pu hai ye shen yuan ai rui dian bai di yan ke liang wen lv mei "
            + "neng xin mao yao luo hang shi zheng cai gui che lian di jiu jin gang tong yin chang ji long "
            + "ji teng xun kong gu a li ba hui feng sheng zhai qi bao nan zhuan dou po gou gu ").trim().split(" ");

    /** The name's pinyin as the code table sends it, syllables split by spaces (other runs kept, lower case); null without Chinese. */
    static String[] pinyin(String name) {
        StringBuilder out = new StringBuilder();
        boolean chinese = false;
        for (int i = 0; i < name.length(); i++) {
            int k = HANZI.indexOf(name.charAt(i));
            chinese |= k >= 0;
            if (out.length() > 0 && (k >= 0 || HANZI.indexOf(name.charAt(i - 1)) >= 0)) {
                out.append(' ');
            }
            out.append(k >= 0 ? SYLLABLES[k] : String.valueOf(Character.toLowerCase(name.charAt(i))));
        }
        return chinese ? new String[]{out.toString()} : null;
    }
}
