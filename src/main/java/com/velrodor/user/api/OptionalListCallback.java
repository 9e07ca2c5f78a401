package com.velrodor.user.api;

import com.velrodor.sdk.user.entity.OptionalStock;

import java.util.List;

public interface OptionalListCallback {
    void onResult(List<OptionalStock> data);
}
