/*
 * Holds one scenario's capture settings, which fromJson fills from a JSON object. Every key is
 * read with an opt accessor, so a missing key leaves a default value instead of failing the parse.
 */
package com.ralnevio.documentreader.api.internal.core;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public final class CoreDetailedScenario {

  public int multiPageOff;
  public String name;
  public int frameOrientation;
  public double frameKWHLandscape;
  public double frameKWHPortrait;
  public boolean uvTorch;
  public boolean faceExt;
  public boolean seriesProcessMode;
  public double frameKWHDoublePageSpreadLandscape;
  public double frameKWHDoublePageSpreadPortrait;

  public static CoreDetailedScenario fromJson(String json) {
    try {
      JSONObject root = new JSONObject(json);

      CoreDetailedScenario detailedScenario = new CoreDetailedScenario();

      //here parsing
      String desc = root.optString("desc");
      // optInt and optBoolean give 0 and false for absent keys, and optString gives an empty
      // string.
      detailedScenario.multiPageOff = root.optInt("multiPageOff");
      detailedScenario.name = root.optString("name");
      String caption = root.optString("caption");
      detailedScenario.frameOrientation = root.optInt("frameOrientation");
      // optDouble returns NaN, not 0, when the key is absent, so any missing ratio field holds
      // NaN.
      detailedScenario.frameKWHLandscape = root.optDouble("frameKWHLandscape");
      detailedScenario.frameKWHPortrait = root.optDouble("frameKWHPortrait");
      detailedScenario.uvTorch = root.optBoolean("UVTorch");
      // faceExt is an integer flag in the JSON. Only the value 1 maps to true; any other number or
      // a missing key gives false.
      detailedScenario.faceExt = root.optInt("faceExt", 0) == 1 ? true : false;
      detailedScenario.seriesProcessMode = root.optBoolean("seriesProcessMode");
      detailedScenario.frameKWHDoublePageSpreadLandscape = root.optDouble("frameKWHDoublePageSpreadLandscape");
      detailedScenario.frameKWHDoublePageSpreadPortrait = root.optDouble("frameKWHDoublePageSpreadPortrait");
      boolean manualCrop = root.optBoolean("manualCrop");
      return detailedScenario;
    } catch (Exception e) {
      RegulaLog.d(e);
    }
    return null;
  }
}
