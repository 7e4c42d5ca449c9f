// Stand-in for AMap's 3D map SDK (com.amap.api.maps.MapView): a plain FrameLayout (usable from layouts) holding one AMap.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    // Nothing is rendered, so the lifecycle has no GL surface or tiles to manage.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops camera callbacks still pending for a destroyed screen. */
    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
