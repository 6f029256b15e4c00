/*
 * Finds the city of the device's last known location by trying each enabled provider in turn and
 * reverse geocoding the first fix whose address has a locality.
 */
package com.teldelor.search.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

    // 设备最近一次定位所在城市；无权限、无定位或无法解析时返回 ""
    public static String getAddress(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A provider without a fix, or whose fix yields no locality, is skipped and the next
            // one tried.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l == null) continue;
                // getFromLocation blocks until the lookup ends; Locale.CHINA asks for Chinese
                // place names.
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) return list.get(0).getLocality();
            }
        } catch (Exception e) {
            // SecurityException（无定位权限）或 IOException（无地理编码服务）
        }
        return "";
    }
}
