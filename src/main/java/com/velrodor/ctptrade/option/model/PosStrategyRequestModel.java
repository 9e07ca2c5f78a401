/*
 * Holds a request with a req string and a ParamBean. The ParamBean has code, exch, posCount and a
 * list of ListBean entries, each a code and num pair. It is a plain data holder: posCount is not
 * derived from the list, and nothing checks that code, exch or the list are non-null before use.
 */
package com.velrodor.ctptrade.option.model;

import java.util.List;

public class PosStrategyRequestModel {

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
        private int posCount;
        /**
         * Stored by reference and left null until setList is called.
         */
        private List<ListBean> list;

        public String getCode() {
            return code;
        }

        public String getExch() {
            return exch;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPosCount() {
            return posCount;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setExch(String exch) {
            this.exch = exch;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPosCount(int posCount) {
            this.posCount = posCount;
        }

        /**
         * One entry of a code and a count num. num defaults to 0 when unset.
         */
        public static class ListBean {

            private String code;
            private int num;

            public String getCode() {
                return code;
            }

            public int getNum() {
                return num;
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
