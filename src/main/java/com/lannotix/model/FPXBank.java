/*
 * Carries one bank's ID, name and status, and implements Parcelable so Android can pass it between
 * components through CREATOR. writeToParcel and the Parcel constructor must handle the three
 * strings in the same order (ID, name, status). A field added to one of them must be added to the
 * other at the same position.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FPXBank implements Parcelable {

	private String bankID;
	private String bankName;
	private String bankStatus;

	public FPXBank() {
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bankID);
		dest.writeString(bankName);
		dest.writeString(bankStatus);
	}

	public static final Parcelable.Creator<FPXBank> CREATOR = new Parcelable.Creator<FPXBank>() {
		@Override
		public FPXBank createFromParcel(Parcel in) {
			return new FPXBank(in);
		}

		@Override
		public FPXBank[] newArray(int size) {
			return new FPXBank[size];
		}
	};

	public FPXBank(Parcel in) {
		bankID = in.readString();
		bankName = in.readString();
		bankStatus = in.readString();
	}

	public String getBankID() {
		return bankID;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankStatus() {
		return bankStatus;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankStatus(String bankStatus) {
		this.bankStatus = bankStatus;
	}

}
