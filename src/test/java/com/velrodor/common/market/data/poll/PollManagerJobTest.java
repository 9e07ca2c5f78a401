package com.velrodor.common.market.data.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.TAFProvider;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The market-trend poll asks the fu-pan service again after each answer until it is stopped; each
 * answer carries the day's rise/fall counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PollManagerJobTest {
    private TafStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, server.address());
        Context ctx = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TAFProvider.class, ctx.getPackageName() + ".taf");
    }

    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        server.stop();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void pollRepeatsUntilStopped() throws Exception {
        List<PollRequest> answers = new ArrayList<>();
        PollManager poll = new PollManager(RuntimeEnvironment.getApplication(), 20);
        poll.start(7, new MarketParams(), new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                answers.add(request);
            }
        });
        for (int i = 0; i < 500 && answers.size() < 3; i++) {
            idle(1);
        }
        assertTrue(answers.size() >= 3);
        poll.stop(7);
        int count = answers.size();
        // an answer still on its way after stop is dropped, and no new round starts
        idle(50);
        assertEquals(count, answers.size());

        PollRequest first = answers.get(0);
        assertTrue(first.isSuccess());
        assertEquals(7, first.getTag());
        MarketSummaryData.MarketSummaryItem day = first.getConfig().items.get(0);
        assertTrue(day.upCount + day.downCount + day.flatCount > 0);
        assertTrue(day.amount > 0);
    }
}
