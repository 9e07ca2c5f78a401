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

  public static long CThostFtdcTraderApi_CreateFtdcTraderApi(String flowPath) {
    long p = alloc();
    APIS.put(p, new CtpFrontStandIn.Session(flowPath));
    return p;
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
  public static char CThostFtdcAccountregisterField_BankAccType_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static String CThostFtdcAccountregisterField_BankAccount_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BankAccount", ""); }
  public static String CThostFtdcAccountregisterField_BankBranchID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BankBranchID", ""); }
  public static String CThostFtdcAccountregisterField_BankID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BankID", ""); }
  public static String CThostFtdcAccountregisterField_BrokerBranchID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static String CThostFtdcAccountregisterField_BrokerID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcAccountregisterField_CurrencyID_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "CurrencyID", ""); }
  public static char CThostFtdcAccountregisterField_CustType_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "CustType", '\0'); }
  public static String CThostFtdcAccountregisterField_CustomerName_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "CustomerName", ""); }
  public static char CThostFtdcAccountregisterField_IdCardType_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static String CThostFtdcAccountregisterField_IdentifiedCardNo_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static String CThostFtdcAccountregisterField_LongCustomerName_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "LongCustomerName", ""); }
  public static char CThostFtdcAccountregisterField_OpenOrDestroy_get(long p, CThostFtdcAccountregisterField o) { return (Character) get(p, "OpenOrDestroy", '\0'); }
  public static String CThostFtdcAccountregisterField_OutDate_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "OutDate", ""); }
  public static String CThostFtdcAccountregisterField_RegDate_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "RegDate", ""); }
  public static int CThostFtdcAccountregisterField_TID_get(long p, CThostFtdcAccountregisterField o) { return (Integer) get(p, "TID", 0); }
  public static String CThostFtdcAccountregisterField_TradeDay_get(long p, CThostFtdcAccountregisterField o) { return (String) get(p, "TradeDay", ""); }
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
  public static String CThostFtdcExchangeField_ExchangeName_get(long p, CThostFtdcExchangeField o) { return (String) get(p, "ExchangeName", ""); }
  public static char CThostFtdcExchangeField_ExchangeProperty_get(long p, CThostFtdcExchangeField o) { return (Character) get(p, "ExchangeProperty", '\0'); }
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
  public static void CThostFtdcInputOrderActionField_ActionFlag_set(long p, CThostFtdcInputOrderActionField o, char v) { put(p, "ActionFlag", v); }
  public static void CThostFtdcInputOrderActionField_BrokerID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcInputOrderActionField_ExchangeID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcInputOrderActionField_FrontID_set(long p, CThostFtdcInputOrderActionField o, int v) { put(p, "FrontID", v); }
  public static void CThostFtdcInputOrderActionField_InstrumentID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "InstrumentID", v); }
  public static void CThostFtdcInputOrderActionField_InvestorID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcInputOrderActionField_OrderRef_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "OrderRef", v); }
  public static void CThostFtdcInputOrderActionField_OrderSysID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "OrderSysID", v); }
  public static void CThostFtdcInputOrderActionField_RequestID_set(long p, CThostFtdcInputOrderActionField o, int v) { put(p, "RequestID", v); }
  public static void CThostFtdcInputOrderActionField_SessionID_set(long p, CThostFtdcInputOrderActionField o, int v) { put(p, "SessionID", v); }
  public static void CThostFtdcInputOrderActionField_UserID_set(long p, CThostFtdcInputOrderActionField o, String v) { put(p, "UserID", v); }
  public static void CThostFtdcInputOrderField_BrokerID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcInputOrderField_CombHedgeFlag_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "CombHedgeFlag", v); }
  public static void CThostFtdcInputOrderField_CombOffsetFlag_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "CombOffsetFlag", v); }
  public static void CThostFtdcInputOrderField_ContingentCondition_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "ContingentCondition", v); }
  public static void CThostFtdcInputOrderField_Direction_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "Direction", v); }
  public static void CThostFtdcInputOrderField_ExchangeID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcInputOrderField_ForceCloseReason_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "ForceCloseReason", v); }
  public static void CThostFtdcInputOrderField_InstrumentID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "InstrumentID", v); }
  public static void CThostFtdcInputOrderField_InvestorID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcInputOrderField_IsAutoSuspend_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "IsAutoSuspend", v); }
  public static void CThostFtdcInputOrderField_LimitPrice_set(long p, CThostFtdcInputOrderField o, double v) { put(p, "LimitPrice", v); }
  public static void CThostFtdcInputOrderField_MinVolume_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "MinVolume", v); }
  public static void CThostFtdcInputOrderField_OrderPriceType_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "OrderPriceType", v); }
  public static void CThostFtdcInputOrderField_OrderRef_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "OrderRef", v); }
  public static int CThostFtdcInputOrderField_RequestID_get(long p, CThostFtdcInputOrderField o) { return (Integer) get(p, "RequestID", 0); }
  public static void CThostFtdcInputOrderField_RequestID_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "RequestID", v); }
  public static void CThostFtdcInputOrderField_TimeCondition_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "TimeCondition", v); }
  public static void CThostFtdcInputOrderField_UserForceClose_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "UserForceClose", v); }
  public static void CThostFtdcInputOrderField_UserID_set(long p, CThostFtdcInputOrderField o, String v) { put(p, "UserID", v); }
  public static void CThostFtdcInputOrderField_VolumeCondition_set(long p, CThostFtdcInputOrderField o, char v) { put(p, "VolumeCondition", v); }
  public static void CThostFtdcInputOrderField_VolumeTotalOriginal_set(long p, CThostFtdcInputOrderField o, int v) { put(p, "VolumeTotalOriginal", v); }
  public static char CThostFtdcInstrumentCommissionRateField_BizType_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Character) get(p, "BizType", '\0'); }
  public static String CThostFtdcInstrumentCommissionRateField_BrokerID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "BrokerID", ""); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseRatioByMoney_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseRatioByMoney", 0.0); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseRatioByVolume_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseRatioByVolume", 0.0); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByMoney_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseTodayRatioByMoney", 0.0); }
  public static double CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByVolume_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "CloseTodayRatioByVolume", 0.0); }
  public static String CThostFtdcInstrumentCommissionRateField_ExchangeID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static String CThostFtdcInstrumentCommissionRateField_InstrumentID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcInstrumentCommissionRateField_InvestUnitID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "InvestUnitID", ""); }
  public static String CThostFtdcInstrumentCommissionRateField_InvestorID_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (String) get(p, "InvestorID", ""); }
  public static char CThostFtdcInstrumentCommissionRateField_InvestorRange_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Character) get(p, "InvestorRange", '\0'); }
  public static double CThostFtdcInstrumentCommissionRateField_OpenRatioByMoney_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "OpenRatioByMoney", 0.0); }
  public static double CThostFtdcInstrumentCommissionRateField_OpenRatioByVolume_get(long p, CThostFtdcInstrumentCommissionRateField o) { return (Double) get(p, "OpenRatioByVolume", 0.0); }
  public static char CThostFtdcInstrumentField_CombinationType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "CombinationType", '\0'); }
  public static String CThostFtdcInstrumentField_CreateDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "CreateDate", ""); }
  public static int CThostFtdcInstrumentField_DeliveryMonth_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "DeliveryMonth", 0); }
  public static int CThostFtdcInstrumentField_DeliveryYear_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "DeliveryYear", 0); }
  public static String CThostFtdcInstrumentField_EndDelivDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "EndDelivDate", ""); }
  public static String CThostFtdcInstrumentField_ExchangeID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ExchangeID", ""); }
  public static String CThostFtdcInstrumentField_ExchangeInstID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static String CThostFtdcInstrumentField_ExpireDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ExpireDate", ""); }
  public static char CThostFtdcInstrumentField_InstLifePhase_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "InstLifePhase", '\0'); }
  public static String CThostFtdcInstrumentField_InstrumentID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcInstrumentField_InstrumentName_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "InstrumentName", ""); }
  public static int CThostFtdcInstrumentField_IsTrading_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "IsTrading", 0); }
  public static double CThostFtdcInstrumentField_LongMarginRatio_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "LongMarginRatio", 0.0); }
  public static int CThostFtdcInstrumentField_MaxLimitOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MaxLimitOrderVolume", 0); }
  public static char CThostFtdcInstrumentField_MaxMarginSideAlgorithm_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "MaxMarginSideAlgorithm", '\0'); }
  public static int CThostFtdcInstrumentField_MaxMarketOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MaxMarketOrderVolume", 0); }
  public static int CThostFtdcInstrumentField_MinLimitOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MinLimitOrderVolume", 0); }
  public static int CThostFtdcInstrumentField_MinMarketOrderVolume_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "MinMarketOrderVolume", 0); }
  public static String CThostFtdcInstrumentField_OpenDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "OpenDate", ""); }
  public static char CThostFtdcInstrumentField_OptionsType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "OptionsType", '\0'); }
  public static char CThostFtdcInstrumentField_PositionDateType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "PositionDateType", '\0'); }
  public static char CThostFtdcInstrumentField_PositionType_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "PositionType", '\0'); }
  public static double CThostFtdcInstrumentField_PriceTick_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "PriceTick", 0.0); }
  public static char CThostFtdcInstrumentField_ProductClass_get(long p, CThostFtdcInstrumentField o) { return (Character) get(p, "ProductClass", '\0'); }
  public static String CThostFtdcInstrumentField_ProductID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "ProductID", ""); }
  public static double CThostFtdcInstrumentField_ShortMarginRatio_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "ShortMarginRatio", 0.0); }
  public static String CThostFtdcInstrumentField_StartDelivDate_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "StartDelivDate", ""); }
  public static double CThostFtdcInstrumentField_StrikePrice_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "StrikePrice", 0.0); }
  public static String CThostFtdcInstrumentField_UnderlyingInstrID_get(long p, CThostFtdcInstrumentField o) { return (String) get(p, "UnderlyingInstrID", ""); }
  public static double CThostFtdcInstrumentField_UnderlyingMultiple_get(long p, CThostFtdcInstrumentField o) { return (Double) get(p, "UnderlyingMultiple", 0.0); }
  public static int CThostFtdcInstrumentField_VolumeMultiple_get(long p, CThostFtdcInstrumentField o) { return (Integer) get(p, "VolumeMultiple", 0); }
  public static String CThostFtdcInstrumentMarginRateField_BrokerID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcInstrumentMarginRateField_ExchangeID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "ExchangeID", ""); }
  public static char CThostFtdcInstrumentMarginRateField_HedgeFlag_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static String CThostFtdcInstrumentMarginRateField_InstrumentID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcInstrumentMarginRateField_InvestUnitID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "InvestUnitID", ""); }
  public static String CThostFtdcInstrumentMarginRateField_InvestorID_get(long p, CThostFtdcInstrumentMarginRateField o) { return (String) get(p, "InvestorID", ""); }
  public static char CThostFtdcInstrumentMarginRateField_InvestorRange_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Character) get(p, "InvestorRange", '\0'); }
  public static int CThostFtdcInstrumentMarginRateField_IsRelative_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Integer) get(p, "IsRelative", 0); }
  public static double CThostFtdcInstrumentMarginRateField_LongMarginRatioByMoney_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "LongMarginRatioByMoney", 0.0); }
  public static double CThostFtdcInstrumentMarginRateField_LongMarginRatioByVolume_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "LongMarginRatioByVolume", 0.0); }
  public static double CThostFtdcInstrumentMarginRateField_ShortMarginRatioByMoney_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "ShortMarginRatioByMoney", 0.0); }
  public static double CThostFtdcInstrumentMarginRateField_ShortMarginRatioByVolume_get(long p, CThostFtdcInstrumentMarginRateField o) { return (Double) get(p, "ShortMarginRatioByVolume", 0.0); }
  public static String CThostFtdcInvestorField_Address_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "Address", ""); }
  public static String CThostFtdcInvestorField_BrokerID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcInvestorField_CommModelID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "CommModelID", ""); }
  public static String CThostFtdcInvestorField_IdentifiedCardNo_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static char CThostFtdcInvestorField_IdentifiedCardType_get(long p, CThostFtdcInvestorField o) { return (Character) get(p, "IdentifiedCardType", '\0'); }
  public static String CThostFtdcInvestorField_InvestorGroupID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "InvestorGroupID", ""); }
  public static String CThostFtdcInvestorField_InvestorID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "InvestorID", ""); }
  public static String CThostFtdcInvestorField_InvestorName_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "InvestorName", ""); }
  public static int CThostFtdcInvestorField_IsActive_get(long p, CThostFtdcInvestorField o) { return (Integer) get(p, "IsActive", 0); }
  public static String CThostFtdcInvestorField_MarginModelID_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "MarginModelID", ""); }
  public static String CThostFtdcInvestorField_Mobile_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "Mobile", ""); }
  public static String CThostFtdcInvestorField_OpenDate_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "OpenDate", ""); }
  public static String CThostFtdcInvestorField_Telephone_get(long p, CThostFtdcInvestorField o) { return (String) get(p, "Telephone", ""); }
  public static String CThostFtdcInvestorPositionDetailField_BrokerID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "BrokerID", ""); }
  public static double CThostFtdcInvestorPositionDetailField_CloseAmount_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "CloseAmount", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_CloseProfitByDate_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "CloseProfitByDate", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_CloseProfitByTrade_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "CloseProfitByTrade", 0.0); }
  public static int CThostFtdcInvestorPositionDetailField_CloseVolume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "CloseVolume", 0); }
  public static String CThostFtdcInvestorPositionDetailField_CombInstrumentID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "CombInstrumentID", ""); }
  public static char CThostFtdcInvestorPositionDetailField_Direction_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "Direction", '\0'); }
  public static double CThostFtdcInvestorPositionDetailField_ExchMargin_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "ExchMargin", 0.0); }
  public static String CThostFtdcInvestorPositionDetailField_ExchangeID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "ExchangeID", ""); }
  public static char CThostFtdcInvestorPositionDetailField_HedgeFlag_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static String CThostFtdcInvestorPositionDetailField_InstrumentID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcInvestorPositionDetailField_InvestUnitID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "InvestUnitID", ""); }
  public static String CThostFtdcInvestorPositionDetailField_InvestorID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "InvestorID", ""); }
  public static double CThostFtdcInvestorPositionDetailField_LastSettlementPrice_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "LastSettlementPrice", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_MarginRateByMoney_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "MarginRateByMoney", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_MarginRateByVolume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "MarginRateByVolume", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_Margin_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "Margin", 0.0); }
  public static String CThostFtdcInvestorPositionDetailField_OpenDate_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "OpenDate", ""); }
  public static double CThostFtdcInvestorPositionDetailField_OpenPrice_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "OpenPrice", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_PositionProfitByDate_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "PositionProfitByDate", 0.0); }
  public static double CThostFtdcInvestorPositionDetailField_PositionProfitByTrade_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "PositionProfitByTrade", 0.0); }
  public static int CThostFtdcInvestorPositionDetailField_SettlementID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "SettlementID", 0); }
  public static double CThostFtdcInvestorPositionDetailField_SettlementPrice_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Double) get(p, "SettlementPrice", 0.0); }
  public static char CThostFtdcInvestorPositionDetailField_SpecPosiType_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "SpecPosiType", '\0'); }
  public static int CThostFtdcInvestorPositionDetailField_TimeFirstVolume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "TimeFirstVolume", 0); }
  public static String CThostFtdcInvestorPositionDetailField_TradeID_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "TradeID", ""); }
  public static char CThostFtdcInvestorPositionDetailField_TradeType_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Character) get(p, "TradeType", '\0'); }
  public static String CThostFtdcInvestorPositionDetailField_TradingDay_get(long p, CThostFtdcInvestorPositionDetailField o) { return (String) get(p, "TradingDay", ""); }
  public static int CThostFtdcInvestorPositionDetailField_Volume_get(long p, CThostFtdcInvestorPositionDetailField o) { return (Integer) get(p, "Volume", 0); }
  public static int CThostFtdcInvestorPositionField_AbandonFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "AbandonFrozen", 0); }
  public static String CThostFtdcInvestorPositionField_BrokerID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "BrokerID", ""); }
  public static double CThostFtdcInvestorPositionField_CashIn_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CashIn", 0.0); }
  public static double CThostFtdcInvestorPositionField_CloseAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseAmount", 0.0); }
  public static double CThostFtdcInvestorPositionField_CloseProfitByDate_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseProfitByDate", 0.0); }
  public static double CThostFtdcInvestorPositionField_CloseProfitByTrade_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseProfitByTrade", 0.0); }
  public static double CThostFtdcInvestorPositionField_CloseProfit_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "CloseProfit", 0.0); }
  public static int CThostFtdcInvestorPositionField_CloseVolume_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CloseVolume", 0); }
  public static int CThostFtdcInvestorPositionField_CombLongFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CombLongFrozen", 0); }
  public static int CThostFtdcInvestorPositionField_CombPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CombPosition", 0); }
  public static int CThostFtdcInvestorPositionField_CombShortFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "CombShortFrozen", 0); }
  public static double CThostFtdcInvestorPositionField_Commission_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "Commission", 0.0); }
  public static String CThostFtdcInvestorPositionField_ExchangeID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "ExchangeID", ""); }
  public static double CThostFtdcInvestorPositionField_ExchangeMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "ExchangeMargin", 0.0); }
  public static double CThostFtdcInvestorPositionField_FrozenCash_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "FrozenCash", 0.0); }
  public static double CThostFtdcInvestorPositionField_FrozenCommission_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "FrozenCommission", 0.0); }
  public static double CThostFtdcInvestorPositionField_FrozenMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "FrozenMargin", 0.0); }
  public static char CThostFtdcInvestorPositionField_HedgeFlag_get(long p, CThostFtdcInvestorPositionField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static String CThostFtdcInvestorPositionField_InstrumentID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcInvestorPositionField_InvestUnitID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "InvestUnitID", ""); }
  public static String CThostFtdcInvestorPositionField_InvestorID_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "InvestorID", ""); }
  public static double CThostFtdcInvestorPositionField_LongFrozenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "LongFrozenAmount", 0.0); }
  public static int CThostFtdcInvestorPositionField_LongFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "LongFrozen", 0); }
  public static double CThostFtdcInvestorPositionField_MarginRateByMoney_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "MarginRateByMoney", 0.0); }
  public static double CThostFtdcInvestorPositionField_MarginRateByVolume_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "MarginRateByVolume", 0.0); }
  public static double CThostFtdcInvestorPositionField_OpenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "OpenAmount", 0.0); }
  public static double CThostFtdcInvestorPositionField_OpenCost_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "OpenCost", 0.0); }
  public static int CThostFtdcInvestorPositionField_OpenVolume_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "OpenVolume", 0); }
  public static char CThostFtdcInvestorPositionField_PosiDirection_get(long p, CThostFtdcInvestorPositionField o) { return (Character) get(p, "PosiDirection", '\0'); }
  public static double CThostFtdcInvestorPositionField_PositionCostOffset_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PositionCostOffset", 0.0); }
  public static double CThostFtdcInvestorPositionField_PositionCost_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PositionCost", 0.0); }
  public static char CThostFtdcInvestorPositionField_PositionDate_get(long p, CThostFtdcInvestorPositionField o) { return (Character) get(p, "PositionDate", '\0'); }
  public static double CThostFtdcInvestorPositionField_PositionProfit_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PositionProfit", 0.0); }
  public static int CThostFtdcInvestorPositionField_Position_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "Position", 0); }
  public static double CThostFtdcInvestorPositionField_PreMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PreMargin", 0.0); }
  public static double CThostFtdcInvestorPositionField_PreSettlementPrice_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "PreSettlementPrice", 0.0); }
  public static int CThostFtdcInvestorPositionField_SettlementID_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "SettlementID", 0); }
  public static double CThostFtdcInvestorPositionField_SettlementPrice_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "SettlementPrice", 0.0); }
  public static double CThostFtdcInvestorPositionField_ShortFrozenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "ShortFrozenAmount", 0.0); }
  public static int CThostFtdcInvestorPositionField_ShortFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "ShortFrozen", 0); }
  public static double CThostFtdcInvestorPositionField_StrikeFrozenAmount_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "StrikeFrozenAmount", 0.0); }
  public static int CThostFtdcInvestorPositionField_StrikeFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "StrikeFrozen", 0); }
  public static double CThostFtdcInvestorPositionField_TasPositionCost_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "TasPositionCost", 0.0); }
  public static int CThostFtdcInvestorPositionField_TasPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "TasPosition", 0); }
  public static int CThostFtdcInvestorPositionField_TodayPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "TodayPosition", 0); }
  public static String CThostFtdcInvestorPositionField_TradingDay_get(long p, CThostFtdcInvestorPositionField o) { return (String) get(p, "TradingDay", ""); }
  public static double CThostFtdcInvestorPositionField_UseMargin_get(long p, CThostFtdcInvestorPositionField o) { return (Double) get(p, "UseMargin", 0.0); }
  public static int CThostFtdcInvestorPositionField_YdPosition_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "YdPosition", 0); }
  public static int CThostFtdcInvestorPositionField_YdStrikeFrozen_get(long p, CThostFtdcInvestorPositionField o) { return (Integer) get(p, "YdStrikeFrozen", 0); }
  public static String CThostFtdcLoginForbiddenUserField_BrokerID_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "BrokerID", ""); }
  public static void CThostFtdcLoginForbiddenUserField_BrokerID_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "BrokerID", v); }
  public static String CThostFtdcLoginForbiddenUserField_IPAddress_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "IPAddress", ""); }
  public static void CThostFtdcLoginForbiddenUserField_IPAddress_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "IPAddress", v); }
  public static String CThostFtdcLoginForbiddenUserField_UserID_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "UserID", ""); }
  public static void CThostFtdcLoginForbiddenUserField_UserID_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "UserID", v); }
  public static String CThostFtdcLoginForbiddenUserField_reserve1_get(long p, CThostFtdcLoginForbiddenUserField o) { return (String) get(p, "reserve1", ""); }
  public static void CThostFtdcLoginForbiddenUserField_reserve1_set(long p, CThostFtdcLoginForbiddenUserField o, String v) { put(p, "reserve1", v); }
  public static String CThostFtdcNotifyQueryAccountField_AccountID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "AccountID", ""); }
  public static char CThostFtdcNotifyQueryAccountField_BankAccType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static String CThostFtdcNotifyQueryAccountField_BankAccount_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankAccount", ""); }
  public static String CThostFtdcNotifyQueryAccountField_BankBranchID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankBranchID", ""); }
  public static double CThostFtdcNotifyQueryAccountField_BankFetchAmount_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Double) get(p, "BankFetchAmount", 0.0); }
  public static String CThostFtdcNotifyQueryAccountField_BankID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankID", ""); }
  public static String CThostFtdcNotifyQueryAccountField_BankPassWord_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankPassWord", ""); }
  public static char CThostFtdcNotifyQueryAccountField_BankPwdFlag_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "BankPwdFlag", '\0'); }
  public static char CThostFtdcNotifyQueryAccountField_BankSecuAccType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "BankSecuAccType", '\0'); }
  public static String CThostFtdcNotifyQueryAccountField_BankSecuAcc_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankSecuAcc", ""); }
  public static String CThostFtdcNotifyQueryAccountField_BankSerial_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BankSerial", ""); }
  public static double CThostFtdcNotifyQueryAccountField_BankUseAmount_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Double) get(p, "BankUseAmount", 0.0); }
  public static String CThostFtdcNotifyQueryAccountField_BrokerBranchID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static String CThostFtdcNotifyQueryAccountField_BrokerIDByBank_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BrokerIDByBank", ""); }
  public static String CThostFtdcNotifyQueryAccountField_BrokerID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcNotifyQueryAccountField_CurrencyID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "CurrencyID", ""); }
  public static char CThostFtdcNotifyQueryAccountField_CustType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "CustType", '\0'); }
  public static String CThostFtdcNotifyQueryAccountField_CustomerName_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "CustomerName", ""); }
  public static String CThostFtdcNotifyQueryAccountField_DeviceID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "DeviceID", ""); }
  public static String CThostFtdcNotifyQueryAccountField_Digest_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "Digest", ""); }
  public static int CThostFtdcNotifyQueryAccountField_ErrorID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "ErrorID", 0); }
  public static String CThostFtdcNotifyQueryAccountField_ErrorMsg_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "ErrorMsg", ""); }
  public static int CThostFtdcNotifyQueryAccountField_FutureSerial_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "FutureSerial", 0); }
  public static char CThostFtdcNotifyQueryAccountField_IdCardType_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static String CThostFtdcNotifyQueryAccountField_IdentifiedCardNo_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static int CThostFtdcNotifyQueryAccountField_InstallID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "InstallID", 0); }
  public static char CThostFtdcNotifyQueryAccountField_LastFragment_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "LastFragment", '\0'); }
  public static String CThostFtdcNotifyQueryAccountField_LongCustomerName_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "LongCustomerName", ""); }
  public static String CThostFtdcNotifyQueryAccountField_OperNo_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "OperNo", ""); }
  public static String CThostFtdcNotifyQueryAccountField_Password_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "Password", ""); }
  public static int CThostFtdcNotifyQueryAccountField_PlateSerial_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static int CThostFtdcNotifyQueryAccountField_RequestID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "RequestID", 0); }
  public static char CThostFtdcNotifyQueryAccountField_SecuPwdFlag_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "SecuPwdFlag", '\0'); }
  public static int CThostFtdcNotifyQueryAccountField_SessionID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "SessionID", 0); }
  public static int CThostFtdcNotifyQueryAccountField_TID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Integer) get(p, "TID", 0); }
  public static String CThostFtdcNotifyQueryAccountField_TradeCode_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradeCode", ""); }
  public static String CThostFtdcNotifyQueryAccountField_TradeDate_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradeDate", ""); }
  public static String CThostFtdcNotifyQueryAccountField_TradeTime_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradeTime", ""); }
  public static String CThostFtdcNotifyQueryAccountField_TradingDay_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "TradingDay", ""); }
  public static String CThostFtdcNotifyQueryAccountField_UserID_get(long p, CThostFtdcNotifyQueryAccountField o) { return (String) get(p, "UserID", ""); }
  public static char CThostFtdcNotifyQueryAccountField_VerifyCertNoFlag_get(long p, CThostFtdcNotifyQueryAccountField o) { return (Character) get(p, "VerifyCertNoFlag", '\0'); }
  public static int CThostFtdcOrderActionField_RequestID_get(long p, CThostFtdcOrderActionField o) { return (Integer) get(p, "RequestID", 0); }
  public static String CThostFtdcOrderField_AccountID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "AccountID", ""); }
  public static String CThostFtdcOrderField_ActiveTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ActiveTime", ""); }
  public static String CThostFtdcOrderField_ActiveTraderID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ActiveTraderID", ""); }
  public static String CThostFtdcOrderField_ActiveUserID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ActiveUserID", ""); }
  public static String CThostFtdcOrderField_BranchID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "BranchID", ""); }
  public static String CThostFtdcOrderField_BrokerID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "BrokerID", ""); }
  public static int CThostFtdcOrderField_BrokerOrderSeq_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "BrokerOrderSeq", 0); }
  public static String CThostFtdcOrderField_BusinessUnit_get(long p, CThostFtdcOrderField o) { return (String) get(p, "BusinessUnit", ""); }
  public static String CThostFtdcOrderField_CancelTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CancelTime", ""); }
  public static String CThostFtdcOrderField_ClearingPartID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ClearingPartID", ""); }
  public static String CThostFtdcOrderField_ClientID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ClientID", ""); }
  public static String CThostFtdcOrderField_CombHedgeFlag_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CombHedgeFlag", ""); }
  public static String CThostFtdcOrderField_CombOffsetFlag_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CombOffsetFlag", ""); }
  public static char CThostFtdcOrderField_ContingentCondition_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "ContingentCondition", '\0'); }
  public static String CThostFtdcOrderField_CurrencyID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "CurrencyID", ""); }
  public static char CThostFtdcOrderField_Direction_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "Direction", '\0'); }
  public static String CThostFtdcOrderField_ExchangeID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ExchangeID", ""); }
  public static String CThostFtdcOrderField_ExchangeInstID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static char CThostFtdcOrderField_ForceCloseReason_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "ForceCloseReason", '\0'); }
  public static int CThostFtdcOrderField_FrontID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "FrontID", 0); }
  public static String CThostFtdcOrderField_GTDDate_get(long p, CThostFtdcOrderField o) { return (String) get(p, "GTDDate", ""); }
  public static String CThostFtdcOrderField_IPAddress_get(long p, CThostFtdcOrderField o) { return (String) get(p, "IPAddress", ""); }
  public static String CThostFtdcOrderField_InsertDate_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InsertDate", ""); }
  public static String CThostFtdcOrderField_InsertTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InsertTime", ""); }
  public static int CThostFtdcOrderField_InstallID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "InstallID", 0); }
  public static String CThostFtdcOrderField_InstrumentID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcOrderField_InvestUnitID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InvestUnitID", ""); }
  public static String CThostFtdcOrderField_InvestorID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "InvestorID", ""); }
  public static int CThostFtdcOrderField_IsAutoSuspend_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "IsAutoSuspend", 0); }
  public static int CThostFtdcOrderField_IsSwapOrder_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "IsSwapOrder", 0); }
  public static double CThostFtdcOrderField_LimitPrice_get(long p, CThostFtdcOrderField o) { return (Double) get(p, "LimitPrice", 0.0); }
  public static String CThostFtdcOrderField_MacAddress_get(long p, CThostFtdcOrderField o) { return (String) get(p, "MacAddress", ""); }
  public static int CThostFtdcOrderField_MinVolume_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "MinVolume", 0); }
  public static int CThostFtdcOrderField_NotifySequence_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "NotifySequence", 0); }
  public static String CThostFtdcOrderField_OrderLocalID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "OrderLocalID", ""); }
  public static char CThostFtdcOrderField_OrderPriceType_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderPriceType", '\0'); }
  public static String CThostFtdcOrderField_OrderRef_get(long p, CThostFtdcOrderField o) { return (String) get(p, "OrderRef", ""); }
  public static char CThostFtdcOrderField_OrderSource_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderSource", '\0'); }
  public static char CThostFtdcOrderField_OrderStatus_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderStatus", '\0'); }
  public static char CThostFtdcOrderField_OrderSubmitStatus_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderSubmitStatus", '\0'); }
  public static String CThostFtdcOrderField_OrderSysID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "OrderSysID", ""); }
  public static char CThostFtdcOrderField_OrderType_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "OrderType", '\0'); }
  public static String CThostFtdcOrderField_ParticipantID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "ParticipantID", ""); }
  public static String CThostFtdcOrderField_RelativeOrderSysID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "RelativeOrderSysID", ""); }
  public static int CThostFtdcOrderField_RequestID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "RequestID", 0); }
  public static int CThostFtdcOrderField_SequenceNo_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static int CThostFtdcOrderField_SessionID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "SessionID", 0); }
  public static int CThostFtdcOrderField_SettlementID_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "SettlementID", 0); }
  public static String CThostFtdcOrderField_StatusMsg_get(long p, CThostFtdcOrderField o) { return (String) get(p, "StatusMsg", ""); }
  public static double CThostFtdcOrderField_StopPrice_get(long p, CThostFtdcOrderField o) { return (Double) get(p, "StopPrice", 0.0); }
  public static String CThostFtdcOrderField_SuspendTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "SuspendTime", ""); }
  public static char CThostFtdcOrderField_TimeCondition_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "TimeCondition", '\0'); }
  public static String CThostFtdcOrderField_TraderID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "TraderID", ""); }
  public static String CThostFtdcOrderField_TradingDay_get(long p, CThostFtdcOrderField o) { return (String) get(p, "TradingDay", ""); }
  public static String CThostFtdcOrderField_UpdateTime_get(long p, CThostFtdcOrderField o) { return (String) get(p, "UpdateTime", ""); }
  public static int CThostFtdcOrderField_UserForceClose_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "UserForceClose", 0); }
  public static String CThostFtdcOrderField_UserID_get(long p, CThostFtdcOrderField o) { return (String) get(p, "UserID", ""); }
  public static String CThostFtdcOrderField_UserProductInfo_get(long p, CThostFtdcOrderField o) { return (String) get(p, "UserProductInfo", ""); }
  public static char CThostFtdcOrderField_VolumeCondition_get(long p, CThostFtdcOrderField o) { return (Character) get(p, "VolumeCondition", '\0'); }
  public static int CThostFtdcOrderField_VolumeTotalOriginal_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "VolumeTotalOriginal", 0); }
  public static int CThostFtdcOrderField_VolumeTotal_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "VolumeTotal", 0); }
  public static int CThostFtdcOrderField_VolumeTraded_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "VolumeTraded", 0); }
  public static int CThostFtdcOrderField_ZCETotalTradedVolume_get(long p, CThostFtdcOrderField o) { return (Integer) get(p, "ZCETotalTradedVolume", 0); }
  public static char CThostFtdcProductField_CloseDealType_get(long p, CThostFtdcProductField o) { return (Character) get(p, "CloseDealType", '\0'); }
  public static String CThostFtdcProductField_ExchangeID_get(long p, CThostFtdcProductField o) { return (String) get(p, "ExchangeID", ""); }
  public static String CThostFtdcProductField_ExchangeProductID_get(long p, CThostFtdcProductField o) { return (String) get(p, "ExchangeProductID", ""); }
  public static int CThostFtdcProductField_MaxLimitOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MaxLimitOrderVolume", 0); }
  public static int CThostFtdcProductField_MaxMarketOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MaxMarketOrderVolume", 0); }
  public static int CThostFtdcProductField_MinLimitOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MinLimitOrderVolume", 0); }
  public static int CThostFtdcProductField_MinMarketOrderVolume_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "MinMarketOrderVolume", 0); }
  public static char CThostFtdcProductField_MortgageFundUseRange_get(long p, CThostFtdcProductField o) { return (Character) get(p, "MortgageFundUseRange", '\0'); }
  public static char CThostFtdcProductField_PositionDateType_get(long p, CThostFtdcProductField o) { return (Character) get(p, "PositionDateType", '\0'); }
  public static char CThostFtdcProductField_PositionType_get(long p, CThostFtdcProductField o) { return (Character) get(p, "PositionType", '\0'); }
  public static double CThostFtdcProductField_PriceTick_get(long p, CThostFtdcProductField o) { return (Double) get(p, "PriceTick", 0.0); }
  public static char CThostFtdcProductField_ProductClass_get(long p, CThostFtdcProductField o) { return (Character) get(p, "ProductClass", '\0'); }
  public static String CThostFtdcProductField_ProductID_get(long p, CThostFtdcProductField o) { return (String) get(p, "ProductID", ""); }
  public static String CThostFtdcProductField_ProductName_get(long p, CThostFtdcProductField o) { return (String) get(p, "ProductName", ""); }
  public static String CThostFtdcProductField_TradeCurrencyID_get(long p, CThostFtdcProductField o) { return (String) get(p, "TradeCurrencyID", ""); }
  public static double CThostFtdcProductField_UnderlyingMultiple_get(long p, CThostFtdcProductField o) { return (Double) get(p, "UnderlyingMultiple", 0.0); }
  public static int CThostFtdcProductField_VolumeMultiple_get(long p, CThostFtdcProductField o) { return (Integer) get(p, "VolumeMultiple", 0); }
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
  public static void CThostFtdcQryInstrumentCommissionRateField_BrokerID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcQryInstrumentCommissionRateField_ExchangeID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcQryInstrumentCommissionRateField_InstrumentID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "InstrumentID", v); }
  public static void CThostFtdcQryInstrumentCommissionRateField_InvestorID_set(long p, CThostFtdcQryInstrumentCommissionRateField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcQryInstrumentField_ExchangeID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcQryInstrumentField_ExchangeInstID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "ExchangeInstID", v); }
  public static void CThostFtdcQryInstrumentField_InstrumentID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "InstrumentID", v); }
  public static void CThostFtdcQryInstrumentField_ProductID_set(long p, CThostFtdcQryInstrumentField o, String v) { put(p, "ProductID", v); }
  public static void CThostFtdcQryInstrumentMarginRateField_BrokerID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcQryInstrumentMarginRateField_ExchangeID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcQryInstrumentMarginRateField_HedgeFlag_set(long p, CThostFtdcQryInstrumentMarginRateField o, char v) { put(p, "HedgeFlag", v); }
  public static void CThostFtdcQryInstrumentMarginRateField_InstrumentID_set(long p, CThostFtdcQryInstrumentMarginRateField o, String v) { put(p, "InstrumentID", v); }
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
  public static void CThostFtdcQryOrderField_BrokerID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcQryOrderField_ExchangeID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcQryOrderField_InsertTimeEnd_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InsertTimeEnd", v); }
  public static void CThostFtdcQryOrderField_InsertTimeStart_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InsertTimeStart", v); }
  public static void CThostFtdcQryOrderField_InstrumentID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InstrumentID", v); }
  public static void CThostFtdcQryOrderField_InvestorID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcQryOrderField_OrderSysID_set(long p, CThostFtdcQryOrderField o, String v) { put(p, "OrderSysID", v); }
  public static void CThostFtdcQrySettlementInfoConfirmField_AccountID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "AccountID", v); }
  public static void CThostFtdcQrySettlementInfoConfirmField_BrokerID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcQrySettlementInfoConfirmField_CurrencyID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "CurrencyID", v); }
  public static void CThostFtdcQrySettlementInfoConfirmField_InvestorID_set(long p, CThostFtdcQrySettlementInfoConfirmField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcQrySettlementInfoField_AccountID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "AccountID", v); }
  public static void CThostFtdcQrySettlementInfoField_BrokerID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcQrySettlementInfoField_CurrencyID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "CurrencyID", v); }
  public static void CThostFtdcQrySettlementInfoField_InvestorID_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcQrySettlementInfoField_TradingDay_set(long p, CThostFtdcQrySettlementInfoField o, String v) { put(p, "TradingDay", v); }
  public static void CThostFtdcQryTradeField_BrokerID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcQryTradeField_ExchangeID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "ExchangeID", v); }
  public static void CThostFtdcQryTradeField_InstrumentID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "InstrumentID", v); }
  public static void CThostFtdcQryTradeField_InvestorID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "InvestorID", v); }
  public static void CThostFtdcQryTradeField_TradeID_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "TradeID", v); }
  public static void CThostFtdcQryTradeField_TradeTimeEnd_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "TradeTimeEnd", v); }
  public static void CThostFtdcQryTradeField_TradeTimeStart_set(long p, CThostFtdcQryTradeField o, String v) { put(p, "TradeTimeStart", v); }
  public static void CThostFtdcQryTradingAccountField_BizType_set(long p, CThostFtdcQryTradingAccountField o, char v) { put(p, "BizType", v); }
  public static void CThostFtdcQryTradingAccountField_BrokerID_set(long p, CThostFtdcQryTradingAccountField o, String v) { put(p, "BrokerID", v); }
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
  public static void CThostFtdcReqAuthenticateField_AppID_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "AppID", v); }
  public static void CThostFtdcReqAuthenticateField_AuthCode_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "AuthCode", v); }
  public static void CThostFtdcReqAuthenticateField_BrokerID_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "BrokerID", v); }
  public static void CThostFtdcReqAuthenticateField_UserID_set(long p, CThostFtdcReqAuthenticateField o, String v) { put(p, "UserID", v); }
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
  public static int CThostFtdcReqTransferField_RequestID_get(long p, CThostFtdcReqTransferField o) { return (Integer) get(p, "RequestID", 0); }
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
  public static String CThostFtdcRspInfoField_ErrorMsg_get(long p, CThostFtdcRspInfoField o) { return (String) get(p, "ErrorMsg", ""); }
  public static String CThostFtdcRspTransferField_AccountID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "AccountID", ""); }
  public static char CThostFtdcRspTransferField_BankAccType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static String CThostFtdcRspTransferField_BankAccount_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankAccount", ""); }
  public static String CThostFtdcRspTransferField_BankBranchID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankBranchID", ""); }
  public static String CThostFtdcRspTransferField_BankID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankID", ""); }
  public static String CThostFtdcRspTransferField_BankPassWord_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankPassWord", ""); }
  public static char CThostFtdcRspTransferField_BankPwdFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "BankPwdFlag", '\0'); }
  public static char CThostFtdcRspTransferField_BankSecuAccType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "BankSecuAccType", '\0'); }
  public static String CThostFtdcRspTransferField_BankSecuAcc_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankSecuAcc", ""); }
  public static String CThostFtdcRspTransferField_BankSerial_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BankSerial", ""); }
  public static String CThostFtdcRspTransferField_BrokerBranchID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static double CThostFtdcRspTransferField_BrokerFee_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "BrokerFee", 0.0); }
  public static String CThostFtdcRspTransferField_BrokerIDByBank_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BrokerIDByBank", ""); }
  public static String CThostFtdcRspTransferField_BrokerID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcRspTransferField_CurrencyID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "CurrencyID", ""); }
  public static double CThostFtdcRspTransferField_CustFee_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "CustFee", 0.0); }
  public static char CThostFtdcRspTransferField_CustType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "CustType", '\0'); }
  public static String CThostFtdcRspTransferField_CustomerName_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "CustomerName", ""); }
  public static String CThostFtdcRspTransferField_DeviceID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "DeviceID", ""); }
  public static String CThostFtdcRspTransferField_Digest_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "Digest", ""); }
  public static int CThostFtdcRspTransferField_ErrorID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "ErrorID", 0); }
  public static String CThostFtdcRspTransferField_ErrorMsg_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "ErrorMsg", ""); }
  public static char CThostFtdcRspTransferField_FeePayFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "FeePayFlag", '\0'); }
  public static double CThostFtdcRspTransferField_FutureFetchAmount_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "FutureFetchAmount", 0.0); }
  public static int CThostFtdcRspTransferField_FutureSerial_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "FutureSerial", 0); }
  public static char CThostFtdcRspTransferField_IdCardType_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static String CThostFtdcRspTransferField_IdentifiedCardNo_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static int CThostFtdcRspTransferField_InstallID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "InstallID", 0); }
  public static char CThostFtdcRspTransferField_LastFragment_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "LastFragment", '\0'); }
  public static String CThostFtdcRspTransferField_LongCustomerName_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "LongCustomerName", ""); }
  public static String CThostFtdcRspTransferField_Message_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "Message", ""); }
  public static String CThostFtdcRspTransferField_OperNo_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "OperNo", ""); }
  public static String CThostFtdcRspTransferField_Password_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "Password", ""); }
  public static int CThostFtdcRspTransferField_PlateSerial_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static int CThostFtdcRspTransferField_RequestID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "RequestID", 0); }
  public static char CThostFtdcRspTransferField_SecuPwdFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "SecuPwdFlag", '\0'); }
  public static int CThostFtdcRspTransferField_SessionID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "SessionID", 0); }
  public static int CThostFtdcRspTransferField_TID_get(long p, CThostFtdcRspTransferField o) { return (Integer) get(p, "TID", 0); }
  public static double CThostFtdcRspTransferField_TradeAmount_get(long p, CThostFtdcRspTransferField o) { return (Double) get(p, "TradeAmount", 0.0); }
  public static String CThostFtdcRspTransferField_TradeCode_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradeCode", ""); }
  public static String CThostFtdcRspTransferField_TradeDate_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradeDate", ""); }
  public static String CThostFtdcRspTransferField_TradeTime_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradeTime", ""); }
  public static String CThostFtdcRspTransferField_TradingDay_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "TradingDay", ""); }
  public static char CThostFtdcRspTransferField_TransferStatus_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "TransferStatus", '\0'); }
  public static String CThostFtdcRspTransferField_UserID_get(long p, CThostFtdcRspTransferField o) { return (String) get(p, "UserID", ""); }
  public static char CThostFtdcRspTransferField_VerifyCertNoFlag_get(long p, CThostFtdcRspTransferField o) { return (Character) get(p, "VerifyCertNoFlag", '\0'); }
  public static String CThostFtdcRspUserLoginField_BrokerID_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcRspUserLoginField_CZCETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "CZCETime", ""); }
  public static String CThostFtdcRspUserLoginField_DCETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "DCETime", ""); }
  public static String CThostFtdcRspUserLoginField_FFEXTime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "FFEXTime", ""); }
  public static int CThostFtdcRspUserLoginField_FrontID_get(long p, CThostFtdcRspUserLoginField o) { return (Integer) get(p, "FrontID", 0); }
  public static String CThostFtdcRspUserLoginField_INETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "INETime", ""); }
  public static String CThostFtdcRspUserLoginField_LoginTime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "LoginTime", ""); }
  public static String CThostFtdcRspUserLoginField_MaxOrderRef_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "MaxOrderRef", ""); }
  public static String CThostFtdcRspUserLoginField_SHFETime_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "SHFETime", ""); }
  public static int CThostFtdcRspUserLoginField_SessionID_get(long p, CThostFtdcRspUserLoginField o) { return (Integer) get(p, "SessionID", 0); }
  public static String CThostFtdcRspUserLoginField_SystemName_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "SystemName", ""); }
  public static String CThostFtdcRspUserLoginField_TradingDay_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "TradingDay", ""); }
  public static String CThostFtdcRspUserLoginField_UserID_get(long p, CThostFtdcRspUserLoginField o) { return (String) get(p, "UserID", ""); }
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
  public static int CThostFtdcTradeField_BrokerOrderSeq_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "BrokerOrderSeq", 0); }
  public static String CThostFtdcTradeField_BusinessUnit_get(long p, CThostFtdcTradeField o) { return (String) get(p, "BusinessUnit", ""); }
  public static String CThostFtdcTradeField_ClearingPartID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ClearingPartID", ""); }
  public static String CThostFtdcTradeField_ClientID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ClientID", ""); }
  public static char CThostFtdcTradeField_Direction_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "Direction", '\0'); }
  public static String CThostFtdcTradeField_ExchangeID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ExchangeID", ""); }
  public static String CThostFtdcTradeField_ExchangeInstID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ExchangeInstID", ""); }
  public static char CThostFtdcTradeField_HedgeFlag_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "HedgeFlag", '\0'); }
  public static String CThostFtdcTradeField_InstrumentID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "InstrumentID", ""); }
  public static String CThostFtdcTradeField_InvestUnitID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "InvestUnitID", ""); }
  public static String CThostFtdcTradeField_InvestorID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "InvestorID", ""); }
  public static char CThostFtdcTradeField_OffsetFlag_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "OffsetFlag", '\0'); }
  public static String CThostFtdcTradeField_OrderLocalID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "OrderLocalID", ""); }
  public static String CThostFtdcTradeField_OrderRef_get(long p, CThostFtdcTradeField o) { return (String) get(p, "OrderRef", ""); }
  public static String CThostFtdcTradeField_OrderSysID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "OrderSysID", ""); }
  public static String CThostFtdcTradeField_ParticipantID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "ParticipantID", ""); }
  public static char CThostFtdcTradeField_PriceSource_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "PriceSource", '\0'); }
  public static double CThostFtdcTradeField_Price_get(long p, CThostFtdcTradeField o) { return (Double) get(p, "Price", 0.0); }
  public static int CThostFtdcTradeField_SequenceNo_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "SequenceNo", 0); }
  public static int CThostFtdcTradeField_SettlementID_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "SettlementID", 0); }
  public static String CThostFtdcTradeField_TradeDate_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradeDate", ""); }
  public static String CThostFtdcTradeField_TradeID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradeID", ""); }
  public static char CThostFtdcTradeField_TradeSource_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "TradeSource", '\0'); }
  public static String CThostFtdcTradeField_TradeTime_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradeTime", ""); }
  public static char CThostFtdcTradeField_TradeType_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "TradeType", '\0'); }
  public static String CThostFtdcTradeField_TraderID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TraderID", ""); }
  public static String CThostFtdcTradeField_TradingDay_get(long p, CThostFtdcTradeField o) { return (String) get(p, "TradingDay", ""); }
  public static char CThostFtdcTradeField_TradingRole_get(long p, CThostFtdcTradeField o) { return (Character) get(p, "TradingRole", '\0'); }
  public static String CThostFtdcTradeField_UserID_get(long p, CThostFtdcTradeField o) { return (String) get(p, "UserID", ""); }
  public static int CThostFtdcTradeField_Volume_get(long p, CThostFtdcTradeField o) { return (Integer) get(p, "Volume", 0); }
  public static String CThostFtdcTradingAccountField_AccountID_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "AccountID", ""); }
  public static double CThostFtdcTradingAccountField_Available_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Available", 0.0); }
  public static double CThostFtdcTradingAccountField_Balance_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Balance", 0.0); }
  public static char CThostFtdcTradingAccountField_BizType_get(long p, CThostFtdcTradingAccountField o) { return (Character) get(p, "BizType", '\0'); }
  public static String CThostFtdcTradingAccountField_BrokerID_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "BrokerID", ""); }
  public static double CThostFtdcTradingAccountField_CashIn_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "CashIn", 0.0); }
  public static double CThostFtdcTradingAccountField_CloseProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "CloseProfit", 0.0); }
  public static double CThostFtdcTradingAccountField_Commission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Commission", 0.0); }
  public static double CThostFtdcTradingAccountField_Credit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Credit", 0.0); }
  public static double CThostFtdcTradingAccountField_CurrMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "CurrMargin", 0.0); }
  public static String CThostFtdcTradingAccountField_CurrencyID_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "CurrencyID", ""); }
  public static double CThostFtdcTradingAccountField_DeliveryMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "DeliveryMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_Deposit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Deposit", 0.0); }
  public static double CThostFtdcTradingAccountField_ExchangeDeliveryMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "ExchangeDeliveryMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_ExchangeMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "ExchangeMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_FrozenCash_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenCash", 0.0); }
  public static double CThostFtdcTradingAccountField_FrozenCommission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenCommission", 0.0); }
  public static double CThostFtdcTradingAccountField_FrozenMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_FrozenSwap_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FrozenSwap", 0.0); }
  public static double CThostFtdcTradingAccountField_FundMortgageAvailable_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FundMortgageAvailable", 0.0); }
  public static double CThostFtdcTradingAccountField_FundMortgageIn_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FundMortgageIn", 0.0); }
  public static double CThostFtdcTradingAccountField_FundMortgageOut_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "FundMortgageOut", 0.0); }
  public static double CThostFtdcTradingAccountField_InterestBase_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "InterestBase", 0.0); }
  public static double CThostFtdcTradingAccountField_Interest_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Interest", 0.0); }
  public static double CThostFtdcTradingAccountField_Mortgage_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Mortgage", 0.0); }
  public static double CThostFtdcTradingAccountField_MortgageableFund_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "MortgageableFund", 0.0); }
  public static double CThostFtdcTradingAccountField_PositionProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PositionProfit", 0.0); }
  public static double CThostFtdcTradingAccountField_PreBalance_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreBalance", 0.0); }
  public static double CThostFtdcTradingAccountField_PreCredit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreCredit", 0.0); }
  public static double CThostFtdcTradingAccountField_PreDeposit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreDeposit", 0.0); }
  public static double CThostFtdcTradingAccountField_PreFundMortgageIn_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreFundMortgageIn", 0.0); }
  public static double CThostFtdcTradingAccountField_PreFundMortgageOut_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreFundMortgageOut", 0.0); }
  public static double CThostFtdcTradingAccountField_PreMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_PreMortgage_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "PreMortgage", 0.0); }
  public static double CThostFtdcTradingAccountField_RemainSwap_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "RemainSwap", 0.0); }
  public static double CThostFtdcTradingAccountField_ReserveBalance_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "ReserveBalance", 0.0); }
  public static double CThostFtdcTradingAccountField_Reserve_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Reserve", 0.0); }
  public static int CThostFtdcTradingAccountField_SettlementID_get(long p, CThostFtdcTradingAccountField o) { return (Integer) get(p, "SettlementID", 0); }
  public static double CThostFtdcTradingAccountField_SpecProductCloseProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductCloseProfit", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductCommission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductCommission", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductExchangeMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductExchangeMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductFrozenCommission_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductFrozenCommission", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductFrozenMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductFrozenMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductMargin_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductMargin", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductPositionProfitByAlg_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductPositionProfitByAlg", 0.0); }
  public static double CThostFtdcTradingAccountField_SpecProductPositionProfit_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "SpecProductPositionProfit", 0.0); }
  public static String CThostFtdcTradingAccountField_TradingDay_get(long p, CThostFtdcTradingAccountField o) { return (String) get(p, "TradingDay", ""); }
  public static double CThostFtdcTradingAccountField_WithdrawQuota_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "WithdrawQuota", 0.0); }
  public static double CThostFtdcTradingAccountField_Withdraw_get(long p, CThostFtdcTradingAccountField o) { return (Double) get(p, "Withdraw", 0.0); }
  public static String CThostFtdcTransferBankField_BankBrchID_get(long p, CThostFtdcTransferBankField o) { return (String) get(p, "BankBrchID", ""); }
  public static String CThostFtdcTransferBankField_BankID_get(long p, CThostFtdcTransferBankField o) { return (String) get(p, "BankID", ""); }
  public static String CThostFtdcTransferBankField_BankName_get(long p, CThostFtdcTransferBankField o) { return (String) get(p, "BankName", ""); }
  public static int CThostFtdcTransferBankField_IsActive_get(long p, CThostFtdcTransferBankField o) { return (Integer) get(p, "IsActive", 0); }
  public static String CThostFtdcTransferSerialField_AccountID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "AccountID", ""); }
  public static char CThostFtdcTransferSerialField_AvailabilityFlag_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "AvailabilityFlag", '\0'); }
  public static char CThostFtdcTransferSerialField_BankAccType_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "BankAccType", '\0'); }
  public static String CThostFtdcTransferSerialField_BankAccount_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankAccount", ""); }
  public static String CThostFtdcTransferSerialField_BankBranchID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankBranchID", ""); }
  public static String CThostFtdcTransferSerialField_BankID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankID", ""); }
  public static String CThostFtdcTransferSerialField_BankNewAccount_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankNewAccount", ""); }
  public static String CThostFtdcTransferSerialField_BankSerial_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BankSerial", ""); }
  public static String CThostFtdcTransferSerialField_BrokerBranchID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BrokerBranchID", ""); }
  public static double CThostFtdcTransferSerialField_BrokerFee_get(long p, CThostFtdcTransferSerialField o) { return (Double) get(p, "BrokerFee", 0.0); }
  public static String CThostFtdcTransferSerialField_BrokerID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "BrokerID", ""); }
  public static String CThostFtdcTransferSerialField_CurrencyID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "CurrencyID", ""); }
  public static double CThostFtdcTransferSerialField_CustFee_get(long p, CThostFtdcTransferSerialField o) { return (Double) get(p, "CustFee", 0.0); }
  public static int CThostFtdcTransferSerialField_ErrorID_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "ErrorID", 0); }
  public static String CThostFtdcTransferSerialField_ErrorMsg_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "ErrorMsg", ""); }
  public static char CThostFtdcTransferSerialField_FutureAccType_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "FutureAccType", '\0'); }
  public static int CThostFtdcTransferSerialField_FutureSerial_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "FutureSerial", 0); }
  public static char CThostFtdcTransferSerialField_IdCardType_get(long p, CThostFtdcTransferSerialField o) { return (Character) get(p, "IdCardType", '\0'); }
  public static String CThostFtdcTransferSerialField_IdentifiedCardNo_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "IdentifiedCardNo", ""); }
  public static String CThostFtdcTransferSerialField_InvestorID_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "InvestorID", ""); }
  public static String CThostFtdcTransferSerialField_OperatorCode_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "OperatorCode", ""); }
  public static int CThostFtdcTransferSerialField_PlateSerial_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "PlateSerial", 0); }
  public static int CThostFtdcTransferSerialField_SessionID_get(long p, CThostFtdcTransferSerialField o) { return (Integer) get(p, "SessionID", 0); }
  public static double CThostFtdcTransferSerialField_TradeAmount_get(long p, CThostFtdcTransferSerialField o) { return (Double) get(p, "TradeAmount", 0.0); }
  public static String CThostFtdcTransferSerialField_TradeCode_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradeCode", ""); }
  public static String CThostFtdcTransferSerialField_TradeDate_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradeDate", ""); }
  public static String CThostFtdcTransferSerialField_TradeTime_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradeTime", ""); }
  public static String CThostFtdcTransferSerialField_TradingDay_get(long p, CThostFtdcTransferSerialField o) { return (String) get(p, "TradingDay", ""); }
  public static void CThostFtdcUserLogoutField_BrokerID_set(long p, CThostFtdcUserLogoutField o, String v) { put(p, "BrokerID", v); }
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
