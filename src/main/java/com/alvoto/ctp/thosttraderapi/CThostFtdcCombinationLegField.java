/*
 * Wraps a native combination-leg record held behind a raw pointer, and exposes each field through
 * getter and setter pairs that pass that pointer to native methods in thosttradeapiJNI. The
 * no-argument constructor has the native side allocate a record and marks this wrapper as its
 * owner, while the protected constructor can wrap an existing pointer without owning it. delete
 * frees the record only when it is owned, and finalize calls delete as a fallback. After delete,
 * accessors pass a zero pointer.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcCombinationLegField {
    /**
     * True while this wrapper must free the native record. It is cleared before the native delete
     * call, so a repeated delete cannot free the record twice.
     */
    protected transient boolean swigCMemOwn;
    /**
     * Address of the native record, where zero means there is none or it was already released.
     */
    private transient long swigCPtr;

    protected CThostFtdcCombinationLegField(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    /**
     * Maps a null wrapper to a zero pointer instead of throwing.
     */
    protected static long getCPtr(CThostFtdcCombinationLegField cThostFtdcCombinationLegField) {
        return cThostFtdcCombinationLegField == null ? 0 : cThostFtdcCombinationLegField.swigCPtr;
    }

    /**
     * Synchronized so that two callers, such as user code and finalize, cannot both see a nonzero
     * pointer and free it twice. A wrapper that does not own its record just forgets the pointer.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                thosttradeapiJNI.delete_CThostFtdcCombinationLegField(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    /**
     * Lets an owned record that was never deleted explicitly be released when the collector
     * reclaims this wrapper.
     */
    protected void finalize() {
        delete();
    }

    public String getCombInstrumentID() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_CombInstrumentID_get(this.swigCPtr, this);
    }

    public char getDirection() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_Direction_get(this.swigCPtr, this);
    }

    public int getImplyLevel() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_ImplyLevel_get(this.swigCPtr, this);
    }

    public int getLegID() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_LegID_get(this.swigCPtr, this);
    }

    public String getLegInstrumentID() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_LegInstrumentID_get(this.swigCPtr, this);
    }

    public int getLegMultiple() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_LegMultiple_get(this.swigCPtr, this);
    }

    public String getReserve1() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_reserve1_get(this.swigCPtr, this);
    }

    public String getReserve2() {
        return thosttradeapiJNI.CThostFtdcCombinationLegField_reserve2_get(this.swigCPtr, this);
    }

    public void setCombInstrumentID(String str) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_CombInstrumentID_set(this.swigCPtr, this, str);
    }

    public void setDirection(char c) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_Direction_set(this.swigCPtr, this, c);
    }

    public void setImplyLevel(int i) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_ImplyLevel_set(this.swigCPtr, this, i);
    }

    public void setLegID(int i) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_LegID_set(this.swigCPtr, this, i);
    }

    public void setLegInstrumentID(String str) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_LegInstrumentID_set(this.swigCPtr, this, str);
    }

    public void setLegMultiple(int i) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_LegMultiple_set(this.swigCPtr, this, i);
    }

    public void setReserve1(String str) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_reserve1_set(this.swigCPtr, this, str);
    }

    public void setReserve2(String str) {
        thosttradeapiJNI.CThostFtdcCombinationLegField_reserve2_set(this.swigCPtr, this, str);
    }

    /**
     * The new wrapper owns the newly allocated record, so delete or finalize will free it.
     */
    public CThostFtdcCombinationLegField() {
        this(thosttradeapiJNI.new_CThostFtdcCombinationLegField(), true);
    }
}
