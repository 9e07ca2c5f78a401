package com.velrodor.sdk.marketui.util;

import java.util.List;

/**
 * 指标计算公式
 */
public final class IndicatorMath {
    private IndicatorMath() {
    }

    /** 最后 count 个数之和 */
    public static double sum(List<Double> values, int count) {
        double total = 0;
        if (values == null) {
            return total;
        }
        for (int i = Math.max(0, values.size() - count); i < values.size(); i++) {
            total += values.get(i);
        }
        return total;
    }

    /** 最后 count 个数的平均值 */
    public static double average(List<Double> values, int count) {
        int n = values == null ? 0 : Math.min(count, values.size());
        return n <= 0 ? 0 : sum(values, n) / n;
    }

    /** MA：最后 period 个数的简单移动平均，不足 period 个时取已有的 */
    public static double movingAverage(List<Double> values, int period) {
        return average(values, period);
    }

    /** SMA(X,N,M)：(M*X + (N-M)*Y') / N */
    public static double smoothValue(double value, int n, int m, double previous) {
        return n <= 0 ? value : (m * value + (n - m) * previous) / n;
    }

    /** 全序列的 SMA(X,N,1) */
    public static double smoothedAverage(List<Double> values, int n) {
        if (values == null || values.isEmpty()) {
            return 0;
        }
        double y = values.get(0);
        for (int i = 1; i < values.size(); i++) {
            y = smoothValue(values.get(i), n, 1, y);
        }
        return y;
    }
}
