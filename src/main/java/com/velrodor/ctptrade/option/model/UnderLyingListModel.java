/*
 * Holds a request with a req string and a ParamDTO. The ParamDTO has a count and a list of ListDTO
 * entries that each hold only an exch string. count is separate from the list length and is not
 * checked against it. Unset fields stay null or 0.
 */
package com.velrodor.ctptrade.option.model;

import java.util.List;

public class UnderLyingListModel {

    private String req;
    private ParamDTO param;

    public ParamDTO getParam() {
        return param;
    }

    public String getReq() {
        return req;
    }

    public void setParam(ParamDTO param) {
        this.param = param;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public static class ParamDTO {

        private int count;
        private List<ListDTO> list;

        public int getCount() {
            return count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * A single exch value. A list of these lets one request cover several exch values.
         */
        public static class ListDTO {

            private String exch;

            public String getExch() {
                return exch;
            }

            public void setExch(String exch) {
                this.exch = exch;
            }
        }
    }
}
