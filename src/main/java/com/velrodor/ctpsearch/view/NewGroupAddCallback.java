/*
 * Reports the result of adding the stock to a newly created group. Code 0 shows a success toast
 * naming the group, and any other code shows a failure toast. In both cases the new-group dialog
 * is dismissed.
 */
package com.velrodor.ctpsearch.view;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.user.api.ResultCallback;

class NewGroupAddCallback implements ResultCallback {
    final NewGroupCallback callback;

    NewGroupAddCallback(NewGroupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code) {
        if (code == 0) {
            ToastHelper.makeText(callback.dialog.context, callback.dialog.context.getString(R.string.up_search_opt_stock_success, callback.groupName), 0).show();
        } else {
            ToastHelper.makeText(callback.dialog.context, R.string.up_search_add_opt_group_failed, 0).show();
        }
        // Dismisses on failure too, so retrying means opening the dialog again.
        callback.dialog.dialog.dismiss();
    }
}
