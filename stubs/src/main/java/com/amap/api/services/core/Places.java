// Stand-in data for AMap's search services (com.amap.api.services) and location SDK: instead of AMap's servers,
// the cities, districts and places listed in the classpath file amap/places.tsv. Not an SDK class.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Places {
    /** Result code of a successful search. */
    public static final int OK = 1000;

    public static final class City {
        public final String name, cityCode, adcode, province;

        City(String name, String cityCode, String adcode, String province) {
            this.name = name;
            this.cityCode = cityCode;
            this.adcode = adcode;
            this.province = province;
        }

        /** A query names the city by its name (with or without 市), city code or adcode. */
        boolean matches(String query) {
            return !query.isEmpty() && (name.startsWith(query) || query.equals(cityCode) || query.equals(adcode));
        }
    }

    /** A district, or a city's own entry (name and adcode of the city). */
    public static final class District {
        public final City city;
        public final String name, adcode;

        District(City city, String name, String adcode) {
            this.city = city;
            this.name = name;
            this.adcode = adcode;
        }
    }

    public static final class Place {
        public final District district;
        public final String name, address, type;
        public final double latitude, longitude;

        Place(District district, String name, String address, double latitude, double longitude, String type) {
            this.district = district;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.type = type;
        }

        public City city() {
            return district.city;
        }

        public String formatAddress() {
            return city().province + city().name + district.name + address;
        }

        public double distanceTo(double lat, double lng) {
            return distance(latitude, longitude, lat, lng);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(new LatLonPoint(latitude, longitude), name, address);
        }
    }

    private static final List<District> DISTRICTS = new ArrayList<>();
    private static final List<Place> PLACES = new ArrayList<>();

    static {
        Map<String, City> cities = new HashMap<>();
        Map<String, District> districts = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("/amap/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                if (f[0].equals("city")) {
                    City city = new City(f[1], f[2], f[3], f[4]);
                    cities.put(city.name, city);
                    DISTRICTS.add(new District(city, city.name, city.adcode));
                } else if (f[0].equals("district")) {
                    District d = new District(cities.get(f[1]), f[2], f[3]);
                    districts.put(f[1] + f[2], d);
                    DISTRICTS.add(d);
                } else {
                    PLACES.add(new Place(districts.get(f[1] + f[2]), f[3], f[4],
                            Double.parseDouble(f[5]), Double.parseDouble(f[6]), f[7]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<Place> all() {
        return new ArrayList<>(PLACES);
    }

    /** The places of the city the query names; every place when it names none (the search then spans the country). */
    public static List<Place> inCity(String city) {
        List<Place> found = new ArrayList<>();
        for (Place p : PLACES) {
            if (city != null && p.city().matches(city)) {
                found.add(p);
            }
        }
        return found.isEmpty() ? all() : found;
    }

    /** Districts and cities whose name starts with the keyword. */
    public static List<District> districts(String keyword) {
        List<District> found = new ArrayList<>();
        for (District d : DISTRICTS) {
            if (keyword != null && !keyword.isEmpty() && d.name.startsWith(keyword)) {
                found.add(d);
            }
        }
        return found;
    }

    public static void sortByDistance(List<Place> places, final double lat, final double lng) {
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng));
            }
        });
    }

    public static Place nearest(double lat, double lng) {
        List<Place> places = all();
        sortByDistance(places, lat, lng);
        return places.get(0);
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    /** Results reach the app's listeners on the main looper, as the SDK's do after its network call. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
