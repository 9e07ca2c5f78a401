// Stand-in for the CTP trader native library (libthosttraderapi_se + its SWIG JNI glue): each native struct
// is a record kept by its pointer in a map; the trader API side is served by CtpFrontStandIn, an in-process
// broker front (auth, login, settlement, queries, order insert/cancel, fills) reached through the registered front address.
package com.alvoto.ctp.thosttraderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class thosttradeapiJNI {
  static final Map<Long, Map<String, Object>> RECORDS = new ConcurrentHashMap<>();
  static final Map<Long, CThostFtdcTraderSpi> SPIS = new ConcurrentHashMap<>();
  static final Map<Long, CtpFrontStandIn.Session> APIS = new ConcurrentHashMap<>();
  private static final AtomicLong NEXT = new AtomicLong(0x10000L);

  static long alloc() {
    long p = NEXT.addAndGet(16);
    RECORDS.put(p, new HashMap<String, Object>());
    return p;
  }

  static void free(long p) {
    RECORDS.remove(p);
    SPIS.remove(p);
  }

  static void put(long p, String field, Object v) {
    Map<String, Object> r = RECORDS.get(p);
    if (r == null) throw new NullPointerException("null native struct");
    synchronized (r) {
      r.put(field, v);
    }
  }

  static Object get(long p, String field, Object def) {
    Map<String, Object> r = RECORDS.get(p);
    if (r == null) throw new NullPointerException("null native struct");
    synchronized (r) {
      Object v = r.get(field);
      return v == null ? def : v;
    }
  }

  static Map<String, Object> copy(long p) {
    Map<String, Object> r = RECORDS.get(p);
    if (r == null) return new HashMap<>();
    synchronized (r) {
      return new HashMap<>(r);
    }
  }

  static long record(Map<String, Object> values) {
    long p = alloc();
    RECORDS.get(p).putAll(values);
    return p;
  }

  public static void CThostFtdcTraderSpi_director_connect(CThostFtdcTraderSpi obj, long cptr, boolean memOwn, boolean weakGlobal) {
    SPIS.put(cptr, obj);
  }

  public static void CThostFtdcTraderSpi_change_ownership(CThostFtdcTraderSpi obj, long cptr, boolean takeOrRelease) {
  }

  public static long CThostFtdcTraderApi_CreateFtdcTraderApi(String flowPath) {
    long p = alloc();
    APIS.put(p, new CtpFrontStandIn.Session(flowPath));
    return p;
  }

  public static String CThostFtdcTraderApi_GetApiVersion() {
    return "v6.7.2_standin";
  }

  private static CtpFrontStandIn.Session api(long p) {
    CtpFrontStandIn.Session s = APIS.get(p);
    if (s == null) throw new IllegalStateException("trader api released");
    return s;
  }

  public static void CThostFtdcTraderApi_Release(long p, CThostFtdcTraderApi o) {
    CtpFrontStandIn.Session s = APIS.remove(p);
    free(p);
    if (s != null) s.release();
  }

  public static void CThostFtdcTraderApi_Init(long p, CThostFtdcTraderApi o) { api(p).init(); }
  public static String CThostFtdcTraderApi_GetTradingDay(long p, CThostFtdcTraderApi o) { return api(p).tradingDay(); }
  public static void CThostFtdcTraderApi_RegisterFront(long p, CThostFtdcTraderApi o, String address) { api(p).fronts.add(address); }
  public static void CThostFtdcTraderApi_RegisterSpi(long p, CThostFtdcTraderApi o, long spiPtr, CThostFtdcTraderSpi spi) { api(p).spi = spi; }
  public static void CThostFtdcTraderApi_SubscribePrivateTopic(long p, CThostFtdcTraderApi o, int type) { api(p).privateTopic = type; }
  public static void CThostFtdcTraderApi_SubscribePublicTopic(long p, CThostFtdcTraderApi o, int type) { api(p).publicTopic = type; }
  public static int CThostFtdcTraderApi_ReqUserLogin(long p, CThostFtdcTraderApi o, long f, CThostFtdcReqUserLoginField fo, int id, String systemInfo) { return api(p).request("UserLogin", copy(f), id, systemInfo); }
  public static int CThostFtdcTraderApi_ReqAuthenticate(long p, CThostFtdcTraderApi o, long f, CThostFtdcReqAuthenticateField fo, int id) { return api(p).request("Authenticate", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqUserLogout(long p, CThostFtdcTraderApi o, long f, CThostFtdcUserLogoutField fo, int id) { return api(p).request("UserLogout", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqUserPasswordUpdate(long p, CThostFtdcTraderApi o, long f, CThostFtdcUserPasswordUpdateField fo, int id) { return api(p).request("UserPasswordUpdate", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqOrderInsert(long p, CThostFtdcTraderApi o, long f, CThostFtdcInputOrderField fo, int id) { return api(p).request("OrderInsert", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqOrderAction(long p, CThostFtdcTraderApi o, long f, CThostFtdcInputOrderActionField fo, int id) { return api(p).request("OrderAction", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqSettlementInfoConfirm(long p, CThostFtdcTraderApi o, long f, CThostFtdcSettlementInfoConfirmField fo, int id) { return api(p).request("SettlementInfoConfirm", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryOrder(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryOrderField fo, int id) { return api(p).request("QryOrder", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryTrade(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryTradeField fo, int id) { return api(p).request("QryTrade", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryInvestorPosition(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryInvestorPositionField fo, int id) { return api(p).request("QryInvestorPosition", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryTradingAccount(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryTradingAccountField fo, int id) { return api(p).request("QryTradingAccount", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryInstrumentMarginRate(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryInstrumentMarginRateField fo, int id) { return api(p).request("QryInstrumentMarginRate", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryInstrumentCommissionRate(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryInstrumentCommissionRateField fo, int id) { return api(p).request("QryInstrumentCommissionRate", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQryInstrument(long p, CThostFtdcTraderApi o, long f, CThostFtdcQryInstrumentField fo, int id) { return api(p).request("QryInstrument", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQrySettlementInfo(long p, CThostFtdcTraderApi o, long f, CThostFtdcQrySettlementInfoField fo, int id) { return api(p).request("QrySettlementInfo", copy(f), id, null); }
  public static int CThostFtdcTraderApi_ReqQrySettlementInfoConfirm(long p, CThostFtdcTraderApi o, long f, CThostFtdcQrySettlementInfoConfirmField fo, int id) { return api(p).request("QrySettlementInfoConfirm", copy(f), id, null); }

  public static String CThostFtdcAccountregisterField_AccountID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcAccountregisterField_AccountID_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "AccountID", v); }
  public static char CThostFtdcAccountregisterField_BankAccType_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static void CThostFtdcAccountregisterField_BankAccType_set(long p, CThostFtdcAccountregisterField o, char v) { put(p, "BankAccType", v); }
  public static String CThostFtdcAccountregisterField_BankAccount_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BankAccount", ""); }
  public static void CThostFtdcAccountregisterField_BankAccount_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "BankAccount", v); }
  public static String CThostFtdcAccountregisterField_BankBranchID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BankBranchID", ""); }
  public static void CThostFtdcAccountregisterField_BankBranchID_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "BankBranchID", v); }
  public static String CThostFtdcAccountregisterField_BankID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcAccountregisterField_BankID_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcAccountregisterField_BrokerBranchID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static void CThostFtdcAccountregisterField_BrokerBranchID_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "BrokerBranchID", v); }
  public static String CThostFtdcAccountregisterField_BrokerID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcAccountregisterField_BrokerID_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcAccountregisterField_CurrencyID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcAccountregisterField_CurrencyID_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "CurrencyID", v); }
  public static char CThostFtdcAccountregisterField_CustType_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "CustType", '\0'); }
  public static void CThostFtdcAccountregisterField_CustType_set(long p, CThostFtdcAccountregisterField o, char v) { put(p, "CustType", v); }
  public static String CThostFtdcAccountregisterField_CustomerName_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "CustomerName", ""); }
  public static void CThostFtdcAccountregisterField_CustomerName_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "CustomerName", v); }
  public static char CThostFtdcAccountregisterField_IdCardType_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static void CThostFtdcAccountregisterField_IdCardType_set(long p, CThostFtdcAccountregisterField o, char v) { put(p, "IdCardType", v); }
  public static String CThostFtdcAccountregisterField_IdentifiedCardNo_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static void CThostFtdcAccountregisterField_IdentifiedCardNo_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "IdentifiedCardNo", v); }
  public static String CThostFtdcAccountregisterField_LongCustomerName_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "LongCustomerName", ""); }
  public static void CThostFtdcAccountregisterField_LongCustomerName_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "LongCustomerName", v); }
  public static char CThostFtdcAccountregisterField_OpenOrDestroy_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "OpenOrDestroy", '\0'); }
  public static void CThostFtdcAccountregisterField_OpenOrDestroy_set(long p, CThostFtdcAccountregisterField o, char v) { put(p, "OpenOrDestroy", v); }
  public static String CThostFtdcAccountregisterField_OutDate_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "OutDate", ""); }
  public static void CThostFtdcAccountregisterField_OutDate_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "OutDate", v); }
  public static String CThostFtdcAccountregisterField_RegDate_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "RegDate", ""); }
  public static void CThostFtdcAccountregisterField_RegDate_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "RegDate", v); }
  public static int CThostFtdcAccountregisterField_TID_get(long p, CThostFtdcAccountregisterField o) { return (Integer) get(p, "TID", 0); }
  public static void CThostFtdcAccountregisterField_TID_set(long p, CThostFtdcAccountregisterField o, int v) { put(p, "TID", v); }
  public static String CThostFtdcAccountregisterField_TradeDay_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "TradeDay", ""); }
  public static void CThostFtdcAccountregisterField_TradeDay_set(long p, CThostFtdcAccountregisterField o, String v) { put(p, "TradeDay", v); }
  public static String CThostFtdcCombinationLegField_CombInstrumentID_get(long p, CThostFtdcCombinationLegField o) { return (String) get(p, "CombInstrumentID", ""); }
  public static void CThostFtdcCombinationLegField_CombInstrumentID_set(long p, CThostFtdcCombinationLegField o, String v) { put(p, "CombInstrumentID", v); }
  public static char CThostFtdcCombinationLegField_Direction_get(long p, CThostFtdcCombinationLegField o) { return (Character) get(p, "Direction", '\0'); }
  public static void CThostFtdcCombinationLegField_Direction_set(long p, CThostFtdcCombinationLegField o, char v) { put(p, "Direction", v); }
  public static int CThostFtdcCombinationLegField_ImplyLevel_get(long p, CThostFtdcCombinationLegField o) { return (Integer) get(p, "ImplyLevel", 0); }
  public static void CThostFtdcCombinationLegField_ImplyLevel_set(long p, CThostFtdcCombinationLegField o, int v) { put(p, "ImplyLevel", v); }
  public static int CThostFtdcCombinationLegField_LegID_get(long p, CThostFtdcCombinationLegField o) { return (Integer) get(p, "LegID", 0); }
  public static void CThostFtdcCombinationLegField_LegID_set(long p, CThostFtdcCombinationLegField o, int v) { put(p, "LegID", v); }
  public static String CThostFtdcCombinationLegField_LegInstrumentID_get(long p, CThostFtdcCombinationLegField o) { return (String) get(p, "LegInstrumentID", ""); }
  public static void CThostFtdcCombinationLegField_LegInstrumentID_set(long p, CThostFtdcCombinationLegField o, String v) { put(p, "LegInstrumentID", v); }
  public static int CThostFtdcCombinationLegField_LegMultiple_get(long p, CThostFtdcCombinationLegField o) { return (Integer) get(p, "LegMultiple", 0); }
  public static void CThostFtdcCombinationLegField_LegMultiple_set(long p, CThostFtdcCombinationLegField o, int v) { put(p, "LegMultiple", v); }
  public static String CThostFtdcCombinationLegField_reserve1_get(long p, CThostFtdcCombinationLegField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcCombinationLegField_reserve1_set(long p, CThostFtdcCombinationLegField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcCombinationLegField_reserve2_get(long p, CThostFtdcCombinationLegField o) { return (String) get(p, "reserve2", ""); }
  public static void CThostFtdcCombinationLegField_reserve2_set(long p, CThostFtdcCombinationLegField o, String v) { put(p, "reserve2", v); }
  public static char CThostFtdcExchangeExecOrderField_ActionType_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "ActionType", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_ActionType_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "ActionType", v); }
  public static String CThostFtdcExchangeExecOrderField_BranchID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "BranchID", ""); }
  public static void CThostFtdcExchangeExecOrderField_BranchID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "BranchID", v); }
  public static String CThostFtdcExchangeExecOrderField_BusinessUnit_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "BusinessUnit", ""); }
  public static void CThostFtdcExchangeExecOrderField_BusinessUnit_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "BusinessUnit", v); }
  public static String CThostFtdcExchangeExecOrderField_CancelTime_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "CancelTime", ""); }
  public static void CThostFtdcExchangeExecOrderField_CancelTime_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "CancelTime", v); }
  public static String CThostFtdcExchangeExecOrderField_ClearingPartID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ClearingPartID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ClearingPartID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ClearingPartID", v); }
  public static String CThostFtdcExchangeExecOrderField_ClientID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ClientID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ClientID", v); }
  public static char CThostFtdcExchangeExecOrderField_CloseFlag_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "CloseFlag", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_CloseFlag_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "CloseFlag", v); }
  public static String CThostFtdcExchangeExecOrderField_ExchangeID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ExchangeID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcExchangeExecOrderField_ExchangeInstID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ExchangeInstID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcExchangeExecOrderField_ExecOrderLocalID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ExecOrderLocalID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ExecOrderLocalID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ExecOrderLocalID", v); }
  public static String CThostFtdcExchangeExecOrderField_ExecOrderSysID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ExecOrderSysID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ExecOrderSysID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ExecOrderSysID", v); }
  public static char CThostFtdcExchangeExecOrderField_ExecResult_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "ExecResult", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_ExecResult_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "ExecResult", v); }
  public static char CThostFtdcExchangeExecOrderField_HedgeFlag_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_HedgeFlag_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcExchangeExecOrderField_IPAddress_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "IPAddress", ""); }
  public static void CThostFtdcExchangeExecOrderField_IPAddress_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "IPAddress", v); }
  public static String CThostFtdcExchangeExecOrderField_InsertDate_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "InsertDate", ""); }
  public static void CThostFtdcExchangeExecOrderField_InsertDate_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "InsertDate", v); }
  public static String CThostFtdcExchangeExecOrderField_InsertTime_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "InsertTime", ""); }
  public static void CThostFtdcExchangeExecOrderField_InsertTime_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "InsertTime", v); }
  public static int CThostFtdcExchangeExecOrderField_InstallID_get(long p, CThostFtdcExchangeExecOrderField o) { return (Integer) get(p, "InstallID", 0); }
  public static void CThostFtdcExchangeExecOrderField_InstallID_set(long p, CThostFtdcExchangeExecOrderField o, int v) { put(p, "InstallID", v); }
  public static String CThostFtdcExchangeExecOrderField_MacAddress_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "MacAddress", ""); }
  public static void CThostFtdcExchangeExecOrderField_MacAddress_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "MacAddress", v); }
  public static int CThostFtdcExchangeExecOrderField_NotifySequence_get(long p, CThostFtdcExchangeExecOrderField o) { return (Integer) get(p, "NotifySequence", 0); }
  public static void CThostFtdcExchangeExecOrderField_NotifySequence_set(long p, CThostFtdcExchangeExecOrderField o, int v) { put(p, "NotifySequence", v); }
  public static char CThostFtdcExchangeExecOrderField_OffsetFlag_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "OffsetFlag", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_OffsetFlag_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "OffsetFlag", v); }
  public static char CThostFtdcExchangeExecOrderField_OrderSubmitStatus_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "OrderSubmitStatus", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_OrderSubmitStatus_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "OrderSubmitStatus", v); }
  public static String CThostFtdcExchangeExecOrderField_ParticipantID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcExchangeExecOrderField_ParticipantID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "ParticipantID", v); }
  public static char CThostFtdcExchangeExecOrderField_PosiDirection_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "PosiDirection", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_PosiDirection_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "PosiDirection", v); }
  public static int CThostFtdcExchangeExecOrderField_RequestID_get(long p, CThostFtdcExchangeExecOrderField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcExchangeExecOrderField_RequestID_set(long p, CThostFtdcExchangeExecOrderField o, int v) { put(p, "RequestID", v); }
  public static char CThostFtdcExchangeExecOrderField_ReservePositionFlag_get(long p, CThostFtdcExchangeExecOrderField o) { return (Character) get(p, "ReservePositionFlag", '\0'); }
  public static void CThostFtdcExchangeExecOrderField_ReservePositionFlag_set(long p, CThostFtdcExchangeExecOrderField o, char v) { put(p, "ReservePositionFlag", v); }
  public static int CThostFtdcExchangeExecOrderField_SequenceNo_get(long p, CThostFtdcExchangeExecOrderField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static void CThostFtdcExchangeExecOrderField_SequenceNo_set(long p, CThostFtdcExchangeExecOrderField o, int v) { put(p, "SequenceNo", v); }
  public static int CThostFtdcExchangeExecOrderField_SettlementID_get(long p, CThostFtdcExchangeExecOrderField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcExchangeExecOrderField_SettlementID_set(long p, CThostFtdcExchangeExecOrderField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcExchangeExecOrderField_TraderID_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcExchangeExecOrderField_TraderID_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcExchangeExecOrderField_TradingDay_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcExchangeExecOrderField_TradingDay_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "TradingDay", v); }
  public static int CThostFtdcExchangeExecOrderField_Volume_get(long p, CThostFtdcExchangeExecOrderField o) { return (Integer) get(p, "Volume", 0); }
  public static void CThostFtdcExchangeExecOrderField_Volume_set(long p, CThostFtdcExchangeExecOrderField o, int v) { put(p, "Volume", v); }
  public static String CThostFtdcExchangeExecOrderField_reserve1_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcExchangeExecOrderField_reserve1_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcExchangeExecOrderField_reserve2_get(long p, CThostFtdcExchangeExecOrderField o) { return (String) get(p, "reserve2", ""); }
  public static void CThostFtdcExchangeExecOrderField_reserve2_set(long p, CThostFtdcExchangeExecOrderField o, String v) { put(p, "reserve2", v); }
  public static String CThostFtdcExchangeField_ExchangeID_get(long p, CThostFtdcExchangeField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcExchangeField_ExchangeID_set(long p, CThostFtdcExchangeField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcExchangeField_ExchangeName_get(long p, CThostFtdcExchangeField o) { return (String) get(p, "ExchangeName", ""); }
  public static void CThostFtdcExchangeField_ExchangeName_set(long p, CThostFtdcExchangeField o, String v) { put(p, "ExchangeName", v); }
  public static char CThostFtdcExchangeField_ExchangeProperty_get(long p, CThostFtdcExchangeField o) { return (Character) get(p, "ExchangeProperty", '\0'); }
  public static void CThostFtdcExchangeField_ExchangeProperty_set(long p, CThostFtdcExchangeField o, char v) { put(p, "ExchangeProperty", v); }
  public static String CThostFtdcFensUserInfoField_BrokerID_get(long p, CThostFtdcFensUserInfoField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcFensUserInfoField_BrokerID_set(long p, CThostFtdcFensUserInfoField o, String v) { put(p, "BrokerID", v); }
  public static char CThostFtdcFensUserInfoField_LoginMode_get(long p, CThostFtdcFensUserInfoField o) { return (Character) get(p, "LoginMode", '\0'); }
  public static void CThostFtdcFensUserInfoField_LoginMode_set(long p, CThostFtdcFensUserInfoField o, char v) { put(p, "LoginMode", v); }
  public static String CThostFtdcFensUserInfoField_UserID_get(long p, CThostFtdcFensUserInfoField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcFensUserInfoField_UserID_set(long p, CThostFtdcFensUserInfoField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcForceUserLogoutField_BrokerID_get(long p, CThostFtdcForceUserLogoutField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcForceUserLogoutField_BrokerID_set(long p, CThostFtdcForceUserLogoutField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcForceUserLogoutField_UserID_get(long p, CThostFtdcForceUserLogoutField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcForceUserLogoutField_UserID_set(long p, CThostFtdcForceUserLogoutField o, String v) { put(p, "UserID", v); }
  public static char CThostFtdcInputOrderActionField_ActionFlag_get(long p, CThostFtdcInputOrderActionField o) { return (Character) get(p, "ActionFlag", '\0'); }
  public static void CThostFtdcInputOrderActionField_ActionFlag_set(long p, CThostFtdcInputOrderActionField o, char v) { put(p, "ActionFlag", v); }
  public static String CThostFtdcInputOrderActionField_BrokerID_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInputOrderActionField_BrokerID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcInputOrderActionField_ExchangeID_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInputOrderActionField_ExchangeID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static int CThostFtdcInputOrderActionField_FrontID_get(long p, CThostFtdcInputOrderActionField o) { return (Integer) get(p, "FrontID", 0); }
  public static void CThostFtdcInputOrderActionField_FrontID_set(long p, CThostFtdcInputOrderActionField o, int v) { put(p, "FrontID", v); }
  public static String CThostFtdcInputOrderActionField_InstrumentID_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInputOrderActionField_InstrumentID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInputOrderActionField_InvestorID_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInputOrderActionField_InvestorID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcInputOrderActionField_OrderRef_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "OrderRef", ""); }
  public static void CThostFtdcInputOrderActionField_OrderRef_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "OrderRef", v); }
  public static String CThostFtdcInputOrderActionField_OrderSysID_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "OrderSysID", ""); }
  public static void CThostFtdcInputOrderActionField_OrderSysID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "OrderSysID", v); }
  public static int CThostFtdcInputOrderActionField_RequestID_get(long p, CThostFtdcInputOrderActionField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcInputOrderActionField_RequestID_set(long p, CThostFtdcInputOrderActionField o, int v) { put(p, "RequestID", v); }
  public static int CThostFtdcInputOrderActionField_SessionID_get(long p, CThostFtdcInputOrderActionField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcInputOrderActionField_SessionID_set(long p, CThostFtdcInputOrderActionField o, int v) { put(p, "SessionID", v); }
  public static String CThostFtdcInputOrderActionField_UserID_get(long p, CThostFtdcInputOrderActionField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcInputOrderActionField_UserID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcInputOrderField_BrokerID_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInputOrderField_BrokerID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcInputOrderField_CombHedgeFlag_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "CombHedgeFlag", ""); }
  public static void CThostFtdcInputOrderField_CombHedgeFlag_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "CombHedgeFlag", v); }
  public static String CThostFtdcInputOrderField_CombOffsetFlag_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "CombOffsetFlag", ""); }
  public static void CThostFtdcInputOrderField_CombOffsetFlag_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "CombOffsetFlag", v); }
  public static char CThostFtdcInputOrderField_ContingentCondition_get(long p, CThostFtdcInputOrderField o) { return (Character) get(p, "ContingentCondition", '\0'); }
  public static void CThostFtdcInputOrderField_ContingentCondition_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "ContingentCondition", v); }
  public static char CThostFtdcInputOrderField_Direction_get(long p, CThostFtdcInputOrderField o) { return (Character) get(p, "Direction", '\0'); }
  public static void CThostFtdcInputOrderField_Direction_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "Direction", v); }
  public static String CThostFtdcInputOrderField_ExchangeID_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInputOrderField_ExchangeID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "ExchangeID", v); }
  public static char CThostFtdcInputOrderField_ForceCloseReason_get(long p, CThostFtdcInputOrderField o) { return (Character) get(p, "ForceCloseReason", '\0'); }
  public static void CThostFtdcInputOrderField_ForceCloseReason_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "ForceCloseReason", v); }
  public static String CThostFtdcInputOrderField_InstrumentID_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInputOrderField_InstrumentID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInputOrderField_InvestorID_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInputOrderField_InvestorID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "InvestorID", v); }
  public static int CThostFtdcInputOrderField_IsAutoSuspend_get(long p, CThostFtdcInputOrderField o) { return (Integer) get(p, "IsAutoSuspend", 0); }
  public static void CThostFtdcInputOrderField_IsAutoSuspend_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "IsAutoSuspend", v); }
  public static double CThostFtdcInputOrderField_LimitPrice_get(long p, CThostFtdcInputOrderField o) { return (Double) get(p, "LimitPrice", 0.0); }
  public static void CThostFtdcInputOrderField_LimitPrice_set(long p, CThostFtdcInputOrderField o, double v) { put(p, "LimitPrice", v); }
  public static int CThostFtdcInputOrderField_MinVolume_get(long p, CThostFtdcInputOrderField o) { return (Integer) get(p, "MinVolume", 0); }
  public static void CThostFtdcInputOrderField_MinVolume_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "MinVolume", v); }
  public static char CThostFtdcInputOrderField_OrderPriceType_get(long p, CThostFtdcInputOrderField o) { return (Character) get(p, "OrderPriceType", '\0'); }
  public static void CThostFtdcInputOrderField_OrderPriceType_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "OrderPriceType", v); }
  public static String CThostFtdcInputOrderField_OrderRef_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "OrderRef", ""); }
  public static void CThostFtdcInputOrderField_OrderRef_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "OrderRef", v); }
  public static int CThostFtdcInputOrderField_RequestID_get(long p, CThostFtdcInputOrderField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcInputOrderField_RequestID_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "RequestID", v); }
  public static char CThostFtdcInputOrderField_TimeCondition_get(long p, CThostFtdcInputOrderField o) { return (Character) get(p, "TimeCondition", '\0'); }
  public static void CThostFtdcInputOrderField_TimeCondition_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "TimeCondition", v); }
  public static int CThostFtdcInputOrderField_UserForceClose_get(long p, CThostFtdcInputOrderField o) { return (Integer) get(p, "UserForceClose", 0); }
  public static void CThostFtdcInputOrderField_UserForceClose_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "UserForceClose", v); }
  public static String CThostFtdcInputOrderField_UserID_get(long p, CThostFtdcInputOrderField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcInputOrderField_UserID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "UserID", v); }
  public static char CThostFtdcInputOrderField_VolumeCondition_get(long p, CThostFtdcInputOrderField o) { return (Character) get(p, "VolumeCondition", '\0'); }
  public static void CThostFtdcInputOrderField_VolumeCondition_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "VolumeCondition", v); }
  public static int CThostFtdcInputOrderField_VolumeTotalOriginal_get(long p, CThostFtdcInputOrderField o) { return (Integer) get(p, "VolumeTotalOriginal", 0); }
  public static void CThostFtdcInputOrderField_VolumeTotalOriginal_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "VolumeTotalOriginal", v); }
  public static char CThostFtdcInstrumentCommissionRateField_BizType_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Character) get(p, "BizType", '\0'); }
  public static void CThostFtdcInstrumentCommissionRateField_BizType_set(long p, CThostFtdcInstrumentCommissionRateField o, char v) { put(p, "BizType", v); }
  public static String CThostFtdcInstrumentCommissionRateField_BrokerID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInstrumentCommissionRateField_BrokerID_set(long p, CThostFtdcInstrumentCommissionRateField o, String v) { put(p, "BrokerID", v); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseRatioByMoney_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseRatioByMoney", 0.0); }
  public static void CThostFtdcInstrumentCommissionRateField_CloseRatioByMoney_set(long p, CThostFtdcInstrumentCommissionRateField o, double v) { put(p, "CloseRatioByMoney", v); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseRatioByVolume_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseRatioByVolume", 0.0); }
  public static void CThostFtdcInstrumentCommissionRateField_CloseRatioByVolume_set(long p, CThostFtdcInstrumentCommissionRateField o, double v) { put(p, "CloseRatioByVolume", v); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByMoney_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseTodayRatioByMoney", 0.0); }
  public static void CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByMoney_set(long p, CThostFtdcInstrumentCommissionRateField o, double v) { put(p, "CloseTodayRatioByMoney", v); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByVolume_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseTodayRatioByVolume", 0.0); }
  public static void CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByVolume_set(long p, CThostFtdcInstrumentCommissionRateField o, double v) { put(p, "CloseTodayRatioByVolume", v); }
  public static String CThostFtdcInstrumentCommissionRateField_ExchangeID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInstrumentCommissionRateField_ExchangeID_set(long p, CThostFtdcInstrumentCommissionRateField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcInstrumentCommissionRateField_InstrumentID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInstrumentCommissionRateField_InstrumentID_set(long p, CThostFtdcInstrumentCommissionRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInstrumentCommissionRateField_InvestUnitID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcInstrumentCommissionRateField_InvestUnitID_set(long p, CThostFtdcInstrumentCommissionRateField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcInstrumentCommissionRateField_InvestorID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInstrumentCommissionRateField_InvestorID_set(long p, CThostFtdcInstrumentCommissionRateField o, String v) { put(p, "InvestorID", v); }
  public static char CThostFtdcInstrumentCommissionRateField_InvestorRange_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Character) get(p, "InvestorRange", '\0'); }
  public static void CThostFtdcInstrumentCommissionRateField_InvestorRange_set(long p, CThostFtdcInstrumentCommissionRateField o, char v) { put(p, "InvestorRange", v); }
  public static double CThostFtdcInstrumentCommissionRateField_OpenRatioByMoney_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "OpenRatioByMoney", 0.0); }
  public static void CThostFtdcInstrumentCommissionRateField_OpenRatioByMoney_set(long p, CThostFtdcInstrumentCommissionRateField o, double v) { put(p, "OpenRatioByMoney", v); }
  public static double CThostFtdcInstrumentCommissionRateField_OpenRatioByVolume_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "OpenRatioByVolume", 0.0); }
  public static void CThostFtdcInstrumentCommissionRateField_OpenRatioByVolume_set(long p, CThostFtdcInstrumentCommissionRateField o, double v) { put(p, "OpenRatioByVolume", v); }
  public static char CThostFtdcInstrumentField_CombinationType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "CombinationType", '\0'); }
  public static void CThostFtdcInstrumentField_CombinationType_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "CombinationType", v); }
  public static String CThostFtdcInstrumentField_CreateDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "CreateDate", ""); }
  public static void CThostFtdcInstrumentField_CreateDate_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "CreateDate", v); }
  public static int CThostFtdcInstrumentField_DeliveryMonth_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "DeliveryMonth", 0); }
  public static void CThostFtdcInstrumentField_DeliveryMonth_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "DeliveryMonth", v); }
  public static int CThostFtdcInstrumentField_DeliveryYear_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "DeliveryYear", 0); }
  public static void CThostFtdcInstrumentField_DeliveryYear_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "DeliveryYear", v); }
  public static String CThostFtdcInstrumentField_EndDelivDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "EndDelivDate", ""); }
  public static void CThostFtdcInstrumentField_EndDelivDate_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "EndDelivDate", v); }
  public static String CThostFtdcInstrumentField_ExchangeID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInstrumentField_ExchangeID_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcInstrumentField_ExchangeInstID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcInstrumentField_ExchangeInstID_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcInstrumentField_ExpireDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ExpireDate", ""); }
  public static void CThostFtdcInstrumentField_ExpireDate_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "ExpireDate", v); }
  public static char CThostFtdcInstrumentField_InstLifePhase_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "InstLifePhase", '\0'); }
  public static void CThostFtdcInstrumentField_InstLifePhase_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "InstLifePhase", v); }
  public static String CThostFtdcInstrumentField_InstrumentID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInstrumentField_InstrumentID_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInstrumentField_InstrumentName_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "InstrumentName", ""); }
  public static void CThostFtdcInstrumentField_InstrumentName_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "InstrumentName", v); }
  public static int CThostFtdcInstrumentField_IsTrading_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "IsTrading", 0); }
  public static void CThostFtdcInstrumentField_IsTrading_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "IsTrading", v); }
  public static double CThostFtdcInstrumentField_LongMarginRatio_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "LongMarginRatio", 0.0); }
  public static void CThostFtdcInstrumentField_LongMarginRatio_set(long p, CThostFtdcInstrumentField o, double v) { put(p, "LongMarginRatio", v); }
  public static int CThostFtdcInstrumentField_MaxLimitOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MaxLimitOrderVolume", 0); }
  public static void CThostFtdcInstrumentField_MaxLimitOrderVolume_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "MaxLimitOrderVolume", v); }
  public static char CThostFtdcInstrumentField_MaxMarginSideAlgorithm_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "MaxMarginSideAlgorithm", '\0'); }
  public static void CThostFtdcInstrumentField_MaxMarginSideAlgorithm_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "MaxMarginSideAlgorithm", v); }
  public static int CThostFtdcInstrumentField_MaxMarketOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MaxMarketOrderVolume", 0); }
  public static void CThostFtdcInstrumentField_MaxMarketOrderVolume_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "MaxMarketOrderVolume", v); }
  public static int CThostFtdcInstrumentField_MinLimitOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MinLimitOrderVolume", 0); }
  public static void CThostFtdcInstrumentField_MinLimitOrderVolume_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "MinLimitOrderVolume", v); }
  public static int CThostFtdcInstrumentField_MinMarketOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MinMarketOrderVolume", 0); }
  public static void CThostFtdcInstrumentField_MinMarketOrderVolume_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "MinMarketOrderVolume", v); }
  public static String CThostFtdcInstrumentField_OpenDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "OpenDate", ""); }
  public static void CThostFtdcInstrumentField_OpenDate_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "OpenDate", v); }
  public static char CThostFtdcInstrumentField_OptionsType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "OptionsType", '\0'); }
  public static void CThostFtdcInstrumentField_OptionsType_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "OptionsType", v); }
  public static char CThostFtdcInstrumentField_PositionDateType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "PositionDateType", '\0'); }
  public static void CThostFtdcInstrumentField_PositionDateType_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "PositionDateType", v); }
  public static char CThostFtdcInstrumentField_PositionType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "PositionType", '\0'); }
  public static void CThostFtdcInstrumentField_PositionType_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "PositionType", v); }
  public static double CThostFtdcInstrumentField_PriceTick_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "PriceTick", 0.0); }
  public static void CThostFtdcInstrumentField_PriceTick_set(long p, CThostFtdcInstrumentField o, double v) { put(p, "PriceTick", v); }
  public static char CThostFtdcInstrumentField_ProductClass_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "ProductClass", '\0'); }
  public static void CThostFtdcInstrumentField_ProductClass_set(long p, CThostFtdcInstrumentField o, char v) { put(p, "ProductClass", v); }
  public static String CThostFtdcInstrumentField_ProductID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ProductID", ""); }
  public static void CThostFtdcInstrumentField_ProductID_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "ProductID", v); }
  public static double CThostFtdcInstrumentField_ShortMarginRatio_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "ShortMarginRatio", 0.0); }
  public static void CThostFtdcInstrumentField_ShortMarginRatio_set(long p, CThostFtdcInstrumentField o, double v) { put(p, "ShortMarginRatio", v); }
  public static String CThostFtdcInstrumentField_StartDelivDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "StartDelivDate", ""); }
  public static void CThostFtdcInstrumentField_StartDelivDate_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "StartDelivDate", v); }
  public static double CThostFtdcInstrumentField_StrikePrice_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "StrikePrice", 0.0); }
  public static void CThostFtdcInstrumentField_StrikePrice_set(long p, CThostFtdcInstrumentField o, double v) { put(p, "StrikePrice", v); }
  public static String CThostFtdcInstrumentField_UnderlyingInstrID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "UnderlyingInstrID", ""); }
  public static void CThostFtdcInstrumentField_UnderlyingInstrID_set(long p, CThostFtdcInstrumentField o, String v) { put(p, "UnderlyingInstrID", v); }
  public static double CThostFtdcInstrumentField_UnderlyingMultiple_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "UnderlyingMultiple", 0.0); }
  public static void CThostFtdcInstrumentField_UnderlyingMultiple_set(long p, CThostFtdcInstrumentField o, double v) { put(p, "UnderlyingMultiple", v); }
  public static int CThostFtdcInstrumentField_VolumeMultiple_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "VolumeMultiple", 0); }
  public static void CThostFtdcInstrumentField_VolumeMultiple_set(long p, CThostFtdcInstrumentField o, int v) { put(p, "VolumeMultiple", v); }
  public static String CThostFtdcInstrumentMarginRateField_BrokerID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInstrumentMarginRateField_BrokerID_set(long p, CThostFtdcInstrumentMarginRateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcInstrumentMarginRateField_ExchangeID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInstrumentMarginRateField_ExchangeID_set(long p, CThostFtdcInstrumentMarginRateField o, String v) { put(p, "ExchangeID", v); }
  public static char CThostFtdcInstrumentMarginRateField_HedgeFlag_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcInstrumentMarginRateField_HedgeFlag_set(long p, CThostFtdcInstrumentMarginRateField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcInstrumentMarginRateField_InstrumentID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInstrumentMarginRateField_InstrumentID_set(long p, CThostFtdcInstrumentMarginRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInstrumentMarginRateField_InvestUnitID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcInstrumentMarginRateField_InvestUnitID_set(long p, CThostFtdcInstrumentMarginRateField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcInstrumentMarginRateField_InvestorID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInstrumentMarginRateField_InvestorID_set(long p, CThostFtdcInstrumentMarginRateField o, String v) { put(p, "InvestorID", v); }
  public static char CThostFtdcInstrumentMarginRateField_InvestorRange_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Character) get(p, "InvestorRange", '\0'); }
  public static void CThostFtdcInstrumentMarginRateField_InvestorRange_set(long p, CThostFtdcInstrumentMarginRateField o, char v) { put(p, "InvestorRange", v); }
  public static int CThostFtdcInstrumentMarginRateField_IsRelative_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Integer) get(p, "IsRelative", 0); }
  public static void CThostFtdcInstrumentMarginRateField_IsRelative_set(long p, CThostFtdcInstrumentMarginRateField o, int v) { put(p, "IsRelative", v); }
  public static double CThostFtdcInstrumentMarginRateField_LongMarginRatioByMoney_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "LongMarginRatioByMoney", 0.0); }
  public static void CThostFtdcInstrumentMarginRateField_LongMarginRatioByMoney_set(long p, CThostFtdcInstrumentMarginRateField o, double v) { put(p, "LongMarginRatioByMoney", v); }
  public static double CThostFtdcInstrumentMarginRateField_LongMarginRatioByVolume_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "LongMarginRatioByVolume", 0.0); }
  public static void CThostFtdcInstrumentMarginRateField_LongMarginRatioByVolume_set(long p, CThostFtdcInstrumentMarginRateField o, double v) { put(p, "LongMarginRatioByVolume", v); }
  public static double CThostFtdcInstrumentMarginRateField_ShortMarginRatioByMoney_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "ShortMarginRatioByMoney", 0.0); }
  public static void CThostFtdcInstrumentMarginRateField_ShortMarginRatioByMoney_set(long p, CThostFtdcInstrumentMarginRateField o, double v) { put(p, "ShortMarginRatioByMoney", v); }
  public static double CThostFtdcInstrumentMarginRateField_ShortMarginRatioByVolume_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "ShortMarginRatioByVolume", 0.0); }
  public static void CThostFtdcInstrumentMarginRateField_ShortMarginRatioByVolume_set(long p, CThostFtdcInstrumentMarginRateField o, double v) { put(p, "ShortMarginRatioByVolume", v); }
  public static String CThostFtdcInvestorField_Address_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "Address", ""); }
  public static void CThostFtdcInvestorField_Address_set(long p, CThostFtdcInvestorField o, String v) { put(p, "Address", v); }
  public static String CThostFtdcInvestorField_BrokerID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInvestorField_BrokerID_set(long p, CThostFtdcInvestorField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcInvestorField_CommModelID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "CommModelID", ""); }
  public static void CThostFtdcInvestorField_CommModelID_set(long p, CThostFtdcInvestorField o, String v) { put(p, "CommModelID", v); }
  public static String CThostFtdcInvestorField_IdentifiedCardNo_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static void CThostFtdcInvestorField_IdentifiedCardNo_set(long p, CThostFtdcInvestorField o, String v) { put(p, "IdentifiedCardNo", v); }
  public static char CThostFtdcInvestorField_IdentifiedCardType_get(long p, CThostFtdcInvestorField o) { return (Character) get(p, "IdentifiedCardType", '\0'); }
  public static void CThostFtdcInvestorField_IdentifiedCardType_set(long p, CThostFtdcInvestorField o, char v) { put(p, "IdentifiedCardType", v); }
  public static String CThostFtdcInvestorField_InvestorGroupID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "InvestorGroupID", ""); }
  public static void CThostFtdcInvestorField_InvestorGroupID_set(long p, CThostFtdcInvestorField o, String v) { put(p, "InvestorGroupID", v); }
  public static String CThostFtdcInvestorField_InvestorID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInvestorField_InvestorID_set(long p, CThostFtdcInvestorField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcInvestorField_InvestorName_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "InvestorName", ""); }
  public static void CThostFtdcInvestorField_InvestorName_set(long p, CThostFtdcInvestorField o, String v) { put(p, "InvestorName", v); }
  public static int CThostFtdcInvestorField_IsActive_get(long p, CThostFtdcInvestorField o) { return (Integer) get(p, "IsActive", 0); }
  public static void CThostFtdcInvestorField_IsActive_set(long p, CThostFtdcInvestorField o, int v) { put(p, "IsActive", v); }
  public static String CThostFtdcInvestorField_MarginModelID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "MarginModelID", ""); }
  public static void CThostFtdcInvestorField_MarginModelID_set(long p, CThostFtdcInvestorField o, String v) { put(p, "MarginModelID", v); }
  public static String CThostFtdcInvestorField_Mobile_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "Mobile", ""); }
  public static void CThostFtdcInvestorField_Mobile_set(long p, CThostFtdcInvestorField o, String v) { put(p, "Mobile", v); }
  public static String CThostFtdcInvestorField_OpenDate_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "OpenDate", ""); }
  public static void CThostFtdcInvestorField_OpenDate_set(long p, CThostFtdcInvestorField o, String v) { put(p, "OpenDate", v); }
  public static String CThostFtdcInvestorField_Telephone_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "Telephone", ""); }
  public static void CThostFtdcInvestorField_Telephone_set(long p, CThostFtdcInvestorField o, String v) { put(p, "Telephone", v); }
  public static String CThostFtdcInvestorPositionDetailField_BrokerID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_BrokerID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "BrokerID", v); }
  public static double CThostFtdcInvestorPositionDetailField_CloseAmount_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "CloseAmount", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_CloseAmount_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "CloseAmount", v); }
  public static double CThostFtdcInvestorPositionDetailField_CloseProfitByDate_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "CloseProfitByDate", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_CloseProfitByDate_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "CloseProfitByDate", v); }
  public static double CThostFtdcInvestorPositionDetailField_CloseProfitByTrade_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "CloseProfitByTrade", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_CloseProfitByTrade_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "CloseProfitByTrade", v); }
  public static int CThostFtdcInvestorPositionDetailField_CloseVolume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "CloseVolume", 0); }
  public static void CThostFtdcInvestorPositionDetailField_CloseVolume_set(long p, CThostFtdcInvestorPositionDetailField o, int v) { put(p, "CloseVolume", v); }
  public static String CThostFtdcInvestorPositionDetailField_CombInstrumentID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "CombInstrumentID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_CombInstrumentID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "CombInstrumentID", v); }
  public static char CThostFtdcInvestorPositionDetailField_Direction_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "Direction", '\0'); }
  public static void CThostFtdcInvestorPositionDetailField_Direction_set(long p, CThostFtdcInvestorPositionDetailField o, char v) { put(p, "Direction", v); }
  public static double CThostFtdcInvestorPositionDetailField_ExchMargin_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "ExchMargin", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_ExchMargin_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "ExchMargin", v); }
  public static String CThostFtdcInvestorPositionDetailField_ExchangeID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_ExchangeID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "ExchangeID", v); }
  public static char CThostFtdcInvestorPositionDetailField_HedgeFlag_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcInvestorPositionDetailField_HedgeFlag_set(long p, CThostFtdcInvestorPositionDetailField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcInvestorPositionDetailField_InstrumentID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_InstrumentID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInvestorPositionDetailField_InvestUnitID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_InvestUnitID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcInvestorPositionDetailField_InvestorID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_InvestorID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "InvestorID", v); }
  public static double CThostFtdcInvestorPositionDetailField_LastSettlementPrice_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "LastSettlementPrice", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_LastSettlementPrice_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "LastSettlementPrice", v); }
  public static double CThostFtdcInvestorPositionDetailField_MarginRateByMoney_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "MarginRateByMoney", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_MarginRateByMoney_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "MarginRateByMoney", v); }
  public static double CThostFtdcInvestorPositionDetailField_MarginRateByVolume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "MarginRateByVolume", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_MarginRateByVolume_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "MarginRateByVolume", v); }
  public static double CThostFtdcInvestorPositionDetailField_Margin_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "Margin", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_Margin_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "Margin", v); }
  public static String CThostFtdcInvestorPositionDetailField_OpenDate_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "OpenDate", ""); }
  public static void CThostFtdcInvestorPositionDetailField_OpenDate_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "OpenDate", v); }
  public static double CThostFtdcInvestorPositionDetailField_OpenPrice_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "OpenPrice", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_OpenPrice_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "OpenPrice", v); }
  public static double CThostFtdcInvestorPositionDetailField_PositionProfitByDate_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "PositionProfitByDate", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_PositionProfitByDate_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "PositionProfitByDate", v); }
  public static double CThostFtdcInvestorPositionDetailField_PositionProfitByTrade_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "PositionProfitByTrade", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_PositionProfitByTrade_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "PositionProfitByTrade", v); }
  public static int CThostFtdcInvestorPositionDetailField_SettlementID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcInvestorPositionDetailField_SettlementID_set(long p, CThostFtdcInvestorPositionDetailField o, int v) { put(p, "SettlementID", v); }
  public static double CThostFtdcInvestorPositionDetailField_SettlementPrice_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "SettlementPrice", 0.0); }
  public static void CThostFtdcInvestorPositionDetailField_SettlementPrice_set(long p, CThostFtdcInvestorPositionDetailField o, double v) { put(p, "SettlementPrice", v); }
  public static char CThostFtdcInvestorPositionDetailField_SpecPosiType_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "SpecPosiType", '\0'); }
  public static void CThostFtdcInvestorPositionDetailField_SpecPosiType_set(long p, CThostFtdcInvestorPositionDetailField o, char v) { put(p, "SpecPosiType", v); }
  public static int CThostFtdcInvestorPositionDetailField_TimeFirstVolume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "TimeFirstVolume", 0); }
  public static void CThostFtdcInvestorPositionDetailField_TimeFirstVolume_set(long p, CThostFtdcInvestorPositionDetailField o, int v) { put(p, "TimeFirstVolume", v); }
  public static String CThostFtdcInvestorPositionDetailField_TradeID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "TradeID", ""); }
  public static void CThostFtdcInvestorPositionDetailField_TradeID_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "TradeID", v); }
  public static char CThostFtdcInvestorPositionDetailField_TradeType_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "TradeType", '\0'); }
  public static void CThostFtdcInvestorPositionDetailField_TradeType_set(long p, CThostFtdcInvestorPositionDetailField o, char v) { put(p, "TradeType", v); }
  public static String CThostFtdcInvestorPositionDetailField_TradingDay_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcInvestorPositionDetailField_TradingDay_set(long p, CThostFtdcInvestorPositionDetailField o, String v) { put(p, "TradingDay", v); }
  public static int CThostFtdcInvestorPositionDetailField_Volume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "Volume", 0); }
  public static void CThostFtdcInvestorPositionDetailField_Volume_set(long p, CThostFtdcInvestorPositionDetailField o, int v) { put(p, "Volume", v); }
  public static int CThostFtdcInvestorPositionField_AbandonFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "AbandonFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_AbandonFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "AbandonFrozen", v); }
  public static String CThostFtdcInvestorPositionField_BrokerID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcInvestorPositionField_BrokerID_set(long p, CThostFtdcInvestorPositionField o, String v) { put(p, "BrokerID", v); }
  public static double CThostFtdcInvestorPositionField_CashIn_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CashIn", 0.0); }
  public static void CThostFtdcInvestorPositionField_CashIn_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "CashIn", v); }
  public static double CThostFtdcInvestorPositionField_CloseAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseAmount", 0.0); }
  public static void CThostFtdcInvestorPositionField_CloseAmount_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "CloseAmount", v); }
  public static double CThostFtdcInvestorPositionField_CloseProfitByDate_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseProfitByDate", 0.0); }
  public static void CThostFtdcInvestorPositionField_CloseProfitByDate_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "CloseProfitByDate", v); }
  public static double CThostFtdcInvestorPositionField_CloseProfitByTrade_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseProfitByTrade", 0.0); }
  public static void CThostFtdcInvestorPositionField_CloseProfitByTrade_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "CloseProfitByTrade", v); }
  public static double CThostFtdcInvestorPositionField_CloseProfit_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseProfit", 0.0); }
  public static void CThostFtdcInvestorPositionField_CloseProfit_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "CloseProfit", v); }
  public static int CThostFtdcInvestorPositionField_CloseVolume_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CloseVolume", 0); }
  public static void CThostFtdcInvestorPositionField_CloseVolume_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "CloseVolume", v); }
  public static int CThostFtdcInvestorPositionField_CombLongFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CombLongFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_CombLongFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "CombLongFrozen", v); }
  public static int CThostFtdcInvestorPositionField_CombPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CombPosition", 0); }
  public static void CThostFtdcInvestorPositionField_CombPosition_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "CombPosition", v); }
  public static int CThostFtdcInvestorPositionField_CombShortFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CombShortFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_CombShortFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "CombShortFrozen", v); }
  public static double CThostFtdcInvestorPositionField_Commission_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "Commission", 0.0); }
  public static void CThostFtdcInvestorPositionField_Commission_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "Commission", v); }
  public static String CThostFtdcInvestorPositionField_ExchangeID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcInvestorPositionField_ExchangeID_set(long p, CThostFtdcInvestorPositionField o, String v) { put(p, "ExchangeID", v); }
  public static double CThostFtdcInvestorPositionField_ExchangeMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "ExchangeMargin", 0.0); }
  public static void CThostFtdcInvestorPositionField_ExchangeMargin_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "ExchangeMargin", v); }
  public static double CThostFtdcInvestorPositionField_FrozenCash_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "FrozenCash", 0.0); }
  public static void CThostFtdcInvestorPositionField_FrozenCash_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "FrozenCash", v); }
  public static double CThostFtdcInvestorPositionField_FrozenCommission_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "FrozenCommission", 0.0); }
  public static void CThostFtdcInvestorPositionField_FrozenCommission_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "FrozenCommission", v); }
  public static double CThostFtdcInvestorPositionField_FrozenMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "FrozenMargin", 0.0); }
  public static void CThostFtdcInvestorPositionField_FrozenMargin_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "FrozenMargin", v); }
  public static char CThostFtdcInvestorPositionField_HedgeFlag_get(long p, CThostFtdcInvestorPositionField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcInvestorPositionField_HedgeFlag_set(long p, CThostFtdcInvestorPositionField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcInvestorPositionField_InstrumentID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcInvestorPositionField_InstrumentID_set(long p, CThostFtdcInvestorPositionField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcInvestorPositionField_InvestUnitID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcInvestorPositionField_InvestUnitID_set(long p, CThostFtdcInvestorPositionField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcInvestorPositionField_InvestorID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcInvestorPositionField_InvestorID_set(long p, CThostFtdcInvestorPositionField o, String v) { put(p, "InvestorID", v); }
  public static double CThostFtdcInvestorPositionField_LongFrozenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "LongFrozenAmount", 0.0); }
  public static void CThostFtdcInvestorPositionField_LongFrozenAmount_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "LongFrozenAmount", v); }
  public static int CThostFtdcInvestorPositionField_LongFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "LongFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_LongFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "LongFrozen", v); }
  public static double CThostFtdcInvestorPositionField_MarginRateByMoney_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "MarginRateByMoney", 0.0); }
  public static void CThostFtdcInvestorPositionField_MarginRateByMoney_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "MarginRateByMoney", v); }
  public static double CThostFtdcInvestorPositionField_MarginRateByVolume_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "MarginRateByVolume", 0.0); }
  public static void CThostFtdcInvestorPositionField_MarginRateByVolume_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "MarginRateByVolume", v); }
  public static double CThostFtdcInvestorPositionField_OpenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "OpenAmount", 0.0); }
  public static void CThostFtdcInvestorPositionField_OpenAmount_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "OpenAmount", v); }
  public static double CThostFtdcInvestorPositionField_OpenCost_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "OpenCost", 0.0); }
  public static void CThostFtdcInvestorPositionField_OpenCost_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "OpenCost", v); }
  public static int CThostFtdcInvestorPositionField_OpenVolume_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "OpenVolume", 0); }
  public static void CThostFtdcInvestorPositionField_OpenVolume_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "OpenVolume", v); }
  public static char CThostFtdcInvestorPositionField_PosiDirection_get(long p, CThostFtdcInvestorPositionField o) { return (Character) get(p, "PosiDirection", '\0'); }
  public static void CThostFtdcInvestorPositionField_PosiDirection_set(long p, CThostFtdcInvestorPositionField o, char v) { put(p, "PosiDirection", v); }
  public static double CThostFtdcInvestorPositionField_PositionCostOffset_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PositionCostOffset", 0.0); }
  public static void CThostFtdcInvestorPositionField_PositionCostOffset_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "PositionCostOffset", v); }
  public static double CThostFtdcInvestorPositionField_PositionCost_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PositionCost", 0.0); }
  public static void CThostFtdcInvestorPositionField_PositionCost_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "PositionCost", v); }
  public static char CThostFtdcInvestorPositionField_PositionDate_get(long p, CThostFtdcInvestorPositionField o) { return (Character) get(p, "PositionDate", '\0'); }
  public static void CThostFtdcInvestorPositionField_PositionDate_set(long p, CThostFtdcInvestorPositionField o, char v) { put(p, "PositionDate", v); }
  public static double CThostFtdcInvestorPositionField_PositionProfit_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PositionProfit", 0.0); }
  public static void CThostFtdcInvestorPositionField_PositionProfit_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "PositionProfit", v); }
  public static int CThostFtdcInvestorPositionField_Position_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "Position", 0); }
  public static void CThostFtdcInvestorPositionField_Position_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "Position", v); }
  public static double CThostFtdcInvestorPositionField_PreMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PreMargin", 0.0); }
  public static void CThostFtdcInvestorPositionField_PreMargin_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "PreMargin", v); }
  public static double CThostFtdcInvestorPositionField_PreSettlementPrice_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PreSettlementPrice", 0.0); }
  public static void CThostFtdcInvestorPositionField_PreSettlementPrice_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "PreSettlementPrice", v); }
  public static int CThostFtdcInvestorPositionField_SettlementID_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcInvestorPositionField_SettlementID_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "SettlementID", v); }
  public static double CThostFtdcInvestorPositionField_SettlementPrice_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "SettlementPrice", 0.0); }
  public static void CThostFtdcInvestorPositionField_SettlementPrice_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "SettlementPrice", v); }
  public static double CThostFtdcInvestorPositionField_ShortFrozenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "ShortFrozenAmount", 0.0); }
  public static void CThostFtdcInvestorPositionField_ShortFrozenAmount_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "ShortFrozenAmount", v); }
  public static int CThostFtdcInvestorPositionField_ShortFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "ShortFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_ShortFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "ShortFrozen", v); }
  public static double CThostFtdcInvestorPositionField_StrikeFrozenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "StrikeFrozenAmount", 0.0); }
  public static void CThostFtdcInvestorPositionField_StrikeFrozenAmount_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "StrikeFrozenAmount", v); }
  public static int CThostFtdcInvestorPositionField_StrikeFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "StrikeFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_StrikeFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "StrikeFrozen", v); }
  public static double CThostFtdcInvestorPositionField_TasPositionCost_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "TasPositionCost", 0.0); }
  public static void CThostFtdcInvestorPositionField_TasPositionCost_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "TasPositionCost", v); }
  public static int CThostFtdcInvestorPositionField_TasPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "TasPosition", 0); }
  public static void CThostFtdcInvestorPositionField_TasPosition_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "TasPosition", v); }
  public static int CThostFtdcInvestorPositionField_TodayPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "TodayPosition", 0); }
  public static void CThostFtdcInvestorPositionField_TodayPosition_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "TodayPosition", v); }
  public static String CThostFtdcInvestorPositionField_TradingDay_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcInvestorPositionField_TradingDay_set(long p, CThostFtdcInvestorPositionField o, String v) { put(p, "TradingDay", v); }
  public static double CThostFtdcInvestorPositionField_UseMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "UseMargin", 0.0); }
  public static void CThostFtdcInvestorPositionField_UseMargin_set(long p, CThostFtdcInvestorPositionField o, double v) { put(p, "UseMargin", v); }
  public static int CThostFtdcInvestorPositionField_YdPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "YdPosition", 0); }
  public static void CThostFtdcInvestorPositionField_YdPosition_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "YdPosition", v); }
  public static int CThostFtdcInvestorPositionField_YdStrikeFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "YdStrikeFrozen", 0); }
  public static void CThostFtdcInvestorPositionField_YdStrikeFrozen_set(long p, CThostFtdcInvestorPositionField o, int v) { put(p, "YdStrikeFrozen", v); }
  public static String CThostFtdcLoginForbiddenUserField_BrokerID_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcLoginForbiddenUserField_BrokerID_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcLoginForbiddenUserField_IPAddress_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "IPAddress", ""); }
  public static void CThostFtdcLoginForbiddenUserField_IPAddress_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "IPAddress", v); }
  public static String CThostFtdcLoginForbiddenUserField_UserID_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcLoginForbiddenUserField_UserID_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcLoginForbiddenUserField_reserve1_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcLoginForbiddenUserField_reserve1_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcNotifyQueryAccountField_AccountID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_AccountID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "AccountID", v); }
  public static char CThostFtdcNotifyQueryAccountField_BankAccType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_BankAccType_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "BankAccType", v); }
  public static String CThostFtdcNotifyQueryAccountField_BankAccount_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankAccount", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BankAccount_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BankAccount", v); }
  public static String CThostFtdcNotifyQueryAccountField_BankBranchID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankBranchID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BankBranchID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BankBranchID", v); }
  public static double CThostFtdcNotifyQueryAccountField_BankFetchAmount_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Double) get(p, "BankFetchAmount", 0.0); }
  public static void CThostFtdcNotifyQueryAccountField_BankFetchAmount_set(long p, CThostFtdcNotifyQueryAccountField o, double v) { put(p, "BankFetchAmount", v); }
  public static String CThostFtdcNotifyQueryAccountField_BankID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BankID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcNotifyQueryAccountField_BankPassWord_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankPassWord", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BankPassWord_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BankPassWord", v); }
  public static char CThostFtdcNotifyQueryAccountField_BankPwdFlag_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "BankPwdFlag", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_BankPwdFlag_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "BankPwdFlag", v); }
  public static char CThostFtdcNotifyQueryAccountField_BankSecuAccType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "BankSecuAccType", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_BankSecuAccType_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "BankSecuAccType", v); }
  public static String CThostFtdcNotifyQueryAccountField_BankSecuAcc_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankSecuAcc", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BankSecuAcc_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BankSecuAcc", v); }
  public static String CThostFtdcNotifyQueryAccountField_BankSerial_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankSerial", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BankSerial_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BankSerial", v); }
  public static double CThostFtdcNotifyQueryAccountField_BankUseAmount_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Double) get(p, "BankUseAmount", 0.0); }
  public static void CThostFtdcNotifyQueryAccountField_BankUseAmount_set(long p, CThostFtdcNotifyQueryAccountField o, double v) { put(p, "BankUseAmount", v); }
  public static String CThostFtdcNotifyQueryAccountField_BrokerBranchID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BrokerBranchID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BrokerBranchID", v); }
  public static String CThostFtdcNotifyQueryAccountField_BrokerIDByBank_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BrokerIDByBank", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BrokerIDByBank_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BrokerIDByBank", v); }
  public static String CThostFtdcNotifyQueryAccountField_BrokerID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_BrokerID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcNotifyQueryAccountField_CurrencyID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_CurrencyID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "CurrencyID", v); }
  public static char CThostFtdcNotifyQueryAccountField_CustType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "CustType", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_CustType_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "CustType", v); }
  public static String CThostFtdcNotifyQueryAccountField_CustomerName_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "CustomerName", ""); }
  public static void CThostFtdcNotifyQueryAccountField_CustomerName_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "CustomerName", v); }
  public static String CThostFtdcNotifyQueryAccountField_DeviceID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "DeviceID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_DeviceID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "DeviceID", v); }
  public static String CThostFtdcNotifyQueryAccountField_Digest_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "Digest", ""); }
  public static void CThostFtdcNotifyQueryAccountField_Digest_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "Digest", v); }
  public static int CThostFtdcNotifyQueryAccountField_ErrorID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "ErrorID", 0); }
  public static void CThostFtdcNotifyQueryAccountField_ErrorID_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "ErrorID", v); }
  public static String CThostFtdcNotifyQueryAccountField_ErrorMsg_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "ErrorMsg", ""); }
  public static void CThostFtdcNotifyQueryAccountField_ErrorMsg_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "ErrorMsg", v); }
  public static int CThostFtdcNotifyQueryAccountField_FutureSerial_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "FutureSerial", 0); }
  public static void CThostFtdcNotifyQueryAccountField_FutureSerial_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "FutureSerial", v); }
  public static char CThostFtdcNotifyQueryAccountField_IdCardType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_IdCardType_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "IdCardType", v); }
  public static String CThostFtdcNotifyQueryAccountField_IdentifiedCardNo_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static void CThostFtdcNotifyQueryAccountField_IdentifiedCardNo_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "IdentifiedCardNo", v); }
  public static int CThostFtdcNotifyQueryAccountField_InstallID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "InstallID", 0); }
  public static void CThostFtdcNotifyQueryAccountField_InstallID_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "InstallID", v); }
  public static char CThostFtdcNotifyQueryAccountField_LastFragment_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "LastFragment", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_LastFragment_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "LastFragment", v); }
  public static String CThostFtdcNotifyQueryAccountField_LongCustomerName_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "LongCustomerName", ""); }
  public static void CThostFtdcNotifyQueryAccountField_LongCustomerName_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "LongCustomerName", v); }
  public static String CThostFtdcNotifyQueryAccountField_OperNo_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "OperNo", ""); }
  public static void CThostFtdcNotifyQueryAccountField_OperNo_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "OperNo", v); }
  public static String CThostFtdcNotifyQueryAccountField_Password_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "Password", ""); }
  public static void CThostFtdcNotifyQueryAccountField_Password_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "Password", v); }
  public static int CThostFtdcNotifyQueryAccountField_PlateSerial_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static void CThostFtdcNotifyQueryAccountField_PlateSerial_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "PlateSerial", v); }
  public static int CThostFtdcNotifyQueryAccountField_RequestID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcNotifyQueryAccountField_RequestID_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "RequestID", v); }
  public static char CThostFtdcNotifyQueryAccountField_SecuPwdFlag_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "SecuPwdFlag", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_SecuPwdFlag_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "SecuPwdFlag", v); }
  public static int CThostFtdcNotifyQueryAccountField_SessionID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcNotifyQueryAccountField_SessionID_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "SessionID", v); }
  public static int CThostFtdcNotifyQueryAccountField_TID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "TID", 0); }
  public static void CThostFtdcNotifyQueryAccountField_TID_set(long p, CThostFtdcNotifyQueryAccountField o, int v) { put(p, "TID", v); }
  public static String CThostFtdcNotifyQueryAccountField_TradeCode_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradeCode", ""); }
  public static void CThostFtdcNotifyQueryAccountField_TradeCode_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "TradeCode", v); }
  public static String CThostFtdcNotifyQueryAccountField_TradeDate_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradeDate", ""); }
  public static void CThostFtdcNotifyQueryAccountField_TradeDate_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "TradeDate", v); }
  public static String CThostFtdcNotifyQueryAccountField_TradeTime_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradeTime", ""); }
  public static void CThostFtdcNotifyQueryAccountField_TradeTime_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "TradeTime", v); }
  public static String CThostFtdcNotifyQueryAccountField_TradingDay_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcNotifyQueryAccountField_TradingDay_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcNotifyQueryAccountField_UserID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcNotifyQueryAccountField_UserID_set(long p, CThostFtdcNotifyQueryAccountField o, String v) { put(p, "UserID", v); }
  public static char CThostFtdcNotifyQueryAccountField_VerifyCertNoFlag_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "VerifyCertNoFlag", '\0'); }
  public static void CThostFtdcNotifyQueryAccountField_VerifyCertNoFlag_set(long p, CThostFtdcNotifyQueryAccountField o, char v) { put(p, "VerifyCertNoFlag", v); }
  public static int CThostFtdcOrderActionField_RequestID_get(long p, CThostFtdcOrderActionField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcOrderActionField_RequestID_set(long p, CThostFtdcOrderActionField o, int v) { put(p, "RequestID", v); }
  public static String CThostFtdcOrderField_AccountID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcOrderField_AccountID_set(long p, CThostFtdcOrderField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcOrderField_ActiveTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ActiveTime", ""); }
  public static void CThostFtdcOrderField_ActiveTime_set(long p, CThostFtdcOrderField o, String v) { put(p, "ActiveTime", v); }
  public static String CThostFtdcOrderField_ActiveTraderID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ActiveTraderID", ""); }
  public static void CThostFtdcOrderField_ActiveTraderID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ActiveTraderID", v); }
  public static String CThostFtdcOrderField_ActiveUserID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ActiveUserID", ""); }
  public static void CThostFtdcOrderField_ActiveUserID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ActiveUserID", v); }
  public static String CThostFtdcOrderField_BranchID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "BranchID", ""); }
  public static void CThostFtdcOrderField_BranchID_set(long p, CThostFtdcOrderField o, String v) { put(p, "BranchID", v); }
  public static String CThostFtdcOrderField_BrokerID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcOrderField_BrokerID_set(long p, CThostFtdcOrderField o, String v) { put(p, "BrokerID", v); }
  public static int CThostFtdcOrderField_BrokerOrderSeq_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "BrokerOrderSeq", 0); }
  public static void CThostFtdcOrderField_BrokerOrderSeq_set(long p, CThostFtdcOrderField o, int v) { put(p, "BrokerOrderSeq", v); }
  public static String CThostFtdcOrderField_BusinessUnit_get(long p, CThostFtdcOrderField o) { return (String) get(p, "BusinessUnit", ""); }
  public static void CThostFtdcOrderField_BusinessUnit_set(long p, CThostFtdcOrderField o, String v) { put(p, "BusinessUnit", v); }
  public static String CThostFtdcOrderField_CancelTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CancelTime", ""); }
  public static void CThostFtdcOrderField_CancelTime_set(long p, CThostFtdcOrderField o, String v) { put(p, "CancelTime", v); }
  public static String CThostFtdcOrderField_ClearingPartID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ClearingPartID", ""); }
  public static void CThostFtdcOrderField_ClearingPartID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ClearingPartID", v); }
  public static String CThostFtdcOrderField_ClientID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcOrderField_ClientID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcOrderField_CombHedgeFlag_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CombHedgeFlag", ""); }
  public static void CThostFtdcOrderField_CombHedgeFlag_set(long p, CThostFtdcOrderField o, String v) { put(p, "CombHedgeFlag", v); }
  public static String CThostFtdcOrderField_CombOffsetFlag_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CombOffsetFlag", ""); }
  public static void CThostFtdcOrderField_CombOffsetFlag_set(long p, CThostFtdcOrderField o, String v) { put(p, "CombOffsetFlag", v); }
  public static char CThostFtdcOrderField_ContingentCondition_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "ContingentCondition", '\0'); }
  public static void CThostFtdcOrderField_ContingentCondition_set(long p, CThostFtdcOrderField o, char v) { put(p, "ContingentCondition", v); }
  public static String CThostFtdcOrderField_CurrencyID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcOrderField_CurrencyID_set(long p, CThostFtdcOrderField o, String v) { put(p, "CurrencyID", v); }
  public static char CThostFtdcOrderField_Direction_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "Direction", '\0'); }
  public static void CThostFtdcOrderField_Direction_set(long p, CThostFtdcOrderField o, char v) { put(p, "Direction", v); }
  public static String CThostFtdcOrderField_ExchangeID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcOrderField_ExchangeID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcOrderField_ExchangeInstID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcOrderField_ExchangeInstID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ExchangeInstID", v); }
  public static char CThostFtdcOrderField_ForceCloseReason_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "ForceCloseReason", '\0'); }
  public static void CThostFtdcOrderField_ForceCloseReason_set(long p, CThostFtdcOrderField o, char v) { put(p, "ForceCloseReason", v); }
  public static int CThostFtdcOrderField_FrontID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "FrontID", 0); }
  public static void CThostFtdcOrderField_FrontID_set(long p, CThostFtdcOrderField o, int v) { put(p, "FrontID", v); }
  public static String CThostFtdcOrderField_GTDDate_get(long p, CThostFtdcOrderField o) { return (String) get(p, "GTDDate", ""); }
  public static void CThostFtdcOrderField_GTDDate_set(long p, CThostFtdcOrderField o, String v) { put(p, "GTDDate", v); }
  public static String CThostFtdcOrderField_IPAddress_get(long p, CThostFtdcOrderField o) { return (String) get(p, "IPAddress", ""); }
  public static void CThostFtdcOrderField_IPAddress_set(long p, CThostFtdcOrderField o, String v) { put(p, "IPAddress", v); }
  public static String CThostFtdcOrderField_InsertDate_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InsertDate", ""); }
  public static void CThostFtdcOrderField_InsertDate_set(long p, CThostFtdcOrderField o, String v) { put(p, "InsertDate", v); }
  public static String CThostFtdcOrderField_InsertTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InsertTime", ""); }
  public static void CThostFtdcOrderField_InsertTime_set(long p, CThostFtdcOrderField o, String v) { put(p, "InsertTime", v); }
  public static int CThostFtdcOrderField_InstallID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "InstallID", 0); }
  public static void CThostFtdcOrderField_InstallID_set(long p, CThostFtdcOrderField o, int v) { put(p, "InstallID", v); }
  public static String CThostFtdcOrderField_InstrumentID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcOrderField_InstrumentID_set(long p, CThostFtdcOrderField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcOrderField_InvestUnitID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcOrderField_InvestUnitID_set(long p, CThostFtdcOrderField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcOrderField_InvestorID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcOrderField_InvestorID_set(long p, CThostFtdcOrderField o, String v) { put(p, "InvestorID", v); }
  public static int CThostFtdcOrderField_IsAutoSuspend_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "IsAutoSuspend", 0); }
  public static void CThostFtdcOrderField_IsAutoSuspend_set(long p, CThostFtdcOrderField o, int v) { put(p, "IsAutoSuspend", v); }
  public static int CThostFtdcOrderField_IsSwapOrder_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "IsSwapOrder", 0); }
  public static void CThostFtdcOrderField_IsSwapOrder_set(long p, CThostFtdcOrderField o, int v) { put(p, "IsSwapOrder", v); }
  public static double CThostFtdcOrderField_LimitPrice_get(long p, CThostFtdcOrderField o) { return (Double) get(p, "LimitPrice", 0.0); }
  public static void CThostFtdcOrderField_LimitPrice_set(long p, CThostFtdcOrderField o, double v) { put(p, "LimitPrice", v); }
  public static String CThostFtdcOrderField_MacAddress_get(long p, CThostFtdcOrderField o) { return (String) get(p, "MacAddress", ""); }
  public static void CThostFtdcOrderField_MacAddress_set(long p, CThostFtdcOrderField o, String v) { put(p, "MacAddress", v); }
  public static int CThostFtdcOrderField_MinVolume_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "MinVolume", 0); }
  public static void CThostFtdcOrderField_MinVolume_set(long p, CThostFtdcOrderField o, int v) { put(p, "MinVolume", v); }
  public static int CThostFtdcOrderField_NotifySequence_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "NotifySequence", 0); }
  public static void CThostFtdcOrderField_NotifySequence_set(long p, CThostFtdcOrderField o, int v) { put(p, "NotifySequence", v); }
  public static String CThostFtdcOrderField_OrderLocalID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "OrderLocalID", ""); }
  public static void CThostFtdcOrderField_OrderLocalID_set(long p, CThostFtdcOrderField o, String v) { put(p, "OrderLocalID", v); }
  public static char CThostFtdcOrderField_OrderPriceType_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderPriceType", '\0'); }
  public static void CThostFtdcOrderField_OrderPriceType_set(long p, CThostFtdcOrderField o, char v) { put(p, "OrderPriceType", v); }
  public static String CThostFtdcOrderField_OrderRef_get(long p, CThostFtdcOrderField o) { return (String) get(p, "OrderRef", ""); }
  public static void CThostFtdcOrderField_OrderRef_set(long p, CThostFtdcOrderField o, String v) { put(p, "OrderRef", v); }
  public static char CThostFtdcOrderField_OrderSource_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderSource", '\0'); }
  public static void CThostFtdcOrderField_OrderSource_set(long p, CThostFtdcOrderField o, char v) { put(p, "OrderSource", v); }
  public static char CThostFtdcOrderField_OrderStatus_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderStatus", '\0'); }
  public static void CThostFtdcOrderField_OrderStatus_set(long p, CThostFtdcOrderField o, char v) { put(p, "OrderStatus", v); }
  public static char CThostFtdcOrderField_OrderSubmitStatus_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderSubmitStatus", '\0'); }
  public static void CThostFtdcOrderField_OrderSubmitStatus_set(long p, CThostFtdcOrderField o, char v) { put(p, "OrderSubmitStatus", v); }
  public static String CThostFtdcOrderField_OrderSysID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "OrderSysID", ""); }
  public static void CThostFtdcOrderField_OrderSysID_set(long p, CThostFtdcOrderField o, String v) { put(p, "OrderSysID", v); }
  public static char CThostFtdcOrderField_OrderType_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderType", '\0'); }
  public static void CThostFtdcOrderField_OrderType_set(long p, CThostFtdcOrderField o, char v) { put(p, "OrderType", v); }
  public static String CThostFtdcOrderField_ParticipantID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcOrderField_ParticipantID_set(long p, CThostFtdcOrderField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcOrderField_RelativeOrderSysID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "RelativeOrderSysID", ""); }
  public static void CThostFtdcOrderField_RelativeOrderSysID_set(long p, CThostFtdcOrderField o, String v) { put(p, "RelativeOrderSysID", v); }
  public static int CThostFtdcOrderField_RequestID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcOrderField_RequestID_set(long p, CThostFtdcOrderField o, int v) { put(p, "RequestID", v); }
  public static int CThostFtdcOrderField_SequenceNo_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static void CThostFtdcOrderField_SequenceNo_set(long p, CThostFtdcOrderField o, int v) { put(p, "SequenceNo", v); }
  public static int CThostFtdcOrderField_SessionID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcOrderField_SessionID_set(long p, CThostFtdcOrderField o, int v) { put(p, "SessionID", v); }
  public static int CThostFtdcOrderField_SettlementID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcOrderField_SettlementID_set(long p, CThostFtdcOrderField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcOrderField_StatusMsg_get(long p, CThostFtdcOrderField o) { return (String) get(p, "StatusMsg", ""); }
  public static void CThostFtdcOrderField_StatusMsg_set(long p, CThostFtdcOrderField o, String v) { put(p, "StatusMsg", v); }
  public static double CThostFtdcOrderField_StopPrice_get(long p, CThostFtdcOrderField o) { return (Double) get(p, "StopPrice", 0.0); }
  public static void CThostFtdcOrderField_StopPrice_set(long p, CThostFtdcOrderField o, double v) { put(p, "StopPrice", v); }
  public static String CThostFtdcOrderField_SuspendTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "SuspendTime", ""); }
  public static void CThostFtdcOrderField_SuspendTime_set(long p, CThostFtdcOrderField o, String v) { put(p, "SuspendTime", v); }
  public static char CThostFtdcOrderField_TimeCondition_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "TimeCondition", '\0'); }
  public static void CThostFtdcOrderField_TimeCondition_set(long p, CThostFtdcOrderField o, char v) { put(p, "TimeCondition", v); }
  public static String CThostFtdcOrderField_TraderID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcOrderField_TraderID_set(long p, CThostFtdcOrderField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcOrderField_TradingDay_get(long p, CThostFtdcOrderField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcOrderField_TradingDay_set(long p, CThostFtdcOrderField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcOrderField_UpdateTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "UpdateTime", ""); }
  public static void CThostFtdcOrderField_UpdateTime_set(long p, CThostFtdcOrderField o, String v) { put(p, "UpdateTime", v); }
  public static int CThostFtdcOrderField_UserForceClose_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "UserForceClose", 0); }
  public static void CThostFtdcOrderField_UserForceClose_set(long p, CThostFtdcOrderField o, int v) { put(p, "UserForceClose", v); }
  public static String CThostFtdcOrderField_UserID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcOrderField_UserID_set(long p, CThostFtdcOrderField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcOrderField_UserProductInfo_get(long p, CThostFtdcOrderField o) { return (String) get(p, "UserProductInfo", ""); }
  public static void CThostFtdcOrderField_UserProductInfo_set(long p, CThostFtdcOrderField o, String v) { put(p, "UserProductInfo", v); }
  public static char CThostFtdcOrderField_VolumeCondition_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "VolumeCondition", '\0'); }
  public static void CThostFtdcOrderField_VolumeCondition_set(long p, CThostFtdcOrderField o, char v) { put(p, "VolumeCondition", v); }
  public static int CThostFtdcOrderField_VolumeTotalOriginal_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "VolumeTotalOriginal", 0); }
  public static void CThostFtdcOrderField_VolumeTotalOriginal_set(long p, CThostFtdcOrderField o, int v) { put(p, "VolumeTotalOriginal", v); }
  public static int CThostFtdcOrderField_VolumeTotal_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "VolumeTotal", 0); }
  public static void CThostFtdcOrderField_VolumeTotal_set(long p, CThostFtdcOrderField o, int v) { put(p, "VolumeTotal", v); }
  public static int CThostFtdcOrderField_VolumeTraded_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "VolumeTraded", 0); }
  public static void CThostFtdcOrderField_VolumeTraded_set(long p, CThostFtdcOrderField o, int v) { put(p, "VolumeTraded", v); }
  public static int CThostFtdcOrderField_ZCETotalTradedVolume_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "ZCETotalTradedVolume", 0); }
  public static void CThostFtdcOrderField_ZCETotalTradedVolume_set(long p, CThostFtdcOrderField o, int v) { put(p, "ZCETotalTradedVolume", v); }
  public static char CThostFtdcProductField_CloseDealType_get(long p, CThostFtdcProductField o) { return (Character) get(p, "CloseDealType", '\0'); }
  public static void CThostFtdcProductField_CloseDealType_set(long p, CThostFtdcProductField o, char v) { put(p, "CloseDealType", v); }
  public static String CThostFtdcProductField_ExchangeID_get(long p, CThostFtdcProductField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcProductField_ExchangeID_set(long p, CThostFtdcProductField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcProductField_ExchangeProductID_get(long p, CThostFtdcProductField o) { return (String) get(p, "ExchangeProductID", ""); }
  public static void CThostFtdcProductField_ExchangeProductID_set(long p, CThostFtdcProductField o, String v) { put(p, "ExchangeProductID", v); }
  public static int CThostFtdcProductField_MaxLimitOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MaxLimitOrderVolume", 0); }
  public static void CThostFtdcProductField_MaxLimitOrderVolume_set(long p, CThostFtdcProductField o, int v) { put(p, "MaxLimitOrderVolume", v); }
  public static int CThostFtdcProductField_MaxMarketOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MaxMarketOrderVolume", 0); }
  public static void CThostFtdcProductField_MaxMarketOrderVolume_set(long p, CThostFtdcProductField o, int v) { put(p, "MaxMarketOrderVolume", v); }
  public static int CThostFtdcProductField_MinLimitOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MinLimitOrderVolume", 0); }
  public static void CThostFtdcProductField_MinLimitOrderVolume_set(long p, CThostFtdcProductField o, int v) { put(p, "MinLimitOrderVolume", v); }
  public static int CThostFtdcProductField_MinMarketOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MinMarketOrderVolume", 0); }
  public static void CThostFtdcProductField_MinMarketOrderVolume_set(long p, CThostFtdcProductField o, int v) { put(p, "MinMarketOrderVolume", v); }
  public static char CThostFtdcProductField_MortgageFundUseRange_get(long p, CThostFtdcProductField o) { return (Character) get(p, "MortgageFundUseRange", '\0'); }
  public static void CThostFtdcProductField_MortgageFundUseRange_set(long p, CThostFtdcProductField o, char v) { put(p, "MortgageFundUseRange", v); }
  public static char CThostFtdcProductField_PositionDateType_get(long p, CThostFtdcProductField o) { return (Character) get(p, "PositionDateType", '\0'); }
  public static void CThostFtdcProductField_PositionDateType_set(long p, CThostFtdcProductField o, char v) { put(p, "PositionDateType", v); }
  public static char CThostFtdcProductField_PositionType_get(long p, CThostFtdcProductField o) { return (Character) get(p, "PositionType", '\0'); }
  public static void CThostFtdcProductField_PositionType_set(long p, CThostFtdcProductField o, char v) { put(p, "PositionType", v); }
  public static double CThostFtdcProductField_PriceTick_get(long p, CThostFtdcProductField o) { return (Double) get(p, "PriceTick", 0.0); }
  public static void CThostFtdcProductField_PriceTick_set(long p, CThostFtdcProductField o, double v) { put(p, "PriceTick", v); }
  public static char CThostFtdcProductField_ProductClass_get(long p, CThostFtdcProductField o) { return (Character) get(p, "ProductClass", '\0'); }
  public static void CThostFtdcProductField_ProductClass_set(long p, CThostFtdcProductField o, char v) { put(p, "ProductClass", v); }
  public static String CThostFtdcProductField_ProductID_get(long p, CThostFtdcProductField o) { return (String) get(p, "ProductID", ""); }
  public static void CThostFtdcProductField_ProductID_set(long p, CThostFtdcProductField o, String v) { put(p, "ProductID", v); }
  public static String CThostFtdcProductField_ProductName_get(long p, CThostFtdcProductField o) { return (String) get(p, "ProductName", ""); }
  public static void CThostFtdcProductField_ProductName_set(long p, CThostFtdcProductField o, String v) { put(p, "ProductName", v); }
  public static String CThostFtdcProductField_TradeCurrencyID_get(long p, CThostFtdcProductField o) { return (String) get(p, "TradeCurrencyID", ""); }
  public static void CThostFtdcProductField_TradeCurrencyID_set(long p, CThostFtdcProductField o, String v) { put(p, "TradeCurrencyID", v); }
  public static double CThostFtdcProductField_UnderlyingMultiple_get(long p, CThostFtdcProductField o) { return (Double) get(p, "UnderlyingMultiple", 0.0); }
  public static void CThostFtdcProductField_UnderlyingMultiple_set(long p, CThostFtdcProductField o, double v) { put(p, "UnderlyingMultiple", v); }
  public static int CThostFtdcProductField_VolumeMultiple_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "VolumeMultiple", 0); }
  public static void CThostFtdcProductField_VolumeMultiple_set(long p, CThostFtdcProductField o, int v) { put(p, "VolumeMultiple", v); }
  public static String CThostFtdcProductGroupField_ExchangeID_get(long p, CThostFtdcProductGroupField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcProductGroupField_ExchangeID_set(long p, CThostFtdcProductGroupField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcProductGroupField_ProductGroupID_get(long p, CThostFtdcProductGroupField o) { return (String) get(p, "ProductGroupID", ""); }
  public static void CThostFtdcProductGroupField_ProductGroupID_set(long p, CThostFtdcProductGroupField o, String v) { put(p, "ProductGroupID", v); }
  public static String CThostFtdcProductGroupField_ProductID_get(long p, CThostFtdcProductGroupField o) { return (String) get(p, "ProductID", ""); }
  public static void CThostFtdcProductGroupField_ProductID_set(long p, CThostFtdcProductGroupField o, String v) { put(p, "ProductID", v); }
  public static String CThostFtdcProductGroupField_reserve1_get(long p, CThostFtdcProductGroupField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcProductGroupField_reserve1_set(long p, CThostFtdcProductGroupField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcProductGroupField_reserve2_get(long p, CThostFtdcProductGroupField o) { return (String) get(p, "reserve2", ""); }
  public static void CThostFtdcProductGroupField_reserve2_set(long p, CThostFtdcProductGroupField o, String v) { put(p, "reserve2", v); }
  public static String CThostFtdcQryAuthForbiddenIPField_IPAddress_get(long p, CThostFtdcQryAuthForbiddenIPField o) { return (String) get(p, "IPAddress", ""); }
  public static void CThostFtdcQryAuthForbiddenIPField_IPAddress_set(long p, CThostFtdcQryAuthForbiddenIPField o, String v) { put(p, "IPAddress", v); }
  public static String CThostFtdcQryAuthForbiddenIPField_reserve1_get(long p, CThostFtdcQryAuthForbiddenIPField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryAuthForbiddenIPField_reserve1_set(long p, CThostFtdcQryAuthForbiddenIPField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryBatchOrderActionField_BrokerID_get(long p, CThostFtdcQryBatchOrderActionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryBatchOrderActionField_BrokerID_set(long p, CThostFtdcQryBatchOrderActionField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryBatchOrderActionField_ExchangeID_get(long p, CThostFtdcQryBatchOrderActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryBatchOrderActionField_ExchangeID_set(long p, CThostFtdcQryBatchOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryBatchOrderActionField_InvestorID_get(long p, CThostFtdcQryBatchOrderActionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryBatchOrderActionField_InvestorID_set(long p, CThostFtdcQryBatchOrderActionField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryBrokerField_BrokerID_get(long p, CThostFtdcQryBrokerField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryBrokerField_BrokerID_set(long p, CThostFtdcQryBrokerField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryErrOrderField_BrokerID_get(long p, CThostFtdcQryErrOrderField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryErrOrderField_BrokerID_set(long p, CThostFtdcQryErrOrderField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryErrOrderField_InvestorID_get(long p, CThostFtdcQryErrOrderField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryErrOrderField_InvestorID_set(long p, CThostFtdcQryErrOrderField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryExchangeCombActionField_ClientID_get(long p, CThostFtdcQryExchangeCombActionField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQryExchangeCombActionField_ClientID_set(long p, CThostFtdcQryExchangeCombActionField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQryExchangeCombActionField_ExchangeID_get(long p, CThostFtdcQryExchangeCombActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeCombActionField_ExchangeID_set(long p, CThostFtdcQryExchangeCombActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExchangeCombActionField_ExchangeInstID_get(long p, CThostFtdcQryExchangeCombActionField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcQryExchangeCombActionField_ExchangeInstID_set(long p, CThostFtdcQryExchangeCombActionField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcQryExchangeCombActionField_ParticipantID_get(long p, CThostFtdcQryExchangeCombActionField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQryExchangeCombActionField_ParticipantID_set(long p, CThostFtdcQryExchangeCombActionField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQryExchangeCombActionField_TraderID_get(long p, CThostFtdcQryExchangeCombActionField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQryExchangeCombActionField_TraderID_set(long p, CThostFtdcQryExchangeCombActionField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQryExchangeCombActionField_reserve1_get(long p, CThostFtdcQryExchangeCombActionField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryExchangeCombActionField_reserve1_set(long p, CThostFtdcQryExchangeCombActionField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryExchangeExecOrderActionField_ClientID_get(long p, CThostFtdcQryExchangeExecOrderActionField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQryExchangeExecOrderActionField_ClientID_set(long p, CThostFtdcQryExchangeExecOrderActionField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQryExchangeExecOrderActionField_ExchangeID_get(long p, CThostFtdcQryExchangeExecOrderActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeExecOrderActionField_ExchangeID_set(long p, CThostFtdcQryExchangeExecOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExchangeExecOrderActionField_ParticipantID_get(long p, CThostFtdcQryExchangeExecOrderActionField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQryExchangeExecOrderActionField_ParticipantID_set(long p, CThostFtdcQryExchangeExecOrderActionField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQryExchangeExecOrderActionField_TraderID_get(long p, CThostFtdcQryExchangeExecOrderActionField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQryExchangeExecOrderActionField_TraderID_set(long p, CThostFtdcQryExchangeExecOrderActionField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQryExchangeExecOrderField_ClientID_get(long p, CThostFtdcQryExchangeExecOrderField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQryExchangeExecOrderField_ClientID_set(long p, CThostFtdcQryExchangeExecOrderField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQryExchangeExecOrderField_ExchangeID_get(long p, CThostFtdcQryExchangeExecOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeExecOrderField_ExchangeID_set(long p, CThostFtdcQryExchangeExecOrderField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExchangeExecOrderField_ExchangeInstID_get(long p, CThostFtdcQryExchangeExecOrderField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcQryExchangeExecOrderField_ExchangeInstID_set(long p, CThostFtdcQryExchangeExecOrderField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcQryExchangeExecOrderField_ParticipantID_get(long p, CThostFtdcQryExchangeExecOrderField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQryExchangeExecOrderField_ParticipantID_set(long p, CThostFtdcQryExchangeExecOrderField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQryExchangeExecOrderField_TraderID_get(long p, CThostFtdcQryExchangeExecOrderField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQryExchangeExecOrderField_TraderID_set(long p, CThostFtdcQryExchangeExecOrderField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQryExchangeExecOrderField_reserve1_get(long p, CThostFtdcQryExchangeExecOrderField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryExchangeExecOrderField_reserve1_set(long p, CThostFtdcQryExchangeExecOrderField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryExchangeForQuoteField_ClientID_get(long p, CThostFtdcQryExchangeForQuoteField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQryExchangeForQuoteField_ClientID_set(long p, CThostFtdcQryExchangeForQuoteField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQryExchangeForQuoteField_ExchangeID_get(long p, CThostFtdcQryExchangeForQuoteField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeForQuoteField_ExchangeID_set(long p, CThostFtdcQryExchangeForQuoteField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExchangeForQuoteField_ExchangeInstID_get(long p, CThostFtdcQryExchangeForQuoteField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcQryExchangeForQuoteField_ExchangeInstID_set(long p, CThostFtdcQryExchangeForQuoteField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcQryExchangeForQuoteField_ParticipantID_get(long p, CThostFtdcQryExchangeForQuoteField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQryExchangeForQuoteField_ParticipantID_set(long p, CThostFtdcQryExchangeForQuoteField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQryExchangeForQuoteField_TraderID_get(long p, CThostFtdcQryExchangeForQuoteField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQryExchangeForQuoteField_TraderID_set(long p, CThostFtdcQryExchangeForQuoteField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQryExchangeForQuoteField_reserve1_get(long p, CThostFtdcQryExchangeForQuoteField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryExchangeForQuoteField_reserve1_set(long p, CThostFtdcQryExchangeForQuoteField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryExchangeMarginRateAdjustField_BrokerID_get(long p, CThostFtdcQryExchangeMarginRateAdjustField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryExchangeMarginRateAdjustField_BrokerID_set(long p, CThostFtdcQryExchangeMarginRateAdjustField o, String v) { put(p, "BrokerID", v); }
  public static char CThostFtdcQryExchangeMarginRateAdjustField_HedgeFlag_get(long p, CThostFtdcQryExchangeMarginRateAdjustField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcQryExchangeMarginRateAdjustField_HedgeFlag_set(long p, CThostFtdcQryExchangeMarginRateAdjustField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcQryExchangeMarginRateAdjustField_InstrumentID_get(long p, CThostFtdcQryExchangeMarginRateAdjustField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryExchangeMarginRateAdjustField_InstrumentID_set(long p, CThostFtdcQryExchangeMarginRateAdjustField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryExchangeMarginRateAdjustField_reserve1_get(long p, CThostFtdcQryExchangeMarginRateAdjustField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryExchangeMarginRateAdjustField_reserve1_set(long p, CThostFtdcQryExchangeMarginRateAdjustField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryExchangeMarginRateField_BrokerID_get(long p, CThostFtdcQryExchangeMarginRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryExchangeMarginRateField_BrokerID_set(long p, CThostFtdcQryExchangeMarginRateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryExchangeMarginRateField_ExchangeID_get(long p, CThostFtdcQryExchangeMarginRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeMarginRateField_ExchangeID_set(long p, CThostFtdcQryExchangeMarginRateField o, String v) { put(p, "ExchangeID", v); }
  public static char CThostFtdcQryExchangeMarginRateField_HedgeFlag_get(long p, CThostFtdcQryExchangeMarginRateField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcQryExchangeMarginRateField_HedgeFlag_set(long p, CThostFtdcQryExchangeMarginRateField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcQryExchangeMarginRateField_InstrumentID_get(long p, CThostFtdcQryExchangeMarginRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryExchangeMarginRateField_InstrumentID_set(long p, CThostFtdcQryExchangeMarginRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryExchangeMarginRateField_reserve1_get(long p, CThostFtdcQryExchangeMarginRateField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryExchangeMarginRateField_reserve1_set(long p, CThostFtdcQryExchangeMarginRateField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryExchangeOrderActionField_ClientID_get(long p, CThostFtdcQryExchangeOrderActionField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQryExchangeOrderActionField_ClientID_set(long p, CThostFtdcQryExchangeOrderActionField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQryExchangeOrderActionField_ExchangeID_get(long p, CThostFtdcQryExchangeOrderActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeOrderActionField_ExchangeID_set(long p, CThostFtdcQryExchangeOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExchangeOrderActionField_ParticipantID_get(long p, CThostFtdcQryExchangeOrderActionField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQryExchangeOrderActionField_ParticipantID_set(long p, CThostFtdcQryExchangeOrderActionField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQryExchangeOrderActionField_TraderID_get(long p, CThostFtdcQryExchangeOrderActionField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQryExchangeOrderActionField_TraderID_set(long p, CThostFtdcQryExchangeOrderActionField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQryExchangeOrderField_ClientID_get(long p, CThostFtdcQryExchangeOrderField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQryExchangeOrderField_ClientID_set(long p, CThostFtdcQryExchangeOrderField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQryExchangeOrderField_ExchangeID_get(long p, CThostFtdcQryExchangeOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeOrderField_ExchangeID_set(long p, CThostFtdcQryExchangeOrderField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExchangeOrderField_ExchangeInstID_get(long p, CThostFtdcQryExchangeOrderField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcQryExchangeOrderField_ExchangeInstID_set(long p, CThostFtdcQryExchangeOrderField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcQryExchangeOrderField_ParticipantID_get(long p, CThostFtdcQryExchangeOrderField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQryExchangeOrderField_ParticipantID_set(long p, CThostFtdcQryExchangeOrderField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQryExchangeOrderField_TraderID_get(long p, CThostFtdcQryExchangeOrderField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQryExchangeOrderField_TraderID_set(long p, CThostFtdcQryExchangeOrderField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQryExchangeOrderField_reserve1_get(long p, CThostFtdcQryExchangeOrderField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryExchangeOrderField_reserve1_set(long p, CThostFtdcQryExchangeOrderField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryExchangeSequenceField_ExchangeID_get(long p, CThostFtdcQryExchangeSequenceField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExchangeSequenceField_ExchangeID_set(long p, CThostFtdcQryExchangeSequenceField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExecOrderActionField_BrokerID_get(long p, CThostFtdcQryExecOrderActionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryExecOrderActionField_BrokerID_set(long p, CThostFtdcQryExecOrderActionField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryExecOrderActionField_ExchangeID_get(long p, CThostFtdcQryExecOrderActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryExecOrderActionField_ExchangeID_set(long p, CThostFtdcQryExecOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryExecOrderActionField_InvestorID_get(long p, CThostFtdcQryExecOrderActionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryExecOrderActionField_InvestorID_set(long p, CThostFtdcQryExecOrderActionField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryForQuoteParamField_BrokerID_get(long p, CThostFtdcQryForQuoteParamField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryForQuoteParamField_BrokerID_set(long p, CThostFtdcQryForQuoteParamField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryForQuoteParamField_ExchangeID_get(long p, CThostFtdcQryForQuoteParamField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryForQuoteParamField_ExchangeID_set(long p, CThostFtdcQryForQuoteParamField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryForQuoteParamField_InstrumentID_get(long p, CThostFtdcQryForQuoteParamField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryForQuoteParamField_InstrumentID_set(long p, CThostFtdcQryForQuoteParamField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryForQuoteParamField_reserve1_get(long p, CThostFtdcQryForQuoteParamField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryForQuoteParamField_reserve1_set(long p, CThostFtdcQryForQuoteParamField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryInstrumentCommissionRateField_BrokerID_get(long p, CThostFtdcQryInstrumentCommissionRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryInstrumentCommissionRateField_BrokerID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryInstrumentCommissionRateField_ExchangeID_get(long p, CThostFtdcQryInstrumentCommissionRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryInstrumentCommissionRateField_ExchangeID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryInstrumentCommissionRateField_InstrumentID_get(long p, CThostFtdcQryInstrumentCommissionRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryInstrumentCommissionRateField_InstrumentID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryInstrumentCommissionRateField_InvestorID_get(long p, CThostFtdcQryInstrumentCommissionRateField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryInstrumentCommissionRateField_InvestorID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryInstrumentField_ExchangeID_get(long p, CThostFtdcQryInstrumentField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryInstrumentField_ExchangeID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryInstrumentField_ExchangeInstID_get(long p, CThostFtdcQryInstrumentField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcQryInstrumentField_ExchangeInstID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcQryInstrumentField_InstrumentID_get(long p, CThostFtdcQryInstrumentField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryInstrumentField_InstrumentID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryInstrumentField_ProductID_get(long p, CThostFtdcQryInstrumentField o) { return (String) get(p, "ProductID", ""); }
  public static void CThostFtdcQryInstrumentField_ProductID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "ProductID", v); }
  public static String CThostFtdcQryInstrumentMarginRateField_BrokerID_get(long p, CThostFtdcQryInstrumentMarginRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryInstrumentMarginRateField_BrokerID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryInstrumentMarginRateField_ExchangeID_get(long p, CThostFtdcQryInstrumentMarginRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryInstrumentMarginRateField_ExchangeID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "ExchangeID", v); }
  public static char CThostFtdcQryInstrumentMarginRateField_HedgeFlag_get(long p, CThostFtdcQryInstrumentMarginRateField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcQryInstrumentMarginRateField_HedgeFlag_set(long p, CThostFtdcQryInstrumentMarginRateField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcQryInstrumentMarginRateField_InstrumentID_get(long p, CThostFtdcQryInstrumentMarginRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryInstrumentMarginRateField_InstrumentID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryInstrumentMarginRateField_InvestorID_get(long p, CThostFtdcQryInstrumentMarginRateField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryInstrumentMarginRateField_InvestorID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryInvestUnitField_BrokerID_get(long p, CThostFtdcQryInvestUnitField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryInvestUnitField_BrokerID_set(long p, CThostFtdcQryInvestUnitField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryInvestUnitField_InvestUnitID_get(long p, CThostFtdcQryInvestUnitField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcQryInvestUnitField_InvestUnitID_set(long p, CThostFtdcQryInvestUnitField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcQryInvestUnitField_InvestorID_get(long p, CThostFtdcQryInvestUnitField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryInvestUnitField_InvestorID_set(long p, CThostFtdcQryInvestUnitField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryInvestorField_BrokerID_get(long p, CThostFtdcQryInvestorField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryInvestorField_BrokerID_set(long p, CThostFtdcQryInvestorField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryInvestorField_InvestorID_get(long p, CThostFtdcQryInvestorField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryInvestorField_InvestorID_set(long p, CThostFtdcQryInvestorField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryInvestorGroupField_BrokerID_get(long p, CThostFtdcQryInvestorGroupField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryInvestorGroupField_BrokerID_set(long p, CThostFtdcQryInvestorGroupField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryInvestorPositionField_BrokerID_get(long p, CThostFtdcQryInvestorPositionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryInvestorPositionField_BrokerID_set(long p, CThostFtdcQryInvestorPositionField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryInvestorPositionField_ExchangeID_get(long p, CThostFtdcQryInvestorPositionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryInvestorPositionField_ExchangeID_set(long p, CThostFtdcQryInvestorPositionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryInvestorPositionField_InstrumentID_get(long p, CThostFtdcQryInvestorPositionField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryInvestorPositionField_InstrumentID_set(long p, CThostFtdcQryInvestorPositionField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryInvestorPositionField_InvestUnitID_get(long p, CThostFtdcQryInvestorPositionField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcQryInvestorPositionField_InvestUnitID_set(long p, CThostFtdcQryInvestorPositionField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcQryInvestorPositionField_InvestorID_get(long p, CThostFtdcQryInvestorPositionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryInvestorPositionField_InvestorID_set(long p, CThostFtdcQryInvestorPositionField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryInvestorPositionField_reserve1_get(long p, CThostFtdcQryInvestorPositionField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryInvestorPositionField_reserve1_set(long p, CThostFtdcQryInvestorPositionField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryLinkManField_BrokerID_get(long p, CThostFtdcQryLinkManField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryLinkManField_BrokerID_set(long p, CThostFtdcQryLinkManField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryLinkManField_InvestorID_get(long p, CThostFtdcQryLinkManField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryLinkManField_InvestorID_set(long p, CThostFtdcQryLinkManField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryMMOptionInstrCommRateField_BrokerID_get(long p, CThostFtdcQryMMOptionInstrCommRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryMMOptionInstrCommRateField_BrokerID_set(long p, CThostFtdcQryMMOptionInstrCommRateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryMMOptionInstrCommRateField_InstrumentID_get(long p, CThostFtdcQryMMOptionInstrCommRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryMMOptionInstrCommRateField_InstrumentID_set(long p, CThostFtdcQryMMOptionInstrCommRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryMMOptionInstrCommRateField_InvestorID_get(long p, CThostFtdcQryMMOptionInstrCommRateField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryMMOptionInstrCommRateField_InvestorID_set(long p, CThostFtdcQryMMOptionInstrCommRateField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryMMOptionInstrCommRateField_reserve1_get(long p, CThostFtdcQryMMOptionInstrCommRateField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryMMOptionInstrCommRateField_reserve1_set(long p, CThostFtdcQryMMOptionInstrCommRateField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryNoticeField_BrokerID_get(long p, CThostFtdcQryNoticeField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryNoticeField_BrokerID_set(long p, CThostFtdcQryNoticeField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryOptionInstrCommRateField_BrokerID_get(long p, CThostFtdcQryOptionInstrCommRateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryOptionInstrCommRateField_BrokerID_set(long p, CThostFtdcQryOptionInstrCommRateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryOptionInstrCommRateField_ExchangeID_get(long p, CThostFtdcQryOptionInstrCommRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryOptionInstrCommRateField_ExchangeID_set(long p, CThostFtdcQryOptionInstrCommRateField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryOptionInstrCommRateField_InstrumentID_get(long p, CThostFtdcQryOptionInstrCommRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryOptionInstrCommRateField_InstrumentID_set(long p, CThostFtdcQryOptionInstrCommRateField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryOptionInstrCommRateField_InvestUnitID_get(long p, CThostFtdcQryOptionInstrCommRateField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcQryOptionInstrCommRateField_InvestUnitID_set(long p, CThostFtdcQryOptionInstrCommRateField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcQryOptionInstrCommRateField_InvestorID_get(long p, CThostFtdcQryOptionInstrCommRateField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryOptionInstrCommRateField_InvestorID_set(long p, CThostFtdcQryOptionInstrCommRateField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryOptionInstrCommRateField_reserve1_get(long p, CThostFtdcQryOptionInstrCommRateField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQryOptionInstrCommRateField_reserve1_set(long p, CThostFtdcQryOptionInstrCommRateField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQryOptionSelfCloseActionField_BrokerID_get(long p, CThostFtdcQryOptionSelfCloseActionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryOptionSelfCloseActionField_BrokerID_set(long p, CThostFtdcQryOptionSelfCloseActionField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryOptionSelfCloseActionField_ExchangeID_get(long p, CThostFtdcQryOptionSelfCloseActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryOptionSelfCloseActionField_ExchangeID_set(long p, CThostFtdcQryOptionSelfCloseActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryOptionSelfCloseActionField_InvestorID_get(long p, CThostFtdcQryOptionSelfCloseActionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryOptionSelfCloseActionField_InvestorID_set(long p, CThostFtdcQryOptionSelfCloseActionField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryOrderActionField_BrokerID_get(long p, CThostFtdcQryOrderActionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryOrderActionField_BrokerID_set(long p, CThostFtdcQryOrderActionField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryOrderActionField_ExchangeID_get(long p, CThostFtdcQryOrderActionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryOrderActionField_ExchangeID_set(long p, CThostFtdcQryOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryOrderActionField_InvestorID_get(long p, CThostFtdcQryOrderActionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryOrderActionField_InvestorID_set(long p, CThostFtdcQryOrderActionField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryOrderField_BrokerID_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryOrderField_BrokerID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryOrderField_ExchangeID_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryOrderField_ExchangeID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryOrderField_InsertTimeEnd_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "InsertTimeEnd", ""); }
  public static void CThostFtdcQryOrderField_InsertTimeEnd_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InsertTimeEnd", v); }
  public static String CThostFtdcQryOrderField_InsertTimeStart_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "InsertTimeStart", ""); }
  public static void CThostFtdcQryOrderField_InsertTimeStart_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InsertTimeStart", v); }
  public static String CThostFtdcQryOrderField_InstrumentID_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryOrderField_InstrumentID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryOrderField_InvestorID_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryOrderField_InvestorID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryOrderField_OrderSysID_get(long p, CThostFtdcQryOrderField o) { return (String) get(p, "OrderSysID", ""); }
  public static void CThostFtdcQryOrderField_OrderSysID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "OrderSysID", v); }
  public static String CThostFtdcQrySettlementInfoConfirmField_AccountID_get(long p, CThostFtdcQrySettlementInfoConfirmField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcQrySettlementInfoConfirmField_AccountID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcQrySettlementInfoConfirmField_BrokerID_get(long p, CThostFtdcQrySettlementInfoConfirmField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQrySettlementInfoConfirmField_BrokerID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQrySettlementInfoConfirmField_CurrencyID_get(long p, CThostFtdcQrySettlementInfoConfirmField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcQrySettlementInfoConfirmField_CurrencyID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "CurrencyID", v); }
  public static String CThostFtdcQrySettlementInfoConfirmField_InvestorID_get(long p, CThostFtdcQrySettlementInfoConfirmField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQrySettlementInfoConfirmField_InvestorID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQrySettlementInfoField_AccountID_get(long p, CThostFtdcQrySettlementInfoField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcQrySettlementInfoField_AccountID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcQrySettlementInfoField_BrokerID_get(long p, CThostFtdcQrySettlementInfoField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQrySettlementInfoField_BrokerID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQrySettlementInfoField_CurrencyID_get(long p, CThostFtdcQrySettlementInfoField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcQrySettlementInfoField_CurrencyID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "CurrencyID", v); }
  public static String CThostFtdcQrySettlementInfoField_InvestorID_get(long p, CThostFtdcQrySettlementInfoField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQrySettlementInfoField_InvestorID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQrySettlementInfoField_TradingDay_get(long p, CThostFtdcQrySettlementInfoField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcQrySettlementInfoField_TradingDay_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcQryTradeField_BrokerID_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryTradeField_BrokerID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryTradeField_ExchangeID_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQryTradeField_ExchangeID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQryTradeField_InstrumentID_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQryTradeField_InstrumentID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQryTradeField_InvestorID_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryTradeField_InvestorID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryTradeField_TradeID_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "TradeID", ""); }
  public static void CThostFtdcQryTradeField_TradeID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "TradeID", v); }
  public static String CThostFtdcQryTradeField_TradeTimeEnd_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "TradeTimeEnd", ""); }
  public static void CThostFtdcQryTradeField_TradeTimeEnd_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "TradeTimeEnd", v); }
  public static String CThostFtdcQryTradeField_TradeTimeStart_get(long p, CThostFtdcQryTradeField o) { return (String) get(p, "TradeTimeStart", ""); }
  public static void CThostFtdcQryTradeField_TradeTimeStart_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "TradeTimeStart", v); }
  public static char CThostFtdcQryTradingAccountField_BizType_get(long p, CThostFtdcQryTradingAccountField o) { return (Character) get(p, "BizType", '\0'); }
  public static void CThostFtdcQryTradingAccountField_BizType_set(long p, CThostFtdcQryTradingAccountField o, char v) { put(p, "BizType", v); }
  public static String CThostFtdcQryTradingAccountField_BrokerID_get(long p, CThostFtdcQryTradingAccountField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryTradingAccountField_BrokerID_set(long p, CThostFtdcQryTradingAccountField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryTradingAccountField_InvestorID_get(long p, CThostFtdcQryTradingAccountField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQryTradingAccountField_InvestorID_set(long p, CThostFtdcQryTradingAccountField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQryTransferSerialField_AccountID_get(long p, CThostFtdcQryTransferSerialField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcQryTransferSerialField_AccountID_set(long p, CThostFtdcQryTransferSerialField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcQryTransferSerialField_BankID_get(long p, CThostFtdcQryTransferSerialField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcQryTransferSerialField_BankID_set(long p, CThostFtdcQryTransferSerialField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcQryTransferSerialField_BrokerID_get(long p, CThostFtdcQryTransferSerialField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryTransferSerialField_BrokerID_set(long p, CThostFtdcQryTransferSerialField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryTransferSerialField_CurrencyID_get(long p, CThostFtdcQryTransferSerialField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcQryTransferSerialField_CurrencyID_set(long p, CThostFtdcQryTransferSerialField o, String v) { put(p, "CurrencyID", v); }
  public static String CThostFtdcQryUserRightsAssignField_BrokerID_get(long p, CThostFtdcQryUserRightsAssignField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryUserRightsAssignField_BrokerID_set(long p, CThostFtdcQryUserRightsAssignField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQryUserRightsAssignField_UserID_get(long p, CThostFtdcQryUserRightsAssignField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcQryUserRightsAssignField_UserID_set(long p, CThostFtdcQryUserRightsAssignField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcQryUserSessionField_BrokerID_get(long p, CThostFtdcQryUserSessionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQryUserSessionField_BrokerID_set(long p, CThostFtdcQryUserSessionField o, String v) { put(p, "BrokerID", v); }
  public static int CThostFtdcQryUserSessionField_FrontID_get(long p, CThostFtdcQryUserSessionField o) { return (Integer) get(p, "FrontID", 0); }
  public static void CThostFtdcQryUserSessionField_FrontID_set(long p, CThostFtdcQryUserSessionField o, int v) { put(p, "FrontID", v); }
  public static int CThostFtdcQryUserSessionField_SessionID_get(long p, CThostFtdcQryUserSessionField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcQryUserSessionField_SessionID_set(long p, CThostFtdcQryUserSessionField o, int v) { put(p, "SessionID", v); }
  public static String CThostFtdcQryUserSessionField_UserID_get(long p, CThostFtdcQryUserSessionField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcQryUserSessionField_UserID_set(long p, CThostFtdcQryUserSessionField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcQueryBrokerDepositField_BrokerID_get(long p, CThostFtdcQueryBrokerDepositField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQueryBrokerDepositField_BrokerID_set(long p, CThostFtdcQueryBrokerDepositField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQueryBrokerDepositField_ExchangeID_get(long p, CThostFtdcQueryBrokerDepositField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQueryBrokerDepositField_ExchangeID_set(long p, CThostFtdcQueryBrokerDepositField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQueryCFMMCTradingAccountTokenField_BrokerID_get(long p, CThostFtdcQueryCFMMCTradingAccountTokenField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQueryCFMMCTradingAccountTokenField_BrokerID_set(long p, CThostFtdcQueryCFMMCTradingAccountTokenField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcQueryCFMMCTradingAccountTokenField_InvestUnitID_get(long p, CThostFtdcQueryCFMMCTradingAccountTokenField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcQueryCFMMCTradingAccountTokenField_InvestUnitID_set(long p, CThostFtdcQueryCFMMCTradingAccountTokenField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcQueryCFMMCTradingAccountTokenField_InvestorID_get(long p, CThostFtdcQueryCFMMCTradingAccountTokenField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQueryCFMMCTradingAccountTokenField_InvestorID_set(long p, CThostFtdcQueryCFMMCTradingAccountTokenField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQuoteField_AccountID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcQuoteField_AccountID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcQuoteField_ActiveUserID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ActiveUserID", ""); }
  public static void CThostFtdcQuoteField_ActiveUserID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ActiveUserID", v); }
  public static char CThostFtdcQuoteField_AskHedgeFlag_get(long p, CThostFtdcQuoteField o) { return (Character) get(p, "AskHedgeFlag", '\0'); }
  public static void CThostFtdcQuoteField_AskHedgeFlag_set(long p, CThostFtdcQuoteField o, char v) { put(p, "AskHedgeFlag", v); }
  public static char CThostFtdcQuoteField_AskOffsetFlag_get(long p, CThostFtdcQuoteField o) { return (Character) get(p, "AskOffsetFlag", '\0'); }
  public static void CThostFtdcQuoteField_AskOffsetFlag_set(long p, CThostFtdcQuoteField o, char v) { put(p, "AskOffsetFlag", v); }
  public static String CThostFtdcQuoteField_AskOrderRef_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "AskOrderRef", ""); }
  public static void CThostFtdcQuoteField_AskOrderRef_set(long p, CThostFtdcQuoteField o, String v) { put(p, "AskOrderRef", v); }
  public static String CThostFtdcQuoteField_AskOrderSysID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "AskOrderSysID", ""); }
  public static void CThostFtdcQuoteField_AskOrderSysID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "AskOrderSysID", v); }
  public static double CThostFtdcQuoteField_AskPrice_get(long p, CThostFtdcQuoteField o) { return (Double) get(p, "AskPrice", 0.0); }
  public static void CThostFtdcQuoteField_AskPrice_set(long p, CThostFtdcQuoteField o, double v) { put(p, "AskPrice", v); }
  public static int CThostFtdcQuoteField_AskVolume_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "AskVolume", 0); }
  public static void CThostFtdcQuoteField_AskVolume_set(long p, CThostFtdcQuoteField o, int v) { put(p, "AskVolume", v); }
  public static char CThostFtdcQuoteField_BidHedgeFlag_get(long p, CThostFtdcQuoteField o) { return (Character) get(p, "BidHedgeFlag", '\0'); }
  public static void CThostFtdcQuoteField_BidHedgeFlag_set(long p, CThostFtdcQuoteField o, char v) { put(p, "BidHedgeFlag", v); }
  public static char CThostFtdcQuoteField_BidOffsetFlag_get(long p, CThostFtdcQuoteField o) { return (Character) get(p, "BidOffsetFlag", '\0'); }
  public static void CThostFtdcQuoteField_BidOffsetFlag_set(long p, CThostFtdcQuoteField o, char v) { put(p, "BidOffsetFlag", v); }
  public static String CThostFtdcQuoteField_BidOrderRef_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "BidOrderRef", ""); }
  public static void CThostFtdcQuoteField_BidOrderRef_set(long p, CThostFtdcQuoteField o, String v) { put(p, "BidOrderRef", v); }
  public static String CThostFtdcQuoteField_BidOrderSysID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "BidOrderSysID", ""); }
  public static void CThostFtdcQuoteField_BidOrderSysID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "BidOrderSysID", v); }
  public static double CThostFtdcQuoteField_BidPrice_get(long p, CThostFtdcQuoteField o) { return (Double) get(p, "BidPrice", 0.0); }
  public static void CThostFtdcQuoteField_BidPrice_set(long p, CThostFtdcQuoteField o, double v) { put(p, "BidPrice", v); }
  public static int CThostFtdcQuoteField_BidVolume_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "BidVolume", 0); }
  public static void CThostFtdcQuoteField_BidVolume_set(long p, CThostFtdcQuoteField o, int v) { put(p, "BidVolume", v); }
  public static String CThostFtdcQuoteField_BranchID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "BranchID", ""); }
  public static void CThostFtdcQuoteField_BranchID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "BranchID", v); }
  public static String CThostFtdcQuoteField_BrokerID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcQuoteField_BrokerID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "BrokerID", v); }
  public static int CThostFtdcQuoteField_BrokerQuoteSeq_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "BrokerQuoteSeq", 0); }
  public static void CThostFtdcQuoteField_BrokerQuoteSeq_set(long p, CThostFtdcQuoteField o, int v) { put(p, "BrokerQuoteSeq", v); }
  public static String CThostFtdcQuoteField_BusinessUnit_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "BusinessUnit", ""); }
  public static void CThostFtdcQuoteField_BusinessUnit_set(long p, CThostFtdcQuoteField o, String v) { put(p, "BusinessUnit", v); }
  public static String CThostFtdcQuoteField_CancelTime_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "CancelTime", ""); }
  public static void CThostFtdcQuoteField_CancelTime_set(long p, CThostFtdcQuoteField o, String v) { put(p, "CancelTime", v); }
  public static String CThostFtdcQuoteField_ClearingPartID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ClearingPartID", ""); }
  public static void CThostFtdcQuoteField_ClearingPartID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ClearingPartID", v); }
  public static String CThostFtdcQuoteField_ClientID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcQuoteField_ClientID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ClientID", v); }
  public static String CThostFtdcQuoteField_CurrencyID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcQuoteField_CurrencyID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "CurrencyID", v); }
  public static String CThostFtdcQuoteField_ExchangeID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcQuoteField_ExchangeID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcQuoteField_ExchangeInstID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcQuoteField_ExchangeInstID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ExchangeInstID", v); }
  public static String CThostFtdcQuoteField_ForQuoteSysID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ForQuoteSysID", ""); }
  public static void CThostFtdcQuoteField_ForQuoteSysID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ForQuoteSysID", v); }
  public static int CThostFtdcQuoteField_FrontID_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "FrontID", 0); }
  public static void CThostFtdcQuoteField_FrontID_set(long p, CThostFtdcQuoteField o, int v) { put(p, "FrontID", v); }
  public static String CThostFtdcQuoteField_IPAddress_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "IPAddress", ""); }
  public static void CThostFtdcQuoteField_IPAddress_set(long p, CThostFtdcQuoteField o, String v) { put(p, "IPAddress", v); }
  public static String CThostFtdcQuoteField_InsertDate_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "InsertDate", ""); }
  public static void CThostFtdcQuoteField_InsertDate_set(long p, CThostFtdcQuoteField o, String v) { put(p, "InsertDate", v); }
  public static String CThostFtdcQuoteField_InsertTime_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "InsertTime", ""); }
  public static void CThostFtdcQuoteField_InsertTime_set(long p, CThostFtdcQuoteField o, String v) { put(p, "InsertTime", v); }
  public static int CThostFtdcQuoteField_InstallID_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "InstallID", 0); }
  public static void CThostFtdcQuoteField_InstallID_set(long p, CThostFtdcQuoteField o, int v) { put(p, "InstallID", v); }
  public static String CThostFtdcQuoteField_InstrumentID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcQuoteField_InstrumentID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcQuoteField_InvestUnitID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcQuoteField_InvestUnitID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcQuoteField_InvestorID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcQuoteField_InvestorID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcQuoteField_MacAddress_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "MacAddress", ""); }
  public static void CThostFtdcQuoteField_MacAddress_set(long p, CThostFtdcQuoteField o, String v) { put(p, "MacAddress", v); }
  public static int CThostFtdcQuoteField_NotifySequence_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "NotifySequence", 0); }
  public static void CThostFtdcQuoteField_NotifySequence_set(long p, CThostFtdcQuoteField o, int v) { put(p, "NotifySequence", v); }
  public static char CThostFtdcQuoteField_OrderSubmitStatus_get(long p, CThostFtdcQuoteField o) { return (Character) get(p, "OrderSubmitStatus", '\0'); }
  public static void CThostFtdcQuoteField_OrderSubmitStatus_set(long p, CThostFtdcQuoteField o, char v) { put(p, "OrderSubmitStatus", v); }
  public static String CThostFtdcQuoteField_ParticipantID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcQuoteField_ParticipantID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "ParticipantID", v); }
  public static String CThostFtdcQuoteField_QuoteLocalID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "QuoteLocalID", ""); }
  public static void CThostFtdcQuoteField_QuoteLocalID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "QuoteLocalID", v); }
  public static String CThostFtdcQuoteField_QuoteRef_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "QuoteRef", ""); }
  public static void CThostFtdcQuoteField_QuoteRef_set(long p, CThostFtdcQuoteField o, String v) { put(p, "QuoteRef", v); }
  public static char CThostFtdcQuoteField_QuoteStatus_get(long p, CThostFtdcQuoteField o) { return (Character) get(p, "QuoteStatus", '\0'); }
  public static void CThostFtdcQuoteField_QuoteStatus_set(long p, CThostFtdcQuoteField o, char v) { put(p, "QuoteStatus", v); }
  public static String CThostFtdcQuoteField_QuoteSysID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "QuoteSysID", ""); }
  public static void CThostFtdcQuoteField_QuoteSysID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "QuoteSysID", v); }
  public static int CThostFtdcQuoteField_RequestID_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcQuoteField_RequestID_set(long p, CThostFtdcQuoteField o, int v) { put(p, "RequestID", v); }
  public static int CThostFtdcQuoteField_SequenceNo_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static void CThostFtdcQuoteField_SequenceNo_set(long p, CThostFtdcQuoteField o, int v) { put(p, "SequenceNo", v); }
  public static int CThostFtdcQuoteField_SessionID_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcQuoteField_SessionID_set(long p, CThostFtdcQuoteField o, int v) { put(p, "SessionID", v); }
  public static int CThostFtdcQuoteField_SettlementID_get(long p, CThostFtdcQuoteField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcQuoteField_SettlementID_set(long p, CThostFtdcQuoteField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcQuoteField_StatusMsg_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "StatusMsg", ""); }
  public static void CThostFtdcQuoteField_StatusMsg_set(long p, CThostFtdcQuoteField o, String v) { put(p, "StatusMsg", v); }
  public static String CThostFtdcQuoteField_TraderID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcQuoteField_TraderID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcQuoteField_TradingDay_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcQuoteField_TradingDay_set(long p, CThostFtdcQuoteField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcQuoteField_UserID_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcQuoteField_UserID_set(long p, CThostFtdcQuoteField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcQuoteField_UserProductInfo_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "UserProductInfo", ""); }
  public static void CThostFtdcQuoteField_UserProductInfo_set(long p, CThostFtdcQuoteField o, String v) { put(p, "UserProductInfo", v); }
  public static String CThostFtdcQuoteField_reserve1_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcQuoteField_reserve1_set(long p, CThostFtdcQuoteField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcQuoteField_reserve2_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "reserve2", ""); }
  public static void CThostFtdcQuoteField_reserve2_set(long p, CThostFtdcQuoteField o, String v) { put(p, "reserve2", v); }
  public static String CThostFtdcQuoteField_reserve3_get(long p, CThostFtdcQuoteField o) { return (String) get(p, "reserve3", ""); }
  public static void CThostFtdcQuoteField_reserve3_set(long p, CThostFtdcQuoteField o, String v) { put(p, "reserve3", v); }
  public static String CThostFtdcReqAuthenticateField_AppID_get(long p, CThostFtdcReqAuthenticateField o) { return (String) get(p, "AppID", ""); }
  public static void CThostFtdcReqAuthenticateField_AppID_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "AppID", v); }
  public static String CThostFtdcReqAuthenticateField_AuthCode_get(long p, CThostFtdcReqAuthenticateField o) { return (String) get(p, "AuthCode", ""); }
  public static void CThostFtdcReqAuthenticateField_AuthCode_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "AuthCode", v); }
  public static String CThostFtdcReqAuthenticateField_BrokerID_get(long p, CThostFtdcReqAuthenticateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcReqAuthenticateField_BrokerID_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcReqAuthenticateField_UserID_get(long p, CThostFtdcReqAuthenticateField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcReqAuthenticateField_UserID_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcReqAuthenticateField_UserProductInfo_get(long p, CThostFtdcReqAuthenticateField o) { return (String) get(p, "UserProductInfo", ""); }
  public static void CThostFtdcReqAuthenticateField_UserProductInfo_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "UserProductInfo", v); }
  public static String CThostFtdcReqGenUserCaptchaField_BrokerID_get(long p, CThostFtdcReqGenUserCaptchaField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcReqGenUserCaptchaField_BrokerID_set(long p, CThostFtdcReqGenUserCaptchaField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcReqGenUserCaptchaField_TradingDay_get(long p, CThostFtdcReqGenUserCaptchaField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcReqGenUserCaptchaField_TradingDay_set(long p, CThostFtdcReqGenUserCaptchaField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcReqGenUserCaptchaField_UserID_get(long p, CThostFtdcReqGenUserCaptchaField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcReqGenUserCaptchaField_UserID_set(long p, CThostFtdcReqGenUserCaptchaField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcReqGenUserTextField_BrokerID_get(long p, CThostFtdcReqGenUserTextField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcReqGenUserTextField_BrokerID_set(long p, CThostFtdcReqGenUserTextField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcReqGenUserTextField_TradingDay_get(long p, CThostFtdcReqGenUserTextField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcReqGenUserTextField_TradingDay_set(long p, CThostFtdcReqGenUserTextField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcReqGenUserTextField_UserID_get(long p, CThostFtdcReqGenUserTextField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcReqGenUserTextField_UserID_set(long p, CThostFtdcReqGenUserTextField o, String v) { put(p, "UserID", v); }
  public static int CThostFtdcReqQueryAccountField_RequestID_get(long p, CThostFtdcReqQueryAccountField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcReqQueryAccountField_RequestID_set(long p, CThostFtdcReqQueryAccountField o, int v) { put(p, "RequestID", v); }
  public static int CThostFtdcReqTransferField_RequestID_get(long p, CThostFtdcReqTransferField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcReqTransferField_RequestID_set(long p, CThostFtdcReqTransferField o, int v) { put(p, "RequestID", v); }
  public static String CThostFtdcReqUserAuthMethodField_BrokerID_get(long p, CThostFtdcReqUserAuthMethodField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcReqUserAuthMethodField_BrokerID_set(long p, CThostFtdcReqUserAuthMethodField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcReqUserAuthMethodField_TradingDay_get(long p, CThostFtdcReqUserAuthMethodField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcReqUserAuthMethodField_TradingDay_set(long p, CThostFtdcReqUserAuthMethodField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcReqUserAuthMethodField_UserID_get(long p, CThostFtdcReqUserAuthMethodField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcReqUserAuthMethodField_UserID_set(long p, CThostFtdcReqUserAuthMethodField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcReqUserLoginField_BrokerID_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcReqUserLoginField_BrokerID_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcReqUserLoginField_ClientIPAddress_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "ClientIPAddress", ""); }
  public static void CThostFtdcReqUserLoginField_ClientIPAddress_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "ClientIPAddress", v); }
  public static int CThostFtdcReqUserLoginField_ClientIPPort_get(long p, CThostFtdcReqUserLoginField o) { return (Integer) get(p, "ClientIPPort", 0); }
  public static void CThostFtdcReqUserLoginField_ClientIPPort_set(long p, CThostFtdcReqUserLoginField o, int v) { put(p, "ClientIPPort", v); }
  public static String CThostFtdcReqUserLoginField_InterfaceProductInfo_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "InterfaceProductInfo", ""); }
  public static void CThostFtdcReqUserLoginField_InterfaceProductInfo_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "InterfaceProductInfo", v); }
  public static String CThostFtdcReqUserLoginField_LoginRemark_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "LoginRemark", ""); }
  public static void CThostFtdcReqUserLoginField_LoginRemark_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "LoginRemark", v); }
  public static String CThostFtdcReqUserLoginField_MacAddress_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "MacAddress", ""); }
  public static void CThostFtdcReqUserLoginField_MacAddress_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "MacAddress", v); }
  public static String CThostFtdcReqUserLoginField_OneTimePassword_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "OneTimePassword", ""); }
  public static void CThostFtdcReqUserLoginField_OneTimePassword_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "OneTimePassword", v); }
  public static String CThostFtdcReqUserLoginField_Password_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "Password", ""); }
  public static void CThostFtdcReqUserLoginField_Password_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "Password", v); }
  public static String CThostFtdcReqUserLoginField_ProtocolInfo_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "ProtocolInfo", ""); }
  public static void CThostFtdcReqUserLoginField_ProtocolInfo_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "ProtocolInfo", v); }
  public static String CThostFtdcReqUserLoginField_TradingDay_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcReqUserLoginField_TradingDay_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcReqUserLoginField_UserID_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcReqUserLoginField_UserID_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcReqUserLoginField_UserProductInfo_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "UserProductInfo", ""); }
  public static void CThostFtdcReqUserLoginField_UserProductInfo_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "UserProductInfo", v); }
  public static String CThostFtdcReqUserLoginField_reserve1_get(long p, CThostFtdcReqUserLoginField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcReqUserLoginField_reserve1_set(long p, CThostFtdcReqUserLoginField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_BrokerID_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_BrokerID_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_Captcha_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "Captcha", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_Captcha_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "Captcha", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_ClientIPAddress_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "ClientIPAddress", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_ClientIPAddress_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "ClientIPAddress", v); }
  public static int CThostFtdcReqUserLoginWithCaptchaField_ClientIPPort_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (Integer) get(p, "ClientIPPort", 0); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_ClientIPPort_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, int v) { put(p, "ClientIPPort", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_InterfaceProductInfo_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "InterfaceProductInfo", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_InterfaceProductInfo_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "InterfaceProductInfo", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_LoginRemark_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "LoginRemark", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_LoginRemark_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "LoginRemark", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_MacAddress_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "MacAddress", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_MacAddress_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "MacAddress", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_Password_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "Password", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_Password_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "Password", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_ProtocolInfo_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "ProtocolInfo", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_ProtocolInfo_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "ProtocolInfo", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_TradingDay_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_TradingDay_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_UserID_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_UserID_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_UserProductInfo_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "UserProductInfo", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_UserProductInfo_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "UserProductInfo", v); }
  public static String CThostFtdcReqUserLoginWithCaptchaField_reserve1_get(long p, CThostFtdcReqUserLoginWithCaptchaField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcReqUserLoginWithCaptchaField_reserve1_set(long p, CThostFtdcReqUserLoginWithCaptchaField o, String v) { put(p, "reserve1", v); }
  public static int CThostFtdcRspInfoField_ErrorID_get(long p, CThostFtdcRspInfoField o) { return (Integer) get(p, "ErrorID", 0); }
  public static void CThostFtdcRspInfoField_ErrorID_set(long p, CThostFtdcRspInfoField o, int v) { put(p, "ErrorID", v); }
  public static String CThostFtdcRspInfoField_ErrorMsg_get(long p, CThostFtdcRspInfoField o) { return (String) get(p, "ErrorMsg", ""); }
  public static void CThostFtdcRspInfoField_ErrorMsg_set(long p, CThostFtdcRspInfoField o, String v) { put(p, "ErrorMsg", v); }
  public static String CThostFtdcRspTransferField_AccountID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcRspTransferField_AccountID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "AccountID", v); }
  public static char CThostFtdcRspTransferField_BankAccType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static void CThostFtdcRspTransferField_BankAccType_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "BankAccType", v); }
  public static String CThostFtdcRspTransferField_BankAccount_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankAccount", ""); }
  public static void CThostFtdcRspTransferField_BankAccount_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BankAccount", v); }
  public static String CThostFtdcRspTransferField_BankBranchID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankBranchID", ""); }
  public static void CThostFtdcRspTransferField_BankBranchID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BankBranchID", v); }
  public static String CThostFtdcRspTransferField_BankID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcRspTransferField_BankID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcRspTransferField_BankPassWord_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankPassWord", ""); }
  public static void CThostFtdcRspTransferField_BankPassWord_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BankPassWord", v); }
  public static char CThostFtdcRspTransferField_BankPwdFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "BankPwdFlag", '\0'); }
  public static void CThostFtdcRspTransferField_BankPwdFlag_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "BankPwdFlag", v); }
  public static char CThostFtdcRspTransferField_BankSecuAccType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "BankSecuAccType", '\0'); }
  public static void CThostFtdcRspTransferField_BankSecuAccType_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "BankSecuAccType", v); }
  public static String CThostFtdcRspTransferField_BankSecuAcc_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankSecuAcc", ""); }
  public static void CThostFtdcRspTransferField_BankSecuAcc_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BankSecuAcc", v); }
  public static String CThostFtdcRspTransferField_BankSerial_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankSerial", ""); }
  public static void CThostFtdcRspTransferField_BankSerial_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BankSerial", v); }
  public static String CThostFtdcRspTransferField_BrokerBranchID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static void CThostFtdcRspTransferField_BrokerBranchID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BrokerBranchID", v); }
  public static double CThostFtdcRspTransferField_BrokerFee_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "BrokerFee", 0.0); }
  public static void CThostFtdcRspTransferField_BrokerFee_set(long p, CThostFtdcRspTransferField o, double v) { put(p, "BrokerFee", v); }
  public static String CThostFtdcRspTransferField_BrokerIDByBank_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BrokerIDByBank", ""); }
  public static void CThostFtdcRspTransferField_BrokerIDByBank_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BrokerIDByBank", v); }
  public static String CThostFtdcRspTransferField_BrokerID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcRspTransferField_BrokerID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcRspTransferField_CurrencyID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcRspTransferField_CurrencyID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "CurrencyID", v); }
  public static double CThostFtdcRspTransferField_CustFee_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "CustFee", 0.0); }
  public static void CThostFtdcRspTransferField_CustFee_set(long p, CThostFtdcRspTransferField o, double v) { put(p, "CustFee", v); }
  public static char CThostFtdcRspTransferField_CustType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "CustType", '\0'); }
  public static void CThostFtdcRspTransferField_CustType_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "CustType", v); }
  public static String CThostFtdcRspTransferField_CustomerName_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "CustomerName", ""); }
  public static void CThostFtdcRspTransferField_CustomerName_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "CustomerName", v); }
  public static String CThostFtdcRspTransferField_DeviceID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "DeviceID", ""); }
  public static void CThostFtdcRspTransferField_DeviceID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "DeviceID", v); }
  public static String CThostFtdcRspTransferField_Digest_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "Digest", ""); }
  public static void CThostFtdcRspTransferField_Digest_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "Digest", v); }
  public static int CThostFtdcRspTransferField_ErrorID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "ErrorID", 0); }
  public static void CThostFtdcRspTransferField_ErrorID_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "ErrorID", v); }
  public static String CThostFtdcRspTransferField_ErrorMsg_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "ErrorMsg", ""); }
  public static void CThostFtdcRspTransferField_ErrorMsg_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "ErrorMsg", v); }
  public static char CThostFtdcRspTransferField_FeePayFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "FeePayFlag", '\0'); }
  public static void CThostFtdcRspTransferField_FeePayFlag_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "FeePayFlag", v); }
  public static double CThostFtdcRspTransferField_FutureFetchAmount_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "FutureFetchAmount", 0.0); }
  public static void CThostFtdcRspTransferField_FutureFetchAmount_set(long p, CThostFtdcRspTransferField o, double v) { put(p, "FutureFetchAmount", v); }
  public static int CThostFtdcRspTransferField_FutureSerial_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "FutureSerial", 0); }
  public static void CThostFtdcRspTransferField_FutureSerial_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "FutureSerial", v); }
  public static char CThostFtdcRspTransferField_IdCardType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static void CThostFtdcRspTransferField_IdCardType_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "IdCardType", v); }
  public static String CThostFtdcRspTransferField_IdentifiedCardNo_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static void CThostFtdcRspTransferField_IdentifiedCardNo_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "IdentifiedCardNo", v); }
  public static int CThostFtdcRspTransferField_InstallID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "InstallID", 0); }
  public static void CThostFtdcRspTransferField_InstallID_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "InstallID", v); }
  public static char CThostFtdcRspTransferField_LastFragment_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "LastFragment", '\0'); }
  public static void CThostFtdcRspTransferField_LastFragment_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "LastFragment", v); }
  public static String CThostFtdcRspTransferField_LongCustomerName_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "LongCustomerName", ""); }
  public static void CThostFtdcRspTransferField_LongCustomerName_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "LongCustomerName", v); }
  public static String CThostFtdcRspTransferField_Message_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "Message", ""); }
  public static void CThostFtdcRspTransferField_Message_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "Message", v); }
  public static String CThostFtdcRspTransferField_OperNo_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "OperNo", ""); }
  public static void CThostFtdcRspTransferField_OperNo_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "OperNo", v); }
  public static String CThostFtdcRspTransferField_Password_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "Password", ""); }
  public static void CThostFtdcRspTransferField_Password_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "Password", v); }
  public static int CThostFtdcRspTransferField_PlateSerial_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static void CThostFtdcRspTransferField_PlateSerial_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "PlateSerial", v); }
  public static int CThostFtdcRspTransferField_RequestID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcRspTransferField_RequestID_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "RequestID", v); }
  public static char CThostFtdcRspTransferField_SecuPwdFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "SecuPwdFlag", '\0'); }
  public static void CThostFtdcRspTransferField_SecuPwdFlag_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "SecuPwdFlag", v); }
  public static int CThostFtdcRspTransferField_SessionID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcRspTransferField_SessionID_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "SessionID", v); }
  public static int CThostFtdcRspTransferField_TID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "TID", 0); }
  public static void CThostFtdcRspTransferField_TID_set(long p, CThostFtdcRspTransferField o, int v) { put(p, "TID", v); }
  public static double CThostFtdcRspTransferField_TradeAmount_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "TradeAmount", 0.0); }
  public static void CThostFtdcRspTransferField_TradeAmount_set(long p, CThostFtdcRspTransferField o, double v) { put(p, "TradeAmount", v); }
  public static String CThostFtdcRspTransferField_TradeCode_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradeCode", ""); }
  public static void CThostFtdcRspTransferField_TradeCode_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "TradeCode", v); }
  public static String CThostFtdcRspTransferField_TradeDate_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradeDate", ""); }
  public static void CThostFtdcRspTransferField_TradeDate_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "TradeDate", v); }
  public static String CThostFtdcRspTransferField_TradeTime_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradeTime", ""); }
  public static void CThostFtdcRspTransferField_TradeTime_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "TradeTime", v); }
  public static String CThostFtdcRspTransferField_TradingDay_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcRspTransferField_TradingDay_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "TradingDay", v); }
  public static char CThostFtdcRspTransferField_TransferStatus_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "TransferStatus", '\0'); }
  public static void CThostFtdcRspTransferField_TransferStatus_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "TransferStatus", v); }
  public static String CThostFtdcRspTransferField_UserID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcRspTransferField_UserID_set(long p, CThostFtdcRspTransferField o, String v) { put(p, "UserID", v); }
  public static char CThostFtdcRspTransferField_VerifyCertNoFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "VerifyCertNoFlag", '\0'); }
  public static void CThostFtdcRspTransferField_VerifyCertNoFlag_set(long p, CThostFtdcRspTransferField o, char v) { put(p, "VerifyCertNoFlag", v); }
  public static String CThostFtdcRspUserLoginField_BrokerID_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcRspUserLoginField_BrokerID_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcRspUserLoginField_CZCETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "CZCETime", ""); }
  public static void CThostFtdcRspUserLoginField_CZCETime_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "CZCETime", v); }
  public static String CThostFtdcRspUserLoginField_DCETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "DCETime", ""); }
  public static void CThostFtdcRspUserLoginField_DCETime_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "DCETime", v); }
  public static String CThostFtdcRspUserLoginField_FFEXTime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "FFEXTime", ""); }
  public static void CThostFtdcRspUserLoginField_FFEXTime_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "FFEXTime", v); }
  public static int CThostFtdcRspUserLoginField_FrontID_get(long p, CThostFtdcRspUserLoginField o) { return (Integer) get(p, "FrontID", 0); }
  public static void CThostFtdcRspUserLoginField_FrontID_set(long p, CThostFtdcRspUserLoginField o, int v) { put(p, "FrontID", v); }
  public static String CThostFtdcRspUserLoginField_INETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "INETime", ""); }
  public static void CThostFtdcRspUserLoginField_INETime_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "INETime", v); }
  public static String CThostFtdcRspUserLoginField_LoginTime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "LoginTime", ""); }
  public static void CThostFtdcRspUserLoginField_LoginTime_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "LoginTime", v); }
  public static String CThostFtdcRspUserLoginField_MaxOrderRef_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "MaxOrderRef", ""); }
  public static void CThostFtdcRspUserLoginField_MaxOrderRef_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "MaxOrderRef", v); }
  public static String CThostFtdcRspUserLoginField_SHFETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "SHFETime", ""); }
  public static void CThostFtdcRspUserLoginField_SHFETime_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "SHFETime", v); }
  public static int CThostFtdcRspUserLoginField_SessionID_get(long p, CThostFtdcRspUserLoginField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcRspUserLoginField_SessionID_set(long p, CThostFtdcRspUserLoginField o, int v) { put(p, "SessionID", v); }
  public static String CThostFtdcRspUserLoginField_SystemName_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "SystemName", ""); }
  public static void CThostFtdcRspUserLoginField_SystemName_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "SystemName", v); }
  public static String CThostFtdcRspUserLoginField_TradingDay_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcRspUserLoginField_TradingDay_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcRspUserLoginField_UserID_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcRspUserLoginField_UserID_set(long p, CThostFtdcRspUserLoginField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcSettlementInfoConfirmField_AccountID_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcSettlementInfoConfirmField_AccountID_set(long p, CThostFtdcSettlementInfoConfirmField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcSettlementInfoConfirmField_BrokerID_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcSettlementInfoConfirmField_BrokerID_set(long p, CThostFtdcSettlementInfoConfirmField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcSettlementInfoConfirmField_ConfirmDate_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (String) get(p, "ConfirmDate", ""); }
  public static void CThostFtdcSettlementInfoConfirmField_ConfirmDate_set(long p, CThostFtdcSettlementInfoConfirmField o, String v) { put(p, "ConfirmDate", v); }
  public static String CThostFtdcSettlementInfoConfirmField_ConfirmTime_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (String) get(p, "ConfirmTime", ""); }
  public static void CThostFtdcSettlementInfoConfirmField_ConfirmTime_set(long p, CThostFtdcSettlementInfoConfirmField o, String v) { put(p, "ConfirmTime", v); }
  public static String CThostFtdcSettlementInfoConfirmField_CurrencyID_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcSettlementInfoConfirmField_CurrencyID_set(long p, CThostFtdcSettlementInfoConfirmField o, String v) { put(p, "CurrencyID", v); }
  public static String CThostFtdcSettlementInfoConfirmField_InvestorID_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcSettlementInfoConfirmField_InvestorID_set(long p, CThostFtdcSettlementInfoConfirmField o, String v) { put(p, "InvestorID", v); }
  public static int CThostFtdcSettlementInfoConfirmField_SettlementID_get(long p, CThostFtdcSettlementInfoConfirmField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcSettlementInfoConfirmField_SettlementID_set(long p, CThostFtdcSettlementInfoConfirmField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcSettlementInfoLongField_BrokerID_get(long p, CThostFtdcSettlementInfoLongField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcSettlementInfoLongField_BrokerID_set(long p, CThostFtdcSettlementInfoLongField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcSettlementInfoLongField_Content_get(long p, CThostFtdcSettlementInfoLongField o) { return (String) get(p, "Content", ""); }
  public static void CThostFtdcSettlementInfoLongField_Content_set(long p, CThostFtdcSettlementInfoLongField o, String v) { put(p, "Content", v); }
  public static String CThostFtdcSettlementInfoLongField_InvestorID_get(long p, CThostFtdcSettlementInfoLongField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcSettlementInfoLongField_InvestorID_set(long p, CThostFtdcSettlementInfoLongField o, String v) { put(p, "InvestorID", v); }
  public static int CThostFtdcSettlementInfoLongField_SequenceNo_get(long p, CThostFtdcSettlementInfoLongField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static void CThostFtdcSettlementInfoLongField_SequenceNo_set(long p, CThostFtdcSettlementInfoLongField o, int v) { put(p, "SequenceNo", v); }
  public static int CThostFtdcSettlementInfoLongField_SettlementID_get(long p, CThostFtdcSettlementInfoLongField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcSettlementInfoLongField_SettlementID_set(long p, CThostFtdcSettlementInfoLongField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcSettlementInfoLongField_TradingDay_get(long p, CThostFtdcSettlementInfoLongField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcSettlementInfoLongField_TradingDay_set(long p, CThostFtdcSettlementInfoLongField o, String v) { put(p, "TradingDay", v); }
  public static int CThostFtdcSettlementRefField_SettlementID_get(long p, CThostFtdcSettlementRefField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcSettlementRefField_SettlementID_set(long p, CThostFtdcSettlementRefField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcSettlementRefField_TradingDay_get(long p, CThostFtdcSettlementRefField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcSettlementRefField_TradingDay_set(long p, CThostFtdcSettlementRefField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcSpecificInstrumentField_InstrumentID_get(long p, CThostFtdcSpecificInstrumentField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcSpecificInstrumentField_InstrumentID_set(long p, CThostFtdcSpecificInstrumentField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcSpecificInstrumentField_reserve1_get(long p, CThostFtdcSpecificInstrumentField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcSpecificInstrumentField_reserve1_set(long p, CThostFtdcSpecificInstrumentField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcStrikeOffsetField_BrokerID_get(long p, CThostFtdcStrikeOffsetField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcStrikeOffsetField_BrokerID_set(long p, CThostFtdcStrikeOffsetField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcStrikeOffsetField_InstrumentID_get(long p, CThostFtdcStrikeOffsetField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcStrikeOffsetField_InstrumentID_set(long p, CThostFtdcStrikeOffsetField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcStrikeOffsetField_InvestorID_get(long p, CThostFtdcStrikeOffsetField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcStrikeOffsetField_InvestorID_set(long p, CThostFtdcStrikeOffsetField o, String v) { put(p, "InvestorID", v); }
  public static char CThostFtdcStrikeOffsetField_InvestorRange_get(long p, CThostFtdcStrikeOffsetField o) { return (Character) get(p, "InvestorRange", '\0'); }
  public static void CThostFtdcStrikeOffsetField_InvestorRange_set(long p, CThostFtdcStrikeOffsetField o, char v) { put(p, "InvestorRange", v); }
  public static char CThostFtdcStrikeOffsetField_OffsetType_get(long p, CThostFtdcStrikeOffsetField o) { return (Character) get(p, "OffsetType", '\0'); }
  public static void CThostFtdcStrikeOffsetField_OffsetType_set(long p, CThostFtdcStrikeOffsetField o, char v) { put(p, "OffsetType", v); }
  public static double CThostFtdcStrikeOffsetField_Offset_get(long p, CThostFtdcStrikeOffsetField o) { return (Double) get(p, "Offset", 0.0); }
  public static void CThostFtdcStrikeOffsetField_Offset_set(long p, CThostFtdcStrikeOffsetField o, double v) { put(p, "Offset", v); }
  public static String CThostFtdcStrikeOffsetField_reserve1_get(long p, CThostFtdcStrikeOffsetField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcStrikeOffsetField_reserve1_set(long p, CThostFtdcStrikeOffsetField o, String v) { put(p, "reserve1", v); }
  public static int CThostFtdcSyncingInvestorPositionField_AbandonFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "AbandonFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_AbandonFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "AbandonFrozen", v); }
  public static String CThostFtdcSyncingInvestorPositionField_BrokerID_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_BrokerID_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "BrokerID", v); }
  public static double CThostFtdcSyncingInvestorPositionField_CashIn_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "CashIn", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_CashIn_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "CashIn", v); }
  public static double CThostFtdcSyncingInvestorPositionField_CloseAmount_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "CloseAmount", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_CloseAmount_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "CloseAmount", v); }
  public static double CThostFtdcSyncingInvestorPositionField_CloseProfitByDate_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "CloseProfitByDate", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_CloseProfitByDate_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "CloseProfitByDate", v); }
  public static double CThostFtdcSyncingInvestorPositionField_CloseProfitByTrade_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "CloseProfitByTrade", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_CloseProfitByTrade_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "CloseProfitByTrade", v); }
  public static double CThostFtdcSyncingInvestorPositionField_CloseProfit_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "CloseProfit", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_CloseProfit_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "CloseProfit", v); }
  public static int CThostFtdcSyncingInvestorPositionField_CloseVolume_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "CloseVolume", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_CloseVolume_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "CloseVolume", v); }
  public static int CThostFtdcSyncingInvestorPositionField_CombLongFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "CombLongFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_CombLongFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "CombLongFrozen", v); }
  public static int CThostFtdcSyncingInvestorPositionField_CombPosition_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "CombPosition", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_CombPosition_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "CombPosition", v); }
  public static int CThostFtdcSyncingInvestorPositionField_CombShortFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "CombShortFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_CombShortFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "CombShortFrozen", v); }
  public static double CThostFtdcSyncingInvestorPositionField_Commission_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "Commission", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_Commission_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "Commission", v); }
  public static String CThostFtdcSyncingInvestorPositionField_ExchangeID_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_ExchangeID_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "ExchangeID", v); }
  public static double CThostFtdcSyncingInvestorPositionField_ExchangeMargin_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "ExchangeMargin", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_ExchangeMargin_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "ExchangeMargin", v); }
  public static double CThostFtdcSyncingInvestorPositionField_FrozenCash_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "FrozenCash", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_FrozenCash_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "FrozenCash", v); }
  public static double CThostFtdcSyncingInvestorPositionField_FrozenCommission_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "FrozenCommission", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_FrozenCommission_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "FrozenCommission", v); }
  public static double CThostFtdcSyncingInvestorPositionField_FrozenMargin_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "FrozenMargin", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_FrozenMargin_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "FrozenMargin", v); }
  public static char CThostFtdcSyncingInvestorPositionField_HedgeFlag_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcSyncingInvestorPositionField_HedgeFlag_set(long p, CThostFtdcSyncingInvestorPositionField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcSyncingInvestorPositionField_InstrumentID_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_InstrumentID_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcSyncingInvestorPositionField_InvestUnitID_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_InvestUnitID_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcSyncingInvestorPositionField_InvestorID_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_InvestorID_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "InvestorID", v); }
  public static double CThostFtdcSyncingInvestorPositionField_LongFrozenAmount_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "LongFrozenAmount", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_LongFrozenAmount_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "LongFrozenAmount", v); }
  public static int CThostFtdcSyncingInvestorPositionField_LongFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "LongFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_LongFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "LongFrozen", v); }
  public static double CThostFtdcSyncingInvestorPositionField_MarginRateByMoney_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "MarginRateByMoney", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_MarginRateByMoney_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "MarginRateByMoney", v); }
  public static double CThostFtdcSyncingInvestorPositionField_MarginRateByVolume_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "MarginRateByVolume", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_MarginRateByVolume_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "MarginRateByVolume", v); }
  public static double CThostFtdcSyncingInvestorPositionField_OpenAmount_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "OpenAmount", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_OpenAmount_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "OpenAmount", v); }
  public static double CThostFtdcSyncingInvestorPositionField_OpenCost_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "OpenCost", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_OpenCost_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "OpenCost", v); }
  public static int CThostFtdcSyncingInvestorPositionField_OpenVolume_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "OpenVolume", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_OpenVolume_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "OpenVolume", v); }
  public static char CThostFtdcSyncingInvestorPositionField_PosiDirection_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Character) get(p, "PosiDirection", '\0'); }
  public static void CThostFtdcSyncingInvestorPositionField_PosiDirection_set(long p, CThostFtdcSyncingInvestorPositionField o, char v) { put(p, "PosiDirection", v); }
  public static double CThostFtdcSyncingInvestorPositionField_PositionCostOffset_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "PositionCostOffset", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_PositionCostOffset_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "PositionCostOffset", v); }
  public static double CThostFtdcSyncingInvestorPositionField_PositionCost_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "PositionCost", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_PositionCost_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "PositionCost", v); }
  public static char CThostFtdcSyncingInvestorPositionField_PositionDate_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Character) get(p, "PositionDate", '\0'); }
  public static void CThostFtdcSyncingInvestorPositionField_PositionDate_set(long p, CThostFtdcSyncingInvestorPositionField o, char v) { put(p, "PositionDate", v); }
  public static double CThostFtdcSyncingInvestorPositionField_PositionProfit_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "PositionProfit", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_PositionProfit_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "PositionProfit", v); }
  public static int CThostFtdcSyncingInvestorPositionField_Position_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "Position", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_Position_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "Position", v); }
  public static double CThostFtdcSyncingInvestorPositionField_PreMargin_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "PreMargin", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_PreMargin_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "PreMargin", v); }
  public static double CThostFtdcSyncingInvestorPositionField_PreSettlementPrice_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "PreSettlementPrice", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_PreSettlementPrice_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "PreSettlementPrice", v); }
  public static int CThostFtdcSyncingInvestorPositionField_SettlementID_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_SettlementID_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "SettlementID", v); }
  public static double CThostFtdcSyncingInvestorPositionField_SettlementPrice_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "SettlementPrice", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_SettlementPrice_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "SettlementPrice", v); }
  public static double CThostFtdcSyncingInvestorPositionField_ShortFrozenAmount_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "ShortFrozenAmount", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_ShortFrozenAmount_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "ShortFrozenAmount", v); }
  public static int CThostFtdcSyncingInvestorPositionField_ShortFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "ShortFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_ShortFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "ShortFrozen", v); }
  public static double CThostFtdcSyncingInvestorPositionField_StrikeFrozenAmount_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "StrikeFrozenAmount", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_StrikeFrozenAmount_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "StrikeFrozenAmount", v); }
  public static int CThostFtdcSyncingInvestorPositionField_StrikeFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "StrikeFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_StrikeFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "StrikeFrozen", v); }
  public static double CThostFtdcSyncingInvestorPositionField_TasPositionCost_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "TasPositionCost", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_TasPositionCost_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "TasPositionCost", v); }
  public static int CThostFtdcSyncingInvestorPositionField_TasPosition_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "TasPosition", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_TasPosition_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "TasPosition", v); }
  public static int CThostFtdcSyncingInvestorPositionField_TodayPosition_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "TodayPosition", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_TodayPosition_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "TodayPosition", v); }
  public static String CThostFtdcSyncingInvestorPositionField_TradingDay_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_TradingDay_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "TradingDay", v); }
  public static double CThostFtdcSyncingInvestorPositionField_UseMargin_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Double) get(p, "UseMargin", 0.0); }
  public static void CThostFtdcSyncingInvestorPositionField_UseMargin_set(long p, CThostFtdcSyncingInvestorPositionField o, double v) { put(p, "UseMargin", v); }
  public static int CThostFtdcSyncingInvestorPositionField_YdPosition_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "YdPosition", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_YdPosition_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "YdPosition", v); }
  public static int CThostFtdcSyncingInvestorPositionField_YdStrikeFrozen_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (Integer) get(p, "YdStrikeFrozen", 0); }
  public static void CThostFtdcSyncingInvestorPositionField_YdStrikeFrozen_set(long p, CThostFtdcSyncingInvestorPositionField o, int v) { put(p, "YdStrikeFrozen", v); }
  public static String CThostFtdcSyncingInvestorPositionField_reserve1_get(long p, CThostFtdcSyncingInvestorPositionField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcSyncingInvestorPositionField_reserve1_set(long p, CThostFtdcSyncingInvestorPositionField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcTradeField_BrokerID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcTradeField_BrokerID_set(long p, CThostFtdcTradeField o, String v) { put(p, "BrokerID", v); }
  public static int CThostFtdcTradeField_BrokerOrderSeq_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "BrokerOrderSeq", 0); }
  public static void CThostFtdcTradeField_BrokerOrderSeq_set(long p, CThostFtdcTradeField o, int v) { put(p, "BrokerOrderSeq", v); }
  public static String CThostFtdcTradeField_BusinessUnit_get(long p, CThostFtdcTradeField o) { return (String) get(p, "BusinessUnit", ""); }
  public static void CThostFtdcTradeField_BusinessUnit_set(long p, CThostFtdcTradeField o, String v) { put(p, "BusinessUnit", v); }
  public static String CThostFtdcTradeField_ClearingPartID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ClearingPartID", ""); }
  public static void CThostFtdcTradeField_ClearingPartID_set(long p, CThostFtdcTradeField o, String v) { put(p, "ClearingPartID", v); }
  public static String CThostFtdcTradeField_ClientID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ClientID", ""); }
  public static void CThostFtdcTradeField_ClientID_set(long p, CThostFtdcTradeField o, String v) { put(p, "ClientID", v); }
  public static char CThostFtdcTradeField_Direction_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "Direction", '\0'); }
  public static void CThostFtdcTradeField_Direction_set(long p, CThostFtdcTradeField o, char v) { put(p, "Direction", v); }
  public static String CThostFtdcTradeField_ExchangeID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ExchangeID", ""); }
  public static void CThostFtdcTradeField_ExchangeID_set(long p, CThostFtdcTradeField o, String v) { put(p, "ExchangeID", v); }
  public static String CThostFtdcTradeField_ExchangeInstID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static void CThostFtdcTradeField_ExchangeInstID_set(long p, CThostFtdcTradeField o, String v) { put(p, "ExchangeInstID", v); }
  public static char CThostFtdcTradeField_HedgeFlag_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static void CThostFtdcTradeField_HedgeFlag_set(long p, CThostFtdcTradeField o, char v) { put(p, "HedgeFlag", v); }
  public static String CThostFtdcTradeField_InstrumentID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "InstrumentID", ""); }
  public static void CThostFtdcTradeField_InstrumentID_set(long p, CThostFtdcTradeField o, String v) { put(p, "InstrumentID", v); }
  public static String CThostFtdcTradeField_InvestUnitID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "InvestUnitID", ""); }
  public static void CThostFtdcTradeField_InvestUnitID_set(long p, CThostFtdcTradeField o, String v) { put(p, "InvestUnitID", v); }
  public static String CThostFtdcTradeField_InvestorID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcTradeField_InvestorID_set(long p, CThostFtdcTradeField o, String v) { put(p, "InvestorID", v); }
  public static char CThostFtdcTradeField_OffsetFlag_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "OffsetFlag", '\0'); }
  public static void CThostFtdcTradeField_OffsetFlag_set(long p, CThostFtdcTradeField o, char v) { put(p, "OffsetFlag", v); }
  public static String CThostFtdcTradeField_OrderLocalID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "OrderLocalID", ""); }
  public static void CThostFtdcTradeField_OrderLocalID_set(long p, CThostFtdcTradeField o, String v) { put(p, "OrderLocalID", v); }
  public static String CThostFtdcTradeField_OrderRef_get(long p, CThostFtdcTradeField o) { return (String) get(p, "OrderRef", ""); }
  public static void CThostFtdcTradeField_OrderRef_set(long p, CThostFtdcTradeField o, String v) { put(p, "OrderRef", v); }
  public static String CThostFtdcTradeField_OrderSysID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "OrderSysID", ""); }
  public static void CThostFtdcTradeField_OrderSysID_set(long p, CThostFtdcTradeField o, String v) { put(p, "OrderSysID", v); }
  public static String CThostFtdcTradeField_ParticipantID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ParticipantID", ""); }
  public static void CThostFtdcTradeField_ParticipantID_set(long p, CThostFtdcTradeField o, String v) { put(p, "ParticipantID", v); }
  public static char CThostFtdcTradeField_PriceSource_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "PriceSource", '\0'); }
  public static void CThostFtdcTradeField_PriceSource_set(long p, CThostFtdcTradeField o, char v) { put(p, "PriceSource", v); }
  public static double CThostFtdcTradeField_Price_get(long p, CThostFtdcTradeField o) { return (Double) get(p, "Price", 0.0); }
  public static void CThostFtdcTradeField_Price_set(long p, CThostFtdcTradeField o, double v) { put(p, "Price", v); }
  public static int CThostFtdcTradeField_SequenceNo_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static void CThostFtdcTradeField_SequenceNo_set(long p, CThostFtdcTradeField o, int v) { put(p, "SequenceNo", v); }
  public static int CThostFtdcTradeField_SettlementID_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcTradeField_SettlementID_set(long p, CThostFtdcTradeField o, int v) { put(p, "SettlementID", v); }
  public static String CThostFtdcTradeField_TradeDate_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradeDate", ""); }
  public static void CThostFtdcTradeField_TradeDate_set(long p, CThostFtdcTradeField o, String v) { put(p, "TradeDate", v); }
  public static String CThostFtdcTradeField_TradeID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradeID", ""); }
  public static void CThostFtdcTradeField_TradeID_set(long p, CThostFtdcTradeField o, String v) { put(p, "TradeID", v); }
  public static char CThostFtdcTradeField_TradeSource_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "TradeSource", '\0'); }
  public static void CThostFtdcTradeField_TradeSource_set(long p, CThostFtdcTradeField o, char v) { put(p, "TradeSource", v); }
  public static String CThostFtdcTradeField_TradeTime_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradeTime", ""); }
  public static void CThostFtdcTradeField_TradeTime_set(long p, CThostFtdcTradeField o, String v) { put(p, "TradeTime", v); }
  public static char CThostFtdcTradeField_TradeType_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "TradeType", '\0'); }
  public static void CThostFtdcTradeField_TradeType_set(long p, CThostFtdcTradeField o, char v) { put(p, "TradeType", v); }
  public static String CThostFtdcTradeField_TraderID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TraderID", ""); }
  public static void CThostFtdcTradeField_TraderID_set(long p, CThostFtdcTradeField o, String v) { put(p, "TraderID", v); }
  public static String CThostFtdcTradeField_TradingDay_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcTradeField_TradingDay_set(long p, CThostFtdcTradeField o, String v) { put(p, "TradingDay", v); }
  public static char CThostFtdcTradeField_TradingRole_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "TradingRole", '\0'); }
  public static void CThostFtdcTradeField_TradingRole_set(long p, CThostFtdcTradeField o, char v) { put(p, "TradingRole", v); }
  public static String CThostFtdcTradeField_UserID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcTradeField_UserID_set(long p, CThostFtdcTradeField o, String v) { put(p, "UserID", v); }
  public static int CThostFtdcTradeField_Volume_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "Volume", 0); }
  public static void CThostFtdcTradeField_Volume_set(long p, CThostFtdcTradeField o, int v) { put(p, "Volume", v); }
  public static String CThostFtdcTradingAccountField_AccountID_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcTradingAccountField_AccountID_set(long p, CThostFtdcTradingAccountField o, String v) { put(p, "AccountID", v); }
  public static double CThostFtdcTradingAccountField_Available_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Available", 0.0); }
  public static void CThostFtdcTradingAccountField_Available_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Available", v); }
  public static double CThostFtdcTradingAccountField_Balance_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Balance", 0.0); }
  public static void CThostFtdcTradingAccountField_Balance_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Balance", v); }
  public static char CThostFtdcTradingAccountField_BizType_get(long p, CThostFtdcTradingAccountField o) { return (Character) get(p, "BizType", '\0'); }
  public static void CThostFtdcTradingAccountField_BizType_set(long p, CThostFtdcTradingAccountField o, char v) { put(p, "BizType", v); }
  public static String CThostFtdcTradingAccountField_BrokerID_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcTradingAccountField_BrokerID_set(long p, CThostFtdcTradingAccountField o, String v) { put(p, "BrokerID", v); }
  public static double CThostFtdcTradingAccountField_CashIn_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "CashIn", 0.0); }
  public static void CThostFtdcTradingAccountField_CashIn_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "CashIn", v); }
  public static double CThostFtdcTradingAccountField_CloseProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "CloseProfit", 0.0); }
  public static void CThostFtdcTradingAccountField_CloseProfit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "CloseProfit", v); }
  public static double CThostFtdcTradingAccountField_Commission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Commission", 0.0); }
  public static void CThostFtdcTradingAccountField_Commission_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Commission", v); }
  public static double CThostFtdcTradingAccountField_Credit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Credit", 0.0); }
  public static void CThostFtdcTradingAccountField_Credit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Credit", v); }
  public static double CThostFtdcTradingAccountField_CurrMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "CurrMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_CurrMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "CurrMargin", v); }
  public static String CThostFtdcTradingAccountField_CurrencyID_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcTradingAccountField_CurrencyID_set(long p, CThostFtdcTradingAccountField o, String v) { put(p, "CurrencyID", v); }
  public static double CThostFtdcTradingAccountField_DeliveryMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "DeliveryMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_DeliveryMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "DeliveryMargin", v); }
  public static double CThostFtdcTradingAccountField_Deposit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Deposit", 0.0); }
  public static void CThostFtdcTradingAccountField_Deposit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Deposit", v); }
  public static double CThostFtdcTradingAccountField_ExchangeDeliveryMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "ExchangeDeliveryMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_ExchangeDeliveryMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "ExchangeDeliveryMargin", v); }
  public static double CThostFtdcTradingAccountField_ExchangeMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "ExchangeMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_ExchangeMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "ExchangeMargin", v); }
  public static double CThostFtdcTradingAccountField_FrozenCash_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenCash", 0.0); }
  public static void CThostFtdcTradingAccountField_FrozenCash_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FrozenCash", v); }
  public static double CThostFtdcTradingAccountField_FrozenCommission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenCommission", 0.0); }
  public static void CThostFtdcTradingAccountField_FrozenCommission_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FrozenCommission", v); }
  public static double CThostFtdcTradingAccountField_FrozenMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_FrozenMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FrozenMargin", v); }
  public static double CThostFtdcTradingAccountField_FrozenSwap_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenSwap", 0.0); }
  public static void CThostFtdcTradingAccountField_FrozenSwap_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FrozenSwap", v); }
  public static double CThostFtdcTradingAccountField_FundMortgageAvailable_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FundMortgageAvailable", 0.0); }
  public static void CThostFtdcTradingAccountField_FundMortgageAvailable_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FundMortgageAvailable", v); }
  public static double CThostFtdcTradingAccountField_FundMortgageIn_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FundMortgageIn", 0.0); }
  public static void CThostFtdcTradingAccountField_FundMortgageIn_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FundMortgageIn", v); }
  public static double CThostFtdcTradingAccountField_FundMortgageOut_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FundMortgageOut", 0.0); }
  public static void CThostFtdcTradingAccountField_FundMortgageOut_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "FundMortgageOut", v); }
  public static double CThostFtdcTradingAccountField_InterestBase_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "InterestBase", 0.0); }
  public static void CThostFtdcTradingAccountField_InterestBase_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "InterestBase", v); }
  public static double CThostFtdcTradingAccountField_Interest_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Interest", 0.0); }
  public static void CThostFtdcTradingAccountField_Interest_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Interest", v); }
  public static double CThostFtdcTradingAccountField_Mortgage_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Mortgage", 0.0); }
  public static void CThostFtdcTradingAccountField_Mortgage_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Mortgage", v); }
  public static double CThostFtdcTradingAccountField_MortgageableFund_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "MortgageableFund", 0.0); }
  public static void CThostFtdcTradingAccountField_MortgageableFund_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "MortgageableFund", v); }
  public static double CThostFtdcTradingAccountField_PositionProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PositionProfit", 0.0); }
  public static void CThostFtdcTradingAccountField_PositionProfit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PositionProfit", v); }
  public static double CThostFtdcTradingAccountField_PreBalance_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreBalance", 0.0); }
  public static void CThostFtdcTradingAccountField_PreBalance_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreBalance", v); }
  public static double CThostFtdcTradingAccountField_PreCredit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreCredit", 0.0); }
  public static void CThostFtdcTradingAccountField_PreCredit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreCredit", v); }
  public static double CThostFtdcTradingAccountField_PreDeposit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreDeposit", 0.0); }
  public static void CThostFtdcTradingAccountField_PreDeposit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreDeposit", v); }
  public static double CThostFtdcTradingAccountField_PreFundMortgageIn_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreFundMortgageIn", 0.0); }
  public static void CThostFtdcTradingAccountField_PreFundMortgageIn_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreFundMortgageIn", v); }
  public static double CThostFtdcTradingAccountField_PreFundMortgageOut_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreFundMortgageOut", 0.0); }
  public static void CThostFtdcTradingAccountField_PreFundMortgageOut_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreFundMortgageOut", v); }
  public static double CThostFtdcTradingAccountField_PreMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_PreMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreMargin", v); }
  public static double CThostFtdcTradingAccountField_PreMortgage_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreMortgage", 0.0); }
  public static void CThostFtdcTradingAccountField_PreMortgage_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "PreMortgage", v); }
  public static double CThostFtdcTradingAccountField_RemainSwap_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "RemainSwap", 0.0); }
  public static void CThostFtdcTradingAccountField_RemainSwap_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "RemainSwap", v); }
  public static double CThostFtdcTradingAccountField_ReserveBalance_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "ReserveBalance", 0.0); }
  public static void CThostFtdcTradingAccountField_ReserveBalance_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "ReserveBalance", v); }
  public static double CThostFtdcTradingAccountField_Reserve_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Reserve", 0.0); }
  public static void CThostFtdcTradingAccountField_Reserve_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Reserve", v); }
  public static int CThostFtdcTradingAccountField_SettlementID_get(long p, CThostFtdcTradingAccountField o) { return (Integer) get(p, "SettlementID", 0); }
  public static void CThostFtdcTradingAccountField_SettlementID_set(long p, CThostFtdcTradingAccountField o, int v) { put(p, "SettlementID", v); }
  public static double CThostFtdcTradingAccountField_SpecProductCloseProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductCloseProfit", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductCloseProfit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductCloseProfit", v); }
  public static double CThostFtdcTradingAccountField_SpecProductCommission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductCommission", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductCommission_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductCommission", v); }
  public static double CThostFtdcTradingAccountField_SpecProductExchangeMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductExchangeMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductExchangeMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductExchangeMargin", v); }
  public static double CThostFtdcTradingAccountField_SpecProductFrozenCommission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductFrozenCommission", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductFrozenCommission_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductFrozenCommission", v); }
  public static double CThostFtdcTradingAccountField_SpecProductFrozenMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductFrozenMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductFrozenMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductFrozenMargin", v); }
  public static double CThostFtdcTradingAccountField_SpecProductMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductMargin", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductMargin_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductMargin", v); }
  public static double CThostFtdcTradingAccountField_SpecProductPositionProfitByAlg_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductPositionProfitByAlg", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductPositionProfitByAlg_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductPositionProfitByAlg", v); }
  public static double CThostFtdcTradingAccountField_SpecProductPositionProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductPositionProfit", 0.0); }
  public static void CThostFtdcTradingAccountField_SpecProductPositionProfit_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "SpecProductPositionProfit", v); }
  public static String CThostFtdcTradingAccountField_TradingDay_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcTradingAccountField_TradingDay_set(long p, CThostFtdcTradingAccountField o, String v) { put(p, "TradingDay", v); }
  public static double CThostFtdcTradingAccountField_WithdrawQuota_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "WithdrawQuota", 0.0); }
  public static void CThostFtdcTradingAccountField_WithdrawQuota_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "WithdrawQuota", v); }
  public static double CThostFtdcTradingAccountField_Withdraw_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Withdraw", 0.0); }
  public static void CThostFtdcTradingAccountField_Withdraw_set(long p, CThostFtdcTradingAccountField o, double v) { put(p, "Withdraw", v); }
  public static String CThostFtdcTransferBankField_BankBrchID_get(long p, CThostFtdcTransferBankField o) { return (String) get(p, "BankBrchID", ""); }
  public static void CThostFtdcTransferBankField_BankBrchID_set(long p, CThostFtdcTransferBankField o, String v) { put(p, "BankBrchID", v); }
  public static String CThostFtdcTransferBankField_BankID_get(long p, CThostFtdcTransferBankField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcTransferBankField_BankID_set(long p, CThostFtdcTransferBankField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcTransferBankField_BankName_get(long p, CThostFtdcTransferBankField o) { return (String) get(p, "BankName", ""); }
  public static void CThostFtdcTransferBankField_BankName_set(long p, CThostFtdcTransferBankField o, String v) { put(p, "BankName", v); }
  public static int CThostFtdcTransferBankField_IsActive_get(long p, CThostFtdcTransferBankField o) { return (Integer) get(p, "IsActive", 0); }
  public static void CThostFtdcTransferBankField_IsActive_set(long p, CThostFtdcTransferBankField o, int v) { put(p, "IsActive", v); }
  public static String CThostFtdcTransferSerialField_AccountID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcTransferSerialField_AccountID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "AccountID", v); }
  public static char CThostFtdcTransferSerialField_AvailabilityFlag_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "AvailabilityFlag", '\0'); }
  public static void CThostFtdcTransferSerialField_AvailabilityFlag_set(long p, CThostFtdcTransferSerialField o, char v) { put(p, "AvailabilityFlag", v); }
  public static char CThostFtdcTransferSerialField_BankAccType_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static void CThostFtdcTransferSerialField_BankAccType_set(long p, CThostFtdcTransferSerialField o, char v) { put(p, "BankAccType", v); }
  public static String CThostFtdcTransferSerialField_BankAccount_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankAccount", ""); }
  public static void CThostFtdcTransferSerialField_BankAccount_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BankAccount", v); }
  public static String CThostFtdcTransferSerialField_BankBranchID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankBranchID", ""); }
  public static void CThostFtdcTransferSerialField_BankBranchID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BankBranchID", v); }
  public static String CThostFtdcTransferSerialField_BankID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcTransferSerialField_BankID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcTransferSerialField_BankNewAccount_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankNewAccount", ""); }
  public static void CThostFtdcTransferSerialField_BankNewAccount_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BankNewAccount", v); }
  public static String CThostFtdcTransferSerialField_BankSerial_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankSerial", ""); }
  public static void CThostFtdcTransferSerialField_BankSerial_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BankSerial", v); }
  public static String CThostFtdcTransferSerialField_BrokerBranchID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static void CThostFtdcTransferSerialField_BrokerBranchID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BrokerBranchID", v); }
  public static double CThostFtdcTransferSerialField_BrokerFee_get(long p, CThostFtdcTransferSerialField o) { return (Double) get(p, "BrokerFee", 0.0); }
  public static void CThostFtdcTransferSerialField_BrokerFee_set(long p, CThostFtdcTransferSerialField o, double v) { put(p, "BrokerFee", v); }
  public static String CThostFtdcTransferSerialField_BrokerID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcTransferSerialField_BrokerID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcTransferSerialField_CurrencyID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcTransferSerialField_CurrencyID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "CurrencyID", v); }
  public static double CThostFtdcTransferSerialField_CustFee_get(long p, CThostFtdcTransferSerialField o) { return (Double) get(p, "CustFee", 0.0); }
  public static void CThostFtdcTransferSerialField_CustFee_set(long p, CThostFtdcTransferSerialField o, double v) { put(p, "CustFee", v); }
  public static int CThostFtdcTransferSerialField_ErrorID_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "ErrorID", 0); }
  public static void CThostFtdcTransferSerialField_ErrorID_set(long p, CThostFtdcTransferSerialField o, int v) { put(p, "ErrorID", v); }
  public static String CThostFtdcTransferSerialField_ErrorMsg_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "ErrorMsg", ""); }
  public static void CThostFtdcTransferSerialField_ErrorMsg_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "ErrorMsg", v); }
  public static char CThostFtdcTransferSerialField_FutureAccType_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "FutureAccType", '\0'); }
  public static void CThostFtdcTransferSerialField_FutureAccType_set(long p, CThostFtdcTransferSerialField o, char v) { put(p, "FutureAccType", v); }
  public static int CThostFtdcTransferSerialField_FutureSerial_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "FutureSerial", 0); }
  public static void CThostFtdcTransferSerialField_FutureSerial_set(long p, CThostFtdcTransferSerialField o, int v) { put(p, "FutureSerial", v); }
  public static char CThostFtdcTransferSerialField_IdCardType_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static void CThostFtdcTransferSerialField_IdCardType_set(long p, CThostFtdcTransferSerialField o, char v) { put(p, "IdCardType", v); }
  public static String CThostFtdcTransferSerialField_IdentifiedCardNo_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static void CThostFtdcTransferSerialField_IdentifiedCardNo_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "IdentifiedCardNo", v); }
  public static String CThostFtdcTransferSerialField_InvestorID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "InvestorID", ""); }
  public static void CThostFtdcTransferSerialField_InvestorID_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "InvestorID", v); }
  public static String CThostFtdcTransferSerialField_OperatorCode_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "OperatorCode", ""); }
  public static void CThostFtdcTransferSerialField_OperatorCode_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "OperatorCode", v); }
  public static int CThostFtdcTransferSerialField_PlateSerial_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static void CThostFtdcTransferSerialField_PlateSerial_set(long p, CThostFtdcTransferSerialField o, int v) { put(p, "PlateSerial", v); }
  public static int CThostFtdcTransferSerialField_SessionID_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcTransferSerialField_SessionID_set(long p, CThostFtdcTransferSerialField o, int v) { put(p, "SessionID", v); }
  public static double CThostFtdcTransferSerialField_TradeAmount_get(long p, CThostFtdcTransferSerialField o) { return (Double) get(p, "TradeAmount", 0.0); }
  public static void CThostFtdcTransferSerialField_TradeAmount_set(long p, CThostFtdcTransferSerialField o, double v) { put(p, "TradeAmount", v); }
  public static String CThostFtdcTransferSerialField_TradeCode_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradeCode", ""); }
  public static void CThostFtdcTransferSerialField_TradeCode_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "TradeCode", v); }
  public static String CThostFtdcTransferSerialField_TradeDate_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradeDate", ""); }
  public static void CThostFtdcTransferSerialField_TradeDate_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "TradeDate", v); }
  public static String CThostFtdcTransferSerialField_TradeTime_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradeTime", ""); }
  public static void CThostFtdcTransferSerialField_TradeTime_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "TradeTime", v); }
  public static String CThostFtdcTransferSerialField_TradingDay_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcTransferSerialField_TradingDay_set(long p, CThostFtdcTransferSerialField o, String v) { put(p, "TradingDay", v); }
  public static String CThostFtdcUserLogoutField_BrokerID_get(long p, CThostFtdcUserLogoutField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcUserLogoutField_BrokerID_set(long p, CThostFtdcUserLogoutField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcUserLogoutField_UserID_get(long p, CThostFtdcUserLogoutField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcUserLogoutField_UserID_set(long p, CThostFtdcUserLogoutField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcUserPasswordUpdateField_BrokerID_get(long p, CThostFtdcUserPasswordUpdateField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcUserPasswordUpdateField_BrokerID_set(long p, CThostFtdcUserPasswordUpdateField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcUserPasswordUpdateField_NewPassword_get(long p, CThostFtdcUserPasswordUpdateField o) { return (String) get(p, "NewPassword", ""); }
  public static void CThostFtdcUserPasswordUpdateField_NewPassword_set(long p, CThostFtdcUserPasswordUpdateField o, String v) { put(p, "NewPassword", v); }
  public static String CThostFtdcUserPasswordUpdateField_OldPassword_get(long p, CThostFtdcUserPasswordUpdateField o) { return (String) get(p, "OldPassword", ""); }
  public static void CThostFtdcUserPasswordUpdateField_OldPassword_set(long p, CThostFtdcUserPasswordUpdateField o, String v) { put(p, "OldPassword", v); }
  public static String CThostFtdcUserPasswordUpdateField_UserID_get(long p, CThostFtdcUserPasswordUpdateField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcUserPasswordUpdateField_UserID_set(long p, CThostFtdcUserPasswordUpdateField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcUserSystemInfoField_BrokerID_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcUserSystemInfoField_BrokerID_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcUserSystemInfoField_ClientAppID_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "ClientAppID", ""); }
  public static void CThostFtdcUserSystemInfoField_ClientAppID_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "ClientAppID", v); }
  public static int CThostFtdcUserSystemInfoField_ClientIPPort_get(long p, CThostFtdcUserSystemInfoField o) { return (Integer) get(p, "ClientIPPort", 0); }
  public static void CThostFtdcUserSystemInfoField_ClientIPPort_set(long p, CThostFtdcUserSystemInfoField o, int v) { put(p, "ClientIPPort", v); }
  public static String CThostFtdcUserSystemInfoField_ClientLoginTime_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "ClientLoginTime", ""); }
  public static void CThostFtdcUserSystemInfoField_ClientLoginTime_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "ClientLoginTime", v); }
  public static String CThostFtdcUserSystemInfoField_ClientPublicIP_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "ClientPublicIP", ""); }
  public static void CThostFtdcUserSystemInfoField_ClientPublicIP_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "ClientPublicIP", v); }
  public static int CThostFtdcUserSystemInfoField_ClientSystemInfoLen_get(long p, CThostFtdcUserSystemInfoField o) { return (Integer) get(p, "ClientSystemInfoLen", 0); }
  public static void CThostFtdcUserSystemInfoField_ClientSystemInfoLen_set(long p, CThostFtdcUserSystemInfoField o, int v) { put(p, "ClientSystemInfoLen", v); }
  public static String CThostFtdcUserSystemInfoField_ClientSystemInfo_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "ClientSystemInfo", ""); }
  public static void CThostFtdcUserSystemInfoField_ClientSystemInfo_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "ClientSystemInfo", v); }
  public static String CThostFtdcUserSystemInfoField_UserID_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcUserSystemInfoField_UserID_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcUserSystemInfoField_reserve1_get(long p, CThostFtdcUserSystemInfoField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcUserSystemInfoField_reserve1_set(long p, CThostFtdcUserSystemInfoField o, String v) { put(p, "reserve1", v); }
  public static char CThostFtdcVerifyCustInfoField_CustType_get(long p, CThostFtdcVerifyCustInfoField o) { return (Character) get(p, "CustType", '\0'); }
  public static void CThostFtdcVerifyCustInfoField_CustType_set(long p, CThostFtdcVerifyCustInfoField o, char v) { put(p, "CustType", v); }
  public static String CThostFtdcVerifyCustInfoField_CustomerName_get(long p, CThostFtdcVerifyCustInfoField o) { return (String) get(p, "CustomerName", ""); }
  public static void CThostFtdcVerifyCustInfoField_CustomerName_set(long p, CThostFtdcVerifyCustInfoField o, String v) { put(p, "CustomerName", v); }
  public static char CThostFtdcVerifyCustInfoField_IdCardType_get(long p, CThostFtdcVerifyCustInfoField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static void CThostFtdcVerifyCustInfoField_IdCardType_set(long p, CThostFtdcVerifyCustInfoField o, char v) { put(p, "IdCardType", v); }
  public static String CThostFtdcVerifyCustInfoField_IdentifiedCardNo_get(long p, CThostFtdcVerifyCustInfoField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static void CThostFtdcVerifyCustInfoField_IdentifiedCardNo_set(long p, CThostFtdcVerifyCustInfoField o, String v) { put(p, "IdentifiedCardNo", v); }
  public static String CThostFtdcVerifyCustInfoField_LongCustomerName_get(long p, CThostFtdcVerifyCustInfoField o) { return (String) get(p, "LongCustomerName", ""); }
  public static void CThostFtdcVerifyCustInfoField_LongCustomerName_set(long p, CThostFtdcVerifyCustInfoField o, String v) { put(p, "LongCustomerName", v); }
  public static String CThostFtdcVerifyFuturePasswordField_AccountID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "AccountID", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_AccountID_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "AccountID", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BankAccount_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BankAccount", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BankAccount_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BankAccount", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BankBranchID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BankBranchID", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BankBranchID_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BankBranchID", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BankID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BankID", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BankID_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BankID", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BankPassWord_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BankPassWord", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BankPassWord_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BankPassWord", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BankSerial_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BankSerial", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BankSerial_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BankSerial", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BrokerBranchID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BrokerBranchID_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BrokerBranchID", v); }
  public static String CThostFtdcVerifyFuturePasswordField_BrokerID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_BrokerID_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcVerifyFuturePasswordField_CurrencyID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "CurrencyID", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_CurrencyID_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "CurrencyID", v); }
  public static int CThostFtdcVerifyFuturePasswordField_InstallID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (Integer) get(p, "InstallID", 0); }
  public static void CThostFtdcVerifyFuturePasswordField_InstallID_set(long p, CThostFtdcVerifyFuturePasswordField o, int v) { put(p, "InstallID", v); }
  public static char CThostFtdcVerifyFuturePasswordField_LastFragment_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (Character) get(p, "LastFragment", '\0'); }
  public static void CThostFtdcVerifyFuturePasswordField_LastFragment_set(long p, CThostFtdcVerifyFuturePasswordField o, char v) { put(p, "LastFragment", v); }
  public static String CThostFtdcVerifyFuturePasswordField_Password_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "Password", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_Password_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "Password", v); }
  public static int CThostFtdcVerifyFuturePasswordField_PlateSerial_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static void CThostFtdcVerifyFuturePasswordField_PlateSerial_set(long p, CThostFtdcVerifyFuturePasswordField o, int v) { put(p, "PlateSerial", v); }
  public static int CThostFtdcVerifyFuturePasswordField_SessionID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (Integer) get(p, "SessionID", 0); }
  public static void CThostFtdcVerifyFuturePasswordField_SessionID_set(long p, CThostFtdcVerifyFuturePasswordField o, int v) { put(p, "SessionID", v); }
  public static int CThostFtdcVerifyFuturePasswordField_TID_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (Integer) get(p, "TID", 0); }
  public static void CThostFtdcVerifyFuturePasswordField_TID_set(long p, CThostFtdcVerifyFuturePasswordField o, int v) { put(p, "TID", v); }
  public static String CThostFtdcVerifyFuturePasswordField_TradeCode_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "TradeCode", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_TradeCode_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "TradeCode", v); }
  public static String CThostFtdcVerifyFuturePasswordField_TradeDate_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "TradeDate", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_TradeDate_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "TradeDate", v); }
  public static String CThostFtdcVerifyFuturePasswordField_TradeTime_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "TradeTime", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_TradeTime_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "TradeTime", v); }
  public static String CThostFtdcVerifyFuturePasswordField_TradingDay_get(long p, CThostFtdcVerifyFuturePasswordField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcVerifyFuturePasswordField_TradingDay_set(long p, CThostFtdcVerifyFuturePasswordField o, String v) { put(p, "TradingDay", v); }
  public static long new_CThostFtdcAccountregisterField() { return alloc(); }
  public static long new_CThostFtdcCombinationLegField() { return alloc(); }
  public static long new_CThostFtdcExchangeExecOrderField() { return alloc(); }
  public static long new_CThostFtdcExchangeField() { return alloc(); }
  public static long new_CThostFtdcFensUserInfoField() { return alloc(); }
  public static long new_CThostFtdcForceUserLogoutField() { return alloc(); }
  public static long new_CThostFtdcInputOrderActionField() { return alloc(); }
  public static long new_CThostFtdcInputOrderField() { return alloc(); }
  public static long new_CThostFtdcInputQuoteActionField() { return alloc(); }
  public static long new_CThostFtdcInputQuoteField() { return alloc(); }
  public static long new_CThostFtdcInstrumentCommissionRateField() { return alloc(); }
  public static long new_CThostFtdcInstrumentField() { return alloc(); }
  public static long new_CThostFtdcInstrumentMarginRateField() { return alloc(); }
  public static long new_CThostFtdcInvestorField() { return alloc(); }
  public static long new_CThostFtdcInvestorPositionDetailField() { return alloc(); }
  public static long new_CThostFtdcInvestorPositionField() { return alloc(); }
  public static long new_CThostFtdcLoginForbiddenUserField() { return alloc(); }
  public static long new_CThostFtdcNotifyQueryAccountField() { return alloc(); }
  public static long new_CThostFtdcOrderActionField() { return alloc(); }
  public static long new_CThostFtdcOrderField() { return alloc(); }
  public static long new_CThostFtdcProductField() { return alloc(); }
  public static long new_CThostFtdcProductGroupField() { return alloc(); }
  public static long new_CThostFtdcQryAuthForbiddenIPField() { return alloc(); }
  public static long new_CThostFtdcQryBatchOrderActionField() { return alloc(); }
  public static long new_CThostFtdcQryBrokerField() { return alloc(); }
  public static long new_CThostFtdcQryErrOrderField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeCombActionField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeExecOrderActionField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeExecOrderField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeForQuoteField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeMarginRateAdjustField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeMarginRateField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeOrderActionField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeOrderField() { return alloc(); }
  public static long new_CThostFtdcQryExchangeSequenceField() { return alloc(); }
  public static long new_CThostFtdcQryExecOrderActionField() { return alloc(); }
  public static long new_CThostFtdcQryForQuoteParamField() { return alloc(); }
  public static long new_CThostFtdcQryInstrumentCommissionRateField() { return alloc(); }
  public static long new_CThostFtdcQryInstrumentField() { return alloc(); }
  public static long new_CThostFtdcQryInstrumentMarginRateField() { return alloc(); }
  public static long new_CThostFtdcQryInvestUnitField() { return alloc(); }
  public static long new_CThostFtdcQryInvestorField() { return alloc(); }
  public static long new_CThostFtdcQryInvestorGroupField() { return alloc(); }
  public static long new_CThostFtdcQryInvestorPositionField() { return alloc(); }
  public static long new_CThostFtdcQryLinkManField() { return alloc(); }
  public static long new_CThostFtdcQryMMOptionInstrCommRateField() { return alloc(); }
  public static long new_CThostFtdcQryNoticeField() { return alloc(); }
  public static long new_CThostFtdcQryOptionInstrCommRateField() { return alloc(); }
  public static long new_CThostFtdcQryOptionSelfCloseActionField() { return alloc(); }
  public static long new_CThostFtdcQryOrderActionField() { return alloc(); }
  public static long new_CThostFtdcQryOrderField() { return alloc(); }
  public static long new_CThostFtdcQrySettlementInfoConfirmField() { return alloc(); }
  public static long new_CThostFtdcQrySettlementInfoField() { return alloc(); }
  public static long new_CThostFtdcQryTradeField() { return alloc(); }
  public static long new_CThostFtdcQryTradingAccountField() { return alloc(); }
  public static long new_CThostFtdcQryTransferSerialField() { return alloc(); }
  public static long new_CThostFtdcQryUserRightsAssignField() { return alloc(); }
  public static long new_CThostFtdcQryUserSessionField() { return alloc(); }
  public static long new_CThostFtdcQueryBrokerDepositField() { return alloc(); }
  public static long new_CThostFtdcQueryCFMMCTradingAccountTokenField() { return alloc(); }
  public static long new_CThostFtdcQuoteField() { return alloc(); }
  public static long new_CThostFtdcReqAuthenticateField() { return alloc(); }
  public static long new_CThostFtdcReqGenUserCaptchaField() { return alloc(); }
  public static long new_CThostFtdcReqGenUserTextField() { return alloc(); }
  public static long new_CThostFtdcReqQueryAccountField() { return alloc(); }
  public static long new_CThostFtdcReqTransferField() { return alloc(); }
  public static long new_CThostFtdcReqUserAuthMethodField() { return alloc(); }
  public static long new_CThostFtdcReqUserLoginField() { return alloc(); }
  public static long new_CThostFtdcReqUserLoginWithCaptchaField() { return alloc(); }
  public static long new_CThostFtdcRspAuthenticateField() { return alloc(); }
  public static long new_CThostFtdcRspInfoField() { return alloc(); }
  public static long new_CThostFtdcRspTransferField() { return alloc(); }
  public static long new_CThostFtdcRspUserLoginField() { return alloc(); }
  public static long new_CThostFtdcSettlementInfoConfirmField() { return alloc(); }
  public static long new_CThostFtdcSettlementInfoLongField() { return alloc(); }
  public static long new_CThostFtdcSettlementRefField() { return alloc(); }
  public static long new_CThostFtdcSpecificInstrumentField() { return alloc(); }
  public static long new_CThostFtdcStrikeOffsetField() { return alloc(); }
  public static long new_CThostFtdcSyncingInvestorPositionField() { return alloc(); }
  public static long new_CThostFtdcTradeField() { return alloc(); }
  public static long new_CThostFtdcTraderSpi() { return alloc(); }
  public static long new_CThostFtdcTradingAccountField() { return alloc(); }
  public static long new_CThostFtdcTransferBankField() { return alloc(); }
  public static long new_CThostFtdcTransferSerialField() { return alloc(); }
  public static long new_CThostFtdcUserLogoutField() { return alloc(); }
  public static long new_CThostFtdcUserPasswordUpdateField() { return alloc(); }
  public static long new_CThostFtdcUserSystemInfoField() { return alloc(); }
  public static long new_CThostFtdcVerifyCustInfoField() { return alloc(); }
  public static long new_CThostFtdcVerifyFuturePasswordField() { return alloc(); }
  public static void delete_CThostFtdcAccountregisterField(long p) { free(p); }
  public static void delete_CThostFtdcCombinationLegField(long p) { free(p); }
  public static void delete_CThostFtdcExchangeExecOrderField(long p) { free(p); }
  public static void delete_CThostFtdcExchangeField(long p) { free(p); }
  public static void delete_CThostFtdcFensUserInfoField(long p) { free(p); }
  public static void delete_CThostFtdcForceUserLogoutField(long p) { free(p); }
  public static void delete_CThostFtdcInputOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcInputOrderField(long p) { free(p); }
  public static void delete_CThostFtdcInputQuoteActionField(long p) { free(p); }
  public static void delete_CThostFtdcInputQuoteField(long p) { free(p); }
  public static void delete_CThostFtdcInstrumentCommissionRateField(long p) { free(p); }
  public static void delete_CThostFtdcInstrumentField(long p) { free(p); }
  public static void delete_CThostFtdcInstrumentMarginRateField(long p) { free(p); }
  public static void delete_CThostFtdcInvestorField(long p) { free(p); }
  public static void delete_CThostFtdcInvestorPositionDetailField(long p) { free(p); }
  public static void delete_CThostFtdcInvestorPositionField(long p) { free(p); }
  public static void delete_CThostFtdcLoginForbiddenUserField(long p) { free(p); }
  public static void delete_CThostFtdcNotifyQueryAccountField(long p) { free(p); }
  public static void delete_CThostFtdcOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcOrderField(long p) { free(p); }
  public static void delete_CThostFtdcProductField(long p) { free(p); }
  public static void delete_CThostFtdcProductGroupField(long p) { free(p); }
  public static void delete_CThostFtdcQryAuthForbiddenIPField(long p) { free(p); }
  public static void delete_CThostFtdcQryBatchOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryBrokerField(long p) { free(p); }
  public static void delete_CThostFtdcQryErrOrderField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeCombActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeExecOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeExecOrderField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeForQuoteField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeMarginRateAdjustField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeMarginRateField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeOrderField(long p) { free(p); }
  public static void delete_CThostFtdcQryExchangeSequenceField(long p) { free(p); }
  public static void delete_CThostFtdcQryExecOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryForQuoteParamField(long p) { free(p); }
  public static void delete_CThostFtdcQryInstrumentCommissionRateField(long p) { free(p); }
  public static void delete_CThostFtdcQryInstrumentField(long p) { free(p); }
  public static void delete_CThostFtdcQryInstrumentMarginRateField(long p) { free(p); }
  public static void delete_CThostFtdcQryInvestUnitField(long p) { free(p); }
  public static void delete_CThostFtdcQryInvestorField(long p) { free(p); }
  public static void delete_CThostFtdcQryInvestorGroupField(long p) { free(p); }
  public static void delete_CThostFtdcQryInvestorPositionField(long p) { free(p); }
  public static void delete_CThostFtdcQryLinkManField(long p) { free(p); }
  public static void delete_CThostFtdcQryMMOptionInstrCommRateField(long p) { free(p); }
  public static void delete_CThostFtdcQryNoticeField(long p) { free(p); }
  public static void delete_CThostFtdcQryOptionInstrCommRateField(long p) { free(p); }
  public static void delete_CThostFtdcQryOptionSelfCloseActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryOrderActionField(long p) { free(p); }
  public static void delete_CThostFtdcQryOrderField(long p) { free(p); }
  public static void delete_CThostFtdcQrySettlementInfoConfirmField(long p) { free(p); }
  public static void delete_CThostFtdcQrySettlementInfoField(long p) { free(p); }
  public static void delete_CThostFtdcQryTradeField(long p) { free(p); }
  public static void delete_CThostFtdcQryTradingAccountField(long p) { free(p); }
  public static void delete_CThostFtdcQryTransferSerialField(long p) { free(p); }
  public static void delete_CThostFtdcQryUserRightsAssignField(long p) { free(p); }
  public static void delete_CThostFtdcQryUserSessionField(long p) { free(p); }
  public static void delete_CThostFtdcQueryBrokerDepositField(long p) { free(p); }
  public static void delete_CThostFtdcQueryCFMMCTradingAccountTokenField(long p) { free(p); }
  public static void delete_CThostFtdcQuoteField(long p) { free(p); }
  public static void delete_CThostFtdcReqAuthenticateField(long p) { free(p); }
  public static void delete_CThostFtdcReqGenUserCaptchaField(long p) { free(p); }
  public static void delete_CThostFtdcReqGenUserTextField(long p) { free(p); }
  public static void delete_CThostFtdcReqQueryAccountField(long p) { free(p); }
  public static void delete_CThostFtdcReqTransferField(long p) { free(p); }
  public static void delete_CThostFtdcReqUserAuthMethodField(long p) { free(p); }
  public static void delete_CThostFtdcReqUserLoginField(long p) { free(p); }
  public static void delete_CThostFtdcReqUserLoginWithCaptchaField(long p) { free(p); }
  public static void delete_CThostFtdcRspAuthenticateField(long p) { free(p); }
  public static void delete_CThostFtdcRspInfoField(long p) { free(p); }
  public static void delete_CThostFtdcRspTransferField(long p) { free(p); }
  public static void delete_CThostFtdcRspUserLoginField(long p) { free(p); }
  public static void delete_CThostFtdcSettlementInfoConfirmField(long p) { free(p); }
  public static void delete_CThostFtdcSettlementInfoLongField(long p) { free(p); }
  public static void delete_CThostFtdcSettlementRefField(long p) { free(p); }
  public static void delete_CThostFtdcSpecificInstrumentField(long p) { free(p); }
  public static void delete_CThostFtdcStrikeOffsetField(long p) { free(p); }
  public static void delete_CThostFtdcSyncingInvestorPositionField(long p) { free(p); }
  public static void delete_CThostFtdcTradeField(long p) { free(p); }
  public static void delete_CThostFtdcTraderSpi(long p) { free(p); }
  public static void delete_CThostFtdcTradingAccountField(long p) { free(p); }
  public static void delete_CThostFtdcTransferBankField(long p) { free(p); }
  public static void delete_CThostFtdcTransferSerialField(long p) { free(p); }
  public static void delete_CThostFtdcUserLogoutField(long p) { free(p); }
  public static void delete_CThostFtdcUserPasswordUpdateField(long p) { free(p); }
  public static void delete_CThostFtdcUserSystemInfoField(long p) { free(p); }
  public static void delete_CThostFtdcVerifyCustInfoField(long p) { free(p); }
  public static void delete_CThostFtdcVerifyFuturePasswordField(long p) { free(p); }
}
