package com.velrodor.ctptrade.utils;

import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.sdk.user.entity.OptionalStock;

import java.util.Comparator;

/**
 * Ordering is delegated entirely to the native call on the two position keys.
 */
public class PositionComparator implements Comparator<OptionalStock> {
    @Override
    public int compare(OptionalStock o1, OptionalStock o2) {
        return UPUniquePositionJNI.a(o1.position, o2.position);
    }
}
