/*
 * Base for the list adapters here: it holds the items and a row layout id, inflates a row only
 * when the ListView offers none to reuse, and hands each row to the subclass's bind.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list of items, one row layout each, filled by bind.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {

	protected final Context context;
	private List<T> list;
	private final int rowLayout;

	protected ListRowAdapter(Context context, List<T> list, int rowLayout) {
		this.context = context;
		this.list = list;
		this.rowLayout = rowLayout;
	}

	/**
	 * Called for new and reused rows alike, so it must set every view and listener, or a recycled
	 * row keeps another item's values.
	 */
	protected abstract void bind(View row, T item, int position);

	/**
	 * Only swaps the list; the ListView redraws after notifyDataSetChanged is called.
	 */
	public void setmList(List<T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(rowLayout, parent, false);
		}
		bind(convertView, list.get(position), position);
		return convertView;
	}
}
