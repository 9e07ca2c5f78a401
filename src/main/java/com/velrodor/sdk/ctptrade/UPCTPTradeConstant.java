package com.velrodor.sdk.ctptrade;

public final class UPCTPTradeConstant {

    /**
     * 有效标志类型
     */
    public enum UPCTPAvailabilityFlagType {
        /**
         * Declaration order fixes each constant's ordinal(); reordering changes any ordinal-based
         * mapping.
         */
        Invalid,
        Valid,
        Repeal
    }

    /**
     * 银行帐号种类类型
     */
    public enum UPCTPBankAccTypeType {
        BankBook,
        SavingCard,
        CreditCard
    }

    /**
     * 业务类型类型
     */
    public enum UPCTPBizType {
        Future,
        Stock
    }

    /**
     * 平仓处理类型类型
     */
    public enum UPCTPCloseDealTypeType {
        Normal,
        SpecFirst
    }

    /**
     * 组合类型类型
     */
    public enum UPCTPCombinationTypeType {
        Future,
        BUL,
        BER,
        STD,
        STG,
        PRT,
        CAS,
        OPL,
        BFO,
        BLS,
        BES
    }

    /**
     * 触发条件类型
     */
    public enum UPCTPContingentConditionType {
        /**
         * Declaration order fixes ordinal() values, so insert new conditions at the end only.
         */
        Immediately,
        Touch,
        TouchProfit,
        ParkedOrder,
        LastPriceGreaterThanStopPrice,
        LastPriceGreaterEqualStopPrice,
        LastPriceLesserThanStopPrice,
        LastPriceLesserEqualStopPrice,
        AskPriceGreaterThanStopPrice,
        AskPriceGreaterEqualStopPrice,
        AskPriceLesserThanStopPrice,
        AskPriceLesserEqualStopPrice,
        BidPriceGreaterThanStopPrice,
        BidPriceGreaterEqualStopPrice,
        BidPriceLesserThanStopPrice,
        BidPriceLesserEqualStopPrice
    }

    /**
     * 客户类型类型
     */
    public enum UPCTPCustTypeType {
        Person,
        Institution
    }

    /**
     * 买卖方向
     */
    public enum UPCTPDirectionType {
        Buy,
        Sell
    }

    /**
     * 交易所属性类型
     */
    public enum UPCTPExchangePropertyType {
        Normal,
        GenOrderByTrade
    }

    /**
     * 费用支付标志类型
     */
    public enum UPCTPFeePayFlagType {
        BEN,
        OUR,
        SHA
    }

    /**
     * 强平原因类型
     */
    public enum UPCTPForceCloseReasonType {
        NotForceClose,
        LackDeposit,
        ClientOverPositionLimit,
        MemberOverPositionLimit,
        NotMultiple,
        Violation,
        Other,
        PersonDeliv
    }

    /**
     * 期货帐号种类类型
     */
    public enum UPCTPFutureAccTypeType {
        BankBook,
        SavingCard,
        CreditCard
    }

    /**
     * 投机套保标志类型
     */
    public enum UPCTPHedgeFlagType {
        Speculation,
        Arbitrage,
        Hedge,
        MarketMaker,
        SpecHedge,
        HedgeSpec
    }

    /**
     * 证件类型类型
     */
    public enum UPCTPIdCardType {
        /**
         * Declaration order fixes ordinal() values; reordering shifts every later card type.
         */
        EID,
        IDCard,
        OfficerIDCard,
        PoliceIDCard,
        SoldierIDCard,
        HouseholdRegister,
        Passport,
        TaiwanCompatriotIDCard,
        HomeComingCard,
        LicenseNo,
        TaxNo,
        HMMainlandTravelPermit,
        TwMainlandTravelPermit,
        DrivingLicense,
        SocialID,
        LocalID,
        BusinessRegistration,
        HKMCIDCard,
        AccountsPermits,
        FrgPrmtRdCard,
        CptMngPrdLetter,
        UniformSocialCreditCode,
        CorporationCertNo,
        OtherCard
    }

    /**
     * 合约生命周期状态类型
     */
    public enum UPCTPInstLifePhaseType {
        NotStart,
        Started,
        Pause,
        Expired
    }

    /**
     * 投资者范围类型
     */
    public enum UPCTPInvestorRangeType {
        All,
        Group,
        Single
    }

    /**
     * 最后分片标志类型
     */
    public enum UPCTPLastFragmentType {
        Yes,
        No
    }

    /**
     * 大额单边保证金算法类型
     */
    public enum UPCTPMaxMarginSideAlgorithmType {
        NO,
        YES
    }

    /**
     * 货币质押资金可用范围类型
     */
    public enum UPCTPMortgageFundUseRangeType {
        None,
        Margin,
        All,
        CNY3
    }

    /**
     * 开平标志
     */
    public enum UPCTPOffsetFlagType {
        Open,
        Close,
        ForceClose,
        CloseToday,
        CloseYesterday,
        ForceOff,
        LocalForceClose
    }

    /**
     * 开销户类别类型
     */
    public enum UPCTPOpenOrDestroyType {
        Open,
        Destroy
    }

    /**
     * 期权类型类型
     */
    public enum UPCTPOptionsTypeType {
        CallOptions,
        PutOptions
    }

