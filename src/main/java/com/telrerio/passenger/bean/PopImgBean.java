/*
 * Decodes, via Gson, a JSON object holding an int type and a popImgs array. Each array entry has
 * an int id and two Strings stored verbatim.
 */
package com.telrerio.passenger.bean;

import com.google.gson.Gson;

import java.util.List;

public class PopImgBean {

    private int type;
    /**
     * Null when the key is absent, so callers must check before iterating. Otherwise entries keep
     * the JSON array order.
     */
    private List<PopImgsBean> popImgs;

    public static PopImgBean objectFromData(String str) {

        return new Gson().fromJson(str, PopImgBean.class);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PopImgsBean> getPopImgs() {
        return popImgs;
    }

    public void setPopImgs(List<PopImgsBean> popImgs) {
        this.popImgs = popImgs;
    }

    public static class PopImgsBean {

        private int id;
        /**
         * Filled only by a JSON key spelled exactly linke.
         */
        private String linke;
        private String img;

        public static PopImgsBean objectFromData(String str) {

            return new Gson().fromJson(str, PopImgsBean.class);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLinke() {
            return linke;
        }

        public void setLinke(String linke) {
            this.linke = linke;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
