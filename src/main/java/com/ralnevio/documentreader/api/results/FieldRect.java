/*
 * Holds a rectangle with integer edges. It can be made empty, sized from the origin, or read from
 * a JSON object's left, top, right and bottom keys.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class FieldRect {

	/**
	 * left value
	 */
	public int left;
	/**
	 * top value
	 */
	public int top;
	/**
	 * right value
	 */
	public int right;
	/**
	 * bottom value
	 */
	public int bottom;

	public FieldRect()
	{
	}

	/**
	 * FieldRect(640, 480) gives left 0, top 0, right 640, bottom 480.
	 */
	public FieldRect(int width, int height) {
		left=0;
		top=0;
		this.right = width;
		this.bottom = height;
	}

	/**
	 * A null object returns null. A missing or non-numeric key becomes 0 through optInt, not an
	 * error.
	 */
	public static FieldRect fromJson(JSONObject jobj){
		try {
			if (jobj != null) {
				FieldRect fieldRect = new FieldRect();
				fieldRect.bottom = jobj.optInt("bottom");
				fieldRect.top = jobj.optInt("top");
				fieldRect.left = jobj.optInt("left");
				fieldRect.right = jobj.optInt("right");
				return fieldRect;
			}
		} catch (Exception e)
		{
			RegulaLog.logError();
		}
		return null;
	}
}
