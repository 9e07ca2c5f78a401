package com.velrodor.optional;

import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.AppInitService;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.taf.TAFProvider;
import com.velrodor.taf.TafUtils;
import com.velrodor.user.UserTestEnv;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.db.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The watchlist news: a logged-in user with two stocks in the watchlist taps 资讯 on the watchlist
 * page; the news screen opens and lists the news of those stocks from the TAF stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalNewsJobTest {

    /** TafUtils keeps the install's guid and its store in statics, past the test's application. */
    @Before
    @After
    public void reset() throws Exception {
        Singletons.reset();
        for (String name : new String[]{"initialized", "guid", "guidBytes"}) {
            Field f = TafUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("initialized") ? (Object) false : null);
        }
    }

    @Test
    public void newsBadgeOpensNewsOfWatchlistStocks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserTestEnv env = UPOptionalEditActivityTest.login();
        try {
            watchlistOfTwo(context);
            FragmentActivity market = OptionalMarketTabJobTest.openMarketTab().get();
            market.findViewById(R.id.up_market_optional_news).performClick();
            Intent next = shadowOf(market).getNextStartedActivity();
            assertEquals("velrodor://optional/news?tab=news", next.getDataString());
            assertEquals(UPOptionalNewsActivity.class.getName(), context.getPackageManager().resolveActivity(next, 0).activityInfo.name);

            UPOptionalNewsActivity news = Robolectric.buildActivity(UPOptionalNewsActivity.class, next).setup().get();
            View root = news.getWindow().getDecorView();
            RecyclerView list = news.findViewById(R.id.up_market_news_list_view);
            waitFor(root, "news listed", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            Set<String> codes = new HashSet<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                codes.add(((TextView) row.findViewById(R.id.up_news_optional_stock_code)).getText().toString());
                assertTrue(((TextView) row.findViewById(R.id.up_news_optional_title)).getText().length() > 2);
            }
            // the stand-in has news of four stocks: only those of the watchlist's two are listed
            assertEquals(new HashSet<>(Arrays.asList("000001", "600519")), codes);
        } finally {
            env.stop();
        }
    }

    /** A logged-in user with 000001 and 600519 in the watchlist, synced to the TAF stand-in. */
    private static void watchlistOfTwo(Context context) throws Exception {
        // the app's start-up logs the install in to TAF; its guid is how the stand-in keeps the watchlist and finds it for the news
        Robolectric.setupContentProvider(TAFProvider.class, context.getPackageName() + ".taf");
        AppInitService.startInitInBackground(context);
        waitFor("client logged in", () -> !TafUtils.getGuid(context).isEmpty());
        // after a login the app switches the watchlist to the user; added stocks go to the account
        String uid = UserApi.getUser(context).uid;
        OptionalStockApi.deleteGroup(context, uid);
        ResultCallback ignore = code -> { };
        OptionalStockApi.addOptionalItem(context, 0, "000001", "平安银行", ignore);
        OptionalStockApi.addOptionalItem(context, 1, "600519", "贵州茅台", ignore);
        UserDao dao = UserDao.getInstance(context);
        waitFor("watchlist synced", () -> dao.getOptionals(uid).size() == 2 && dao.getUnsyncedOptionals(uid).isEmpty());
    }

    /**
     * Pulling the news list down asks for news again; with none newer the list says so and the pull ends. A pull
     * whose answer comes while the screen is away ends too, so the list can be pulled again on return.
     */
    @Test
    public void pullDownRefreshesNews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserTestEnv env = UPOptionalEditActivityTest.login();
        try {
            watchlistOfTwo(context);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://optional/news?tab=news")).setClass(context, UPOptionalNewsActivity.class);
            ActivityController<UPOptionalNewsActivity> screen = Robolectric.buildActivity(UPOptionalNewsActivity.class, intent).setup();
            UPOptionalNewsActivity news = screen.get();
            View root = news.getWindow().getDecorView();
            RecyclerView list = news.findViewById(R.id.up_market_news_list_view);
            waitFor(root, "news listed", () -> list.getAdapter().getItemCount() > 0);
            UPRefreshLayout refresh = news.findViewById(R.id.up_market_refresh_layout);
            TextView note = news.findViewById(R.id.up_market_news_float_text_tv);
            refresh.startRefreshing();
            waitFor(root, "pull-down answered", () -> !refresh.isRefreshing() && note.isShown());
            assertEquals("暂无更新", note.getText().toString());
            refresh.startRefreshing();
            screen.pause().stop();
            waitFor("pull ended while away", () -> !refresh.isRefreshing());
        } finally {
            env.stop();
        }
    }
}
