/*
 * Opens the group-edit dialog when the success toast is tapped. It reaches the context, the added
 * stock and the row's add and remove buttons through the result callback and its click listener.
 */
package com.velrodor.ctpsearch;

import android.view.View;

import com.velrodor.ctpsearch.view.UPSearchEditOptGroupDialog;

class AddOptionalToastClickListener implements View.OnClickListener{
    final AddOptionalResultCallback callback;
    AddOptionalToastClickListener(AddOptionalResultCallback a) {
        callback = a;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment returns a null context, and then the dialog is skipped, because it
        // could not be built without one.
        if (callback.listener.fragment.getContext() != null) {
            UPSearchEditOptGroupDialog optDialog = new UPSearchEditOptGroupDialog(callback.listener.fragment.getContext(), callback.data,
                    callback.listener.holder.mAddOptionalBtn, callback.listener.holder.mRemoveOptionalBtn);
            optDialog.show();
        }
    }
}
