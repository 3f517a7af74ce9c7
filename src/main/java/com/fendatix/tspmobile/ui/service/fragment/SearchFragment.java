/*
 * Shows a city list and narrows it by a typed query, reporting the tapped city's name to a
 * listener. onCreateView must run first so the list and empty-text views exist. setCities then
 * builds a CityAdapter over a copy of the given cities and replays any query that arrived before
 * the data. filterCities lowercases each query and hands it to the adapter's Filter, which scans
 * the full city list off the main thread and publishes the matches into the adapter's own list,
 * toggling the empty view.
 */
package com.fendatix.tspmobile.ui.service.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    /**
     * Full, unfiltered city list; every filter pass searches this, so each query starts over from
     * all cities rather than narrowing the previous result.
     */
    private List<CityEntity> cities;
    private CityAdapter adapter;
    private RecyclerView cityList;
    private TextView emptyView;
    private CitySelectListener listener;
    /**
     * Lowercased query received while cities was still null, applied once setCities runs.
     */
    private String pendingQuery;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_city, container, false);
        emptyView = (TextView) root.findViewById(R.id.tv_no_result);
        cityList = (RecyclerView) root.findViewById(R.id.recy);
        return root;
    }


    /**
     * Requires onCreateView to have run, since it configures cityList; each call replaces the
     * adapter, and the new adapter copies the list as it is at construction.
     */
    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
        adapter = new CityAdapter();
        cityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityList.setHasFixedSize(true);
        cityList.setAdapter(adapter);
        if (pendingQuery!=null){
            adapter.getFilter().filter(pendingQuery);
        }
    }

    public void filterCities(String key) {
        // Cities not loaded yet: keep the query until setCities is called
        if (cities == null) {
            pendingQuery = key.toLowerCase();
            return;
        }
        // An empty key applies no filter, so the list keeps showing the previous matches.
        if (!TextUtils.isEmpty(key)) {
            adapter.getFilter().filter(key.toLowerCase());
        }
    }

    public void setCitySelectListener(CitySelectListener listener) {
        this.listener = listener;
    }

    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> implements Filterable {
        /**
         * Items currently shown; starts as every city and is replaced by each published filter
         * result.
         */
        private List<CityEntity> cities = new ArrayList<>();

        @Override
        public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateCityHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            bindCity(holder, position);

        }

        public CityAdapter() {
            cities.clear();
            cities.addAll(SearchFragment.this.cities);

        }

        public CityViewHolder inflateCityHolder(ViewGroup parent, int viewType) {
            CityViewHolder holder = new CityViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_item_city, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The adapter position is read at click time, so it indexes the filtered
                        // list as it is now; NO_POSITION means the holder is no longer bound to an
                        // item.
                        int position =holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        listener.onCitySelected(cities.get(position).getName());
                    }
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        public void bindCity(CityViewHolder holder, int position) {
            CityEntity entity = cities.get(position);
            holder.nameView.setText(entity.getName());

        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence filterKey) {
                    ArrayList<CityEntity> entities = new ArrayList<>();
                    // Match on pinyin prefix or on any part of the city name
                    for (CityEntity city : SearchFragment.this.cities) {
                        // For the key "bei", a city whose pinyin begins with "bei" is kept; the
                        // name test uses the lowercased key and matches it anywhere in the name.
                        if (city.getPinyin().startsWith(filterKey.toString()) || city.getName().contains(filterKey)) {
                            entities.add(city);

                        }
                    }
                    FilterResults results = new FilterResults();
                    results.count = entities.size();
                    results.values = entities;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<CityEntity> results1 = (ArrayList<CityEntity>) results.values;
                    cities.clear();
                    cities.addAll(results1);

                    // INVISIBLE rather than GONE keeps the empty view's space in the layout.
                    if (results.count==0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        emptyView.setVisibility(View.INVISIBLE);
                    }
                    // A full refresh is needed because the list may change in both length and
                    // order.
                    notifyDataSetChanged();
                }
            };

        }

        class CityViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;

            public CityViewHolder(View itemView) {

                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    public interface CitySelectListener {
        void onCitySelected(String city);
    }
}
