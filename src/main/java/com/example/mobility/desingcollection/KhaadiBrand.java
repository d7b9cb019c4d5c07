/*
 * Parses a JSON array of design objects into fully filled Brand entries, the form
 * PhotoFragmentAdaptor reads.
 */
package com.example.mobility.desingcollection;

import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class KhaadiBrand {
    /**
     * Each of the five keys must hold a string or be absent, in which case its field is null; a
     * numeric Price would throw ClassCastException. A parse error is logged and the list comes
     * back empty.
     */
    public ArrayList<Brand> getKhaadiList(String jsondata) throws IOException, ParseException {
        JSONParser parser = new JSONParser();
        ArrayList<Brand> list = new ArrayList<Brand>();
        try {
            Object obj = parser.parse(jsondata);
            JSONArray array = (JSONArray) obj;

            for (int i = 0; i < array.size(); i++) {
                // For example {"Name":"N","src":"s","Brand":"B","Price":"P","srcImageLarge":"L"}
                // becomes Brand(N, s, N, B, P, L).
                JSONObject brand = (JSONObject) array.get(i);

                String name = (String) brand.get("Name");
                String imageUrl = (String) brand.get("src");
                String brandYear = (String) brand.get("Brand");
                String price = (String) brand.get("Price");
                String largeImage = (String) brand.get("srcImageLarge");

                // Name fills both imageName and brandName. The "Brand" key goes into brandModel.
                list.add(new Brand(name,imageUrl,name,brandYear,price,largeImage));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }
}
