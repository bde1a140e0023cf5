/*
 * Holds a status, error text and info; FeedBackActivity treats status 1 as success.
 */
package com.eltalin.bdsh.postman.bean;

public class CommonRequestResultBean {
	private String error;
	private String info;
	private Integer status;

	public String getError() {
		return error;
	}

	public String getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}
}