    /**
     * 报单价格条件
     */
    public enum UPCTPOrderPriceType {
        /**
         * Declaration order fixes ordinal() values, so append new price conditions rather than insert
         * them.
         */
        AnyPrice,
        LimitPrice,
        BestPrice,
        LastPrice,
        LastPricePlusOneTicks,
        LastPricePlusTwoTicks,
        LastPricePlusThreeTicks,
        AskPrice1,
        AskPrice1PlusOneTicks,
        AskPrice1PlusTwoTicks,
        AskPrice1PlusThreeTicks,
        BidPrice1,
        BidPrice1PlusOneTicks,
        BidPrice1PlusTwoTicks,
        BidPrice1PlusThreeTicks,
        FiveLevelPrice
    }

    /**
     * 报单来源类型
     */
    public enum UPCTPOrderSourceType {
        Participant,
        Administrator
    }

    /**
     * 报单状态类型
     */
    public enum UPCTPOrderStatusType {
        /**
         * Declaration order fixes ordinal() values; keep existing statuses in place when adding new
         * ones.
         */
        AllTraded,
        PartTradedQueueing,
        PartTradedNotQueueing,
        NoTradeQueueing,
        NoTradeNotQueueing,
        Canceled,
        Unknown,
        NotTouched,
        Touched
    }

    /**
     * 报单提交状态类型
     */
    public enum UPCTPOrderSubmitStatusType {
        InsertSubmitted,
        CancelSubmitted,
        ModifySubmitted,
        Accepted,
        InsertRejected,
        CancelRejected,
        ModifyRejected
    }

    /**
     * 单类型类型
     */
    public enum UPCTPOrderType {
        Normal,
        DeriveFromQuote,
        DeriveFromCombination,
        Combination,
        ConditionalOrder,
        Swap,
        DeriveFromBlockTrade,
        DeriveFromEFPTrade
    }

    /**
     * 持仓多空方向
     */
    public enum UPCTPPosiDirectionType {
        Net,
        Long,
        Short
    }

    /**
     * 持仓日期类型
     */
    public enum UPCTPPositionDateType {
        Today,
        History
    }

    /**
     * 持仓日期
     */
    public enum UPCTPPositionDateTypeType {
        UseHistory,
        NoUseHistory
    }

    /**
     * 持仓类型枚举类型
     */
    public enum UPCTPPositionTypeType {
        Net,
        Gross
    }

    /**
     * 成交价来源类型
     */
    public enum UPCTPPriceSourceType {
        LastPrice,
        Buy,
        Sell,
        OTC
    }

    /**
     * 产品类型类型
     */
    public enum UPCTPProductClassType {
        Futures,
        Options,
        Combination,
        Spot,
        EFP,
        SpotOption,
        TAS,
        MI
    }

    /**
     * 密码核对标志类型
     */
    public enum UPCTPPwdFlagType {
        NoCheck,
        BlankCheck,
        EncryptCheck
    }

    /**
     * 请求码类型
     */
    public enum UPCTPRequestCodeType {
        /**
         * Declaration order fixes ordinal() values; append new request codes at the end to keep
         * earlier ones stable.
         */
        Authenticate,
        Login,
        Logout,
        PasswordUpdate,
        SettlementInfoConfirm,
        OrderInsert,
        OrderAction,
        QryOrder,
        QryInvestor,
        QryInvestorPosition,
        QryTradingAccount,
        QryTrade,
        QryInstrument,
        QrySettlementInfo,
        QryInvestorPositionDetail,
        FromBankToFutureByFuture,
        FromFutureToBankByFuture,
        QryInstrumentMarginRate,
        QryInstrumentCommissionRate,
        QueryBankAccountMoneyByFuture,
        QryTransferSerial,
        QryAccountregister,
        QryTransferBank,
        QryDepthMarketData,
        QrySettlementInfoConfirm,
        QryExchange,
        QryProduct
    }

    /**
     * 特殊持仓状态类型
     */
    public enum UPCTPSpecPosiTypeType {
        Common,
        Tas
    }

    /**
     * 有效期类型
     */
    public enum UPCTPTimeConditionType {
        IOC,
        GFS,
        GFD,
        GTD,
        GTC,
        GFA
    }

    /**
     * 成交来源类型
     */
    public enum UPCTPTradeSourceType {
        NORMAL,
        QUERY
    }

    /**
     * 交易类型（实盘/模拟）
     */
    public enum UPCTPTradeType {
        /**
         * Every TradeApi call takes one of these values and passes it on to TradeManager along with
         * the request.
         */
        Real,
        Sim,
    }

    /**
     * 成交类型类型
     */
    public enum UPCTPTradeTypeType {
        SplitCombination,
        Common,
        OptionsExecution,
        OTC,
        EFPDerived,
        CombinationDerived,
        BlockTrade
    }

    /**
     * 交易角色类型
     */
    public enum UPCTPTradingRoleType {
        Broker,
        Host,
        Maker
    }

    /**
     * 转账交易状态类型
     */
    public enum UPCTPTransferStatusType {
        Normal,
        Repealed
    }

    /**
     * 成交量类型类型
     */
    public enum UPCTPVolumeConditionType {
        AV,
        MV,
        CV
    }

    /**
     * 是或否类型
     */
    public enum UPCTPYesNoIndicatorType {
        Yes,
        No
    }
}
