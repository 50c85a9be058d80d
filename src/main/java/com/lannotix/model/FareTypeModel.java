/*
 * Holds one fare option: its identifiers, name, class, indexes, a selected flag, a map of fares by
 * key and the segments it covers. hasMatchingSegment reports whether any segment passes
 * isCarrierI5. FlightSearchModel.collectFareTypes overwrites parentKey with the flight's origin
 * and upgradeLabel with its destination on each selected fare it returns.
 */
package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FareTypeModel implements Serializable {
	
	String fareBasis;
	String brandName;
	String fareName;
	String fareId;
	String fareClass;
	int fareIndex;
	int segmentIndex;
	String parentKey;
	boolean selected = false;
	String upgradeLabel = "";
	/**
	 * putFare replaces any fare already stored under the same key.
	 */
	HashMap<String, FareModel> fareMap = new HashMap<>();
	List<SegmentModel> segments = new ArrayList<>();

	/**
	 * Returns false for a null or empty segment list; otherwise stops at the first segment whose
	 * isCarrierI5 is true.
	 */
	public boolean hasMatchingSegment() {
		if (segments == null) {
			return false;
		}

		for(SegmentModel segment : segments){
			LogHelper.debug("CarrierCode i5: " + segment.isCarrierI5());
			if(segment.isCarrierI5())
				return true;
		}

		return false;
	}

	public String getFareId() {
		return fareId;
	}

	public void setFareId(String fareId) {
		this.fareId = fareId;
	}

	public int getSegmentIndex() {
		return segmentIndex;
	}

	public void setSegmentIndex(int segmentIndex) {
		this.segmentIndex = segmentIndex;
	}

	
	public HashMap<String, FareModel> getFareMap() {
		return fareMap;
	}
	public void putFare(String key,FareModel value) {
		this.fareMap.put(key,value);
	}

	public List<SegmentModel> getSegments() {
		return segments;
	}

	public void setSegments(List<SegmentModel> segments) {
		this.segments = segments;
	}

	public int getFareIndex() {
		return fareIndex;
	}

	public void setFareIndex(int fareIndex) {
		this.fareIndex = fareIndex;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Only the value 1 marks the fare selected; 0, 2 or -1 all clear it.
	 */
	public void setSelected(int selected) {
		this.selected = selected==1;
	}
	
	public String getFareBasis() {
		return fareBasis;
	}
	public void setFareBasis(String fareBasis) {
		this.fareBasis = fareBasis;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getFareName() {
		return fareName;
	}
	public void setFareName(String fareName) {
		this.fareName = fareName;
	}
	public String getFareClass() {
		return fareClass;
	}
	public void setFareClass(String fareClass) {
		this.fareClass = fareClass;
	}

	public String getUpgradeLabel() {
		return upgradeLabel;
	}

	public void setUpgradeLabel(String upgradeLabel) {
		this.upgradeLabel = upgradeLabel;
	}

	/**
	 * Never returns null: an unset key reads as an empty string.
	 */
	public String getParentKey() {
		if (parentKey == null) {
			LogHelper.debug("Parent Key null");
			return "";
		}
		return parentKey;
	}
	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}

	
}
