/*
 * Reply shape with only a status code and an error text.
 */
package com.eltalin.bdsh.bean;

public class CommonResponseBean {
	private String error;
	private Integer status;

	public String getError() {
		return error;
	}

	public Integer getStatus() {
		return status;
	}
}
