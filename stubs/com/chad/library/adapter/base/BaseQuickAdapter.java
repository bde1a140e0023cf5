/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by any registry): a
 * RecyclerView adapter built from a row layout id, filled by convert, with an item click listener.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

	public interface OnItemClickListener {
		void onItemClick(BaseQuickAdapter adapter, View view, int position);
	}

	private final int layoutResId;
	private List<T> data;
	private OnItemClickListener onItemClickListener;

	public BaseQuickAdapter(int layoutResId, List<T> data) {
		this.layoutResId = layoutResId;
		this.data = data == null ? new ArrayList<T>() : data;
	}

	protected abstract void convert(K helper, T item);

	public List<T> getData() {
		return data;
	}

	public void setNewData(List<T> data) {
		this.data = data == null ? new ArrayList<T>() : data;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Always a plain BaseViewHolder, whatever K is, while the library creates the K subclass
		// by reflection.
		return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onBindViewHolder(final BaseViewHolder holder, int position) {
		convert((K) holder, data.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
}
