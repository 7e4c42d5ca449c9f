// Stand-in for AMap's 3D map SDK (com.amap.api.maps.UiSettings): the map controls the app switches; kept, nothing is drawn.
package com.amap.api.maps;

public class UiSettings {
    private int logoPosition;
    private boolean myLocationButtonEnabled, rotateGesturesEnabled = true, tiltGesturesEnabled = true,
            zoomControlsEnabled = true, zoomInByScreenCenter;

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomInByScreenCenter(boolean enabled) {
        zoomInByScreenCenter = enabled;
    }
}
