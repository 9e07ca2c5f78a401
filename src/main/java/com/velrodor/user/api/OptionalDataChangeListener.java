package com.velrodor.user.api;

import com.velrodor.sdk.user.entity.OptionalStock;

import java.util.List;

/** Told whenever the watchlist of the current user changes. */
public interface OptionalDataChangeListener {
    void onOptionalDataChange(List<OptionalStock> data);
}
