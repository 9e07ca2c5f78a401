package com.velrodor.optional;

import static com.velrodor.TestSupport.idle;
import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.internal.OptionalDataHelper;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.db.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Watchlist job: add and remove stocks, make a group and put a stock into it; the list survives a
 * reload from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalWatchlistTest {

    private static int[] await(int[] box) throws InterruptedException {
        waitFor("no answer", () -> box[0] != Integer.MIN_VALUE);
        return box;
    }

    private static ResultCallback into(final int[] box) {
        box[0] = Integer.MIN_VALUE;
        return new ResultCallback() {
            @Override
            public void onResult(int code) {
                box[0] = code;
            }
        };
    }

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void addGroupAndRemoveStocks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionalStockApi.deleteGroup(context, "");
        idle(20);
        int[] r = new int[1];

        OptionalStockApi.addOptionalItem(context, 1, "600000", "浦发银行", into(r));
        assertEquals(0, await(r)[0]);
        OptionalStockApi.addOptionalItem(context, 0, "000001", "平安银行", into(r));
        assertEquals(0, await(r)[0]);
        assertTrue(OptionalStockApi.hasOptionalItem(context, 1, "600000"));
        List<OptionalStock> list = OptionalStockApi.getOptionalList(context);
        assertEquals(2, list.size());
        // the last one added comes first
        assertEquals("000001", list.get(0).code);

        final int[] group = {Integer.MIN_VALUE, 0};
        OptionalStockApi.fetchUserData(context, "银行", new OptionalCountListener() {
            @Override
            public void onCountChanged(int code, int groupId) {
                group[1] = groupId;
                group[0] = code;
            }
        });
        assertEquals(0, await(group)[0]);
        boolean found = false;
        for (AccountInfo info : OptionalStockApi.getAllOptional(context)) {
            found |= info.level == group[1] && "银行".equals(info.avatarUrl);
        }
        assertTrue(found);
        OptionalStockApi.addOptionalItemWithFlag(context, 1, "600000", "浦发银行", group[1], into(r));
        assertEquals(0, await(r)[0]);
        assertTrue(OptionalStockApi.hasOptionalItemWithFlag(context, 1, "600000", group[1]));

        OptionalStockApi.removeOptionalItem(context, 0, "000001", into(r));
        assertEquals(0, await(r)[0]);
        assertFalse(OptionalStockApi.hasOptionalItem(context, 0, "000001"));

        // reload everything from the database
        OptionalStockApi.deleteGroup(context, "");
        idle(20);
        List<OptionalStock> reloaded = OptionalStockApi.getOptionalByType(context, group[1]);
        assertNotNull(reloaded);
        assertEquals(1, reloaded.size());
        assertEquals(1, reloaded.get(0).market);
        assertEquals("600000", reloaded.get(0).code);
        assertTrue(OptionalStockApi.hasOptionalItem(context, 1, "600000"));
    }

    /** Moving the guest's stocks to the default group past the stock limit is refused, and they stay. */
    @Test
    public void refusedMoveKeepsGuestStocks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionalStockApi.deleteGroup(context, "");
        idle(20);
        int[] r = new int[1];
        OptionalStockApi.addOptionalItem(context, 1, "600000", "浦发银行", into(r));
        assertEquals(0, await(r)[0]);
        List<OptionalStock> move = new ArrayList<>(UserDao.getInstance(context).getOptionals(""));
        for (int i = 0; i < 1000; i++) {
            OptionalStock s = new OptionalStock();
            s.code = String.valueOf(300000 + i);
            move.add(s);
        }
        OptionalDataHelper.getInstance(context).enqueueMoveStocks(move, into(r));
        assertEquals(-2, await(r)[0]);
        idle(20);
        assertEquals(1, UserDao.getInstance(context).getOptionals("").size());
    }
}
