/*
 * Lists restaurants in a RecyclerView, one row of a single layout per RestaurantItem with a local
 * image, name and location. It plugs into SimpleRecyclerViewAdapter: the base receives the list
 * and the item_restaurant_list layout, getInflatedView wraps an inflated row in a ViewHolder, and
 * onInitItem fills it for a position. The count comes from restaurantList.getRestaurantItemList(),
 * the same list onInitItem indexes.
 */
package com.galbetia.app.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetia.app.R;

import me.privifen.domain.domain.viewmodel.restaurant.RestaurantItem;
import me.privifen.domain.domain.viewmodel.restaurant.RestaurantList;

/**
 * The type Restaurant view adapter.
 * 餐厅列表
 */
public class RestaurantViewAdapter extends SimpleRecyclerViewAdapter<RestaurantList,RestaurantViewAdapter.ViewHolder > {
    private RestaurantList restaurantList;

    /**
     * Instantiates a new Restaurant view adapter.
     *
     * @param restaurantList the restaurant list
     */
    public RestaurantViewAdapter(RestaurantList restaurantList) {
        super(restaurantList, R.layout.item_restaurant_list );

        // Kept as a field too so onInitItem and getItemCount can reach the item list directly.
        this.restaurantList= restaurantList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public boolean getIsSingleView() {
        return true;
    }

    @Override
    public ViewHolder getInflatedView(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected boolean onInitItem(RecyclerView.ViewHolder holder, int position) {
        boolean present=false;
        // The instanceof check guards the cast; a holder of another type is left untouched and
        // false is returned.
        if(holder instanceof RestaurantViewAdapter.ViewHolder){
            ViewHolder currentHolder = (ViewHolder) holder;
            // position must be below getItemCount(), which reads this same list, so the two stay
            // in step.
            RestaurantItem content = restaurantList.getRestaurantItemList().get(position);
            // getLocalResId is used as a drawable resource id, so images come from the app's
            // resources rather than a URL.
            currentHolder.imgRes.setImageResource(content.getLocalResId());
            currentHolder.textLocation.setText(content.getLocation());
            currentHolder.textTitle.setText(content.getName());
            present=true;
        }
        return present;
    }

    @Override
    public int getItemCount() {
        return restaurantList.getRestaurantItemList().size();
    }

    @Override
    protected int getCusItemViewType(int position) {
        // Every row has view type 0, matching the single layout reported by getIsSingleView.
        return 0;
    }


    /**
     * The type View holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_res)
        ImageView imgRes;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_location)
        TextView textLocation;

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
