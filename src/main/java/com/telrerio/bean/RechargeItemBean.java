/*
 * Recharge options. data.Databody.itemList holds entries, each a body text and a money amount.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 充值金额选项（读自字符串资源 recharge_item）
 */
public class RechargeItemBean extends BaseBean {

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
            private List<ItemListBean> itemList;

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public static class ItemListBean {
                private String body;
                /**
                 * money is a boxed Double and can be null, so unboxing it without a check can
                 * throw.
                 */
                private Double money;

                public String getBody() {
                    return body;
                }

                public Double getMoney() {
                    return money;
                }
            }
        }
    }
}
