/*
 * Screen that shows restaurants in a refreshable recycler list. On creation it builds the
 * injection component, which fills the presenter field, then binds itself as the presenter's view
 * and asks for the list; a refresh asks again. When the presenter delivers a RestaurantList, the
 * activity registers a row section that reads items from that list by position. It then ends the
 * refresh and marks that no more data follows.
 */
package com.galbetia.app.view.activites.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityRecyclerViewWrapper;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import javax.inject.Inject;

import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;
import me.privifen.domain.domain.viewmodel.restaurant.RestaurantItem;
import me.privifen.domain.domain.viewmodel.restaurant.RestaurantList;

public class RestaurantListBaseActivity extends BaseActivityRecyclerViewWrapper implements Restaurant.View {

    @Inject
    RestaurantPresenter presenter;

    /**
     * Starts this screen from the given context with an explicit intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RestaurantListBaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase) {

    }

    /**
     * Re-requests the whole list; the result comes back through onRestaurantListLoaded.
     */
    @Override
    protected void onRefresh() {
        presenter.requestRestaurantList();
    }

    @Override
    protected void onAlreadyOnRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onAlreadyLoadMore() {

    }

    @Override
    protected void initToolBar(ActionBar actionBar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must come first: it assigns presenter, which both calls below dereference.
        DaggerInfoComponent
                .builder()
                .infoModule(new InfoModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // The view must be set before requesting, because the presenter delivers each loaded list
        // through getView().
        presenter.setView(this);
        presenter.requestRestaurantList();
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onRestaurantListLoaded(final RestaurantList restaurantList) {
        // The list is added as one sparse-array section under key 101; each successful load
        // replaces the previous one, and the whole list comes in one page.
        getRecyclerViewAdapterBase().addSparseArray(new RecyclerViewAdapterBase.BaseView<ViewHolder>(R.layout.item_restaurant_list, 101) {
            @Override
            public ViewHolder getHolder(View itemView) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                // position indexes straight into the loaded list, which is why getSize reports
                // that same list's size.
                RestaurantItem restaurantItem = restaurantList.getRestaurantItemList().get(position);
                viewHolder.textTitle.setText(restaurantItem.getName());
                viewHolder.textLocation.setText(restaurantItem.getLocation());
                viewHolder.imgRes.setImageResource(restaurantItem.getLocalResId());
            }

            @Override
            public int getSize() {
                return restaurantList.getRestaurantItemList().size();
            }

            @Override
            public int getSpanSize() {
                return 2;
            }
        });
        // Stops the running refresh and then signals that there is no further data, so no
        // load-more follows this delivery.
        reqeustRefreshComplete();
        requestNoMoreData();
    }

    @Override
    public void onRestaurantListLoadedFailed(String event) {

    }

    /**
     * Holder for one restaurant row. ButterKnife.bind fills the three annotated fields from the
     * item view during construction, so they are ready as soon as getHolder returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_res)
        ImageView imgRes;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_location)
        TextView textLocation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
