/*
 * Runs the cart tab. The presenter loads the cart and hands its rows, with their product info, to
 * onLoadProducts, which rebuilds the adapter and the total. data and productItem are paired by
 * index, and the total, the select-all box and checkout all read the checked flag of the rows in
 * data. User actions go to the presenter (select all, delete) or open the prepay screen, and
 * results come back through the ShopCar.View callbacks. The fragment also listens on EventBus,
 * registering in initOnCreate and unregistering in onDestroy, while the view bindings are released
 * in onDestroyView.
 */
package com.galbetia.app.view.fragments.shopcar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.base.fragment.BaseFragmentWrapper;
import com.galbetia.app.view.activites.order.PrePayActivity;
import com.galbetia.app.view.adapters.ShopCarRecycleViewAdapter;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.AddShopCarEvent;
import com.galbetia.app.view.event.Event;
import com.galbetia.app.view.event.ShopCarChangedEvent;
import com.galbetia.app.view.event.ShopCarCheckChangeEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.ShopCarData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Cart tab: the cart rows with check, quantity and detail, select all, the total of the checked
 * rows, delete of the checked rows and checkout.
 */
public class ShopCarFragment extends BaseFragmentWrapper implements ShopCar.View {

    /**
     * Injected through the user component in initOnCreate; the adapter also gets this instance.
     */
    @Inject
    ShopPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;

    /**
     * Returned by ButterKnife.bind in bindView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Replaced by the presenter's list in onLoadProducts, and the same list object is passed to
     * the adapter; clickCheckAll flips the checked flags of these rows directly.
     */
    private List<ShopCarData> data = new ArrayList<>();
    private ProductItem productItem;
    private ShopCarRecycleViewAdapter adapter;

    public static Fragment newInstance() {
        return new ShopCarFragment();
    }

    @Override
    protected boolean needShowView() {
        return true;
    }

    @Override
    protected void initToolBar(ActionBar actionBar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerUserComponent.builder().applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent()).userModule(new UserModule()).build().inject(this);
        presenter.setView(this);
        // The check keeps a repeated initOnCreate from registering twice, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs recyclerview to be bound already, and loadShopCar's answer needs the layout
        // manager set.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.loadShopCar();
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onTabed() {

    }

    @Override
    protected void onLoginedStateRefresh() {

    }

    @Override
    protected void onNotLoginedStateRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each load builds a new adapter over the new lists and recomputes the total. An empty cart
     * unchecks the box directly; otherwise the presenter is asked and answers in onAllSelected.
     */
    @Override
    public void onLoadProducts(List<ShopCarData> data, ProductItem productItem) {
        this.data = data;
        this.productItem = productItem;
        adapter = new ShopCarRecycleViewAdapter(data, productItem, presenter, this);
        recyclerview.setAdapter(adapter);
        showTotalPrice();
        if (data.isEmpty()) {
            checkAll.setChecked(false);
        } else {
            presenter.isAllSelected();
        }
    }

    @Override
    public void onLoadProductsSuccess() {

    }

    @Override
    public void onLoadProductsFailed() {
        getLoadingView().dismiss();
    }

    /**
     * Redraws only the changed row, then recomputes the total and asks again whether every row is
     * checked.
     */
    @Override
    public void onUpdateProduct(int position) {
        getLoadingView().dismiss();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        showTotalPrice();
        presenter.isAllSelected();
    }

    @Override
    public void onGetSelectedProduct(List<ShopCarData> selectedProducts) {

    }

    /**
     * The presenter's answer to selectAll: it closes the loading view that clickCheckAll opened
     * and redraws every row with its new check state.
     */
    @Override
    public void onSelectedAll() {
        getLoadingView().dismiss();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showTotalPrice();
    }

    @Override
    public void onAllSelected(boolean isAllSelected) {
        // The box shows checked only when the presenter says so and the cart has rows.
        checkAll.setChecked(isAllSelected && !data.isEmpty());
    }

    /**
     * Sum of price times quantity over the checked rows; row i of data matches row i of the
     * product list.
     */
    private void showTotalPrice() {
        // Example: a checked row with quantity 2 at 9.5 and an unchecked row at 30 give 19.0,
        // shown as "¥19.00". The loop stops at the shorter of the two lists, and a null product
        // list shows "¥0.00".
        double total = 0;
        if (productItem != null && productItem.getData() != null) {
            for (int i = 0; i < data.size() && i < productItem.getData().size(); i++) {
                if (data.get(i).getChecked()) {
                    total += productItem.getData().get(i).getCurrent_price() * data.get(i).getNum();
                }
            }
        }
        textTotalPrice.setText("¥" + String.format("%.2f", total));
    }

    /**
     * Returns the checked rows in cart order; the list is empty when nothing is checked.
     */
    private List<ShopCarData> getChecked() {
        List<ShopCarData> checked = new ArrayList<>();
        for (ShopCarData shopCarData : data) {
            if (shopCarData.getChecked()) {
                checked.add(shopCarData);
            }
        }
        return checked;
    }

    @OnClick(R.id.check_all)
    public void clickCheckAll() {
        // With an empty cart, the box is reset and the presenter is not called.
        if (data.isEmpty()) {
            checkAll.setChecked(false);
            return;
        }
        // The click has already flipped the box, so isChecked gives the new state; the loading
        // view stays up until onSelectedAll.
        getLoadingView().show();
        // The rows held here follow the box at once; the database follows through the presenter.
        boolean checked = checkAll.isChecked();
        for (ShopCarData shopCarData : data) {
            shopCarData.setChecked(checked);
        }
        presenter.selectAll(checked);
    }

    @OnClick(R.id.btn_delete)
    public void clickDelete() {
        // Nothing is deleted when no row is checked.
        List<ShopCarData> checked = getChecked();
        if (checked.isEmpty()) return;
        // The presenter posts ShopCarChangedEvent once the rows are deleted, which reloads the list.
        presenter.deleteShopCar(checked);
    }

    @OnClick(R.id.btn_pay)
    public void clickPay() {
        // Checkout does nothing without a checked row; the prepay screen receives only the
        // flash-sale flag, not the rows.
        List<ShopCarData> checked = getChecked();
        if (checked.isEmpty()) return;
        // The order counts as a flash sale when a checked row is a flash-sale product.
        boolean isFlashSale = false;
        for (ShopCarData shopCarData : checked) {
            if (shopCarData.getType()) {
                isFlashSale = true;
            }
        }
        PrePayActivity.actionStart(getActivity(), isFlashSale);
    }

    /**
     * Any change to the cart, or a product added elsewhere, reloads the whole cart, which rebuilds
     * the adapter in onLoadProducts.
     */
    @Subscribe
    public void onEvent(Event event) {
        if (event instanceof ShopCarChangedEvent || event instanceof AddShopCarEvent) {
            presenter.loadShopCar();
        }
        // Posted by the adapter right after a row's check box flips.
        if (event instanceof ShopCarCheckChangeEvent) {
            showTotalPrice();
        }
    }
}
