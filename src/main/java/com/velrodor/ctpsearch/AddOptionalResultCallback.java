/*
 * Reports an add-to-optional result for a valid user through a custom toast view. The text comes
 * from the result code. Only on success is an edit link shown and the toast made tappable to open
 * the group-edit dialog for the stock just added. Both of the row's buttons are hidden whatever
 * the code.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.ResultCallback;

class AddOptionalResultCallback implements ResultCallback{
    final AddOptionalClickListener listener;
    final UPMarketData data;
    AddOptionalResultCallback(AddOptionalClickListener l, UPMarketData d) {
        listener = l;
        data = d;
    }
    @Override
    public void onResult(int code) {
        // The mapping matches the login callback: -1 gives failure, -2 gives over-limit, and 0 or
        // any other code keeps the success text.
        int strId = R.string.up_search_add_optional_success;
        if (code == -1) {
            strId = R.string.up_search_add_optional_failed;
        } else if (code == -2) {
            strId = R.string.up_search_add_optional_more_than_limit;
        }
        // The inflated view and the ToastHelper both get their text from the same strId, and
        // showCustomView later displays the inflated view.
        View toastView = View.inflate(listener.fragment.getContext(), R.layout.up_ctp_search_stock_add_opt_toast_layout, null);
        ((TextView) toastView.findViewById(R.id.up_search_sdi_add_opt_result)).setText(strId);
        ToastHelper result = ToastHelper.makeText(listener.fragment.getContext(), listener.fragment.getString(strId), Toast.LENGTH_SHORT);
        if (code == 0) {
            toastView.findViewById(R.id.up_search_sdi_add_opt_edit).setVisibility(View.VISIBLE);
            // Passing this callback gives the tap handler both the stock data and, through
            // listener, the fragment and the row's buttons.
            toastView.setOnClickListener(new AddOptionalToastClickListener(this));
        }
        // Unlike the login callback, this callback hides the buttons for every code, including
        // failure.
        listener.holder.mAddOptionalBtn.setVisibility(View.GONE);
        listener.holder.mRemoveOptionalBtn.setVisibility(View.GONE);
        result.showCustomView(toastView, true, true);

    }
}
