/*
 * Orders optional stocks by passing their position strings to UPUniquePositionJNI.a and returning
 * its result unchanged.
 */
package com.velrodor.optional.util;

import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;

import java.util.Comparator;

public class StockComparator implements Comparator<OptionalStock> {
    @Override
    public int compare(OptionalStock o1, OptionalStock o2) {
        return UPUniquePositionJNI.a(o1.position,o2.position);
    }
}
