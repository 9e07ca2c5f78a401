/*
 * Holds a request with a req string and a ParamBean. The ParamBean has code, exch, adjustDays,
 * count and a list of ListBean legs, and each leg has code, bs and num. It is a plain data holder
 * with no checks. count and the list are set separately, so nothing here keeps count equal to the
 * list size; a caller that sets three legs sets count to 3 itself.
 */
package com.velrodor.ctptrade.option.model;

import java.util.List;

public class PlCalcReauestBean {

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
        private int count;
        /**
         * Left null until setList is called. The list is stored by reference, so later changes by
         * the caller show up here.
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

        public String getExch() {
            return exch;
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

        public void setExch(String exch) {
            this.exch = exch;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One leg of the request, with its own code, a bs int and a num int. Both ints default to
         * 0 when unset.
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
