package com.ralnevio.documentreader.api.results;

import com.ralnevio.documentreader.api.internal.utils.JsonUtil;

import org.json.JSONObject;

public class ElementPosition {
    /** The class of the result page, the coordinates of which are given. */
    public int docFormat;
    /**  The width of the rectangle containing the document */
    public int width;
    /** The height of the rectangle containing the document */
    public int height;
    /** The deviation angle of the document frame from the vertical */
    public double angle;
    /** Whether the document frame was mirrored or transformed to real axis */
    public int inverse;
    /** Index of distortion of the document frame shape */
    public int perspectiveTransform;
    /** Image quality on the document area */
    public int objArea;
    /** Score reflecting difference between the angle of the document corners and 90 degrees */
    public int objIntAngleDev;
    /** Position detection status */
    public int resultStatus;
    /** The coordinates of the center relative to the original ones.*/
    public Coordinate center;
    /** The coordinates of the left-top vertex relative to the original ones */
    public Coordinate leftTop;
    /** The coordinates of the left-bottom vertex relative to the original ones */
    public Coordinate leftBottom;
    /** The coordinates of the right-top vertex relative to the original ones */
    public Coordinate rightTop;
    /** The coordinates of the right-bottom vertex relative to the original ones */
    public Coordinate rightBottom;
    /** 0-based sequence number of the page */
    public int pageIndex;
    public int dpi;

    /**
     * Only the four corners start non-null. Center stays null here, so toJsonObject leaves out
     * Center unless a caller sets it.
     */
    public ElementPosition() {
        leftBottom = new Coordinate();
        leftTop = new Coordinate();
        rightBottom = new Coordinate();
        rightTop = new Coordinate();
    }

    /**
     * Keys are the names fromJson reads back, such as page_idx and PerspectiveTr. Renaming one
     * here breaks the round trip unless fromJson changes too. Null coordinates are left out rather
     * than written as JSON null.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        JsonUtil.safePutObjectValue(object, "docFormat", docFormat);
        JsonUtil.safePutObjectValue(object, "Width", width);
        JsonUtil.safePutObjectValue(object, "Height", height);
        JsonUtil.safePutObjectValue(object, "Angle", angle);
        JsonUtil.safePutObjectValue(object, "Inverse", inverse);
        JsonUtil.safePutObjectValue(object, "PerspectiveTr", perspectiveTransform);
        JsonUtil.safePutObjectValue(object, "ObjArea", objArea);
        JsonUtil.safePutObjectValue(object, "ObjIntAngleDev", objIntAngleDev);
        JsonUtil.safePutObjectValue(object, "ResultStatus", resultStatus);
        JsonUtil.safePutObjectValue(object, "page_idx", pageIndex);
        JsonUtil.safePutObjectValue(object, "Dpi", dpi);

        if (center != null) {
            JsonUtil.safePutObjectValue(object, "Center", center.toJsonObject());
        }

        if (leftTop != null) {
            JsonUtil.safePutObjectValue(object, "LeftTop", leftTop.toJsonObject());
        }

        if (leftBottom != null) {
            JsonUtil.safePutObjectValue(object, "LeftBottom", leftBottom.toJsonObject());
        }

        if (rightTop != null) {
            JsonUtil.safePutObjectValue(object, "RightTop", rightTop.toJsonObject());
        }

        if (rightBottom != null) {
            JsonUtil.safePutObjectValue(object, "RightBottom", rightBottom.toJsonObject());
        }

        return object;
    }

    /**
     * Returns null for null input. Missing int keys read as 0. Each corner is replaced by whatever
     * Coordinate.fromJson returns, so the constructor's non-null defaults do not survive this
     * path.
     */
    public static ElementPosition fromJson(JSONObject json) {
        if (json != null) {
            ElementPosition position = new ElementPosition();
            position.docFormat = json.optInt("docFormat");
            position.width = json.optInt("Width");
            position.height = json.optInt("Height");
            // optDouble yields NaN, not 0, when Angle is missing or not a number.
            position.angle = json.optDouble("Angle");
            position.inverse = json.optInt("Inverse");
            position.perspectiveTransform = json.optInt("PerspectiveTr");
            position.objArea = json.optInt("ObjArea");
            position.objIntAngleDev = json.optInt("ObjIntAngleDev");
            position.resultStatus = json.optInt("ResultStatus");
            position.dpi = json.optInt("Dpi");
            position.center = Coordinate.fromJson(json.optJSONObject("Center"));
            position.leftTop = Coordinate.fromJson(json.optJSONObject("LeftTop"));
            position.leftBottom = Coordinate.fromJson(json.optJSONObject("LeftBottom"));
            position.rightTop = Coordinate.fromJson(json.optJSONObject("RightTop"));
            position.rightBottom = Coordinate.fromJson(json.optJSONObject("RightBottom"));
            position.pageIndex = json.optInt("page_idx");

            return position;
        } else {
            return null;
        }
    }
}
