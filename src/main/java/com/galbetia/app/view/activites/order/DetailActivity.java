/*
 * Shows one product's detail page. initToolBar reads the product id and flash-sale flag from the
 * launching intent, injects the presenters, requests the detail and records a browse-history
 * entry. onCommodityDetialLoaded later fills the banner, texts, web description and flash-sale
 * countdown. The loaded response is the shared state that gates buy-now, add-to-cart and share,
 * and until it arrives those actions do nothing. Favourite state lives in hasCollected and is set
 * through onIsCollected, while the collapsing app bar flips isBarExpanded so onPrepareOptionsMenu can
 * swap the toolbar icons. EventBus registration in initOnCreate is paired with unregistration in
 * onDestroy, and an OrderCloseEvent closes the page.
 */
package com.galbetia.app.view.activites.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.galbetia.app.R;
import com.galbetia.app.view.DomainUtils;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.collection.CollectionPresenter;
import com.galbetia.app.view.activites.collection.collection;
import com.galbetia.app.view.activites.history.BrownHistory;
import com.galbetia.app.view.activites.history.BrownHistoryPresenter;
import com.galbetia.app.view.component.banner.NetworkImageHolderView;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.view.event.CollectionChangeEvent;
import com.galbetia.app.view.event.OrderCloseEvent;
import com.galbetia.app.view.event.SelectCurrentItem;
import com.galbetia.app.view.event.ShopCarChangedEvent;
import com.galbetia.app.view.fragments.shopcar.ShopCar;
import com.galbetia.app.view.fragments.shopcar.ShopPresenter;

import java.util.List;

import javax.inject.Inject;

import me.privifen.devlibraries.view.viewcomponent.AppBarStateChangeListener;
import me.privifen.devlibraries.view.viewcomponent.NumberPicker;
import me.privifen.devlibraries.view.viewcomponent.countdownview.CountdownView;
import me.privifen.domain.domain.entity.order.CommodityDetailResponse;
import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.request.order.ShopCarRequest;
import me.privifen.domain.domain.viewmodel.Collection;
import me.privifen.domain.domain.viewmodel.ShopCarData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for four presenters at once. The shop-car, history and collection callbacks
 * this page has no use for are left empty; only the detail, add-to-cart success and collection
 * callbacks change the screen.
 */
