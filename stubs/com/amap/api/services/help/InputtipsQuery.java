/* Stand-in for AMap's InputtipsQuery (see Inputtips). */
package com.amap.api.services.help;

public class InputtipsQuery {

	final String keyword;
	final String city;

	public InputtipsQuery(String keyword, String city) {
		this.keyword = keyword;
		this.city = city;
	}

	public void setCityLimit(boolean cityLimit) {
	}
}
