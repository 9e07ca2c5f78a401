package com.velrodor.taf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velrodor.taf.statistics.StatisticsReporter;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TAF provider job: the "login" service gets this install's guid from the stand-in, and the
 * "statistics" service collects tracked events and uploads them.
 */
@RunWith(RobolectricTestRunner.class)
public class TafServicesJobTest {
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

    @Test
    public void loginGivesGuidAndStatisticsUpload() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("", TafUtils.getGuid(ctx));
        TafUtils.login(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        String guid = TafUtils.getGuid(ctx);
        assertEquals(32, guid.length());
        assertEquals(guid, TAFManager.getGUID(ctx));

        StatisticsReporter reporter = new StatisticsReporter(ctx);
        reporter.trackClick("buy", new String[] {"a", "b"});
        reporter.trackEnter("home");
        Thread.sleep(300);
        StatisticsReporter.upload(ctx);
        for (int i = 0; i < 300 && server.statisticsCount() < 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, server.statisticsCount());
        assertFalse(TafUtils.getTouristGuid(ctx).isEmpty());
        assertTrue(TafUtils.getXua(ctx).startsWith("SN=ADR_"));
    }
}
