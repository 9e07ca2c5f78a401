/*
 * Wraps one native position record, held by its address, so Java code can read and write its
 * fields. The public constructor asks thosttradeapiJNI to allocate a fresh record and takes
 * ownership of it. The protected constructor wraps an address obtained elsewhere, with whatever
 * ownership the caller states. Each getter and setter forwards the stored address plus this object
 * to a matching thosttradeapiJNI entry, so no field value is held on the Java side. delete()
 * releases the record only when this object owns it and then zeroes the address; finalize() calls
 * delete() as a last resort.
 */
package com.alvoto.ctp.thosttraderapi;

/**
 * Instances carry only an address and an ownership flag. Both fields are transient, so they are
 * skipped if the object is ever serialized.
 */
public class CThostFtdcSyncingInvestorPositionField {
	/**
	 * True when this wrapper must free the native record. delete() reads it to decide whether to
	 * call the native free, and clears it first so the free happens at most once.
	 */
	protected transient boolean swigCMemOwn;
	/**
	 * Address of the native record, or 0 once delete() has run. It is private, so other classes in
	 * the package reach it through getCPtr.
	 */
	private transient long swigCPtr;

	/**
	 * Wraps an existing address without allocating. Pass cMemoryOwn as true only if this object
	 * should free the record on delete(); otherwise the record's other owner keeps that duty and
	 * delete() just forgets the address.
	 */
	protected CThostFtdcSyncingInvestorPositionField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Null-tolerant way to pass a wrapper's address to native calls: getCPtr(null) gives 0, and a
	 * deleted wrapper also gives 0 because delete() zeroes swigCPtr.
	 */
	protected static long getCPtr(CThostFtdcSyncingInvestorPositionField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized so that two threads, or a caller and the finalizer, cannot both see a nonzero
	 * owned pointer and free it twice. For an owned record, ownership is cleared, the native
	 * delete runs and the address becomes 0; a second call finds 0 and does nothing. For a
	 * borrowed record only the address is set to 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the native call so that, even if that call throws, a later
				// delete() skips the free and only zeroes the address.
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcSyncingInvestorPositionField(swigCPtr);
			}
			// Runs for borrowed records too. After delete(), every accessor on this object hands 0
			// to the native side, so callers must not use the wrapper once it is deleted.
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Each getter from here on reads straight from the native record on every call, passing the
	 * stored address and this object to thosttradeapiJNI. Nothing is cached, so a value written
	 * through the matching setter, or changed natively, shows up on the next read.
	 */
	public int getAbandonFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_AbandonFrozen_get(swigCPtr, this);
	}

	/**
	 * Text fields come back as Java Strings. Strings are immutable, so the record changes only
	 * through the matching setter, here setBrokerID.
	 */
	public String getBrokerID() {
	    return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_BrokerID_get(swigCPtr, this);
	  }

	public double getCashIn() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CashIn_get(swigCPtr, this);
	}

	public double getCloseAmount() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseAmount_get(swigCPtr, this);
	}

	public double getCloseProfit() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseProfit_get(swigCPtr, this);
	}

	public double getCloseProfitByDate() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseProfitByDate_get(swigCPtr, this);
	}

	public double getCloseProfitByTrade() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseProfitByTrade_get(swigCPtr, this);
	}

	public int getCloseVolume() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseVolume_get(swigCPtr, this);
	}

	public int getCombLongFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CombLongFrozen_get(swigCPtr, this);
	}

	public int getCombPosition() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CombPosition_get(swigCPtr, this);
	}

	public int getCombShortFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CombShortFrozen_get(swigCPtr, this);
	}

	public double getCommission() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_Commission_get(swigCPtr, this);
	}

	public String getExchangeID() {
	    return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ExchangeID_get(swigCPtr, this);
	  }
	  
	public double getExchangeMargin() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ExchangeMargin_get(swigCPtr, this);
	}

	public double getFrozenCash() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_FrozenCash_get(swigCPtr, this);
	}

	public double getFrozenCommission() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_FrozenCommission_get(swigCPtr, this);
	}

	public double getFrozenMargin() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_FrozenMargin_get(swigCPtr, this);
	}

	/**
	 * HedgeFlag, PosiDirection and PositionDate are exposed as single char codes rather than
	 * enums. The Java side does no mapping or checking, so any test of allowed codes is up to the
	 * caller or the native side.
	 */
	public char getHedgeFlag() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_HedgeFlag_get(swigCPtr, this);
	}

	public String getInstrumentID() {
	    return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_InstrumentID_get(swigCPtr, this);
	}
	
	public String getInvestUnitID() {
	    return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_InvestUnitID_get(swigCPtr, this);
	}
	
	public String getInvestorID() {
	    return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_InvestorID_get(swigCPtr, this);
	  }

	public int getLongFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_LongFrozen_get(swigCPtr, this);
	}

	public double getLongFrozenAmount() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_LongFrozenAmount_get(swigCPtr, this);
	}

	public double getMarginRateByMoney() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_MarginRateByMoney_get(swigCPtr, this);
	}

	public double getMarginRateByVolume() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_MarginRateByVolume_get(swigCPtr, this);
	}

	public double getOpenAmount() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_OpenAmount_get(swigCPtr, this);
	}

	public double getOpenCost() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_OpenCost_get(swigCPtr, this);
	}

	public int getOpenVolume() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_OpenVolume_get(swigCPtr, this);
	}

	public char getPosiDirection() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PosiDirection_get(swigCPtr, this);
	}

	/**
	 * Volume-type fields such as Position, TodayPosition and YdPosition are Java ints, while
	 * money, rate and price fields are doubles, matching the types the thosttradeapiJNI entries
	 * take and return.
	 */
	public int getPosition() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_Position_get(swigCPtr, this);
	}

	public double getPositionCost() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionCost_get(swigCPtr, this);
	}

	public double getPositionCostOffset() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionCostOffset_get(swigCPtr, this);
	}

	public char getPositionDate() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionDate_get(swigCPtr, this);
	}

	public double getPositionProfit() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionProfit_get(swigCPtr, this);
	}

	public double getPreMargin() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PreMargin_get(swigCPtr, this);
	}

	public double getPreSettlementPrice() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PreSettlementPrice_get(swigCPtr, this);
	}

	/**
	 * The Java name is Reserve1, but the call goes to the lowercase reserve1 entry. Keep that
	 * spelling if the accessor is renamed, because it must match the thosttradeapiJNI method name.
	 */
	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_reserve1_get(swigCPtr, this);
	}

	public int getSettlementID() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_SettlementID_get(swigCPtr, this);
	}

	public double getSettlementPrice() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_SettlementPrice_get(swigCPtr, this);
	}

	public int getShortFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ShortFrozen_get(swigCPtr, this);
	}

	public double getShortFrozenAmount() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ShortFrozenAmount_get(swigCPtr, this);
	}

	public int getStrikeFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_StrikeFrozen_get(swigCPtr, this);
	}

	public double getStrikeFrozenAmount() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_StrikeFrozenAmount_get(swigCPtr, this);
	}

	public int getTasPosition() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TasPosition_get(swigCPtr, this);
	}

	public double getTasPositionCost() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TasPositionCost_get(swigCPtr, this);
	}

	public int getTodayPosition() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TodayPosition_get(swigCPtr, this);
	}

	public String getTradingDay() {
	    return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TradingDay_get(swigCPtr, this);
	}
	
	public double getUseMargin() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_UseMargin_get(swigCPtr, this);
	}

	public int getYdPosition() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_YdPosition_get(swigCPtr, this);
	}

	public int getYdStrikeFrozen() {
		return thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_YdStrikeFrozen_get(swigCPtr, this);
	}

	/**
	 * Each setter from here on writes its value into the native record through thosttradeapiJNI.
	 * No range or consistency check is done in Java; for example, setting Position does not adjust
	 * TodayPosition or YdPosition, so related fields must be set one by one.
	 */
	public void setAbandonFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_AbandonFrozen_set(swigCPtr, this, value);
	}

	/**
	 * Hands the Java String to the matching thosttradeapiJNI entry. Nothing in this class checks
	 * its length or contents, so any limit or conversion happens on the native side.
	 */
	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_BrokerID_set(swigCPtr, this, value);
	}

	public void setCashIn(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CashIn_set(swigCPtr, this, value);
	}

	public void setCloseAmount(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseAmount_set(swigCPtr, this, value);
	}

	public void setCloseProfit(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseProfit_set(swigCPtr, this, value);
	}

	public void setCloseProfitByDate(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseProfitByDate_set(swigCPtr, this, value);
	}

	public void setCloseProfitByTrade(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseProfitByTrade_set(swigCPtr, this, value);
	}

	public void setCloseVolume(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CloseVolume_set(swigCPtr, this, value);
	}

	public void setCombLongFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CombLongFrozen_set(swigCPtr, this, value);
	}

	public void setCombPosition(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CombPosition_set(swigCPtr, this, value);
	}

	public void setCombShortFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_CombShortFrozen_set(swigCPtr, this, value);
	}

	public void setCommission(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_Commission_set(swigCPtr, this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ExchangeID_set(swigCPtr, this, value);
	}

	public void setExchangeMargin(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ExchangeMargin_set(swigCPtr, this, value);
	}

	public void setFrozenCash(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_FrozenCash_set(swigCPtr, this, value);
	}

	public void setFrozenCommission(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_FrozenCommission_set(swigCPtr, this, value);
	}

	public void setFrozenMargin(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_FrozenMargin_set(swigCPtr, this, value);
	}

	/**
	 * Takes the raw char code and pairs with getHedgeFlag; setPosiDirection and setPositionDate
	 * work the same way.
	 */
	public void setHedgeFlag(char value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_HedgeFlag_set(swigCPtr, this, value);
	}

	public void setInstrumentID(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_InstrumentID_set(swigCPtr, this, value);
	}

	public void setInvestUnitID(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_InvestUnitID_set(swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_InvestorID_set(swigCPtr, this, value);
	}

	public void setLongFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_LongFrozen_set(swigCPtr, this, value);
	}

	public void setLongFrozenAmount(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_LongFrozenAmount_set(swigCPtr, this, value);
	}

	public void setMarginRateByMoney(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_MarginRateByMoney_set(swigCPtr, this, value);
	}

	public void setMarginRateByVolume(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_MarginRateByVolume_set(swigCPtr, this, value);
	}

	public void setOpenAmount(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_OpenAmount_set(swigCPtr, this, value);
	}

	public void setOpenCost(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_OpenCost_set(swigCPtr, this, value);
	}

	public void setOpenVolume(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_OpenVolume_set(swigCPtr, this, value);
	}

	public void setPosiDirection(char value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PosiDirection_set(swigCPtr, this, value);
	}

	public void setPosition(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_Position_set(swigCPtr, this, value);
	}

	public void setPositionCost(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionCost_set(swigCPtr, this, value);
	}

	public void setPositionCostOffset(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionCostOffset_set(swigCPtr, this, value);
	}

	public void setPositionDate(char value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionDate_set(swigCPtr, this, value);
	}

	public void setPositionProfit(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PositionProfit_set(swigCPtr, this, value);
	}

	public void setPreMargin(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PreMargin_set(swigCPtr, this, value);
	}

	public void setPreSettlementPrice(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_PreSettlementPrice_set(swigCPtr, this, value);
	}

	/**
	 * Like getReserve1, this targets the lowercase reserve1 entry in thosttradeapiJNI.
	 */
	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_reserve1_set(swigCPtr, this, value);
	}

	public void setSettlementID(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_SettlementID_set(swigCPtr, this, value);
	}

	public void setSettlementPrice(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_SettlementPrice_set(swigCPtr, this, value);
	}

	public void setShortFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ShortFrozen_set(swigCPtr, this, value);
	}

	public void setShortFrozenAmount(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_ShortFrozenAmount_set(swigCPtr, this, value);
	}

	public void setStrikeFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_StrikeFrozen_set(swigCPtr, this, value);
	}

	public void setStrikeFrozenAmount(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_StrikeFrozenAmount_set(swigCPtr, this, value);
	}

	public void setTasPosition(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TasPosition_set(swigCPtr, this, value);
	}

	public void setTasPositionCost(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TasPositionCost_set(swigCPtr, this, value);
	}

	public void setTodayPosition(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TodayPosition_set(swigCPtr, this, value);
	}

	public void setTradingDay(String value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_TradingDay_set(swigCPtr, this, value);
	}

	public void setUseMargin(double value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_UseMargin_set(swigCPtr, this, value);
	}

	public void setYdPosition(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_YdPosition_set(swigCPtr, this, value);
	}

	/**
	 * Like every accessor here, this needs a live address, so call it only before delete().
	 */
	public void setYdStrikeFrozen(int value) {
		thosttradeapiJNI.CThostFtdcSyncingInvestorPositionField_YdStrikeFrozen_set(swigCPtr, this, value);
	}

	/**
	 * Allocates a new native record through thosttradeapiJNI and passes true for ownership, so
	 * delete() or finalize() on this object will free it. Do not also give its address to another
	 * owner that frees it.
	 */
	public CThostFtdcSyncingInvestorPositionField() {
		this(thosttradeapiJNI.new_CThostFtdcSyncingInvestorPositionField(), true);
	}

}
