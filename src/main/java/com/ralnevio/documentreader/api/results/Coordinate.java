/*
 * Holds an integer x, y point. It can be built from a JSON object and written back to a JSON
 * object that uses the same two keys.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.documentreader.api.internal.utils.JsonUtil;

import org.json.JSONObject;

public class Coordinate {
    public int x;
    public int y;

    public Coordinate() {
        this.x = 0;
        this.y = 0;
    }

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * optInt turns a missing or non-numeric x or y key into 0, so the result is null only when the
     * object itself is null.
     */
    public static Coordinate fromJson(JSONObject value) {
        if (value != null) {
            Coordinate coordinate = new Coordinate();
            coordinate.x = value.optInt("x");
            coordinate.y = value.optInt("y");
            return coordinate;
        } else {
            return null;
        }
    }

    /**
     * Builds a new JSONObject on each call, so a caller can change the returned object without
     * affecting this coordinate.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        JsonUtil.safePutObjectValue(jsonObject, "x", x);
        JsonUtil.safePutObjectValue(jsonObject, "y", y);
        return jsonObject;
    }
}
