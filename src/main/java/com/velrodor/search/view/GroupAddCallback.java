/*
 * Reports the result of adding a stock to a newly created group, then closes the new-group dialog
 * that the wrapped GroupCreateCallback belongs to.
 */
package com.velrodor.search.view;

import android.widget.Toast;

import com.velrodor.base.ui.widget.ToastHelper;
import com.gooao.app.android.R;
import com.velrodor.user.api.ResultCallback;

class GroupAddCallback implements ResultCallback {
    final GroupCreateCallback callback;

    GroupAddCallback(GroupCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code) {
        if (code == 0) {
            ToastHelper.makeText(callback.dialog.context, callback.dialog.context.getString(R.string.up_search_opt_stock_success, callback.groupName), Toast.LENGTH_SHORT).show();
        } else {
            ToastHelper.makeText(callback.dialog.context, R.string.up_search_add_opt_group_failed, Toast.LENGTH_SHORT).show();
        }
        // This runs on success and on failure, so the new-group dialog closes even when adding the
        // stock fails.
        callback.dialog.dialog.dismiss();
    }
}
