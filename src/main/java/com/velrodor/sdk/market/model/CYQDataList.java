package com.velrodor.sdk.market.model;

import java.util.List;

/** Chip distribution data as the chip view draws it: primary and secondary distributions. */
public class CYQDataList {
    public CYQDetail primary;
    public CYQDetail secondary;

    public static class ChipLevel {

        public float price;

        public float volume;
    }

    public static class CYQDetail {

        public List<ChipLevel> chips;

        public double price;
    }
}
