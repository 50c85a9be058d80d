package com.lannotix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes a fare class upgrade by a numeric key, a class title, an upgrade title and lists of
 * benefit strings. Several getters are aliases that return the same title or the same list object
 * as another getter, so a change made through one returned list shows through every alias of that
 * list.
 */
public class FareClassUpgrade implements Serializable {

	int classKey;
	String classTitle;
	String upgradeTitle;
	/**
	 * getBenefit, getBenefits, getFeatures and getMessages all return this list, and it stays null
	 * until setBenefit runs, so all four return null before then.
	 */
	ArrayList<String> benefit;
	/**
	 * getBenefitUs, getUsBenefits and getUsMessages all return this list, which is also null until
	 * its setter runs.
	 */
	ArrayList<String> benefitUs;
	public List<String> benefitInsurance;
	public List<String> benefitEntertainment;
	List<String> extraMessages;
	List<String> specialMessages;

	public int getClassKey() {
		return classKey;
	}

	public void setClassKey(int classKey) {
		this.classKey = classKey;
	}

	public String getClassTitle() {
		return classTitle;
	}

	public void setClassTitle(String classTitle) {
		this.classTitle = classTitle;
	}

	public String getUpgradeTitle() {
		return upgradeTitle;
	}

	public void setUpgradeTitle(String upgradeTitle) {
		this.upgradeTitle = upgradeTitle;
	}

	public ArrayList<String> getBenefit() {
		return benefit;
	}

	public void setBenefit(ArrayList<String> benefit) {
		this.benefit = benefit;
	}

	public ArrayList<String> getBenefitUs() {
		return benefitUs;
	}

	public void setBenefitUs(ArrayList<String> benefitUs) {
		this.benefitUs = benefitUs;
	}

	/** The fare name, features and messages are the class title and its benefits under the names the screens read. */
	public String getTitle() {
		return classTitle;
	}

	public String getFareName() {
		return classTitle;
	}

	public List<String> getBenefits() {
		return benefit;
	}

	public List<String> getUsBenefits() {
		return benefitUs;
	}

	public List<String> getFeatures() {
		return benefit;
	}

	public List<String> getMessages() {
		return benefit;
	}

	public List<String> getUsMessages() {
		return benefitUs;
	}
}
