/*
 * Reply shape whose InfoBean carries three order counts: in progress, new and waiting. They are
 * boxed Integers, so each may be null.
 */
package com.eltalin.bdsh.bean;

public class O2OOrderNum {
	private InfoBean info;
	private Integer status;

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class InfoBean {
		private Integer inProgressCount;
		private Integer newOrderCount;
		private Integer waitOrderCount;

		public Integer getInProgressCount() {
			return inProgressCount;
		}

		public Integer getNewOrderCount() {
			return newOrderCount;
		}

		public Integer getWaitOrderCount() {
			return waitOrderCount;
		}
	}
}
