package com.velrodor.ctptrade.option.model;

import java.util.List;

public class DirStrategyResultBean {
    private DataBean data;
    private ErrBean err;

    public DataBean getData() {
        return data;
    }

    public ErrBean getErr() {
        return err;
    }

    public static class ErrBean {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private List<ListBeanBS> list;

            public List<ListBeanBS> getList() {
                return list;
            }

            public static class ListBeanBS {
                private String code;
                private int num;
                private int bs;
                private double price;

                public String getCode() {
                    return code;
                }

                public int getNum() {
                    return num;
                }

                public int getBs() {
                    return bs;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
