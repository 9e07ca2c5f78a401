/*
 * A flat record of 35 numeric values with no nested structs: two shorts, two longs and 31 doubles,
 * each bound to a fixed tag from 1 to 35 in declaration order. readFrom pulls every tag back into
 * its field, and writeTo emits all of them in the same order; primitives have no null, so none is
 * skipped. The full-argument constructor takes its parameters in that same tag order. When a value
 * is added or moved, the field list, the constructor and both tag sequences must be kept aligned.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FinData extends JceStruct {

    /**
     * Tag 1, and the first constructor parameter; it is the only double that comes before the
     * short and long fields.
     */
    public double dFlowStock = 0.;
    /**
     * shtAddr and shtHy are the two short-typed values, at tags 2 and 3.
     */
    public short shtAddr = 0;
    public short shtHy = 0;
    /**
     * lNewDate and lStartDate are 64-bit values at tags 4 and 5; every field declared after them
     * is a double.
     */
    public long  lNewDate = 0L;
    public long  lStartDate = 0L;
    /**
     * From here the tags run one per field in declaration order, from dTotalStock at tag 6 to dFXJ
     * at tag 35.
     */
    public double dTotalStock = 0.;
    public double dNatinalStock = 0.;
    public double dFounderStock = 0.;
    public double dBStock = 0.;
    public double dHStock = 0.;
    public double dWorkerStock = 0.;
    public double dTotalValue = 0.;
    public double dFixedValue = 0.;
    public double dFlowValue = 0.;
    public double dWxValue = 0.;
    public double dLongValue = 0.;
    public double dFlowLoad = 0.;
    public double dLongLoad = 0.;
    public double dCapitalValue = 0.;
    public double dRightValue = 0.;
    public double dMainValue = 0.;
    public double dMainInterest = 0.;
    public double dOtherInterest = 0.;
    public double dBusInterest = 0.;
    public double dInvestInterest = 0.;
    public double dBuTieValue = 0.;
    public double dOutValue = 0.;
    public double dLoseAdjust = 0.;
    public double dProfitValue = 0.;
    public double dAfterTaxValue = 0.;
    public double dNetValue = 0.;
    public double dUnDistibuteValue = 0.;
    public double dAdjustValue = 0.;
    public double dHalfYearFlag = 0.;
    public double dFXJ = 0.;


    /**
     * Leaves every field at zero, so writeTo on a fresh instance still emits all 35 tags, each
     * carrying 0.
     */
    public FinData() {

    }

    /**
     * Parameter order is tag order: argument n lands in the field read and written under tag n.
     * For example, the fifth argument becomes lStartDate at tag 5, and the sixth becomes
     * dTotalStock at tag 6.
     */
    public FinData(double dFlowStock,
                        short shtAddr,
                        short shtHy,
                        long lNewDate,
                        long lStartDate,
                        double dTotalStock,
                        double dNatinalStock,
                        double dFounderStock,
                        double dBStock,
                        double dHStock,
                        double dWorkerStock,
                        double dTotalValue,
                        double dFixedValue,
                        double dFlowValue,
                        double dWxValue,
                        double dLongValue,
                        double dFlowLoad,
                        double dLongLoad,
                        double dCapitalValue,
                        double dRightValue,
                        double dMainValue,
                        double dMainInterest,
                        double dOtherInterest,
                        double dBusInterest,
                        double dInvestInterest,
                        double dBuTieValue,
                        double dOutValue,
                        double dLoseAdjust,
                        double dProfitValue,
                        double dAfterTaxValue,
                        double dNetValue,
                        double dUnDistibuteValue,
                        double dAdjustValue,
                        double dHalfYearFlag,
                        double dFXJ) {

        this.dFlowStock = dFlowStock;
        this.shtAddr = shtAddr;
        this.shtHy = shtHy;
        this.lNewDate = lNewDate;
        this.lStartDate = lStartDate;
        this.dTotalStock = dTotalStock;
        this.dNatinalStock = dNatinalStock;
        this.dFounderStock = dFounderStock;
        this.dBStock = dBStock;
        this.dHStock = dHStock;
        this.dWorkerStock = dWorkerStock;
        this.dTotalValue = dTotalValue;
        this.dFixedValue = dFixedValue;
        this.dFlowValue = dFlowValue;
        this.dWxValue = dWxValue;
        this.dLongValue = dLongValue;
        this.dFlowLoad = dFlowLoad;
        this.dLongLoad = dLongLoad;
        this.dCapitalValue = dCapitalValue;
        this.dRightValue = dRightValue;
        this.dMainValue = dMainValue;
        this.dMainInterest = dMainInterest;
        this.dOtherInterest = dOtherInterest;
        this.dBusInterest = dBusInterest;
        this.dInvestInterest = dInvestInterest;
        this.dBuTieValue = dBuTieValue;
        this.dOutValue = dOutValue;
        this.dLoseAdjust = dLoseAdjust;
        this.dProfitValue = dProfitValue;
        this.dAfterTaxValue = dAfterTaxValue;
        this.dNetValue = dNetValue;
        this.dUnDistibuteValue = dUnDistibuteValue;
        this.dAdjustValue = dAdjustValue;
        this.dHalfYearFlag = dHalfYearFlag;
        this.dFXJ = dFXJ;
    }

    /**
     * Appends nothing, so this struct adds no text to a display dump.
     */
    @Override
    public void display(StringBuilder display, int level) {
    }

    /**
     * Each read names the same tag that writeTo uses for that field, which keeps the two methods
     * symmetric. Changing a tag in only one of them breaks the round trip for that field.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // startRead comes before any tag is decoded, mirroring endWrite at the end of writeTo.
        jceInputStream.startRead();

        // The explicit casts narrow each decoded result back to the field's declared type.
        dFlowStock = (double)jceInputStream.read(dFlowStock, 1, false);
        shtAddr = (short)jceInputStream.read(shtAddr, 2, false);
        shtHy = (short)jceInputStream.read(shtHy, 3, false);
        // The long fields decode at tags 4 and 5, between the shorts and the run of doubles; the
        // reads follow tag order throughout.
        lNewDate = (long)jceInputStream.read(lNewDate, 4, false);
        lStartDate = (long)jceInputStream.read(lStartDate, 5, false);
        dTotalStock = (double)jceInputStream.read(dTotalStock, 6, false);
        dNatinalStock = (double)jceInputStream.read(dNatinalStock, 7, false);
        dFounderStock = (double)jceInputStream.read(dFounderStock, 8, false);
        dBStock = (double)jceInputStream.read(dBStock, 9, false);
        dHStock = (double)jceInputStream.read(dHStock, 10, false);
        dWorkerStock = (double)jceInputStream.read(dWorkerStock, 11, false);
        dTotalValue = (double)jceInputStream.read(dTotalValue, 12, false);
        dFixedValue = (double)jceInputStream.read(dFixedValue, 13, false);
        dFlowValue = (double)jceInputStream.read(dFlowValue, 14, false);
        dWxValue = (double)jceInputStream.read(dWxValue, 15, false);
        dLongValue = (double)jceInputStream.read(dLongValue, 16, false);
        dFlowLoad = (double)jceInputStream.read(dFlowLoad, 17, false);
        dLongLoad = (double)jceInputStream.read(dLongLoad, 18, false);
        dCapitalValue = (double)jceInputStream.read(dCapitalValue, 19, false);
        dRightValue = (double)jceInputStream.read(dRightValue, 20, false);
        dMainValue = (double)jceInputStream.read(dMainValue, 21, false);
        dMainInterest = (double)jceInputStream.read(dMainInterest, 22, false);
        dOtherInterest = (double)jceInputStream.read(dOtherInterest, 23, false);
        dBusInterest = (double)jceInputStream.read(dBusInterest, 24, false);
        dInvestInterest = (double)jceInputStream.read(dInvestInterest, 25, false);
        dBuTieValue = (double)jceInputStream.read(dBuTieValue, 26, false);
        dOutValue = (double)jceInputStream.read(dOutValue, 27, false);
        dLoseAdjust = (double)jceInputStream.read(dLoseAdjust, 28, false);
        dProfitValue = (double)jceInputStream.read(dProfitValue, 29, false);
        dAfterTaxValue = (double)jceInputStream.read(dAfterTaxValue, 30, false);
        dNetValue = (double)jceInputStream.read(dNetValue, 31, false);
        dUnDistibuteValue = (double)jceInputStream.read(dUnDistibuteValue, 32, false);
        dAdjustValue = (double)jceInputStream.read(dAdjustValue, 33, false);
        dHalfYearFlag = (double)jceInputStream.read(dHalfYearFlag, 34, false);
        // Tag 35 is the last tag this method reads, so a stream carrying any higher tag puts
        // nothing into this object.
        dFXJ = (double)jceInputStream.read(dFXJ, 35, false);
        // Stored only after all 35 fields are decoded, so writeTo can hand the same precision
        // setting back to the output stream.
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Set before the first write, so every double from tag 1 onward is encoded under the same
        // precision.
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // There are no null checks here: every field is a primitive, so all 35 tags are always
        // written, zeros included.
        jceOutputStream.write(dFlowStock, 1);
        jceOutputStream.write(shtAddr, 2);
        jceOutputStream.write(shtHy, 3);
        jceOutputStream.write(lNewDate, 4);
        jceOutputStream.write(lStartDate, 5);
        jceOutputStream.write(dTotalStock, 6);
        jceOutputStream.write(dNatinalStock, 7);
        jceOutputStream.write(dFounderStock, 8);
        jceOutputStream.write(dBStock, 9);
        jceOutputStream.write(dHStock, 10);
        jceOutputStream.write(dWorkerStock, 11);
        jceOutputStream.write(dTotalValue, 12);
        jceOutputStream.write(dFixedValue, 13);
        jceOutputStream.write(dFlowValue, 14);
        jceOutputStream.write(dWxValue, 15);
        jceOutputStream.write(dLongValue, 16);
        jceOutputStream.write(dFlowLoad, 17);
        jceOutputStream.write(dLongLoad, 18);
        jceOutputStream.write(dCapitalValue, 19);
        jceOutputStream.write(dRightValue, 20);
        jceOutputStream.write(dMainValue, 21);
        jceOutputStream.write(dMainInterest, 22);
        jceOutputStream.write(dOtherInterest, 23);
        jceOutputStream.write(dBusInterest, 24);
        jceOutputStream.write(dInvestInterest, 25);
        jceOutputStream.write(dBuTieValue, 26);
        jceOutputStream.write(dOutValue, 27);
        jceOutputStream.write(dLoseAdjust, 28);
        jceOutputStream.write(dProfitValue, 29);
        jceOutputStream.write(dAfterTaxValue, 30);
        jceOutputStream.write(dNetValue, 31);
        jceOutputStream.write(dUnDistibuteValue, 32);
        jceOutputStream.write(dAdjustValue, 33);
        jceOutputStream.write(dHalfYearFlag, 34);
        jceOutputStream.write(dFXJ, 35);

        // Called only after tag 35. A new field must be written above this line, under tag 36,
        // with a matching read in readFrom.
        jceOutputStream.endWrite();
    }
}
