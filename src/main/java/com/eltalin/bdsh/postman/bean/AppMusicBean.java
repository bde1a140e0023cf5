/*
 * Holds a server reply: a status and, under info, a sound URL.
 */
package com.eltalin.bdsh.postman.bean;

public class AppMusicBean {
	private InfoBean info;
	private Integer status;

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class InfoBean {
		private String soundUrl;

		public String getSoundUrl() {
			return soundUrl;
		}
	}
}