public class DetailActivity extends BaseActivityWithTitleWrapper implements Detail.View,ShopCar.View, BrownHistory.View, collection.View {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sub_title_text)
    TextView subTitleText;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_original_price)
    TextView textOriginalPrice;
    @BindView(R.id.text_sales)
    TextView textSales;
    @BindView(R.id.countdownview)
    CountdownView countdownview;
    @BindView(R.id.view_flashbuy)
    LinearLayout viewFlashbuy;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Filled by the injection in initToolBar and null before it, so no presenter may be touched
     * earlier than that.
     */
    @Inject
    DetailPresenter detailPresenter;
    private Unbinder unbinder;
    @BindView(R.id.btn_addto_shopcar)
    Button btnAddtoShopcar;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    /**
     * Taken from the "id" extra. addToShopCar and buyNow parse it as an integer, so an id that
     * isn't numeric throws NumberFormatException there.
     */
    private String productId;
    /**
     * Null until a detail with non-null data arrives. Every action that reads product data checks
     * it first.
     */
    private CommodityDetailResponse response;
    @BindView(R.id.img_favor)
    ImageView imgFavor;
    @BindView(R.id.text_favour)
    TextView text_favour;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.view_note)
    View view_note;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @Inject
    BrownHistoryPresenter brownHistoryPresenter;
    @Inject
    CollectionPresenter collectionPresenter;
    /**
     * Holds the favourite state last passed to onIsCollected and decides whether the favour button
     * adds or cancels.
     */
    private boolean hasCollected = false;
    @Inject
    ShopPresenter shopPresenter;
    @BindView(R.id.text_tips)
    TextView text_tips;
    /**
     * True while the app bar is expanded, which is also the starting state, and false once it
     * collapses. It selects the icon set that onPrepareOptionsMenu applies.
     */
    private boolean isBarExpanded = true;
    @BindView(R.id.toolbar_empty)
    Toolbar toolbar_empty;
    @BindView(R.id.main_content)
    View main_content;
    @BindView(R.id.view_detail)
    View view_detail;
    @BindView(R.id.text_stock)
    TextView text_stock;

    /**
     * The isFlashSale extra decides the detail request, the cart type, the history type and the
     * favourite type used later on this page.
     */
    public static final void actionStart(Context context, String id,boolean isFlashSale) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isFlashSale",isFlashSale);
        context.startActivity(intent);
    }

    /**
     * Same as the other actionStart, but bundle is passed as the start options, for example for a
     * shared-element transition. The home button plays that back on API 21+ through
     * finishAfterTransition.
     */
    public static final void actionStart(Context context, String id, Bundle bundle,boolean isFlashSale) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isFlashSale",isFlashSale);
        context.startActivity(intent, bundle);
    }

    // translucent status and navigation bars
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {
        // The check is strictly greater than 19, so the translucent flags apply only from API 20
        // upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
        // Hides the base class's action bar and installs the layout's own toolbar instead, so the
        // menu and up arrow sit on the collapsing toolbar.
        toolbar.hide();
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        productId = getIntent().getStringExtra("id");
        // Injection must come before the setView calls below, which dereference the presenters.
        DaggerInfoComponent.builder()
                .infoModule(new InfoModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // detailPresenter gets its view before loadCommodityInfo is called.
        detailPresenter.setView(this);
        collectionPresenter.setView(this);
        detailPresenter.loadCommodityInfo(productId,getIntent().getBooleanExtra("isFlashSale",false));
        shopPresenter.setView(this);
        brownHistoryPresenter.setView(this);
        //保存到浏览记录
        ShopCarRequest.IdBean data = new ShopCarRequest.IdBean();
        data.setId(productId);
        // Type "1" marks a flash-sale product and "0" a regular one. The bean is turned into a
        // JSON string with Gson, and that string is what the history presenter saves.
        boolean isFlashSale = getIntent().getBooleanExtra("isFlashSale",false);
        if (isFlashSale){
            data.setType("1");
        }else {
            data.setType("0");
        }
        brownHistoryPresenter.save(new Gson().toJson(data));
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_detail;
    }

    @Override
    protected void unBindView() {
        unbinder.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        // Asks, each time the menu is created, whether this product is already a favourite;
        // collectionPresenter must already be injected by then. onIsCollected is the callback that
        // takes the answer.
        collectionPresenter.hasCollection(productId);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The "_new" icons are used while the bar is expanded over the banner, and the plain ones
        // once it has collapsed onto the toolbar.
        if (isBarExpanded) {
            menu.findItem(R.id.share).setIcon(R.mipmap.good_share_icon_new);
            menu.findItem(R.id.favour).setIcon(R.mipmap.good_cart_icon_new);
            toolbar.setNavigationIcon(R.mipmap.good_return_icon_new);
        } else {
            menu.findItem(R.id.share).setIcon(R.mipmap.good_share_icon);
            menu.findItem(R.id.favour).setIcon(R.mipmap.shopcar_see);
            toolbar.setNavigationIcon(R.mipmap.icon_back);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On API 21+ finishAfterTransition lets a shared-element return transition run;
                // older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                return true;
            case R.id.share:
                onShare();
                break;
            case R.id.favour:
                // Closes this page, then posts SelectCurrentItem with index 2 for any EventBus
                // subscriber to act on.
                finish();
                EventBus.getDefault().post(new SelectCurrentItem(2));
                break;
        }
        // share and favour do not return true here; they fall through to the superclass after
        // being handled.
        return super.onOptionsItemSelected(item);
    }

    private void addToShopCar() {
        // Adds a single, pre-checked unit with the flash-sale flag as its type, and
        // onLoadProductsSuccess reports the result. Before the detail has loaded, nothing happens.
        if (response != null) {
            ShopCarData shopCarData = new ShopCarData();
            shopCarData.setNum(1);
            shopCarData.setProductId(Integer.parseInt(productId));
            shopCarData.setChecked(true);
            shopCarData.setType(getIntent().getBooleanExtra("isFlashSale",false));
            shopPresenter.addToShopCar(shopCarData);
        }
    }

    private void buyNow() {
        if (response != null) {
            // Goes straight to pre-pay with a quantity of 1 and the same flash-sale flag, again
            // only once the detail exists.
            PrePayActivity.actionStart(DetailActivity.this, Integer.valueOf(productId), 1,getIntent().getBooleanExtra("isFlashSale",false));
        }
    }

    @OnClick({R.id.btn_buy_now, R.id.btn_addto_shopcar})
    public void onClick(View view) {
        // Both bottom buttons share this handler, which dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_buy_now:
                buyNow();
                break;
            case R.id.btn_addto_shopcar:
                addToShopCar();
                break;
        }
    }

    @Override
    public void onCommodityDetialLoaded(final CommodityDetailResponse response) {
        // A null response or null data means nothing can be bought: buy-now is disabled and
        // greyed, add-to-cart is hidden, and response stays null so the other actions stay inert.
        if (response == null || response.getData() == null) {
            btnBuyNow.setText("暂时无货");
            btnBuyNow.setEnabled(false);
            btnAddtoShopcar.setVisibility(View.GONE);
            showMessage("活动已结束");
            btnBuyNow.setBackgroundColor(getResources().getColor(R.color.diable));
            return;
        }
        this.response = response;
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView rather than handing it
                // to another app.
                return false;
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(response.getData().getUrl());
        //设置图片轮播
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        // Each banner holder receives the picture count of the loaded detail.
                        return new NetworkImageHolderView(response.getData().getPicture().size());
                    }
                }, response.getData().getPicture())
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        // Auto-advances the banner every 3000 ms.
        convenientBanner.startTurning(3000);
        titleText.setText(response.getData().getName());
        subTitleText.setText(response.getData().getName_english());
        // The note block is shown only for a non-null, non-empty note. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (response.getData().getNote() != null && !"".equals(response.getData().getNote())) {
            view_note.setVisibility(View.VISIBLE);
            text_desc.setText(response.getData().getNote());
        }
        // Appending "" yields a String, so setText treats the value as text rather than, for an
        // int, as a resource id.
        textSales.setText(response.getData().getSales() + "");
        textPrice.setText(response.getData().getPrice() + "");
        textOriginalPrice.setText("￥ " + response.getData().getOriginPrice());
        //中划线
        textOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 抗锯齿
        textOriginalPrice.getPaint().setAntiAlias(true);
        text_stock.setText(response.getData().getInventory() + "");
        // Flash-sale products show a countdown to the closing date, and DomainUtils.getLeftTime
        // supplies the milliseconds remaining.
        if (response.getData().isFlash_sale()) {
            viewFlashbuy.setVisibility(View.VISIBLE);
            long time = DomainUtils.getLeftTime(response.getData().getClosing_date());
            if (time > 0) {
                // 86400000 ms is one day. For example, 3600000 (one hour) hides the day field,
                // while 90000000 (25 hours) shows it.
                if (time < DateUtils.DAY_IN_MILLIS) {
                    countdownview.setIsShowDay(false);
                } else {
                    countdownview.setIsShowDay(true);
                }
                countdownview.start(time);
            } else {
                // Zero or negative time means the sale is over. The countdown is set to zero and
                // buying is shut down the same way as for missing data, with the activity-over
                // text.
                countdownview.start(0);
                btnBuyNow.setText(getString(R.string.Tips_activity_over));
                btnBuyNow.setEnabled(false);
                btnAddtoShopcar.setVisibility(View.GONE);
                showMessage(getString(R.string.Tips_activity_over));
                btnBuyNow.setBackgroundColor(getResources().getColor(R.color.diable));
            }
        } else {
            viewFlashbuy.setVisibility(View.GONE);
        }

    }

    @Override
    public void onShare() {
        // Does nothing before the detail loads. Otherwise it builds the one-key share dialog from
        // the detail's share block, with the product name as the comment and the detail URL as the
        // site URL.
        if (response != null) {
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            oks.setTitle(response.getData().getShare().getTitle());
            oks.setTitleUrl(response.getData().getShare().getLink());
            oks.setText(response.getData().getShare().getDescription());
            oks.setImageUrl(response.getData().getShare().getLogo());
            oks.setUrl(response.getData().getShare().getLink());
            oks.setComment(response.getData().getName());
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(response.getData().getUrl());

            // 启动分享GUI
            oks.show(this);
        }
    }

    /**
     * Cart-list, selection and history callbacks below stay empty because this page shows no cart
     * or history list.
     */
    @Override
    public void onLoadProducts(List<ShopCarData> shopCarDataList, ProductItem productItem) {

    }

    @Override
    public void onLoadProductsSuccess() {
        // Shows a two-second tip and posts ShopCarChangedEvent so other screens holding cart data
        // can refresh.
        getFlashTip().show(2000, getString(R.string.Addto_shopcar_sucess), R.drawable.icon_add_to_shopcar);
        EventBus.getDefault().post(new ShopCarChangedEvent());
    }

    @Override
    public void onLoadProductsFailed() {

    }

    @Override
    public void onUpdateProduct(int position) {

    }


    @Override
    public void onGetSelectedProduct(List<ShopCarData> shopCarDataList) {

    }

    @Override
    public void onSelectedAll() {

    }

    @Override
    public void onAllSelected(boolean selected) {

    }

    @Override
    public void onLoaded(List<ShopCarRequest.IdBean> data) {

    }

    @Override
    public void onLoadProductItem(ProductItem productItem) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onRefreshHistory() {

    }

    @Override
    public void onLoadCollection(ProductItem productItem, List<Collection> mList) {

    }

    @Override
    public void onIsCollected(boolean isCollected) {
        // The single place that keeps hasCollected, the favour label and the icon in step.
        // onAddCollection and onCancelCollected both route through it.
        hasCollected = isCollected;
        if (isCollected) {
            text_favour.setText(getString(R.string.Detail_favoured));
            imgFavor.setImageResource(R.mipmap.good_favour_icon_down);
        } else {
            text_favour.setText(getString(R.string.Detail_favour));
            imgFavor.setImageResource(R.mipmap.good_favour_icon);
        }
    }

    @Override
    public void onAddCollection() {
        getFlashTip().show(2000, getString(R.string.Favour_sucess), R.drawable.icon_favour_sucess);
        onIsCollected(true);
    }

    @Override
    public void onCancelCollected() {
        getFlashTip().show(2000, getString(R.string.Favour_cancel), R.drawable.icon_unfavour);
        onIsCollected(false);
    }

    @OnClick(R.id.btn_addtp_favour)
    public void onAddToFavourClick() {
        // Toggles on hasCollected. The CollectionChangeEvent is posted unconditionally as soon as
        // the presenter call returns.
        if (hasCollected) {
            collectionPresenter.cancelCollection(productId);
        } else {
            collectionPresenter.addCollection(productId, getIntent().getBooleanExtra("isFlashSale",false));
        }
        EventBus.getDefault().post(new CollectionChangeEvent());
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // EventBus.register requires at least one @Subscribe method, which onEvent provides.
        EventBus.getDefault().register(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Making the banner as tall as the screen is wide turns it into a square; a 1080 px wide
        // screen gives a 1080 px tall banner.
        int screenWidth = dm.widthPixels;
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) convenientBanner.getLayoutParams();
        lp.height = screenWidth;
        convenientBanner.setLayoutParams(lp);
        collapsing_toolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.title_color));
        // Expanded hides the title and sets isBarExpanded true. Collapsed sets it false and shows the
        // product name once loaded. Any state in between hides the title. invalidateOptionsMenu
        // then reruns onPrepareOptionsMenu to swap the icons.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    Log.d("STATE", "展开状态");
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    isBarExpanded = true;
                    collapsing_toolbar.setTitle("");
                } else if (state == State.COLLAPSED) {
                    Log.d("STATE", "折叠状态");
                    isBarExpanded = false;
                    // With no loaded detail there is no name to show, so the handler returns here,
                    // which also skips invalidateOptionsMenu for this change.
                    if (response == null || response.getData() == null || getSupportActionBar() == null) {
                        return;
                    }
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(response.getData().getName());
                } else {
                    Log.d("STATE", "中间状态");
                    collapsing_toolbar.setTitle("");
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Any OrderCloseEvent posted while this page is registered finishes it.
     */
    @Subscribe
    public void onEvent(OrderCloseEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initOnCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds six views of a layout with a number picker and a buy button. Building it binds them
     * with ButterKnife, so the view passed in must contain all six ids.
     */
    static class ViewHolder {
        @BindView(R.id.view_trans_left)
        FrameLayout viewTransLeft;
        @BindView(R.id.view_trans_right)
        FrameLayout viewTransRight;
        @BindView(R.id.btn_dismiss)
        ImageView btnDismiss;
        @BindView(R.id.numberpicker)
        NumberPicker numberpicker;
        @BindView(R.id.btn_buy_now)
        Button btnBuyNow;
        @BindView(R.id.img_left)
        ImageView img_left;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
