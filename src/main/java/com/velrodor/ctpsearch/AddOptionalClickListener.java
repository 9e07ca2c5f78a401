/*
 * Adds a search-history row's stock to the optional-stock list when the row's add button is
 * tapped. The listener keeps the fragment, the stock's market, code and name, and the row's view
 * holder, so the result callbacks can reach a context and the row's buttons. It picks the callback
 * from the user state at tap time.
 */
package com.velrodor.ctpsearch;

import android.view.View;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.UserApi;

class AddOptionalClickListener implements View.OnClickListener {

    final SearchCtpEmptyFragment fragment;
    final int market;
    final String code;
    final String name;
    final SearchCtpEmptyFragment.SearchEmptyAdapter.MyViewHolder holder;
    AddOptionalClickListener(SearchCtpEmptyFragment f, int mar, String c, String n, SearchCtpEmptyFragment.SearchEmptyAdapter.MyViewHolder h) {
        fragment = f;
        market = mar;
        code = c;
        name = n;
        holder = h;
    }

    @Override
    public void onClick(View v) {
        boolean userValid = UserApi.isUserValid(fragment.getContext());
        // An invalid user gets AddOptionalLoginCallback, which reports the result with a plain
        // toast and has no stock data to pass on.
        if (!userValid) {
            OptionalStockApi.addOptionalItem(fragment.getContext(), market, code, name, new AddOptionalLoginCallback(this));
        } else {
            // The stock data is built only for a valid user, because AddOptionalResultCallback
            // keeps it for the group-edit dialog that opens from its success toast.
            UPMarketData data = new UPMarketData();
            data.market = market;
            data.code = code;
            data.name = name;
            OptionalStockApi.addOptionalItem(fragment.getContext(), data.market, data.code, data.name, new AddOptionalResultCallback(this, data));
        }
    }
}
