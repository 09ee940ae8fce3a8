/*
 * Adapter for a selectable list of products. Each row shows an image, two names and a price from
 * ProductItem data, plus a checkbox that is visible only when deletion is allowed. The selection
 * is kept as allData strings, matched by row position, in the shared selectedData list; checkbox
 * clicks add to it and remove from it. Row clicks are passed to an optional listener along with a
 * position read back from the view's tag.
 */
package com.galbetia.app.view.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;

import java.util.ArrayList;
import java.util.List;

import me.privifen.domain.domain.entity.order.ProductItem;

public class BrowserRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ProductItem productItem;
    /**
     * Holds the allData entries that are currently selected. It is public and can be replaced
     * through setSelectedData, so callers read the selection from it directly.
     */
    public List<String> selectedData = new ArrayList<>();
    private Boolean canDelete;
    public boolean selectionMode = false;
    /**
     * Runs parallel to productItem's data: the entry at a row's position is the key for that row's
     * selection.
     */
    public List<String> allData = new ArrayList<>();

    public Boolean getCanDelete() {
        return canDelete;
    }

    public BrowserRecycleViewAdapter(ProductItem productItem,List<String> allData){
        this.productItem = productItem;
        this.allData = allData;

    }

    public void setSelectedData(List<String> selectedData) {
        this.selectedData = selectedData;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_record,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        // One adapter-wide listener handles every row click; the row's position comes from the tag
        // set in onBindViewHolder.
        v.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Item Click Listener
     * */
    private BrowserRecycleViewAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(BrowserRecycleViewAdapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ProductItem.DataBean item = productItem.getData().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        if(canDelete) {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkbox.setVisibility(View.GONE);
        }

        // A null or empty selection leaves the checkbox unchecked. Otherwise a row is checked when
        // its allData entry is in selectedData. For example, selectedData ["b"] with allData
        // ["a","b"] checks only row 1. Both outcomes are set explicitly, because a recycled holder
        // still carries its old checked state.
        if ((selectedData != null) && (selectedData.size() > 0)) {

            if (selectedData.contains(allData.get(position))) {
                // if the sent data(selected data) contains the current data then set isSelected true
                viewHolder.checkbox.setChecked(true);
            } else {
                viewHolder.checkbox.setChecked(false);
            }

        } else {
            viewHolder.checkbox.setChecked(false);
        }



        // The listener is replaced on every bind, so it captures the position of the row now
        // shown. A toggle then adds or removes that row's allData entry.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.checkbox.isChecked()) {
                    selectedData.add(allData.get(position));
                } else {
                    selectedData.remove(allData.get(position));
                }
            }
        });

        // The tag is refreshed on each bind because recycled views move between positions; onClick
        // reads it back as an Integer.
        viewHolder.itemView.setTag(position);



        //Set Data ViewHolder
        ImageLoader.getInstance().displayImage(
                item.getImages(),
                viewHolder.productImage
        );

        viewHolder.productNameText.setText(item.getName());
        viewHolder.productInfoText.setText(item.getName_english());
        // Shows the current price with a ¥ prefix; for example, a price of 12 shows as ¥12.
        viewHolder.productPriceText.setText("¥" + item.getCurrent_price());
        viewHolder.dateText.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Counts only productItem's data; a null item, null data or an empty list each give 0
        // rows.
        return productItem != null && productItem.getData() != null && !productItem.getData().isEmpty()?productItem.getData().size():0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_report)
        CardView cardReport;

        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.productNameText)
        TextView productNameText;
        @BindView(R.id.productInfoText)
        TextView productInfoText;
        @BindView(R.id.productPriceText)
        TextView productPriceText;
        @BindView(R.id.dateText)
        TextView dateText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

}
