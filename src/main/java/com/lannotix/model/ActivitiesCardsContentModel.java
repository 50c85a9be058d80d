/*
 * Holds one activity card's content: an image URL, a text, an offer URL and a list of prices per
 * currency, each kept as a plain field behind a getter and setter.
 */
package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesCardsContentModel implements Serializable {

	String imageurl;
	String text;
	String offerUrl;
	/**
	 * Starts as an empty list, so the getter gives an empty list and not null until a setter
	 * stores another list, which may be null; the getter returns the live list itself.
	 */
	List<ActivitiesCardsCurrencyModel> activitiesCardsCurrencyModelList = new ArrayList<>();

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getOfferUrl() {
		return offerUrl;
	}

	public void setOfferUrl(String offerUrl) {
		this.offerUrl = offerUrl;
	}

	public List<ActivitiesCardsCurrencyModel> getActivitiesCardsCurrencyModelList() {
		return activitiesCardsCurrencyModelList;
	}

	public void setActivitiesCardsCurrencyModelList(List<ActivitiesCardsCurrencyModel> activitiesCardsCurrencyModelList) {
		this.activitiesCardsCurrencyModelList = activitiesCardsCurrencyModelList;
	}
}
