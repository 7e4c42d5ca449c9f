/*
 * Mutable holder for one city-list row, with no validation. PinyinComparator orders rows by the
 * letters value: "#" goes after every other letter, and the rest compare as strings.
 */
package com.telrerio.passenger.utils;

/**
 * 城市列表的一项：城市名、城市编码、首字母 (A-Z 或 #)
 */
public class SortModel {

    private String name;
    private String cityCode;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
