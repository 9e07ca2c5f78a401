package com.velrodor.sdk.market.model;

/** Chip distribution data as the chip view draws it: primary and secondary distributions. */
public class CYQDataList {
    public CYQDetail primary;
    public CYQDetail secondary;

    public static class ChipLevel {
    }

    public static class CYQDetail {
    }
}
