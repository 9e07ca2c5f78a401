package com.velrodor.optional;

import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.user.internal.OptionalDataHelper;
import com.velrodor.user.db.UserDao;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application, but static singletons outlive it: drop the
 * watchlist ones and the code table so each test starts from its own, empty database.
 */
public final class Singletons {
    private Singletons() {
    }

    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{OptionalDataHelper.class, UserDao.class, CodeCache.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
