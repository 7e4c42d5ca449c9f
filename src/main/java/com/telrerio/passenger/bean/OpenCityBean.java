/*
 * Two-level city data: each group has a title and a list of items, and each item carries name,
 * code and initial strings. Nothing here sorts the groups or checks that an item's initial matches
 * its group title.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 已开通城市：按首字母分组 data.cityMsg[].item[]。
 */
public class OpenCityBean {

    private List<CityMsgBean> cityMsg;

    public List<CityMsgBean> getCityMsg() {
        return cityMsg;
    }

    public static class CityMsgBean {

        private String title;
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {

            private String cityName;
            private String cityCode;
            private String cityInitial;

            public String getCityName() {
                return cityName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCityInitial() {
                return cityInitial;
            }
        }
    }
}
