/*
 * Holds fixed tables of indicator ids, one array per category, and answers membership by scanning
 * an array. No id appears in two arrays, so at most one of the five category checks is true for a
 * given id. VOLUME_IDS and SPECIAL_IDS have no check of their own. The three single-id checks test
 * ids from the trend, signal and ratio tables.
 */
package com.velrodor.market.indicator;

/**
 * 指标分组
 */
public class IndicatorGroups {
    public static final int[] SIGNAL_IDS = new int[]{44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 56, 57};
    public static final int[] VOLUME_IDS = new int[]{82};
    public static final int[] OSCILLATOR_IDS = new int[]{14, 15, 16, 17, 18, 19, 20, 21};
    public static final int[] TREND_IDS = new int[]{58, 59, 60, 31, 62, 63, 64, 65, 66};
    public static final int[] MOMENTUM_IDS = new int[]{92, 83, 84, 5, 6, 28, 26, 27, 40};
    public static final int[] RATIO_IDS = new int[]{67, 68, 74, 93, 71, 72, 69, 70, 94, 100, 101, 97, 96, 95, 73};
    public static final int[] SPECIAL_IDS = new int[]{2999};

    /**
     * Each check returns on the first equal entry and false when none matches.
     */
    public static boolean isTrendIndex(int indexId) {
        for (int id : TREND_IDS) {
            if (indexId == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOscillatorIndex(int indexId) {
        for (int id : OSCILLATOR_IDS) {
            if (indexId == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMomentumIndex(int indexId) {
        for (int id : MOMENTUM_IDS) {
            if (indexId == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSignalIndex(int indexId) {
        for (int id : SIGNAL_IDS) {
            if (indexId == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRatioIndex(int indexId) {
        for (int id : RATIO_IDS) {
            if (indexId == id) {
                return true;
            }
        }
        return false;
    }
    public static boolean isIdSixtySix(int indexId) {
        return indexId == 66;
    }
    public static boolean isIdFiftyThree(int indexId) {
        return indexId == 53;
    }
    public static boolean isIdSixtySeven(int indexId) {
        return indexId == 67;
    }
}
