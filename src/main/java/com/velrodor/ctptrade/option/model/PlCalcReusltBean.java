/*
 * Holds the result of a pl calculation as two parts, data and err. data holds a PlBean and a
 * RiskBean. The PlBean nests three levels: a count and a list of ListBean, each with a count, a
 * price and a list of ListBean_pl, and each ListBean_pl holds one pl double. The RiskBean holds a
 * riskType string and risk, riskDelta and riskVega doubles. The types only hold values and check
 * nothing. If this is filled by reflection, as Gson does, parts missing from the input stay null,
 * so callers must null-check data, err, pl, risk and each list before walking down.
 */
package com.velrodor.ctptrade.option.model;

import java.util.List;

public class PlCalcReusltBean {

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
     * Holds only an int code, which is 0 when the input has no code.
     */
    public static class ErrBean {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class DataBean {

        private PlBean pl;
        private RiskBean risk;

        public PlBean getPl() {
            return pl;
        }

        public RiskBean getRisk() {
            return risk;
        }

        public void setPl(PlBean pl) {
            this.pl = pl;
        }

        public void setRisk(RiskBean risk) {
            this.risk = risk;
        }

        /**
         * count is a separate field and is never derived from list, so the two can differ. Iterate
         * over list rather than trusting count.
         */
        public static class PlBean {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One price level, with a count and a list of ListBean_pl entries. The counts here are
             * also independent of the list length.
             */
            public static class ListBean {

                private int count;
                private double price;
                private List<ListBean_pl> list;

                public int getCount() {
                    return count;
                }

                public List<ListBean_pl> getList() {
                    return list;
                }

                public double getPrice() {
                    return price;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setList(List<ListBean_pl> list) {
                    this.list = list;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                /**
                 * The innermost entry, holding a single pl value.
                 */
                public static class ListBean_pl {

                    private double pl;

                    public double getPl() {
                        return pl;
                    }

                    public void setPl(double pl) {
                        this.pl = pl;
                    }
                }
            }
        }

        /**
         * Holds riskType as a string and risk, riskDelta and riskVega as doubles. Missing doubles
         * read as 0.0, so a 0.0 here does not show whether the value was present.
         */
        public static class RiskBean {

            private String riskType;
            private double risk;
            private double riskDelta;
            private double riskVega;

            public double getRisk() {
                return risk;
            }

            public double getRiskDelta() {
                return riskDelta;
            }

            public String getRiskType() {
                return riskType;
            }

            public double getRiskVega() {
                return riskVega;
            }

            public void setRisk(double risk) {
                this.risk = risk;
            }

            public void setRiskDelta(double riskDelta) {
                this.riskDelta = riskDelta;
            }

            public void setRiskType(String riskType) {
                this.riskType = riskType;
            }

            public void setRiskVega(double riskVega) {
                this.riskVega = riskVega;
            }
        }
    }
}
