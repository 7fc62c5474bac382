/*
 * Robolectric shadow for Geocoder.getFromLocation. Every lookup returns one Address at the
 * requested point whose locality is the static city, or an empty list when city is null.
 * maxResults is ignored. Host.supplyLocation sets city, and a test class turns the shadow on with
 * @Config(shadows = HostGeocoder.class).
 */
package com.pingan.suixing;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoder: answers every lookup with the city the test or the start supplies.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    static String city;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (city != null) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            addresses.add(address);
        }
        return addresses;
    }
}
