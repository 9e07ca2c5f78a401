/*
 * Sector with id, date, day count, name and member list, which starts null. Each SectorMember
 * holds numbers plus four UPMarketData references, current, previous, leftData and rightData, all
 * null until assigned.
 */
package com.velrodor.sdk.market.model;

import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

public class Sector {
    public long sectorId;
    public int date;
    public int days;

    public String name = "";

    public int count = 0;

    public int rank = 0;

    public List<SectorMember> members = null;

    public Sector() {
    }

    public static final class SectorMember {
        public double value;
        public UPMarketData leftData;
        public UPMarketData rightData;
        public double price;

        public double weight = 0;

        public UPMarketData current = null;

        public UPMarketData previous = null;

        public SectorMember() {
        }
    }
}
