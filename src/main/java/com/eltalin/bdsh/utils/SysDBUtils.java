/*
 * Keeps a lazily created singleton over the application's DbUtils database and creates four order
 * tables keyed by order number, plus a table holding the company list as JSON. Save calls upsert
 * an order with a timestamp, delete calls drop rows older than a number of days, and the getters
 * turn rows into beans for the sys-sure and refund tables.
 */
package com.eltalin.bdsh.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.bean.RefundOrderListBean;
import com.eltalin.bdsh.bean.SysSureOrderListBean;
import com.eltalin.bdsh.postman.bean.manager.SignCompanyListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders that were already alerted (system-confirmed, timed out, refunded, urged), kept for
 * some days in the app's database so that an alert is not repeated after a restart, and the
 * rider's saved delivery companies.
 */
public class SysDBUtils {

	/**
	 * Index order matters: the save, delete and read wrappers pick their table by position 0 to 3.
	 */
	private static final String[] ORDER_TABLES = {"sys_sure_order", "out_time_order", "refund_order", "urge_order"};
	/**
	 * One day in milliseconds, typed long so that days * DAY is computed in long and does not
	 * overflow int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	private static SysDBUtils instance;
	private final SQLiteDatabase db;

	private SysDBUtils(SQLiteDatabase db) {
		this.db = db;
		for (String table : ORDER_TABLES) {
			// IF NOT EXISTS lets the constructor run on an existing database; orderNo as primary
			// key lets each order appear once per table.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (orderNo TEXT PRIMARY KEY, createTime INTEGER)");
		}
		db.execSQL("CREATE TABLE IF NOT EXISTS company_info (json TEXT)");
	}

	/**
	 * Synchronized so two threads cannot build two instances; it creates the shared DbUtils under
	 * the package name when MyApplication has none yet.
	 */
	public static synchronized SysDBUtils getInstance() {
		if (instance == null) {
			if (MyApplication.getDbUtils() == null) {
				MyApplication.setDbUtils(com.lidroid.xutils.DbUtils.create(MyApplication.getContext(), MyApplication.getContext().getPackageName() + ".db"));
			}
			instance = new SysDBUtils(MyApplication.getDbUtils().getDatabase());
		}
		return instance;
	}

	private void saveOrder(String table, String orderNo, Long createTime) {
		ContentValues values = new ContentValues();
		values.put("orderNo", orderNo);
		// A null time is stored as now, so deleteOrders counts the row's age from the save.
		values.put("createTime", createTime == null ? System.currentTimeMillis() : createTime);
		// REPLACE turns a second save of the same order into an update of its time instead of a
		// constraint failure.
		db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	private void deleteOrders(String table, int days) {
		// Keeps rows newer than the given days before now; e.g. days 3 removes rows whose
		// createTime is under now minus 259200000 ms, and days 0 removes everything older than
		// now.
		db.delete(table, "createTime < ?", new String[]{String.valueOf(System.currentTimeMillis() - days * DAY)});
	}

	private List<String[]> readOrders(String table) {
		List<String[]> rows = new ArrayList<String[]>();
		Cursor c = db.query(table, new String[]{"orderNo", "createTime"}, null, null, null, null, null);
		while (c.moveToNext()) {
			// createTime is read as text here and parsed back by the getters with Long.valueOf.
			rows.add(new String[]{c.getString(0), c.getString(1)});
		}
		c.close();
		return rows;
	}

	public void saveSysSureOrder(String orderNo, Long createTime) {
		saveOrder(ORDER_TABLES[0], orderNo, createTime);
	}

	public void saveOutTimeOrder(String orderNo, Long createTime) {
		saveOrder(ORDER_TABLES[1], orderNo, createTime);
	}

	public void saveRefundOrder(String orderNo, Long createTime) {
		saveOrder(ORDER_TABLES[2], orderNo, createTime);
	}

	public void saveUrgeOrder(String orderNo, Long createTime) {
		saveOrder(ORDER_TABLES[3], orderNo, createTime);
	}

	public void deleteSysSureOrder(int days) {
		deleteOrders(ORDER_TABLES[0], days);
	}

	public void deleteOutTimeOrder(int days) {
		deleteOrders(ORDER_TABLES[1], days);
	}

	public void deleteRefundOrder(int days) {
		deleteOrders(ORDER_TABLES[2], days);
	}

	public List<SysSureOrderListBean> getSysSureOrder() {
		List<SysSureOrderListBean> list = new ArrayList<SysSureOrderListBean>();
		for (String[] row : readOrders(ORDER_TABLES[0])) {
			SysSureOrderListBean bean = new SysSureOrderListBean();
			bean.setOrderNo(row[0]);
			bean.setCreateTime(Long.valueOf(row[1]));
			list.add(bean);
		}
		return list;
	}

	public List<RefundOrderListBean> getRefundOrder() {
		List<RefundOrderListBean> list = new ArrayList<RefundOrderListBean>();
		for (String[] row : readOrders(ORDER_TABLES[2])) {
			RefundOrderListBean bean = new RefundOrderListBean();
			bean.setOrderNo(row[0]);
			bean.setCreateTime(Long.valueOf(row[1]));
			list.add(bean);
		}
		return list;
	}

	public void saveOrUpdateCompanyInfoListBean(List<SignCompanyListBean.InfoBean.CompanyInfoListBean> list) {
		// Clearing first keeps the table at one row, which getCompanyInfoList reads with
		// moveToFirst.
		cleartCompanyInfoListBean();
		ContentValues values = new ContentValues();
		// The whole list is stored as a single JSON text.
		values.put("json", new Gson().toJson(list));
		db.insert("company_info", null, values);
	}

	public void cleartCompanyInfoListBean() {
		db.delete("company_info", null, null);
	}

	public List<SignCompanyListBean.InfoBean.CompanyInfoListBean> getCompanyInfoList() {
		Cursor c = db.query("company_info", new String[]{"json"}, null, null, null, null, null);
		String json = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		List<SignCompanyListBean.InfoBean.CompanyInfoListBean> list = json == null ? null
				: new Gson().<List<SignCompanyListBean.InfoBean.CompanyInfoListBean>>fromJson(json,
				new TypeToken<List<SignCompanyListBean.InfoBean.CompanyInfoListBean>>() {
				}.getType());
		// No row, or JSON that parses to null, gives an empty list, never null.
		return list == null ? new ArrayList<SignCompanyListBean.InfoBean.CompanyInfoListBean>() : list;
	}
}
