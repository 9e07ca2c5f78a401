/*
 * Holds a request with a req string and a ParamBean. The ParamBean has code, exch, adjustDays,
 * delta, iv, count and a list of ListBean legs, each with code, bs and num. The legs match those
 * in PlCalcReauestBean, but the two are separate types, so code that moves legs between them must
 * copy field by field. The model checks nothing: count is set separately from the list, and unset
 * numbers stay 0.
 */
package com.velrodor.ctptrade.option.model;

import java.util.List;

public class SimularCalcRequestModel {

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

    public static class ParamBean {

        private String code;
        private String exch;
        private int adjustDays;
        /**
         * delta and iv are doubles that default to 0.0, so an unset value cannot be told apart
         * from an explicit 0.0 once serialized.
         */
        private double delta;
        private double iv;
        private int count;
        /**
         * Stored by reference and null until setList is called.
         */
        private List<ListBean> list;

        public int getAdjustDays() {
            return adjustDays;
        }

        public String getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }

        public double getDelta() {
            return delta;
        }

        public String getExch() {
            return exch;
        }

        public double getIv() {
            return iv;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setAdjustDays(int adjustDays) {
            this.adjustDays = adjustDays;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDelta(double delta) {
            this.delta = delta;
        }

        public void setExch(String exch) {
            this.exch = exch;
        }

        public void setIv(double iv) {
            this.iv = iv;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One leg with a code, a bs int and a num int, in the same shape as
         * PlCalcReauestBean.ParamBean.ListBean but a separate class.
         */
        public static class ListBean {

            private String code;
            private int bs;
            private int num;

            public int getBs() {
                return bs;
            }

            public String getCode() {
                return code;
            }

            public int getNum() {
                return num;
            }

            public void setBs(int bs) {
                this.bs = bs;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
