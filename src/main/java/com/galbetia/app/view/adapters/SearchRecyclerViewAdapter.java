/*
 * Shows search suggestions as a RecyclerView of text items; tapping one opens
 * CommoditySearchListActivity and closes the current activity with no transition. The constructor
 * picks one of two modes: with a plain string list a tap searches that string with type 0, and
 * with a DivideTypeResponse the rows are its entries' toString() text and a tap searches the
 * stored keyword filtered by that entry's type. The click handler tells the modes apart by whether
 * divideTypeResponse is null.
 */
package com.galbetia.app.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.commodity.CommoditySearchListActivity;

import java.util.ArrayList;
import java.util.List;

import me.privifen.domain.domain.entity.search.DivideTypeResponse;

/**
 * The type Search recycler view adapter.
 * 搜索列表适配器
 */
public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<SearchRecyclerViewAdapter.ViewHolder> {

    private List<String> lists;
    private Activity activity;
    private DivideTypeResponse divideTypeResponse;
    private String keyword;

    /**
     * Instantiates a new Search recycler view adapter.
     *
     * @param lists    the lists
     * @param activity the activity
     */
    public SearchRecyclerViewAdapter(List<String> lists, Activity activity) {
        this.lists = lists;
        this.activity = activity;
    }

    /**
     * Instantiates a new Search recycler view adapter.
     *
     * @param activity          the activity
     * @param divideTypeResponse the divide type response
     * @param keyword           the keyword
     */
    public SearchRecyclerViewAdapter(Activity activity, DivideTypeResponse divideTypeResponse, String keyword) {
        this.divideTypeResponse = divideTypeResponse;
        lists = new ArrayList<>();
        // Copies each entry's toString() in order, so row i lines up with getData().get(i) used on
        // click; later changes to the response are not reflected in lists.
        for (int i = 0; i < divideTypeResponse.getData().size(); i++) {
            lists.add(divideTypeResponse.getData().get(i).toString());
        }
        this.keyword = keyword;
        this.activity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params while leaving the RecyclerView to add the view.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(final SearchRecyclerViewAdapter.ViewHolder holder, final int position) {
        holder.textSearchItem.setText(lists.get(position));
        // A new listener is set on each bind and captures this bind's holder and position.
        holder.textSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List mode: the row's own text is the query and type 0 is passed.
                if (divideTypeResponse == null) {
                    CommoditySearchListActivity.actionStart(holder.textSearchItem.getContext(), lists.get(position), 0);
                    // overridePendingTransition(0, 0) right after finish makes the closing
                    // activity leave without animation.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else {
                    // Type mode: the query is the original keyword and the type comes from the
                    // entry at the same position, e.g. row 2 searches the keyword with
                    // getData().get(2).getType().
                    CommoditySearchListActivity.actionStart(holder.textSearchItem.getContext(), keyword, divideTypeResponse.getData().get(position).getType());
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * The type View holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_search_item)
        TextView textSearchItem;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
