/*
 * Supplies row views for me.yokeyword.indexablerv.d from CityEntity data, using two view holder
 * types. The single-argument a override inflates recycler_item_index_city into an IndexViewHolder,
 * and b inflates recycler_item_city into a CityViewHolder. The two-argument a overrides fill those
 * holders: a String goes into tv_index, and a CityEntity's name goes into tv_name.
 */
package com.fendatix.tspmobile.ui.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CityEntity;

public class CityIndexAdapter extends me.yokeyword.indexablerv.d<CityEntity> {
	/**
	 * Built once from the constructor's context and reused to inflate every row.
	 */
	private LayoutInflater mInflater;

	public CityIndexAdapter(Context mContext) {
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public RecyclerView.ViewHolder a(ViewGroup parent) {
		View view = mInflater.inflate(R.layout.recycler_item_index_city, parent, false);
		return new IndexViewHolder(view);
	}

	@Override
	public RecyclerView.ViewHolder b(ViewGroup parent) {
		View view = mInflater.inflate(R.layout.recycler_item_city, parent, false);
		return new CityViewHolder(view);
	}

	@Override
	public void a(RecyclerView.ViewHolder holder, String indexTitle) {
		// The cast assumes the holder was created by the single-argument a override; a
		// CityViewHolder here would throw ClassCastException.
		IndexViewHolder vh = (IndexViewHolder) holder;
		vh.indexView.setText(indexTitle);
	}

	@Override
	public void a(RecyclerView.ViewHolder holder, CityEntity entity) {
		// The cast assumes the holder was created by b, the city-row creator.
		CityViewHolder vh = (CityViewHolder) holder;
		vh.nameView.setText(entity.getName());
	}

	/**
	 * Each holder looks up its TextView once at creation, so binding only sets text.
	 */
	private class CityViewHolder extends RecyclerView.ViewHolder {
		TextView nameView;

		public CityViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.tv_name);
		}
	}

	private class IndexViewHolder extends RecyclerView.ViewHolder {
		TextView indexView;

		public IndexViewHolder(View itemView) {
			super(itemView);
			indexView = (TextView) itemView.findViewById(R.id.tv_index);
		}
	}
}
