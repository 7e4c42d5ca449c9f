/*
 * Adds one marker to the given AMap at latLng, using an icon built from a drawable resource. It
 * returns the Marker the map created, so the caller can update or remove it later.
 */
package com.telrerio.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 高德地图辅助方法
 */
public class AmapUtils {

    /**
     * 在地图上添加标记，title / snippet 显示在点击标记后的信息窗里
     */
    public static Marker addMarker(Context context, LatLng latLng, AMap aMap, int iconRes, String title, String snippet) {
        return aMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(iconRes)));
    }
}
