/*
 * Reports an add-to-optional result for a user who was not valid at tap time. It shows a short
 * toast whose text comes from the result code, and on success it hides both of the row's buttons.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.view.View;
import android.widget.Toast;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.user.api.ResultCallback;

class AddOptionalLoginCallback implements ResultCallback{
    final AddOptionalClickListener listener;
    AddOptionalLoginCallback(AddOptionalClickListener l) {
        listener = l;
    }
    @Override
    public void onResult(int code) {
        // Codes 0, -1 and -2 map to success, failure and over-limit text. Any other code also
        // keeps the success text but leaves the buttons as they were, so code 3 shows "success"
        // with the buttons untouched.
        int strId = R.string.up_search_add_optional_success;
        if (code == 0) {
            listener.holder.mAddOptionalBtn.setVisibility(View.GONE);
            listener.holder.mRemoveOptionalBtn.setVisibility(View.GONE);
        } else if (code == -1) {
            strId = R.string.up_search_add_optional_failed;
        } else if (code == -2) {
            strId = R.string.up_search_add_optional_more_than_limit;
        }
        ToastHelper.makeText(listener.fragment.getContext(), strId, Toast.LENGTH_SHORT).show();

    }
}
