/*
 * Translates single-character codes from the CTP trade API, as named in thosttradeapiConstants,
 * into the matching enums of UPCTPTradeConstant. Every public static method takes one char,
 * compares it against one family of constants in an if/else-if chain, and returns the enum value
 * paired with the first constant that matches. Each method starts from a default that equals its
 * first branch's value, so a char matching none of the constants returns that default instead of
 * null or an exception. The methods keep no state between calls and never call each other, so they
 * can be used in any order.
 */
package com.velrodor.sdk.ctptrade.convert;

import com.alvoto.ctp.thosttraderapi.thosttradeapiConstants;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPAvailabilityFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPBankAccTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPBizType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPCloseDealTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPCombinationTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPContingentConditionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPCustTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPExchangePropertyType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPFeePayFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPForceCloseReasonType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPFutureAccTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPHedgeFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPIdCardType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPInstLifePhaseType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPInvestorRangeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPLastFragmentType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPMaxMarginSideAlgorithmType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPMortgageFundUseRangeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOpenOrDestroyType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOptionsTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderSourceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderStatusType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderSubmitStatusType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPosiDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPositionDateType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPositionDateTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPositionTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPriceSourceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPProductClassType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPwdFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPSpecPosiTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeSourceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeTypeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradingRoleType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTransferStatusType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPVolumeConditionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPYesNoIndicatorType;

/**
 * 交易枚举转换类，将CTP枚举值转换为UPCTPTradeConstant中的枚举
 */
public class TradeEnumConverter {

