/*
 * Builds one entry of the user mine list from a JSON string, then uses its id to pick a text color
 * and read flag. The comment and spokesperson ids get the fixed highlight color and a read flag
 * from the "user_cache" preferences; every other id gets the theme's secondary gray and stays
 * read. markCommentRead and markSpokeRead set the flag and store it, so later instances for those
 * ids start read.
 */
package com.velrodor.user.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import com.gooao.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity of user mine item.
 */
public class UserMineEntity {

    public static final int ID_ORDER = 1;
    public static final int ID_ADVISOR = 2;
    public static final int ID_CONTRACT = 3;
    public static final int ID_RISK_EVALUATE = 4;
    public static final int ID_FEEDBACK = 5;
    public static final int ID_COUPON = 6;
    public static final int ID_CUSTOM_NUMBER = 7;
    public static final int ID_SETTING = 8;
    public static final int ID_VIP_CENTER = 9;
    public static final int ID_MARKET_PRICE = 10;
    public static final int ID_COMMENT = 11;
    public static final int ID_ADVERTISEMENT = 12;
    public static final int ID_UTG_SHARE = 13;
    public static final int ID_UP_SPOKESPERSON = 14;
    public static final int ID_TEACH_INTEREST = 15;
    public static final int ID_TEACH_INVITE = 16;

    public int group;
    public int id;
    public String title;
    public CharSequence explain;
    public String url;
    public int color;
    /**
     * Stays true except for the comment and spokesperson ids, where it becomes the stored flag,
     * false if none has been saved yet.
     */
    public boolean read = true;
    public boolean visible = true;
    public Object obj;
    public String icon;

    /**
     * Malformed JSON is printed and ignored, leaving id 0 and the other fields at their defaults;
     * initColorAndState still runs, so such an entry is gray and read.
     */
    public UserMineEntity(Context context, String json) {
        try {
            JSONObject object = new JSONObject(json);
            group = object.optInt("group");
            id = object.optInt("id");
            title = object.optString("title");
            icon = object.optString("icon");
            explain = object.optString("explain");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initColorAndState(context);
    }

    /**
     * With id still 0 this always yields the gray color and read true; assigning id later does not
     * rerun initColorAndState.
     */
    public UserMineEntity(Context context) {
        initColorAndState(context);
    }

    private void initColorAndState(Context context) {
        Resources resources = context.getResources();
        int grayColor = ResourcesCompat.getColor(resources, R.color.up_common_text_secondary_2_color, context.getTheme());
        int highLightColor = 0xFFEF7F21;
        if (id == ID_COMMENT) {
            this.color = highLightColor;
            read = getCommentRead(context);
        } else if (id == ID_UP_SPOKESPERSON) {
            this.color = highLightColor;
            read = getSpokeRead(context);
        } else {
            this.color = grayColor;
        }
    }

    private boolean getCommentRead(Context context) {
        return getBoolean(context, "mime_comment_read");
    }

    private boolean getSpokeRead(Context context) {
        return getBoolean(context, "mime_spoke_read");
    }

    public void markCommentRead(Context context) {
        read = true;
        setBoolean(context, "mime_comment_read", true);
    }

    public void markSpokeRead(Context context) {
        read = true;
        setBoolean(context, "mime_spoke_read", true);
    }

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }

    /**
     * A null context or any preferences failure yields false, so the entry is shown as unread
     * rather than crashing.
     */
    private static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        } else {
            try {
                return getSP(context).getBoolean(key, false);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * apply() writes in the background; a null context or a failure skips the write, so the flag
     * may read false again in a new instance.
     */
    private static void setBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        } else {
            try {
                SharedPreferences.Editor editor = getSP(context).edit();
                editor.putBoolean(key, value);
                editor.apply();
            } catch (Exception e) {
                // write failures are ignored
            }
        }
    }
}
