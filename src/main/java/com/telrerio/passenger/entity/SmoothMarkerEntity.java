/*
 * Holds a SmoothMoveMarker from the AMap overlay library together with an int index, with plain
 * getters and setters and no logic of their own.
 */
package com.telrerio.passenger.entity;

import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

public class SmoothMarkerEntity {

    private SmoothMoveMarker smoothMoveMarker;
    private int index;

    public SmoothMoveMarker getSmoothMoveMarker() {
        return smoothMoveMarker;
    }

    public void setSmoothMoveMarker(SmoothMoveMarker smoothMoveMarker) {
        this.smoothMoveMarker = smoothMoveMarker;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
