package com.velrodor.news;

import static com.velrodor.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.NewsConstants;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.db.NewsDbManager;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.sdk.news.entity.UPNewsListInfo;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.protocol.News.NewsBaseInfo;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * News job: agreements and a news list from the TAF stand-in through NewsApi, and the list kept
 * in and read back from the news DB cache.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    private TafStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, server.address());
    }

    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        server.stop();
    }

    private static NewsListCallback into(final NewsResponse[] out) {
        return new NewsListCallback() {
            @Override
            public void onResult(NewsResponse newsResponse) {
                out[0] = newsResponse;
            }
        };
    }

    @Test
    public void agreementsAndNewsList() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();

        NewsResponse[] agreements = new NewsResponse[1];
        NewsApi.subscribeNews(ctx, NewsConstants.NEWS_TYPE_IDS, "", into(agreements));
        await(() -> agreements[0]);
        assertEquals(0, agreements[0].getCode());
        assertEquals(NewsConstants.NEWS_TYPE_IDS.length, agreements[0].getAgreementDetails().size());

        NewsResponse[] list = new NewsResponse[1];
        NewsApi.fetchNewsListFiltered(ctx, "", 1, "-1", 0, 4, "-1", false, into(list));
        await(() -> list[0]);
        assertEquals(0, list[0].getCode());
        assertEquals(4, list[0].getNewsList().size());
        UPNewsListInfo first = list[0].getNewsList().get(0);
        assertFalse(first.title.isEmpty());
        assertEquals(first.newsId, first.id);
        assertEquals(1, first.stockList.size());

        NewsDbManager.getInstance(ctx).saveNewsList(1, list[0].getNewsList(), false);
        final NewsResponse[] cached = new NewsResponse[1];
        NewsDbManager.getInstance(ctx).loadNewsList(1, new NewsDbManager.NewsPageCallback() {
            @Override
            public void onResult(NewsResponse newsResponse) {
                cached[0] = newsResponse;
            }
        });
        await(() -> cached[0]);
        assertEquals(4, cached[0].getNewsList().size());
        assertTrue(cached[0].getNewsList().get(0).title.length() > 0);
    }

    @Test
    public void typeTenItemWithoutMediaInfoConverts() {
        NewsListInfo info = new NewsListInfo();
        info.baseInfo = new NewsBaseInfo();
        info.baseInfo.newsType = 10;
        info.baseInfo.title = "video";
        UPNewsListInfo item = new UPNewsListInfo(info);
        assertEquals("video", item.title);
        assertEquals(0, item.listStyle);
    }
}
