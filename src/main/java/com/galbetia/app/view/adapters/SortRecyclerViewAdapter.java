/*
 * Lays out a two-section category list: a wine header at position 0, the wine items, a country
 * header, then the country items. getItemViewType maps a position to one of four types using the
 * wine list's size, onCreateViewHolder inflates a Header or a Body for it, and onBindViewHolder
 * converts the position back into an index in the matching list. Clicking a body cell calls the
 * listener and, only when one is set, opens CommoditySortListActivity with the item's type and id.
 */
package com.galbetia.app.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.commodity.CommoditySortListActivity;

import java.util.List;

import me.privifen.domain.domain.viewmodel.SortItem;

public class SortRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types share one layout and body types another; the values only tell the sections
     * apart.
     */
    public static final int WINE_SORT_HEADER = 101;//红酒分类
    public static final int WINE_SORT_BODY = 102;
    public static final int COUNTRY_SORT_HEADER = 103;//国家分类
    public static final int COUNTRY_SORT_BODY = 104;

    /**
     * Both lists must be non-null before the count or any type is asked for, since their sizes are
     * read directly.
     */
    private List<SortItem> wineSortItem = null;
    private List<SortItem> countrySortItem = null;

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SortRecyclerViewAdapter(List<SortItem> wineSortItem, List<SortItem> countrySortItem) {
        this.wineSortItem = wineSortItem;
        this.countrySortItem = countrySortItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case WINE_SORT_HEADER:
            case COUNTRY_SORT_HEADER:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_header, null);
                holder = new Header(headerView);
                break;
            case WINE_SORT_BODY:
            case COUNTRY_SORT_BODY:
            // Any other type falls through to Body, matching getItemViewType, whose final branch
            // is the country body.
            default:
                View bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_body, null);
                holder = new Body(bodyView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case WINE_SORT_HEADER:
                Header wineHeader = (Header) holder;
                wineHeader.img_left.setImageResource(R.mipmap.sort_type);
                wineHeader.text_right.setText(wineHeader.img_left.getResources().getString(R.string.Sort_Wine));
                break;
            case WINE_SORT_BODY:
                final Body wineBody = (Body) holder;
                // Wine items follow the header at position 0, so position 1 maps to index 0.
                final SortItem sortItem = wineSortItem.get(position - 1);
                ImageLoader.getInstance().displayImage(sortItem.getNetResUrl(), wineBody.img_top);
                wineBody.text_bottom.setText(sortItem.getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The launch sits inside the null check, so with no listener set the
                            // tap does nothing; true is passed as fromCity for both sections.
                            onItemClickListener.onItemClicked(sortItem, true, position);
                            CommoditySortListActivity.actionStart(wineBody.text_bottom.getContext(), sortItem.getType(), sortItem.getId());
                        }
                    }
                });
                break;
            case COUNTRY_SORT_HEADER:
                Header countryHeader = (Header) holder;
                countryHeader.img_left.setImageResource(R.mipmap.sort_location);
                countryHeader.text_right.setText(countryHeader.img_left.getResources().getString(R.string.Sort_country));
                break;
            case COUNTRY_SORT_BODY:
            default:
                final Body countryBody = (Body) holder;
                // Subtracts both headers and the wine items: with 3 wine items the country header
                // is at 4, so position 5 maps to country index 0.
                final SortItem countryItem = countrySortItem.get(position - 2 - wineSortItem.size());
                ImageLoader.getInstance().displayImage(countryItem.getNetResUrl(), countryBody.img_top);
                countryBody.text_bottom.setText(countryItem.getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClicked(countryItem, true, position);
                            CommoditySortListActivity.actionStart(countryBody.text_bottom.getContext(), countryItem.getType(), countryItem.getId());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows hold the headers, so 3 wine and 4 country items give a count of 9.
        return wineSortItem.size() + countrySortItem.size() + 2;//+Title
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the wine header, 1 through the wine size are wine bodies, the next is the
        // country header, and all after it are country bodies; with 3 wine items that is 0, 1 to
        // 3, 4, then 5 onward.
        return (position == 0) ? WINE_SORT_HEADER :
                (position > 0 && position <= wineSortItem.size()) ? WINE_SORT_BODY :
                        (position == wineSortItem.size() + 1) ? COUNTRY_SORT_HEADER :
                                COUNTRY_SORT_BODY;
    }

    /**
     * 回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the SortItem bound to the tapped cell and the adapter position captured when it
         * was bound.
         */
        void onItemClicked(SortItem sortItem, boolean fromCity, int position);
    }

    /**
     * Cell with an image above a label; its fields are filled by ButterKnife.bind in the
     * constructor, so they are ready as soon as the holder exists.
     */
    public static class Body extends RecyclerView.ViewHolder {
        @BindView(R.id.img_top)
        ImageView img_top;
        @BindView(R.id.text_bottom)
        TextView text_bottom;

        public Body(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section title with an icon on the left and text on the right; onBindViewHolder sets both per
     * section.
     */
    public static class Header extends RecyclerView.ViewHolder {
        @BindView(R.id.img_left)
        ImageView img_left;
        @BindView(R.id.text_right)
        TextView text_right;

        public Header(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