    /**
     * Maps an order-type char onto one of eight UPCTPOrderType values by testing the ORDT
     * constants in order, returning at the end so every path goes through the single return. A
     * char matching none of them keeps the Normal default, so the result alone cannot tell an
     * explicit Normal code from an unrecognised one.
     */
    public static UPCTPOrderType toOrderType(char ctpType) {
        UPCTPOrderType type = UPCTPOrderType.Normal;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_Normal) {
            type = UPCTPOrderType.Normal;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_DeriveFromQuote) {
            type = UPCTPOrderType.DeriveFromQuote;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_DeriveFromCombination) {
            type = UPCTPOrderType.DeriveFromCombination;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_Combination) {
            type = UPCTPOrderType.Combination;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_ConditionalOrder) {
            type = UPCTPOrderType.ConditionalOrder;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_Swap) {
            type = UPCTPOrderType.Swap;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_DeriveFromBlockTrade) {
            type = UPCTPOrderType.DeriveFromBlockTrade;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ORDT_DeriveFromEFPTrade) {
            type = UPCTPOrderType.DeriveFromEFPTrade;
        }
        return type;
    }

    /**
     * Checks the three PD constants and returns Net, Long or Short. Net is both the default and
     * the first branch, so for example an unknown code falls through every comparison and comes
     * back as Net, the same as a real net-position code.
     */
    public static UPCTPPosiDirectionType toPosiDirectionType(char ctpType) {
        UPCTPPosiDirectionType type = UPCTPPosiDirectionType.Net;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_PD_Net) {
            type = UPCTPPosiDirectionType.Net;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PD_Long) {
            type = UPCTPPosiDirectionType.Long;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PD_Short) {
            type = UPCTPPosiDirectionType.Short;
        }
        return type;
    }

    /**
     * Converts the two PSD codes into UPCTPPositionDateType, Today or History. This is a different
     * enum from the one toPositionDateTypeType returns, even though the names are close, so
     * callers must pick the converter that matches the field's constant family. Unmatched input
     * yields Today.
     */
    public static UPCTPPositionDateType toPositionDateType(char ctpType) {
        UPCTPPositionDateType type = UPCTPPositionDateType.Today;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_PSD_Today) {
            type = UPCTPPositionDateType.Today;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PSD_History) {
            type = UPCTPPositionDateType.History;
        }
        return type;
    }

    /**
     * Converts the PDT codes into UPCTPPositionDateTypeType with two outcomes, UseHistory or
     * NoUseHistory. It tests a separate constant family from toPositionDateType. An input matching
     * neither constant falls back to UseHistory, the initial value.
     */
    public static UPCTPPositionDateTypeType toPositionDateTypeType(char ctpType) {
        UPCTPPositionDateTypeType type = UPCTPPositionDateTypeType.UseHistory;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_PDT_UseHistory) {
            type = UPCTPPositionDateTypeType.UseHistory;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PDT_NoUseHistory) {
            type = UPCTPPositionDateTypeType.NoUseHistory;
        }
        return type;
    }

    /**
     * Returns UPCTPPositionTypeType (note the doubled Type suffix, which differs from the method
     * name) for the PT codes Net and Gross. Any other char is reported as Net because the local is
     * seeded with Net before the comparisons run.
     */
    public static UPCTPPositionTypeType toPositionType(char ctpType) {
        UPCTPPositionTypeType type = UPCTPPositionTypeType.Net;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_PT_Net) {
            type = UPCTPPositionTypeType.Net;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PT_Gross) {
            type = UPCTPPositionTypeType.Gross;
        }
        return type;
    }

    /**
     * Chooses among four UPCTPPriceSourceType values, LastPrice, Buy, Sell and OTC, by testing the
     * PSRC constants in that order. The first equal constant wins. If none is equal, the initial
     * LastPrice is returned unchanged.
     */
    public static UPCTPPriceSourceType toPriceSourceType(char ctpType) {
        UPCTPPriceSourceType type = UPCTPPriceSourceType.LastPrice;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_PSRC_LastPrice) {
            type = UPCTPPriceSourceType.LastPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PSRC_Buy) {
            type = UPCTPPriceSourceType.Buy;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PSRC_Sell) {
            type = UPCTPPriceSourceType.Sell;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PSRC_OTC) {
            type = UPCTPPriceSourceType.OTC;
        }
        return type;
    }

    /**
     * Walks eight PC constants, from Futures through MI, and stops assigning at the first equal
     * one. The chain is linear, so a code near the end such as MI costs eight comparisons. An
     * unrecognised product class comes back as Futures, the seeded default.
     */
    public static UPCTPProductClassType toProductClassType(char ctpType) {
        UPCTPProductClassType type = UPCTPProductClassType.Futures;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_Futures) {
            type = UPCTPProductClassType.Futures;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_Options) {
            type = UPCTPProductClassType.Options;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_Combination) {
            type = UPCTPProductClassType.Combination;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_Spot) {
            type = UPCTPProductClassType.Spot;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_EFP) {
            type = UPCTPProductClassType.EFP;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_SpotOption) {
            type = UPCTPProductClassType.SpotOption;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_TAS) {
            type = UPCTPProductClassType.TAS;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_PC_MI) {
            type = UPCTPProductClassType.MI;
        }
        return type;
    }

    /**
     * Converts a password-check flag using the BPWDF constants, whose prefix differs from the enum
     * name UPCTPPwdFlagType. It has three outcomes: NoCheck, BlankCheck and EncryptCheck. NoCheck
     * is the default, so an unknown flag is treated the same as an explicit no-check value.
     */
    public static UPCTPPwdFlagType toPwdFlagType(char ctpType) {
        UPCTPPwdFlagType type = UPCTPPwdFlagType.NoCheck;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_BPWDF_NoCheck) {
            type = UPCTPPwdFlagType.NoCheck;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_BPWDF_BlankCheck) {
            type = UPCTPPwdFlagType.BlankCheck;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_BPWDF_EncryptCheck) {
            type = UPCTPPwdFlagType.EncryptCheck;
        }
        return type;
    }

    /**
     * Maps the two SPOST codes onto UPCTPSpecPosiTypeType, Common or Tas. Common is assigned first
     * and is also the fallback, so only an input equal to THOST_FTDC_SPOST_Tas produces Tas, and
     * every other char produces Common.
     */
    public static UPCTPSpecPosiTypeType toSpecPosiType(char ctpType) {
        UPCTPSpecPosiTypeType type = UPCTPSpecPosiTypeType.Common;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_SPOST_Common) {
            type = UPCTPSpecPosiTypeType.Common;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_SPOST_Tas) {
            type = UPCTPSpecPosiTypeType.Tas;
        }
        return type;
    }

    /**
     * Tests six TC constants, IOC, GFS, GFD, GTD, GTC and GFA, in that order, and returns the
     * matching UPCTPTimeConditionType. An unrecognised time condition is returned as IOC because
     * the local starts as IOC. Callers cannot tell that result from a genuine IOC code.
     */
    public static UPCTPTimeConditionType toTimeCondition(char ctpType) {
        UPCTPTimeConditionType type = UPCTPTimeConditionType.IOC;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_TC_IOC) {
            type = UPCTPTimeConditionType.IOC;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TC_GFS) {
            type = UPCTPTimeConditionType.GFS;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TC_GFD) {
            type = UPCTPTimeConditionType.GFD;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TC_GTD) {
            type = UPCTPTimeConditionType.GTD;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TC_GTC) {
            type = UPCTPTimeConditionType.GTC;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TC_GFA) {
            type = UPCTPTimeConditionType.GFA;
        }
        return type;
    }

    /**
     * Reduces a trade-source char to NORMAL or QUERY using the TSRC constants. The default is
     * NORMAL, so any char other than THOST_FTDC_TSRC_QUERY, including unknown ones, yields NORMAL.
     */
    public static UPCTPTradeSourceType toTradeSourceType(char ctpType) {
        UPCTPTradeSourceType type = UPCTPTradeSourceType.NORMAL;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_TSRC_NORMAL) {
            type = UPCTPTradeSourceType.NORMAL;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TSRC_QUERY) {
            type = UPCTPTradeSourceType.QUERY;
        }
        return type;
    }

    /**
     * Selects one of seven UPCTPTradeTypeType values, checked in this order: SplitCombination,
     * Common, OptionsExecution, OTC, EFPDerived, CombinationDerived and BlockTrade. The seeded
     * value is SplitCombination, not Common, so an unrecognised trade type is reported as
     * SplitCombination.
     */
    public static UPCTPTradeTypeType toTradeType(char ctpType) {
        UPCTPTradeTypeType type = UPCTPTradeTypeType.SplitCombination;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_SplitCombination) {
            type = UPCTPTradeTypeType.SplitCombination;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_Common) {
            type = UPCTPTradeTypeType.Common;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_OptionsExecution) {
            type = UPCTPTradeTypeType.OptionsExecution;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_OTC) {
            type = UPCTPTradeTypeType.OTC;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_EFPDerived) {
            type = UPCTPTradeTypeType.EFPDerived;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_CombinationDerived) {
            type = UPCTPTradeTypeType.CombinationDerived;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRDT_BlockTrade) {
            type = UPCTPTradeTypeType.BlockTrade;
        }
        return type;
    }

    /**
     * Converts a trading-role code using the ER constants; the prefix does not echo the enum name
     * UPCTPTradingRoleType. It has three outcomes: Broker, Host and Maker. Broker is both the
     * first branch and the fallback for unmatched input.
     */
    public static UPCTPTradingRoleType toTradingRole(char ctpType) {
        UPCTPTradingRoleType type = UPCTPTradingRoleType.Broker;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_ER_Broker) {
            type = UPCTPTradingRoleType.Broker;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ER_Host) {
            type = UPCTPTradingRoleType.Host;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ER_Maker) {
            type = UPCTPTradingRoleType.Maker;
        }
        return type;
    }

    /**
     * Maps TRFS codes onto UPCTPTransferStatusType with two outcomes. Only a char equal to
     * THOST_FTDC_TRFS_Repealed yields Repealed. Every other value, recognised or not, leaves the
     * Normal default in place.
     */
    public static UPCTPTransferStatusType toTransferStatus(char ctpType) {
        UPCTPTransferStatusType type = UPCTPTransferStatusType.Normal;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_TRFS_Normal) {
            type = UPCTPTransferStatusType.Normal;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_TRFS_Repealed) {
            type = UPCTPTransferStatusType.Repealed;
        }
        return type;
    }

    /**
     * Tests the three VC constants and returns AV, MV or CV. Because AV is the initial value as
     * well as the first comparison, a volume-condition char outside these three maps to AV.
     */
    public static UPCTPVolumeConditionType toVolumeCondition(char ctpType) {
        UPCTPVolumeConditionType type = UPCTPVolumeConditionType.AV;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_VC_AV) {
            type = UPCTPVolumeConditionType.AV;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_VC_MV) {
            type = UPCTPVolumeConditionType.MV;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_VC_CV) {
            type = UPCTPVolumeConditionType.CV;
        }
        return type;
    }

    /**
     * Converts a YNI flag to UPCTPYesNoIndicatorType. The default is Yes, so for instance an
     * unexpected char is read as Yes rather than No. Only an exact match on THOST_FTDC_YNI_No
     * produces No.
     */
    public static UPCTPYesNoIndicatorType toYesNoIndicator(char ctpType) {
        UPCTPYesNoIndicatorType type = UPCTPYesNoIndicatorType.Yes;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_YNI_Yes) {
            type = UPCTPYesNoIndicatorType.Yes;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_YNI_No) {
            type = UPCTPYesNoIndicatorType.No;
        }
        return type;
    }

    /**
     * Maps AVAF codes onto Invalid, Valid or Repeal. Unlike most converters here, where the
     * fallback names a normal state, the default is Invalid. An unknown availability code
     * therefore surfaces as Invalid, the same as an explicit invalid flag.
     */
    public static UPCTPAvailabilityFlagType toAvailabilityFlag(char ctpType) {
        UPCTPAvailabilityFlagType type = UPCTPAvailabilityFlagType.Invalid;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_AVAF_Invalid) {
            type = UPCTPAvailabilityFlagType.Invalid;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_AVAF_Valid) {
            type = UPCTPAvailabilityFlagType.Valid;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_AVAF_Repeal) {
            type = UPCTPAvailabilityFlagType.Repeal;
        }
        return type;
    }

    /**
     * Converts a bank account type using the BAT constants, with three outcomes: BankBook,
     * SavingCard and CreditCard. It has the same shape as toFutureAccType but compares against a
     * separate constant family and returns a separate enum. Unmatched input yields BankBook.
     */
    public static UPCTPBankAccTypeType toBankAccType(char ctpType) {
        UPCTPBankAccTypeType type = UPCTPBankAccTypeType.BankBook;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_BAT_BankBook) {
            type = UPCTPBankAccTypeType.BankBook;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_BAT_SavingCard) {
            type = UPCTPBankAccTypeType.SavingCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_BAT_CreditCard) {
            type = UPCTPBankAccTypeType.CreditCard;
        }
        return type;
    }

    /**
     * Returns Future or Stock for the BZTP codes. Future is seeded first, so any char other than
     * THOST_FTDC_BZTP_Stock, including unrecognised values, results in Future.
     */
    public static UPCTPBizType toBizType(char ctpType) {
        UPCTPBizType type = UPCTPBizType.Future;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_BZTP_Future) {
            type = UPCTPBizType.Future;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_BZTP_Stock) {
            type = UPCTPBizType.Stock;
        }
        return type;
    }

    /**
     * Converts a close-deal type from the CDT constants into Normal or SpecFirst. Only an input
     * equal to THOST_FTDC_CDT_SpecFirst changes the result. Everything else keeps the Normal
     * default.
     */
    public static UPCTPCloseDealTypeType toCloseDealType(char ctpType) {
        UPCTPCloseDealTypeType type = UPCTPCloseDealTypeType.Normal;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_CDT_Normal) {
            type = UPCTPCloseDealTypeType.Normal;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CDT_SpecFirst) {
            type = UPCTPCloseDealTypeType.SpecFirst;
        }
        return type;
    }

    /**
     * Walks eleven COMBT constants, Future, BUL, BER, STD, STG, PRT, CAS, OPL, BFO, BLS and BES,
     * and returns the enum with the same name as the first equal constant. This is the
     * second-longest chain after the id-card, price and contingent-condition maps. An unknown
     * combination type yields Future.
     */
    public static UPCTPCombinationTypeType toCombinationType(char ctpType) {
        UPCTPCombinationTypeType type = UPCTPCombinationTypeType.Future;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_Future) {
            type = UPCTPCombinationTypeType.Future;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_BUL) {
            type = UPCTPCombinationTypeType.BUL;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_BER) {
            type = UPCTPCombinationTypeType.BER;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_STD) {
            type = UPCTPCombinationTypeType.STD;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_STG) {
            type = UPCTPCombinationTypeType.STG;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_PRT) {
            type = UPCTPCombinationTypeType.PRT;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_CAS) {
            type = UPCTPCombinationTypeType.CAS;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_OPL) {
            type = UPCTPCombinationTypeType.OPL;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_BFO) {
            type = UPCTPCombinationTypeType.BFO;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_BLS) {
            type = UPCTPCombinationTypeType.BLS;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_COMBT_BES) {
            type = UPCTPCombinationTypeType.BES;
        }
        return type;
    }

    /**
     * Resolves a contingent condition against sixteen CC constants. Three are tested first:
     * Immediately, Touch, TouchProfit, then ParkedOrder. After them come twelve stop-price
     * comparisons, in Last, Ask and Bid groups of four each: greater-than, greater-equal,
     * lesser-than and lesser-equal. A char matching none of them is returned as Immediately, the
     * seeded default.
     */
    public static UPCTPContingentConditionType toContingentCondition(char ctpType) {
        UPCTPContingentConditionType type = UPCTPContingentConditionType.Immediately;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_Immediately) {
            type = UPCTPContingentConditionType.Immediately;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_Touch) {
            type = UPCTPContingentConditionType.Touch;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_TouchProfit) {
            type = UPCTPContingentConditionType.TouchProfit;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_ParkedOrder) {
            type = UPCTPContingentConditionType.ParkedOrder;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_LastPriceGreaterThanStopPrice) {
            type = UPCTPContingentConditionType.LastPriceGreaterThanStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_LastPriceGreaterEqualStopPrice) {
            type = UPCTPContingentConditionType.LastPriceGreaterEqualStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_LastPriceLesserThanStopPrice) {
            type = UPCTPContingentConditionType.LastPriceLesserThanStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_LastPriceLesserEqualStopPrice) {
            type = UPCTPContingentConditionType.LastPriceLesserEqualStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_AskPriceGreaterThanStopPrice) {
            type = UPCTPContingentConditionType.AskPriceGreaterThanStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_AskPriceGreaterEqualStopPrice) {
            type = UPCTPContingentConditionType.AskPriceGreaterEqualStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_AskPriceLesserThanStopPrice) {
            type = UPCTPContingentConditionType.AskPriceLesserThanStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_AskPriceLesserEqualStopPrice) {
            type = UPCTPContingentConditionType.AskPriceLesserEqualStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_BidPriceGreaterThanStopPrice) {
            type = UPCTPContingentConditionType.BidPriceGreaterThanStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_BidPriceGreaterEqualStopPrice) {
            type = UPCTPContingentConditionType.BidPriceGreaterEqualStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_BidPriceLesserThanStopPrice) {
            type = UPCTPContingentConditionType.BidPriceLesserThanStopPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CC_BidPriceLesserEqualStopPrice) {
            type = UPCTPContingentConditionType.BidPriceLesserEqualStopPrice;
        }
        return type;
    }

    /**
     * Maps CUSTT codes onto Person or Institution. Person is the starting value, so any code other
     * than THOST_FTDC_CUSTT_Institution, including an unknown one, is reported as Person.
     */
    public static UPCTPCustTypeType toCustType(char ctpType) {
        UPCTPCustTypeType type = UPCTPCustTypeType.Person;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_CUSTT_Person) {
            type = UPCTPCustTypeType.Person;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CUSTT_Institution) {
            type = UPCTPCustTypeType.Institution;
        }
        return type;
    }

    /**
     * Converts a direction char into Buy or Sell. The fallback is Buy, so a value equal to neither
     * THOST_FTDC_D_Buy nor THOST_FTDC_D_Sell is silently returned as Buy. Callers that need to
     * reject bad directions have to inspect the raw char before calling this.
     */
    public static UPCTPDirectionType toDirection(char ctpType) {
        UPCTPDirectionType type = UPCTPDirectionType.Buy;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_D_Buy) {
            type = UPCTPDirectionType.Buy;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_D_Sell) {
            type = UPCTPDirectionType.Sell;
        }
        return type;
    }

    /**
     * Maps EXP codes onto Normal or GenOrderByTrade for UPCTPExchangePropertyType. The default is
     * Normal. Only an exact match on THOST_FTDC_EXP_GenOrderByTrade returns the other value.
     */
    public static UPCTPExchangePropertyType toExchangeProperty(char ctpType) {
        UPCTPExchangePropertyType type = UPCTPExchangePropertyType.Normal;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_EXP_Normal) {
            type = UPCTPExchangePropertyType.Normal;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_EXP_GenOrderByTrade) {
            type = UPCTPExchangePropertyType.GenOrderByTrade;
        }
        return type;
    }

    /**
     * Tests the FPF constants BEN, OUR and SHA in that order and returns the enum with the same
     * name. If none matches, the method returns BEN because the local was initialised to BEN.
     */
    public static UPCTPFeePayFlagType toFeePayFlag(char ctpType) {
        UPCTPFeePayFlagType type = UPCTPFeePayFlagType.BEN;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_FPF_BEN) {
            type = UPCTPFeePayFlagType.BEN;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FPF_OUR) {
            type = UPCTPFeePayFlagType.OUR;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FPF_SHA) {
            type = UPCTPFeePayFlagType.SHA;
        }
        return type;
    }

    /**
     * Resolves a force-close reason against eight FCC constants, from NotForceClose through
     * PersonDeliv. NotForceClose is the default, so an unrecognised reason code reads as "not
     * force close" rather than Other.
     */
    public static UPCTPForceCloseReasonType toForceCloseReason(char ctpType) {
        UPCTPForceCloseReasonType type = UPCTPForceCloseReasonType.NotForceClose;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_NotForceClose) {
            type = UPCTPForceCloseReasonType.NotForceClose;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_LackDeposit) {
            type = UPCTPForceCloseReasonType.LackDeposit;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_ClientOverPositionLimit) {
            type = UPCTPForceCloseReasonType.ClientOverPositionLimit;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_MemberOverPositionLimit) {
            type = UPCTPForceCloseReasonType.MemberOverPositionLimit;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_NotMultiple) {
            type = UPCTPForceCloseReasonType.NotMultiple;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_Violation) {
            type = UPCTPForceCloseReasonType.Violation;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_Other) {
            type = UPCTPForceCloseReasonType.Other;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FCC_PersonDeliv) {
            type = UPCTPForceCloseReasonType.PersonDeliv;
        }
        return type;
    }

    /**
     * Converts a futures-side account type with the FAT constants, returning BankBook, SavingCard
     * or CreditCard as UPCTPFutureAccTypeType. It mirrors toBankAccType but uses its own constant
     * family and enum, so the two are not interchangeable. Unmatched input yields BankBook.
     */
    public static UPCTPFutureAccTypeType toFutureAccType(char ctpType) {
        UPCTPFutureAccTypeType type = UPCTPFutureAccTypeType.BankBook;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_FAT_BankBook) {
            type = UPCTPFutureAccTypeType.BankBook;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FAT_SavingCard) {
            type = UPCTPFutureAccTypeType.SavingCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_FAT_CreditCard) {
            type = UPCTPFutureAccTypeType.CreditCard;
        }
        return type;
    }

    /**
     * Checks six HF constants, Speculation, Arbitrage, Hedge, MarketMaker, SpecHedge and
     * HedgeSpec, and returns the matching UPCTPHedgeFlagType. SpecHedge and HedgeSpec are separate
     * constants and map to separate enum values. Any other char falls back to Speculation.
     */
    public static UPCTPHedgeFlagType toHedgeFlag(char ctpType) {
        UPCTPHedgeFlagType type = UPCTPHedgeFlagType.Speculation;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_HF_Speculation) {
            type = UPCTPHedgeFlagType.Speculation;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_HF_Arbitrage) {
            type = UPCTPHedgeFlagType.Arbitrage;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_HF_Hedge) {
            type = UPCTPHedgeFlagType.Hedge;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_HF_MarketMaker) {
            type = UPCTPHedgeFlagType.MarketMaker;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_HF_SpecHedge) {
            type = UPCTPHedgeFlagType.SpecHedge;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_HF_HedgeSpec) {
            type = UPCTPHedgeFlagType.HedgeSpec;
        }
        return type;
    }

    /**
     * Runs the longest chain in the converter: twenty-four ICT constants, tested in order from EID
     * to OtherCard. An input that matches none of them is returned as EID, the seeded value, not
     * as OtherCard. A code absent from the chain therefore looks like an EID document type to the
     * caller.
     */
    public static UPCTPIdCardType toIdCardType(char ctpType) {
        UPCTPIdCardType type = UPCTPIdCardType.EID;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_EID) {
            type = UPCTPIdCardType.EID;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_IDCard) {
            type = UPCTPIdCardType.IDCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_OfficerIDCard) {
            type = UPCTPIdCardType.OfficerIDCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_PoliceIDCard) {
            type = UPCTPIdCardType.PoliceIDCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_SoldierIDCard) {
            type = UPCTPIdCardType.SoldierIDCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_HouseholdRegister) {
            type = UPCTPIdCardType.HouseholdRegister;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_Passport) {
            type = UPCTPIdCardType.Passport;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_TaiwanCompatriotIDCard) {
            type = UPCTPIdCardType.TaiwanCompatriotIDCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_HomeComingCard) {
            type = UPCTPIdCardType.HomeComingCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_LicenseNo) {
            type = UPCTPIdCardType.LicenseNo;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_TaxNo) {
            type = UPCTPIdCardType.TaxNo;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_HMMainlandTravelPermit) {
            type = UPCTPIdCardType.HMMainlandTravelPermit;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_TwMainlandTravelPermit) {
            type = UPCTPIdCardType.TwMainlandTravelPermit;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_DrivingLicense) {
            type = UPCTPIdCardType.DrivingLicense;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_SocialID) {
            type = UPCTPIdCardType.SocialID;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_LocalID) {
            type = UPCTPIdCardType.LocalID;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_BusinessRegistration) {
            type = UPCTPIdCardType.BusinessRegistration;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_HKMCIDCard) {
            type = UPCTPIdCardType.HKMCIDCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_AccountsPermits) {
            type = UPCTPIdCardType.AccountsPermits;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_FrgPrmtRdCard) {
            type = UPCTPIdCardType.FrgPrmtRdCard;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_CptMngPrdLetter) {
            type = UPCTPIdCardType.CptMngPrdLetter;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_UniformSocialCreditCode) {
            type = UPCTPIdCardType.UniformSocialCreditCode;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_CorporationCertNo) {
            type = UPCTPIdCardType.CorporationCertNo;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_ICT_OtherCard) {
            type = UPCTPIdCardType.OtherCard;
        }
        return type;
    }

    /**
     * Maps IP codes onto four life-phase values: NotStart, Started, Pause and Expired. NotStart is
     * the default, so an unknown phase char is reported as NotStart, the same as an instrument
     * that has genuinely not started.
     */
    public static UPCTPInstLifePhaseType toInstLifePhase(char ctpType) {
        UPCTPInstLifePhaseType type = UPCTPInstLifePhaseType.NotStart;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_IP_NotStart) {
            type = UPCTPInstLifePhaseType.NotStart;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_IP_Started) {
            type = UPCTPInstLifePhaseType.Started;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_IP_Pause) {
            type = UPCTPInstLifePhaseType.Pause;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_IP_Expired) {
            type = UPCTPInstLifePhaseType.Expired;
        }
        return type;
    }

    /**
     * Converts IR codes into All, Group or Single. The seeded value is All, so an investor-range
     * char outside the three constants is treated as covering all investors.
     */
    public static UPCTPInvestorRangeType toInvestorRange(char ctpType) {
        UPCTPInvestorRangeType type = UPCTPInvestorRangeType.All;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_IR_All) {
            type = UPCTPInvestorRangeType.All;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_IR_Group) {
            type = UPCTPInvestorRangeType.Group;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_IR_Single) {
            type = UPCTPInvestorRangeType.Single;
        }
        return type;
    }

    /**
     * Maps LF codes onto UPCTPLastFragmentType with two outcomes, Yes and No. It has the same
     * shape as toYesNoIndicator but uses separate constants. Yes is the default, so only an exact
     * THOST_FTDC_LF_No match returns No.
     */
    public static UPCTPLastFragmentType toLastFragment(char ctpType) {
        UPCTPLastFragmentType type = UPCTPLastFragmentType.Yes;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_LF_Yes) {
            type = UPCTPLastFragmentType.Yes;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_LF_No) {
            type = UPCTPLastFragmentType.No;
        }
        return type;
    }

    /**
     * Converts MMSA codes to NO or YES. Unlike the Yes-first flags above, the default here is NO.
     * Any char not equal to THOST_FTDC_MMSA_YES therefore results in NO.
     */
    public static UPCTPMaxMarginSideAlgorithmType toMaxMarginSideAlgorithm(char ctpType) {
        UPCTPMaxMarginSideAlgorithmType type = UPCTPMaxMarginSideAlgorithmType.NO;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_MMSA_NO) {
            type = UPCTPMaxMarginSideAlgorithmType.NO;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_MMSA_YES) {
            type = UPCTPMaxMarginSideAlgorithmType.YES;
        }
        return type;
    }

    /**
     * Tests four MFUR constants, None, Margin, All and CNY3, and returns the enum with the same
     * name. None is the default, so an unrecognised use-range code maps to None.
     */
    public static UPCTPMortgageFundUseRangeType toMortgageFundUseRange(char ctpType) {
        UPCTPMortgageFundUseRangeType type = UPCTPMortgageFundUseRangeType.None;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_MFUR_None) {
            type = UPCTPMortgageFundUseRangeType.None;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_MFUR_Margin) {
            type = UPCTPMortgageFundUseRangeType.Margin;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_MFUR_All) {
            type = UPCTPMortgageFundUseRangeType.All;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_MFUR_CNY3) {
            type = UPCTPMortgageFundUseRangeType.CNY3;
        }
        return type;
    }

    /**
     * Resolves an offset flag against seven OF constants: Open, Close, ForceClose, CloseToday,
     * CloseYesterday, ForceOff and LocalForceClose. The fallback is Open, so an unrecognised flag
     * is reported as an opening flag, which callers cannot tell apart from a real Open.
     */
    public static UPCTPOffsetFlagType toOffsetFlag(char ctpType) {
        UPCTPOffsetFlagType type = UPCTPOffsetFlagType.Open;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_Open) {
            type = UPCTPOffsetFlagType.Open;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_Close) {
            type = UPCTPOffsetFlagType.Close;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_ForceClose) {
            type = UPCTPOffsetFlagType.ForceClose;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_CloseToday) {
            type = UPCTPOffsetFlagType.CloseToday;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_CloseYesterday) {
            type = UPCTPOffsetFlagType.CloseYesterday;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_ForceOff) {
            type = UPCTPOffsetFlagType.ForceOff;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OF_LocalForceClose) {
            type = UPCTPOffsetFlagType.LocalForceClose;
        }
        return type;
    }

    /**
     * Maps OOD codes onto Open or Destroy. Open is seeded first, so only a char equal to
     * THOST_FTDC_OOD_Destroy yields Destroy, and every other char yields Open.
     */
    public static UPCTPOpenOrDestroyType toOpenOrDestroy(char ctpType) {
        UPCTPOpenOrDestroyType type = UPCTPOpenOrDestroyType.Open;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_OOD_Open) {
            type = UPCTPOpenOrDestroyType.Open;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OOD_Destroy) {
            type = UPCTPOpenOrDestroyType.Destroy;
        }
        return type;
    }

    /**
     * Converts CP codes into CallOptions or PutOptions. The default is CallOptions, so a char
     * equal to neither constant comes back as CallOptions.
     */
    public static UPCTPOptionsTypeType toOptionsType(char ctpType) {
        UPCTPOptionsTypeType type = UPCTPOptionsTypeType.CallOptions;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_CP_CallOptions) {
            type = UPCTPOptionsTypeType.CallOptions;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_CP_PutOptions) {
            type = UPCTPOptionsTypeType.PutOptions;
        }
        return type;
    }

    /**
     * Walks sixteen OPT constants. It starts with AnyPrice, LimitPrice, BestPrice and LastPrice,
     * then goes through the PlusOne, PlusTwo and PlusThree tick variants of LastPrice, AskPrice1
     * and BidPrice1 in order, and ends with FiveLevelPrice. An unmatched price type is returned as
     * AnyPrice, the seeded value.
     */
    public static UPCTPOrderPriceType toOrderPrice(char ctpType) {
        UPCTPOrderPriceType type = UPCTPOrderPriceType.AnyPrice;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_AnyPrice) {
            type = UPCTPOrderPriceType.AnyPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice) {
            type = UPCTPOrderPriceType.LimitPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_BestPrice) {
            type = UPCTPOrderPriceType.BestPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_LastPrice) {
            type = UPCTPOrderPriceType.LastPrice;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_LastPricePlusOneTicks) {
            type = UPCTPOrderPriceType.LastPricePlusOneTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_LastPricePlusTwoTicks) {
            type = UPCTPOrderPriceType.LastPricePlusTwoTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_LastPricePlusThreeTicks) {
            type = UPCTPOrderPriceType.LastPricePlusThreeTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1) {
            type = UPCTPOrderPriceType.AskPrice1;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1PlusOneTicks) {
            type = UPCTPOrderPriceType.AskPrice1PlusOneTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1PlusTwoTicks) {
            type = UPCTPOrderPriceType.AskPrice1PlusTwoTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_AskPrice1PlusThreeTicks) {
            type = UPCTPOrderPriceType.AskPrice1PlusThreeTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1) {
            type = UPCTPOrderPriceType.BidPrice1;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1PlusOneTicks) {
            type = UPCTPOrderPriceType.BidPrice1PlusOneTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1PlusTwoTicks) {
            type = UPCTPOrderPriceType.BidPrice1PlusTwoTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_BidPrice1PlusThreeTicks) {
            type = UPCTPOrderPriceType.BidPrice1PlusThreeTicks;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OPT_FiveLevelPrice) {
            type = UPCTPOrderPriceType.FiveLevelPrice;
        }
        return type;
    }

    /**
     * Maps OSRC codes onto Participant or Administrator. Participant is the default, so anything
     * other than THOST_FTDC_OSRC_Administrator, including unknown values, is reported as
     * Participant.
     */
    public static UPCTPOrderSourceType toOrderSource(char ctpType) {
        UPCTPOrderSourceType type = UPCTPOrderSourceType.Participant;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_OSRC_Participant) {
            type = UPCTPOrderSourceType.Participant;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSRC_Administrator) {
            type = UPCTPOrderSourceType.Administrator;
        }
        return type;
    }

    /**
     * Checks nine OST constants, from AllTraded through Touched, and returns the matching
     * UPCTPOrderStatusType. The seeded default is AllTraded, not Unknown. An order-status char
     * outside the nine constants is therefore reported as fully traded, and only the explicit
     * THOST_FTDC_OST_Unknown code yields Unknown.
     */
    public static UPCTPOrderStatusType toOrderStatus(char ctpType) {
        UPCTPOrderStatusType type = UPCTPOrderStatusType.AllTraded;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_AllTraded) {
            type = UPCTPOrderStatusType.AllTraded;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_PartTradedQueueing) {
            type = UPCTPOrderStatusType.PartTradedQueueing;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_PartTradedNotQueueing) {
            type = UPCTPOrderStatusType.PartTradedNotQueueing;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_NoTradeQueueing) {
            type = UPCTPOrderStatusType.NoTradeQueueing;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_NoTradeNotQueueing) {
            type = UPCTPOrderStatusType.NoTradeNotQueueing;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_Canceled) {
            type = UPCTPOrderStatusType.Canceled;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_Unknown) {
            type = UPCTPOrderStatusType.Unknown;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_NotTouched) {
            type = UPCTPOrderStatusType.NotTouched;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OST_Touched) {
            type = UPCTPOrderStatusType.Touched;
        }
        return type;
    }

    /**
     * Maps seven OSS constants onto the submit-status enum. They are tested in this order:
     * InsertSubmitted, CancelSubmitted, ModifySubmitted, Accepted, InsertRejected, CancelRejected
     * and ModifyRejected. InsertSubmitted is both the first branch and the fallback, so an
     * unrecognised submit status is indistinguishable from an insert that was submitted.
     */
    public static UPCTPOrderSubmitStatusType toOrderSubmitStatus(char ctpType) {
        UPCTPOrderSubmitStatusType type = UPCTPOrderSubmitStatusType.InsertSubmitted;
        if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_InsertSubmitted) {
            type = UPCTPOrderSubmitStatusType.InsertSubmitted;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_CancelSubmitted) {
            type = UPCTPOrderSubmitStatusType.CancelSubmitted;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_ModifySubmitted) {
            type = UPCTPOrderSubmitStatusType.ModifySubmitted;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_Accepted) {
            type = UPCTPOrderSubmitStatusType.Accepted;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_InsertRejected) {
            type = UPCTPOrderSubmitStatusType.InsertRejected;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_CancelRejected) {
            type = UPCTPOrderSubmitStatusType.CancelRejected;
        } else if (ctpType == thosttradeapiConstants.THOST_FTDC_OSS_ModifyRejected) {
            type = UPCTPOrderSubmitStatusType.ModifyRejected;
        }
        return type;
    }
}
