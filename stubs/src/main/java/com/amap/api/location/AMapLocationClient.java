// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient): instead of the device, reports the
// position set by the system properties amap.location.lat / amap.location.lng (default: Wusi Square, Qingdao), with
// city, district and address of the nearest place in amap/places.tsv. Reports are posted on the main looper, the first
// after a short delay (as a device's first fix comes after the screen is laid out), then once or every interval as the
// option says, until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    public static final String LATITUDE_PROPERTY = "amap.location.lat";
    public static final String LONGITUDE_PROPERTY = "amap.location.lng";
    private static final String DEFAULT_LATITUDE = "36.0617", DEFAULT_LONGITUDE = "120.3844";
    /** Milliseconds from startLocation to the first report. */
    private static final long FIRST_FIX_DELAY = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.postDelayed(report, FIRST_FIX_DELAY);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty(LATITUDE_PROPERTY, DEFAULT_LATITUDE)));
        location.setLongitude(Double.parseDouble(System.getProperty(LONGITUDE_PROPERTY, DEFAULT_LONGITUDE)));
        // Fixed at 30 metres, unlike AMap, which reports each fix's own accuracy.
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        if (option.needAddress) {
            Places.Place place = Places.nearest(location.getLatitude(), location.getLongitude());
            location.province = place.city().province;
            location.city = place.city().name;
            location.district = place.district.name;
            location.adCode = place.district.adcode;
            location.poiName = place.name;
            location.locationDetail = place.formatAddress();
        }
        return location;
    }
}
