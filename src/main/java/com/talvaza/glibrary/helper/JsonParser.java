package com.talvaza.glibrary.helper;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    /**
     * Both fields are static, so every instance shares the last input and result. A failed parse
     * returns an empty object.
     */
    static String json;
    static JSONObject parsedJson = null;
    public JsonParser(String json) {
        JsonParser.json = json;
    }
    public JSONObject parse()
    {
        try {
            parsedJson = new JSONObject(json);
        } catch (JSONException e) {
            parsedJson = new JSONObject();
            e.printStackTrace();
        }
        return parsedJson;
    }
}
