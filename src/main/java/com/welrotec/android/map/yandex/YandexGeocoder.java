/*
 * Geocodes through an HTTP JSON service: search turns text into addresses and findNearby turns
 * coordinates into an address. Both build a URL from baseUrl, fetch it with RemoteDataFetcher, map
 * the JSON into a GeocoderResponse and turn its geo objects into Android Address objects.
 */
package com.welrotec.android.map.yandex;

import android.location.Address;
import android.location.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataException;
import unnamed.GeoObject;
import unnamed.GeocoderApi;
import unnamed.GeocoderResponse;
import unnamed.JsonMapper;
import unnamed.NetworkException;
import unnamed.PointParser;
import unnamed.ReflectionUtils;
import unnamed.RemoteDataFetcher;

/**
 * <p/>
 * Yandex API implementation of {@link unnamed.GeocoderApi}.
 */
public final class YandexGeocoder implements GeocoderApi {
    /**
     * HTTP client.
     */
    private final RemoteDataFetcher httpClient;
    /**
     * Response-to-object converter.
     */
    private JsonMapper converter;
    /**
     * Geocoder address, e.g. "http://geocode-maps.yandex.ru/1.x/".
     */
    private final String baseUrl;

    /**
     * Registers PointParser as the String-to-Location converter so the mapper can turn String
     * values in the response into Location objects.
     */
    public YandexGeocoder(RemoteDataFetcher httpClient, String baseUrl) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        converter = new JsonMapper();
        //noinspection unchecked
        converter.getRegistry().addConverter(String.class, Location.class, new PointParser());
    }

    @Override
    public final List search(String query, int top) {
        // A blank query returns an empty list with no request; otherwise the query is URL-encoded
        // and up to 10 results are requested, e.g. "red square" becomes geocode=red+square.
        return ReflectionUtils.isBlank(query) ? Collections.<Address>emptyList() :
                fetchAddresses(
                        String.format("%s?format=json&results=%s&geocode=%s", baseUrl, 10, encode(query))
                );
    }

    @Override
    public final List findNearby(double latitude, double longitude, int uptoResult) {
        // the geocoder expects "longitude,latitude"
        final String point = String.format(Locale.ENGLISH, "%s,%s", longitude, latitude);
        // Only one result is requested; latitude 55.75 and longitude 37.62 give
        // geocode=37.62,55.75.
        return fetchAddresses(
                String.format("%s?format=json&results=%s&geocode=%s", baseUrl, 1, point)
        );
    }

    /**
     * UTF-8 is a charset every JVM must support, so the DataException branch is not expected to
     * run.
     */
    private static String encode(String query) {
        try {
            return URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new DataException(e);
        }
    }


    private List fetchAddresses(String requestUrl) {
        // Both fetch failures and malformed JSON are rethrown as DataException, so callers handle
        // one exception type for either cause.
        try {
            String response = httpClient.fetchData(requestUrl);

            JSONObject jsonObject = new JSONObject(response);

            return toAddresses(
                    ((GeocoderResponse) converter.convert(jsonObject, GeocoderResponse.class)).getGeoObjects()
            );
        } catch (JSONException e) {
            throw new DataException(e);
        } catch (NetworkException u) {
            throw new DataException(u);
        }
    }

    private static List toAddresses(GeoObject[] array) {
        List addresses = new ArrayList(); //NOSONAR
        for (int i = 0; i < array.length; i++) {
            GeoObject geoObject = array[i];
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, geoObject.getAddressText());
            address.setLongitude(geoObject.getLocation().getLongitude());
            address.setLatitude(geoObject.getLocation().getLatitude());
            addresses.add(address);
        }
        return addresses;
    }
}
