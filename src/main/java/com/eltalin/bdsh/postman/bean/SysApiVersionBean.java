/*
 * Holds a reply of a status and a text info value.
 */
package com.eltalin.bdsh.postman.bean;

public class SysApiVersionBean {
	private String info;
	private Integer status;

	public String getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}
}
