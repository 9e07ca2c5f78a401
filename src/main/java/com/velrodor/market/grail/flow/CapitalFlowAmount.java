/*
 * Holds a net inflow and net outflow amount, both -Double.MAX_VALUE until set. The setters parse a
 * decimal string, multiply it by 100000000 and flip the sign, and keep the old value when parsing
 * fails.
 */
package com.velrodor.market.grail.flow;

/**
 * 资金流对象
 */
public class CapitalFlowAmount {

    /**
     * 净流入
     * net inflow
     */
    public double netInflow;

    /**
     * 净流出
     * net outflow
     */
    public double netOutflow;

    public int rank;

    public CapitalFlowAmount(){
        netInflow = -Double.MAX_VALUE;
        netOutflow = -Double.MAX_VALUE;
    }

    public void setNetInflow(String netInflow){
        try {
            // Example: "1.5" gives -150000000.0; null or non-numeric text throws and leaves the
            // field unchanged.
            this.netInflow = - Double.parseDouble(netInflow)*100000000;
        } catch (Exception e){
            // 解析失败时保留原值
        }
    }

    public void setNetOutflow(String netOutflow){
        try {
            this.netOutflow = - Double.parseDouble(netOutflow)*100000000;
        } catch (Exception e){
            // 解析失败时保留原值
        }
    }

}
