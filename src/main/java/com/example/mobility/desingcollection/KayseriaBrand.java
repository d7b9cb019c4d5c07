/*
 * Parses a JSON array of design objects into Brand entries that hold only the Name and src values;
 * the other Brand fields stay null.
 */
package com.example.mobility.desingcollection;

import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class KayseriaBrand {
    /**
     * The top level must be a JSON array and each Name and src a string or absent, else a cast
     * throws. A parse error is logged and gives an empty list, because parsing happens before any
     * entry is added.
     */
    public ArrayList<Brand> getKayseriaList(String jsondata) throws IOException, ParseException {
        JSONParser parser = new JSONParser();
        ArrayList<Brand> list = new ArrayList<Brand>();
        try {
            Object obj = parser.parse(jsondata);
            JSONArray array = (JSONArray) obj;

            for (int i = 0; i < array.size(); i++) {
                JSONObject brand = (JSONObject) array.get(i);

                String name = (String) brand.get("Name");
                String imageUrl = (String) brand.get("src");
                list.add(new Brand(name,imageUrl));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }
}
