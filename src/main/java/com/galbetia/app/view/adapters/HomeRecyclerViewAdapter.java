/*
 * Feeds a RecyclerView with one header row followed by one body row per HotSaleItem.
 * getItemViewType marks position 0 as the header type, and onCreateViewHolder inflates the header
 * or body layout to match. onBindViewHolder tells the holder kinds apart by class, and for a body
 * row it looks up the item one slot earlier in the list.
 */
package com.galbetia.app.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galbetia.app.R;

import java.util.List;

import me.privifen.domain.domain.domainentity.HotSaleItem;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves both as the header's view type and, through isPositionHeader, as the header's
     * position, so changing its value moves the header too.
     */
    public static final int IS_HEADER = 0;
    public static final int IS_HEADER_BODY = 1;
    private List<HotSaleItem> data;
    private List<String> localImages;
    private Activity activity;
    private AdapterView.OnItemClickListener itemClickListener;

    public HomeRecyclerViewAdapter(List<HotSaleItem> data, List<String> localImages, Activity activity) {
        this.data = data;
        this.localImages = localImages;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == IS_HEADER) {
            // Inflating against parent without attaching gives the row its layout params while
            // leaving RecyclerView to add the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_header, parent, false);
            holder = new VHHeader(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_body, parent, false);
            holder = new VHBody(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHBody) {
            VHBody body = (VHBody) holder;
            // The header takes position 0, so position p maps to data index p - 1; with 3 items,
            // positions 1 to 3 read indexes 0 to 2.
            HotSaleItem item = data.get(position - 1);
        }else {
            VHHeader header = (VHHeader) holder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) return IS_HEADER;
        return IS_HEADER_BODY;
    }

    public boolean isPositionHeader(int position) {
        return position == IS_HEADER;
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the header, so an empty list still shows a header row.
        return data.size() + 1;
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class VHHeader extends RecyclerView.ViewHolder{

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public static class VHBody extends RecyclerView.ViewHolder{

        public VHBody(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
