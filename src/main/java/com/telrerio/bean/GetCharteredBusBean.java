/*
 * Response shape for charter packages. data.Databody.charteredBusList holds entries with cbid, a
 * name, a synopsis text, cbKMNumber as a double and cbSECNumber as a long.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 包车套餐列表返回
 */
public class GetCharteredBusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DatabodyBean Databody;

        public DatabodyBean getDatabody() {
            return Databody;
        }

        public static class DatabodyBean {
            private List<CharteredBusListBean> charteredBusList;

            public List<CharteredBusListBean> getCharteredBusList() {
                return charteredBusList;
            }

            public static class CharteredBusListBean {
                /**
                 * cbid is a boxed Integer and can be null, unlike the primitive numeric fields
                 * here, which default to zero.
                 */
                private Integer cbid;
                private String cbname;
                private String cbSynopsis;
                private double cbKMNumber;
                private long cbSECNumber;

                public Integer getCbid() {
                    return cbid;
                }

                public String getCbname() {
                    return cbname;
                }

                public String getCbSynopsis() {
                    return cbSynopsis;
                }

                public double getCbKMNumber() {
                    return cbKMNumber;
                }

                public long getCbSECNumber() {
                    return cbSECNumber;
                }
            }
        }
    }
}
