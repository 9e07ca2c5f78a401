/*
 * Holds a request made of a req string and a ParamBean of parameters. It has plain fields with
 * getters and setters and no logic. If it is serialized by field reflection, as Gson does, the
 * field names here become the keys, so renaming a field changes the payload.
 */
package com.velrodor.ctptrade.option.model;

public class DirStrategyRequestModel {

    private String req;
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public String getReq() {
        return req;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public void setReq(String req) {
        this.req = req;
    }

    /**
     * Unset primitives stay 0 and code and exch stay null. Serializers that write defaults will
     * therefore send zeros for month, money, delta, dir and days unless they are set.
     */
    public static class ParamBean {

        private String code;
        private String exch;
        private int month;
        private double money;
        private double delta;
        private int dir;
        private int days;

        public String getCode() {
            return code;
        }

        public int getDays() {
            return days;
        }

        public double getDelta() {
            return delta;
        }

        public int getDir() {
            return dir;
        }

        public String getExch() {
            return exch;
        }

        public double getMoney() {
            return money;
        }

        public int getMonth() {
            return month;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDelta(double delta) {
            this.delta = delta;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setExch(String exch) {
            this.exch = exch;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }
}
