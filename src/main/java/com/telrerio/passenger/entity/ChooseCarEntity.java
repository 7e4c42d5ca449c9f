/*
 * Holds one carType string, which is written through its setter and never read here.
 */
package com.telrerio.passenger.entity;

/**
 * 车型选项。
 */
public class ChooseCarEntity {

    private String carType;

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
