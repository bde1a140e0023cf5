/*
 * Reply shape with a status code, an error text and an info string, all public fields.
 */
package com.eltalin.bdsh.bean;

public class ALiYunTokenBean {
	public String error;
	public String info;
	public Integer status;
}
