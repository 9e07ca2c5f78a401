/*
 * Holds one home-screen entry, either a built-in one with a drawable resource or one read from the
 * cache with an image URL. Two shared lists are filled once when the class loads: four top icons
 * and eight grid icons, each with a label, a link and a type of 0 or 1.
 */
package com.velrodor.home.model;

import com.gooao.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class HomeIcon {

    public String imgUrl;

    public String name;

    public String linkUrl;

    public String extra;

    public int type;

    public int iconRes;

    /**
     * Both lists are public, static and mutable, so every caller sees the same objects and any
     * change made through one reference.
     */
    public static List<HomeIcon> topIcons;
    public static List<HomeIcon> homeIcons;

    static {
        topIcons = new ArrayList<>(4);
        topIcons.add(new HomeIcon(R.drawable.home_top_icon_open_account, "开户", "velrodor://trade/open", 0));
        topIcons.add(new HomeIcon(R.drawable.home_top_icon_business, "业务办理", "velrodor://business_center/main", 0));
        topIcons.add(new HomeIcon(R.drawable.home_top_icon_novice_pack, "新手礼包", "http://portal.example:9900/newUserZone/?up_immersive=1", 0));
        topIcons.add(new HomeIcon(R.drawable.home_top_icon_school,"徽赢学堂", "http://172.29.8.111:8630/m/tj/views/index.html?up_immersive=1", 0));

        homeIcons = new ArrayList<>(8);
        homeIcons.add(new HomeIcon(R.drawable.home_icon_znxg, "智能选股", "http://portal.example:9900/znxg/?up_immersive=1", 0));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_zndp, "智能盯盘", "http://portal.example:9900/earlywarning?up_immersive=1", 1));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_sjzx, "数据中心", "http://portal.example:9900/datacenter", 0));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_tgwd, "投顾微店", "http://advisor-h5.example/tgh5App/index", 0));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_yjdx, "一键打新", "http://ipo-tool.example/xgxz/", 0));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_tgzb, "投顾直播", "http://advisor-h5.example/tgh5App/video/index", 0));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_mncg, "模拟炒股", "http://172.29.8.102:8083/simapp/index.html?up_immersive=1#/ahome", 1));
        homeIcons.add(new HomeIcon(R.drawable.home_icon_gdyy, "更多应用", "http://portal.example:9900/gndh/?up_immersive=1", 0));
    }
    /**
     * Used only by the static block, so imgUrl stays null for these entries.
     */
    private HomeIcon(int iconRes, String name, String linkUrl, int type) {
        this.iconRes = iconRes;
        this.name = name;
        this.linkUrl = linkUrl;
        this.type = type;
    }

    /**
     * Used by the cache, which sets imgUrl, name and linkUrl and leaves iconRes at 0.
     */
    public HomeIcon() {
    }
}
