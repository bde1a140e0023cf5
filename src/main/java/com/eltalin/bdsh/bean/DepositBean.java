package com.eltalin.bdsh.bean;

/**
 * The rider's deposit: what is paid, and what the settings ask for.
 */
public class DepositBean {

	private int status;
	private String error;
	private InfoBean info;

	public int getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public InfoBean getInfo() {
		return info;
	}

	public static class InfoBean {
		private double deposit;
		private double money;

		public double getDeposit() {
			return deposit;
		}

		public double getMoney() {
			return money;
		}
	}
}
