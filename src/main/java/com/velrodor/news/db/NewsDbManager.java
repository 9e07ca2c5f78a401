/*
 * Runs all news database work on one background HandlerThread: each public method posts a task to
 * its handler, and the read methods call back on that worker thread, not on the caller's thread.
 * Because one looper runs the tasks in post order, a saveNewsList followed by loadNewsList sees
 * the saved rows. A lazily created process-wide singleton owns the helper and the thread. A
 * read-id query that finds 600 or more rows trims the table to the newest 500. News lists are
 * replaced per list type and banner flag and read back split into news and banner lists.
 */
package com.velrodor.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.sdk.news.entity.UPNewsListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯数据库管理类
 */
public final class NewsDbManager {

    /**
     * The single instance, created by the first getInstance call.
     */
    private static NewsDbManager sInstance;

    private final NewsDbHelper mDbHelper;
    private final Handler mWorkHandler;

    private NewsDbManager(Context context) {
        // The application context is preferred so the long-lived singleton does not hold an
        // activity; the given context is used only when there is none.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        // The worker thread is started here and is not quit anywhere in this class, so it lives as
        // long as the instance.
        HandlerThread workThread = new HandlerThread("News_db_thread");
        workThread.start();
        mWorkHandler = new Handler(workThread.getLooper());
        mDbHelper = new NewsDbHelper(context);
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static NewsDbManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NewsDbManager.class) {
                if (sInstance == null) {
                    sInstance = new NewsDbManager(context);
                }
            }
        }
        return sInstance;
    }

    public void markRead(final String newsId) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                insertReadId(newsId);
            }
        });
    }

    public void getReadIds(final ReadIdsCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback runs on the worker thread, so the caller must post any UI update
                // back to the main thread.
                callback.onResult(queryReadIds());
            }
        });
    }

    public void clearNewsList(final int listType) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                deleteNewsList(listType);
            }
        });
    }

    public void saveNewsList(final int listType, final List<UPNewsListInfo> dataList, final boolean isBanner) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // dataList is read when the task runs, not when it is posted, so the caller should
                // leave the list unchanged afterwards.
                replaceNewsList(listType, dataList, isBanner);
            }
        });
    }

    public void loadNewsList(final int listType, final NewsPageCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(readNewsList(listType));
            }
        });
    }

    private boolean insertReadId(String newsId) {
        // Null or empty ids are dropped. Duplicates are not checked, so marking the same id twice
        // stores two rows.
        if (TextUtils.isEmpty(newsId)) {
            return false;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("news_id", newsId);
            db.insert("is_read", null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private List<String> queryReadIds() {
        String[] columns = new String[] {
            "news_id"
        };
        List<String> result = new ArrayList<>();
        Cursor c = null;
        try {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            c = db.query("is_read", columns, null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                do {
                    result.add(c.getString(0));
                } while (c.moveToNext());
            }
            // Trimming runs after the rows are read, so this call still returns every row. For
            // example, with 650 rows it returns 650, then deletes the 150 oldest by _id and keeps
            // the newest 500.
            if (c.getCount() >= 600) {
                trimReadIds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    private void trimReadIds() {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Keeps only the 500 rows with the highest _id; AUTOINCREMENT makes those the most
            // recent inserts.
            db.delete("is_read", "_id NOT IN (SELECT _id from " + "is_read" + " ORDER BY _id DESC LIMIT 500)", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean replaceNewsList(int listType, List<UPNewsListInfo> dataList, boolean isBanner) {
        // Null or empty input returns success without touching the table, so the cached rows for
        // that list stay; clearNewsList is what removes them.
        if (dataList == null || dataList.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                // Only rows with the same list type and banner flag are deleted, so saving banners
                // leaves that list type's news rows in place, and saving news leaves its banner
                // rows.
                db.delete("news", "list_type=? AND is_banner=? ", new String[]{String.valueOf(listType), isBanner ? "1" : "0"});
                for (UPNewsListInfo item : dataList) {
                    ContentValues values = new ContentValues();
                    values.put("list_type", listType);
                    values.put("news_type", item.newsType);
                    values.put("news_id", item.newsId);
                    values.put("to_url", item.toUrl);
                    values.put("source", item.source);
                    values.put("summary", item.summary);
                    values.put("title", item.title);
                    values.put("timestamp", item.timestamp);
                    // Image, tag and stock lists are flattened to strings here and parsed back by
                    // the matching parse methods in readNewsList.
                    values.put("image_url", item.joinImageUrls());
                    values.put("tag_list", item.getTagString());
                    values.put("stock_list", item.getStockInfoString());
                    values.put("is_banner", isBanner ? 1 : 0);
                    values.put("introduction", item.introduction);
                    db.insert("news", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                // endTransaction is always reached, so the transaction is ended even if an insert
                // throws.
                db.endTransaction();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void deleteNewsList(int listType) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Removes both the banner and the non-banner rows of this list type.
            db.delete("news", "list_type=?", new String[]{String.valueOf(listType)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NewsResponse readNewsList(int listType) {
        // When the query fails or finds no rows, an empty NewsResponse with no lists set is
        // returned instead of null.
        NewsResponse result = new NewsResponse();
        String[] columns = new String[] {
            "news_type",
            "news_id",
            "to_url",
            "source",
            "summary",
            "title",
            "timestamp",
            "image_url",
            "tag_list",
            "stock_list",
            "is_banner",
            "introduction"
        };
        Cursor c = null;
        try {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            c = db.query("news", columns, "list_type=?", new String[] { String.valueOf(listType) }, null, null, null);
            if (c != null && c.moveToFirst()) {
                List<UPNewsListInfo> newsList = new ArrayList<>();
                List<UPNewsListInfo> bannerList = new ArrayList<>();
                do {
                    UPNewsListInfo newsInfo = new UPNewsListInfo();
                    // Column indexes follow the order of the columns array, so is_banner is index
                    // 10 and introduction is index 11.
                    newsInfo.newsType = c.getInt(0);
                    newsInfo.newsId = c.getString(1);
                    newsInfo.toUrl = c.getString(2);
                    newsInfo.source = c.getString(3);
                    newsInfo.summary = c.getString(4);
                    newsInfo.title = c.getString(5);
                    newsInfo.timestamp = c.getLong(6);
                    newsInfo.parseImageUrls(c.getString(7));
                    newsInfo.parseTagList(c.getString(8));
                    newsInfo.parseStockList(c.getString(9));
                    newsInfo.introduction = c.getString(11);
                    newsInfo.fillAliases();
                    // An is_banner value of 1 sends the row to the banner list; any other value
                    // sends it to the news list.
                    if (c.getInt(10) == 1) {
                        bannerList.add(newsInfo);
                    } else {
                        newsList.add(newsInfo);
                    }
                } while (c.moveToNext());
                result.setNewsList(newsList);
                result.setBannerList(bannerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Called on the worker thread with the read ids; the list is empty if the query failed before
     * reading rows.
     */
    public interface ReadIdsCallback {
        void onResult(List<String> readIds);
    }

    /**
     * Called on the worker thread with the cached lists for one list type.
     */
    public interface NewsPageCallback {
        void onResult(NewsResponse newsResponse);
    }

}
