/*
 * Server reply of a status code and one info string.
 */
package com.eltalin.postman.bean;

public class TencentSignBean {
	private String info;
	private Integer status;

	public String getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}
}
