package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

/**
 * Extended scenario info
 */
public class DocumentReaderScenarioFull {
	/**
	 * Scenario notes
	 */
	public String desc;

	/**
	 * Boolean flag for scanning UV lamp
	 */
	public boolean uvTorch;

	/**
	 * Multi page setting of the scenario
	 */
	public int multiPageOff;

	/**
	 * Name of the scenario
	 */
	public String name;

	/**
	 * Caption for UI
	 */
	public String caption;

	/**
	 * Scenario frame orientation
	 */
	public int frameOrientation;

	/**
	 * Scenario frame proportion in portrait mode
	 */
	public double frameKWHPortrait;

	/**
	 * Scenario frame proportion in landscape mode
	 */
	public double frameKWHLandscape;

	/**
	 * Missing keys take org.json defaults: empty strings, 0, false, and NaN for both frame
	 * proportions. The torch flag is read from "UVTorch". Unparseable or null input is logged and
	 * gives null.
	 */
	public static DocumentReaderScenarioFull fromJson(String json)
	{
		try {
			JSONObject jobj = new JSONObject(json);
			DocumentReaderScenarioFull scenario = new DocumentReaderScenarioFull();
			scenario.desc = jobj.optString("desc");
			scenario.multiPageOff = jobj.optInt("multiPageOff");
			scenario.name = jobj.optString("name");
			scenario.caption = jobj.optString("caption");
			scenario.frameOrientation = jobj.optInt("frameOrientation");
			scenario.frameKWHLandscape = jobj.optDouble("frameKWHLandscape");
			scenario.frameKWHPortrait = jobj.optDouble("frameKWHPortrait");
			scenario.uvTorch = jobj.optBoolean("UVTorch");
			return scenario;
		}
		catch (Exception e)
		{
			RegulaLog.logError();
			return null;
		}
	}
}
