/*
 * Handles the reply to a request to create a named group. On code 0 it broadcasts the new group's
 * id and name locally, then adds the dialog's stock to that group, with NewGroupAddCallback
 * reporting the result. Code -4 and any other nonzero code show an inline error in the dialog,
 * which stays open.
 */
package com.velrodor.ctpsearch.view;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gooao.app.android.R;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalStockApi;

class NewGroupCallback implements OptionalCountListener {
    final NewOptGroupDialog dialog;
    final String groupName;

    NewGroupCallback(NewOptGroupDialog dialog, String groupName) {
        this.dialog = dialog;
        this.groupName = groupName;
    }

    @Override
    public void onCountChanged(int code, int level) {
        if (code == 0) {
            Intent intent = new Intent("action_optional_new_opt_group");
            // level serves as the new group's id, both in this broadcast and in the add call
            // below.
            intent.putExtra("opt_group_id", level);
            intent.putExtra("opt_group_name", groupName);
            LocalBroadcastManager.getInstance(dialog.context).sendBroadcast(intent);

            OptionalStockApi.addOptionalItemWithFlag(dialog.context, dialog.marketData.market,
                    dialog.marketData.name, dialog.marketData.code, level, new NewGroupAddCallback(this));
        } else if (code == -4) {
            // -4 gets its own message; every other nonzero code falls to the generic failure text.
            dialog.showError(R.string.up_search_opt_group_exist);
        }else {
            dialog.showError(R.string.up_search_add_opt_group_failed);
        }
    }
}
