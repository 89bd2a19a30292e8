/*
 * Loads city and district lists from CSV files in the app's assets and derives name lists and a
 * city-to-districts map from them. readAndInsertCities and readAndInsertDistricts each read one
 * asset line by line as UTF-8 and turn every line into a model. The other methods work only on
 * those lists in memory, matching districts to cities by the city name in the first CSV column.
 * getCityWithDistricts joins the two lists into a map, and getDistrictFromMap reads that map back.
 */
package com.welmerix.m.mobil_az.util;

import android.content.res.AssetManager;
import android.util.Log;

import com.welmerix.m.mobil_az.application.WelmeRixApp;
import com.welmerix.m.mobil_az.util.model.CityModel;
import com.welmerix.m.mobil_az.util.model.DistrictModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ReadUtil {

    public static List<DistrictModel> readAndInsertDistricts() throws UnsupportedEncodingException {
        String line;
        List<DistrictModel> districtModels = new ArrayList<>();
        AssetManager assetManager = WelmeRixApp.getAssetManager();
        InputStream inputStream;
        try {
            // If the asset cannot be opened, the stack trace is printed and the empty list is
            // returned, so no exception reaches the caller.
            inputStream = assetManager.open("location/district_list.csv");
        } catch (IOException e) {
            e.printStackTrace();
            return districtModels;
        }

        // try-with-resources closes the reader, and the asset stream with it, however the loop
        // ends.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")))) {

            while ((line = reader.readLine()) != null) {
                // StringTokenizer skips empty fields, so "A,,B" yields A and then B. A line with
                // fewer than two fields makes nextToken throw NoSuchElementException, which is not
                // caught here.
                StringTokenizer stringTokenizer = new StringTokenizer(line, ",");
                DistrictModel districtModel = new DistrictModel();
                districtModel.setCityName(stringTokenizer.nextToken());
                districtModel.setDistrictName(stringTokenizer.nextToken());
                districtModels.add(districtModel);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A read error returns the districts parsed so far.
            return districtModels;
        }
        Log.d("TEST APP  size ", "" + districtModels.size());


        return districtModels;
    }

    public static List<CityModel> readAndInsertCities() throws UnsupportedEncodingException {
        String line;
        List<CityModel> cityModels = new ArrayList<>();
        AssetManager assetManager = WelmeRixApp.getAssetManager();
        InputStream inputStream;
        try {
            inputStream = assetManager.open("location/city_list.csv");
        } catch (IOException e) {
            e.printStackTrace();
            return cityModels;
        }

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")))) {

            while ((line = reader.readLine()) != null) {
                StringTokenizer stringTokenizer = new StringTokenizer(line, ",");
                CityModel cityModel = new CityModel();
                // Only the first field of each city line is used and any later fields are ignored;
                // a blank line makes nextToken throw NoSuchElementException.
                cityModel.setName(stringTokenizer.nextToken());
                cityModels.add(cityModel);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return cityModels;
        }
        Log.d("TEST APP  size ", "" + cityModels.size());


        return cityModels;
    }

    public static List<String> getCityNames(List<CityModel> cityModels) {
        List<String> cityNames = new ArrayList<>();
        for(CityModel cityModel: cityModels) {
            cityNames.add(cityModel.getName());
        }
        return cityNames;
    }

    public static List<String> getDistrictNames(List<DistrictModel> districtModels) {
        List<String> districtNames = new ArrayList<>();
        for(DistrictModel districtModel: districtModels) {
            districtNames.add(districtModel.getDistrictName());
        }
        return districtNames;
    }

    public static List<String> getDistrictByCity(String city, List<DistrictModel> districtModels) {
        List<String> districts = new ArrayList<>();

        for(DistrictModel districtModel : districtModels) {
            // Cities are matched ignoring case, so a district whose city column reads ABC is
            // returned for abc.
            if (districtModel.getCityName().equalsIgnoreCase(city)) {
                districts.add(districtModel.getDistrictName());
            }
        }
        return districts;
    }

    public static Map<String, List<String>> getCityWithDistricts(List<CityModel> cityModels,
                                                                 List<DistrictModel> districtModels) {
        Map<String, List<String>> cityWithDistricts = new HashMap<>();


        for(CityModel cityModel : cityModels) {
            // Each city scans the whole district list, so the cost is cities × districts. A city
            // name listed twice puts the same list under its key again.
            List<String> districts = getDistrictByCity(cityModel.getName(), districtModels);
            cityWithDistricts.put(cityModel.getName(), districts);
        }
        return cityWithDistricts;
    }

    public static List<String> getDistrictFromMap(String city, Map<String, List<String>> cityWithDistricts) {
        List<String> districts = new ArrayList<>();

        if (cityWithDistricts.containsKey(city)) {
            // This lookup is exact and case-sensitive, unlike getDistrictByCity. A known city
            // returns the list stored in the map itself, not a copy, and an unknown city returns a
            // new empty list.
            districts = cityWithDistricts.get(city);
        }
        return districts;
    }




}
