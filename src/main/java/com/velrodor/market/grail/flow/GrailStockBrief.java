/*
 * Plain holder of a stock's market, code, name and type, with no behavior.
 */
package com.velrodor.market.grail.flow;

/**
 * 股票简略信息
 * <p>
 * 有限的基本数据
 */
public class GrailStockBrief {
    public int market;
    public String code;
    public String name;
    public int type;
}
