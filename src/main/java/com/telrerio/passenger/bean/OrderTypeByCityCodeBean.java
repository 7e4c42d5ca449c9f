/*
 * Decodes, via Gson, a JSON object whose appOrderTypes array groups order types into classes. Each
 * class has a name, a code and its own list of entries that pair an int orderType with a String
 * orderTypeValue. Every level has its own objectFromData, so a fragment can be parsed alone. Each
 * of them builds a fresh Gson and matches keys to field names exactly.
 */
package com.telrerio.passenger.bean;

import com.google.gson.Gson;

import java.util.List;

public class OrderTypeByCityCodeBean {

    /**
     * Null when the key is absent. An empty JSON array gives an empty list, and element order
     * follows the JSON array.
     */
    private List<AppOrderTypesBean> appOrderTypes;

    public static OrderTypeByCityCodeBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderTypeByCityCodeBean.class);
    }

    public List<AppOrderTypesBean> getAppOrderTypes() {
        return appOrderTypes;
    }

    public void setAppOrderTypes(List<AppOrderTypesBean> appOrderTypes) {
        this.appOrderTypes = appOrderTypes;
    }

    public static class AppOrderTypesBean {

        private String orderTypeClasses;
        private String orderTypeClassesCode;
        /**
         * Kept in JSON array order; null when the class object has no orderTypes key.
         */
        private List<OrderTypesBean> orderTypes;

        public static AppOrderTypesBean objectFromData(String str) {

            return new Gson().fromJson(str, AppOrderTypesBean.class);
        }

        public String getOrderTypeClasses() {
            return orderTypeClasses;
        }

        public void setOrderTypeClasses(String orderTypeClasses) {
            this.orderTypeClasses = orderTypeClasses;
        }

        public String getOrderTypeClassesCode() {
            return orderTypeClassesCode;
        }

        public void setOrderTypeClassesCode(String orderTypeClassesCode) {
            this.orderTypeClassesCode = orderTypeClassesCode;
        }

        public List<OrderTypesBean> getOrderTypes() {
            return orderTypes;
        }

        public void setOrderTypes(List<OrderTypesBean> orderTypes) {
            this.orderTypes = orderTypes;
        }

        public static class OrderTypesBean {

            /**
             * A fractional JSON number under orderType fails the parse with JsonSyntaxException;
             * an absent key leaves 0.
             */
            private int orderType;
            private String orderTypeValue;

            public static OrderTypesBean objectFromData(String str) {

                return new Gson().fromJson(str, OrderTypesBean.class);
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getOrderTypeValue() {
                return orderTypeValue;
            }

            public void setOrderTypeValue(String orderTypeValue) {
                this.orderTypeValue = orderTypeValue;
            }
        }
    }
}
