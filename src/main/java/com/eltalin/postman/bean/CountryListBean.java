/*
 * A name and dialling-code pair that can travel in an Intent or Bundle as a Parcelable.
 */
package com.eltalin.postman.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country and its dialling code.
 */
public class CountryListBean implements Parcelable {

	private String name;
	private String phone;

	public CountryListBean() {
	}

	public CountryListBean(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}

	/**
	 * Reads name then phone, the order writeToParcel writes them; changing one side alone swaps or
	 * corrupts the fields.
	 */
	protected CountryListBean(Parcel in) {
		name = in.readString();
		phone = in.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(phone);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcelable needs this static CREATOR to rebuild the object, and arrays of it, from a parcel.
	 */
	public static final Creator<CountryListBean> CREATOR = new Creator<CountryListBean>() {
		@Override
		public CountryListBean createFromParcel(Parcel in) {
			return new CountryListBean(in);
		}

		@Override
		public CountryListBean[] newArray(int size) {
			return new CountryListBean[size];
		}
	};
}
