/*
 * Holds a result with a data part and an err part. err carries an int code and a msg string, and
 * data carries pl, plRatio and lever doubles and a hedge string. The types only hold values. If
 * the err part is missing from the input, err stays null, so callers must check it before reading
 * the code.
 */
package com.velrodor.ctptrade.option.model;

public class SimularCalcResultModel {

    private DataBean data;
    private ErrBean err;

    public DataBean getData() {
        return data;
    }

    public ErrBean getErr() {
        return err;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErr(ErrBean err) {
        this.err = err;
    }

    /**
     * Holds the int code and the string msg together. code reads 0 and msg reads null when absent.
     */
    public static class ErrBean {

        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * hedge is held as a string while the other three values are doubles, so any numeric use of
     * hedge needs a separate parse.
     */
    public static class DataBean {

        private double pl;
        private double plRatio;
        private double lever;
        private String hedge;

        public String getHedge() {
            return hedge;
        }

        public double getLever() {
            return lever;
        }

        public double getPl() {
            return pl;
        }

        public double getPlRatio() {
            return plRatio;
        }

        public void setHedge(String hedge) {
            this.hedge = hedge;
        }

        public void setLever(double lever) {
            this.lever = lever;
        }

        public void setPl(double pl) {
            this.pl = pl;
        }

        public void setPlRatio(double plRatio) {
            this.plRatio = plRatio;
        }
    }
}
