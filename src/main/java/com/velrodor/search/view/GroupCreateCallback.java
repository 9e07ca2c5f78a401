/*
 * Handles the reply to a group-creation request. On success it broadcasts the new group locally
 * and adds the dialog's stock to it, passing the result to GroupAddCallback. On failure it shows
 * an error inside the still-open dialog.
 */
package com.velrodor.search.view;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gooao.app.android.R;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalStockApi;

class GroupCreateCallback implements OptionalCountListener {
    final UPSearchNewOptGroupDialog dialog;
    final String groupName;

    GroupCreateCallback(UPSearchNewOptGroupDialog dialog, String groupName) {
        this.dialog = dialog;
        this.groupName = groupName;
    }

    @Override
    public void onCountChanged(int code, int level) {
        if (code == 0) {
            Intent intent = new Intent("action_optional_new_opt_group");
            // The listener's level value serves as the new group's id, both in the broadcast and
            // in the add call below.
            intent.putExtra("opt_group_id", level);
            intent.putExtra("opt_group_name", groupName);

            LocalBroadcastManager.getInstance(dialog.context).sendBroadcast(intent);
            OptionalStockApi.addOptionalItemWithFlag(dialog.context, dialog.marketData.market, dialog.marketData.code, dialog.marketData.name, level,
                    new GroupAddCallback(this));

        } else if(code == -4){
            // Only -4 has its own message; any other non-zero code gets the generic failure text.
            dialog.showError(R.string.up_search_opt_group_exist);
        }else {
            dialog.showError(R.string.up_search_add_opt_group_failed);
        }
    }
}
