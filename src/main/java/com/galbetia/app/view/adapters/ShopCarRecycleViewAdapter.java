/*
 * Shows one shopping-cart row per ShopCarData entry and pairs it with the entry at the same index
 * in productItem.getData() for the image, name, price and English name. The check box and the plus
 * and minus buttons change the cart entry in place, show the fragment's loading view, and then
 * pass the entry and its position to ShopPresenter.updateShopCar. Toggling the check box also
 * posts a ShopCarCheckChangeEvent on the default EventBus, and tapping the row opens
 * DetailActivity for the entry's product id and type.
 */
package com.galbetia.app.view.adapters;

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
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.event.ShopCarCheckChangeEvent;
import com.galbetia.app.view.fragments.shopcar.ShopCarFragment;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter;

import java.util.List;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.ShopCarData;

import org.greenrobot.eventbus.EventBus;

public class ShopCarRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cart entries; index i here must describe the same product as index i of
     * productItem.getData(), because onBindViewHolder reads both with one position.
     */
    private List<ShopCarData> data;
    private ProductItem productItem;
    private ShopPresenter shopPresenter;
    private ShopCarFragment fragment;

    public ShopCarRecycleViewAdapter(List<ShopCarData> data, ProductItem productItem, ShopPresenter shopPresenter, ShopCarFragment fragment) {
        this.data = data;
        this.productItem = productItem;
        this.shopPresenter = shopPresenter;
        this.fragment = fragment;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.nameText)
        TextView nameText;
        @BindView(R.id.selectCheck)
        CheckBox selectCheck;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.contextText)
        TextView contextText;
        @BindView(R.id.addBtn)
        ImageView addBtn;
        @BindView(R.id.reduceBtn)
        ImageView reduceBtn;
        @BindView(R.id.numText)
        TextView numText;
        @BindView(R.id.view_item)
        View view_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips binding entirely when either source is null.
        if (data == null || productItem == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        final ShopCarData shopCarData = data.get(position);
        // The check state is set on every bind because holders are recycled and may still show
        // another row's state.
        if (shopCarData.getChecked()) {
            viewHolder.selectCheck.setChecked(true);
        } else {
            viewHolder.selectCheck.setChecked(false);
        }
        // The listener captures this entry and position; the flag is flipped before updateShopCar
        // so the presenter receives the new state.
        viewHolder.selectCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.getLoadingView().show();
                if (shopCarData.getChecked()) {
                    shopCarData.setChecked(false);
                } else {
                    shopCarData.setChecked(true);
                }
                shopPresenter.updateShopCar(shopCarData, position);
                // The event carries no row data and only signals that some check state changed.
                EventBus.getDefault().post(new ShopCarCheckChangeEvent());
            }
        });
        // Appending "" turns the int count into text; passing the int itself to setText would be
        // read as a string resource id.
        viewHolder.numText.setText(data.get(position).getNum() + "");
        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getLoadingView().show();
                ShopCarData shopCarData = data.get(position);
                int num = shopCarData.getNum();
                shopCarData.setNum(num + 1);
                shopPresenter.updateShopCar(shopCarData, position);
            }
        });
        viewHolder.reduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCarData shopCarData = data.get(position);
                int num = shopCarData.getNum();
                // The count never drops below 1 through this button: at 1 the tap is ignored with
                // no loading view and no update, while at 3 it becomes 2.
                if (num <= 1) return;
                else {
                    fragment.getLoadingView().show();
                    shopCarData.setNum(num - 1);
                    shopPresenter.updateShopCar(shopCarData, position);
                }
            }
        });


        ImageLoader.getInstance().displayImage(productItem.getData().get(position).getImages(), viewHolder.productImage);
        viewHolder.nameText.setText(productItem.getData().get(position).getName());
        // The price is prefixed with a yen sign, so a current price of 88 shows as "¥88".
        viewHolder.priceText.setText("¥" + productItem.getData().get(position).getCurrent_price());
        viewHolder.contextText.setText(productItem.getData().get(position).getName_english());
        viewHolder.view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id is turned into a String by appending "" before being passed with
                // the type.
                DetailActivity.actionStart(view.getContext(), shopCarData.getProductId() + "", shopCarData.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, since an empty list has size 0.
        return data.isEmpty() ? 0 : data.size();
    }
}
