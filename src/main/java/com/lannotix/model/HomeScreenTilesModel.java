/*
 * Carries one home-screen tile's label, label colour and icon, and can be written into and rebuilt
 * from an Android Parcel. Both directions use the same order of three strings: label, labelColor,
 * icon.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeScreenTilesModel implements Parcelable {

	String label;
	String labelColor;
	String icon;

	public HomeScreenTilesModel() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes. Swapping two reads would put the colour
	 * into the label and so on, with no error raised.
	 */
	protected HomeScreenTilesModel(Parcel in) {
		label = in.readString();
		labelColor = in.readString();
		icon = in.readString();
	}

	public static final Creator<HomeScreenTilesModel> CREATOR = new Creator<HomeScreenTilesModel>() {
		@Override
		public HomeScreenTilesModel createFromParcel(Parcel in) {
			return new HomeScreenTilesModel(in);
		}

		@Override
		public HomeScreenTilesModel[] newArray(int size) {
			return new HomeScreenTilesModel[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label);
		dest.writeString(labelColor);
		dest.writeString(icon);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(String labelColor) {
		this.labelColor = labelColor;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
