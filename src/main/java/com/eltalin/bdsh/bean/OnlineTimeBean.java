/*
 * Reply shape with a status code and an info string.
 */
package com.eltalin.bdsh.bean;

public class OnlineTimeBean {
	private String info;
	private Integer status;

	public String getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}
}
