/*
 * Describes one payment option by a numeric id, a name, a channel, a selected flag and three lists
 * of pay methods. Every field changes only through its setter, and the selected flag stays false
 * until setSelected(true) runs.
 */
package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentOptionModel implements Serializable {

	int payId;
	String name;
	String channel;
	boolean selected;
	List<PayMethodModel> payMethods = new ArrayList<>();
	/**
	 * Unlike payMethods and optionList, this list starts null, so callers must check for null
	 * before iterating it, even when the other two lists are empty.
	 */
	List<PayMethodModel> savedCardList;
	List<PayMethodModel> optionList = new ArrayList<>();

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<PayMethodModel> getPayMethods() {
		return payMethods;
	}

	public void setPayMethods(List<PayMethodModel> payMethods) {
		this.payMethods = payMethods;
	}

	public List<PayMethodModel> getSavedCardList() {
		return savedCardList;
	}

	public void setSavedCardList(List<PayMethodModel> savedCardList) {
		this.savedCardList = savedCardList;
	}

	public List<PayMethodModel> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<PayMethodModel> optionList) {
		this.optionList = optionList;
	}
}
