package com.velrodor.sdk.ctptrade;

/**
 * 成交类型类型
 */
public enum UPCTPTradeConstant$UPCTPTradeTypeType {
    SplitCombination,
    Common,
    OptionsExecution,
    OTC,
    EFPDerived,
    CombinationDerived,
    BlockTrade
}
