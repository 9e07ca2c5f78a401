/*
 * Opens UPOptionalEditActivity with the tab index and group id as extras.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velrodor.optional.UPOptionalEditActivity;

public class OptionalNavigator {
    /**
     * 跳转自选列表编辑
     *
     * @param context 宿主
     * @param type    标签页索引
     * @param groupId 分组id
     */
    public static void startEditActivity(Context context, int type, int groupId, String holdDatas) {
        Intent intent = new Intent(context, UPOptionalEditActivity.class);
        intent.putExtra("tab_index", type);
        intent.putExtra("opt_group_id", groupId);
        // Null or empty hold data leaves the hold_datas extra out entirely, so the activity
        // receives no such extra.
        if (!TextUtils.isEmpty(holdDatas)) {
            intent.putExtra("hold_datas", holdDatas);
        }
        context.startActivity(intent);
    }
}
