/*
 * A picked place (name, address, province, city, county, snippet and coordinates) that is
 * Serializable so it can travel in an Intent extra; SelectAddressPopAdapter shows its name and
 * adress.
 */
package com.eltalin.postman.bean;

import java.io.Serializable;

public class SiteBean implements Serializable {
	private String adress;
	private String city;
	private String county;
	/**
	 * Boxed coordinates: null means not set, and unboxing a null one throws.
	 */
	private Double lat;
	private Double lng;
	private String name;
	private String province;
	private String snippet;

	public String getAdress() {
		return adress;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public String getProvince() {
		return province;
	}

	public String getSnippet() {
		return snippet;
	}

	/**
	 * Plain setters with no checks, so any field may be left null.
	 */
	public void setAdress(String adress) {
		this.adress = adress;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}
}
