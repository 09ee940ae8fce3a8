/*
 * Shows a refreshable, paged list of flash sale items topped by an image banner.
 * FlashSalePresener, injected in initOnCreate, loads the banner and the first page; its callbacks
 * add a banner section and an item section to the base recycler adapter, and load-more pages are
 * appended to the same list that the item section reads. Refresh and paging state in the base
 * class is driven through the request… calls, and a SelectCurrentItem event on EventBus closes the
 * screen.
 */
package com.galbetia.app.view.activites.flashsale;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.DomainUtils;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityRecyclerViewWrapper;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.component.banner.NetworkImageHolderView;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.view.event.SelectCurrentItem;

import java.util.List;

import javax.inject.Inject;

import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;
import me.privifen.devlibraries.view.viewcomponent.countdownview.CountdownView;
import me.privifen.domain.domain.entity.flashsale.FlashSaleBannerResponse;
import me.privifen.domain.domain.entity.flashsale.FlashSaleResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlashSaleActivity extends BaseActivityRecyclerViewWrapper implements FlashSale.View {

    /**
     * Null until the Dagger component injects it in initOnCreate, so no request can run before
     * that.
     */
    @Inject
    FlashSalePresener presener;

    private BannerHolder holder;

    /**
     * Replaced by the first-page response in onFlashSaleLoaded; onFlashSaleLoadedMore appends to
     * its data list.
     */
    private FlashSaleResponse flashSaleResponse = new FlashSaleResponse();

    /**
     * Server time from the latest list response, parsed as a long.
     */
    private Long originTime ;

    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase) {

    }

    @Override
    protected void onRefresh() {
        // Turning is stopped before reloading; the banner's bind restarts it once the new data
        // arrives.
        if (holder!=null && holder.flashSaleBanner!=null) holder.flashSaleBanner.stopTurning();
        // Refresh repeats the two first-load requests; requestFlashData also resets the
        // presenter's page index to 1.
        presener.requestFlashBanner();
        presener.requestFlashData();

    }

    @Override
    protected void onAlreadyOnRefresh() {

    }

    @Override
    protected void onLoadMore() {
        // Asks for the page at the presenter's current index; answered by onFlashSaleLoadedMore
        // or, on error, onLoadFailed.
        presener.requestMoreData();

    }

    @Override
    protected void onAlreadyLoadMore() {
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection has to come first: presener is set here, then given this view, and only then
        // are the first requests sent.
        DaggerInfoComponent.builder().infoModule(new InfoModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presener.setView(this);
        presener.requestFlashBanner();
        presener.requestFlashData();

        // Registered here and unregistered in onDestroy; a posted SelectCurrentItem finishes this
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    protected void unBindView() {

    }

    @Override
    public void onBannerLoaded( final List<String> bannerImages, FlashSaleBannerResponse flashSaleBannerResponses) {
        // The banner is a section of one row (getSize returns 1) built from
        // layout_flash_sale_head.
        getRecyclerViewAdapterBase().addSparseArray(new RecyclerViewAdapterBase.BaseView<BannerHolder>(R.layout.layout_flash_sale_head,101) {

            @Override
            public BannerHolder getHolder(View view) {
                return new BannerHolder(view);
            }

            @Override
            public void onBindViewHolder(BannerHolder holder, int index) {

                // The bound holder is kept so that onRefresh can stop the banner's turning.
                FlashSaleActivity.this.holder = holder;
                holder.flashSaleBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                // Each page holder is given the total number of banner images.
                                return new NetworkImageHolderView(bannerImages.size());
                            }
                        }, bannerImages)
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});

                final FlashSaleBannerResponse finalFlashSaleBannerResponses = flashSaleBannerResponses;
                holder.flashSaleBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Banner positions index getData() directly; this lines up because the
                        // presenter builds bannerImages from getData() in the same order, so image
                        // n matches entry n.
                        DomainUtils.startUrl(FlashSaleActivity.this,finalFlashSaleBannerResponses.getData().get(position).getUrl());
                    }
                });
                holder.flashSaleBanner.stopTurning();
                // Turning is stopped and restarted on every bind, with 4000 passed as the turning
                // interval.
                holder.flashSaleBanner.startTurning(4000);
            }

            @Override
            public int getSize() {
                return 1;
            }
        });
        // Ends the refresh indicator once the banner has arrived; onFlashSaleLoaded ends it again
        // for the list.
        reqeustRefreshComplete();
    }

    @Override
    public void onFlashSaleLoaded(final FlashSaleResponse flashSaleResponses) {
        // Storing the response makes this field and the section below share one data list, which
        // is how pages appended in onFlashSaleLoadedMore reach getSize and onBindViewHolder.
        this.flashSaleResponse = flashSaleResponses;
        // parseLong throws NumberFormatException if getTime is not a plain decimal number.
        originTime= Long.parseLong(flashSaleResponses.getTime());
        getRecyclerViewAdapterBase().addSparseArray(new RecyclerViewAdapterBase.BaseView<BodyHolder>(R.layout.layout_item_flash_sale,102) {

            @Override
            public BodyHolder getHolder(View view) {
                return new BodyHolder(view);
            }

            @Override
            public void onBindViewHolder(final BodyHolder holder, int index) {
                // index is the position inside this section and is used directly as an index into
                // the shared data list.
                final FlashSaleResponse.DataEntity data = flashSaleResponses.getData().get(index);
                holder.flashSaleName.setText(data.getName());
                ImageLoader.getInstance().displayImage(data.getPicture(),holder.flashSaleImage);
                holder.englishNameText.setText(data.getName_english());
                // Prices are joined by string concatenation: a flash price of 99 shows "¥ 99", and
                // a price of 150 shows the origin-price label followed by "¥150".
                holder.salePriceText.setText("¥ "+data.getFlash_sale_price());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the old price is drawn crossed out.
                holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.oldPriceText.setText(getString(R.string.Flashsales_origin_price)+"¥"+data.getPrice());

                // Chooses the unit by count: sales of 1 give "1" plus Unit_bottle, while 0 or 5
                // use Unit_bottles.
                if (data.getSales()==1){
                    holder.flashSaleNumText.setText(data.getSales()+getString(R.string.Unit_bottle));
                } else{
                    holder.flashSaleNumText.setText(data.getSales()+getString(R.string.Unit_bottles));
                }

                holder.flashItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared-element transition from the row image is used only on
                        // Lollipop and later, where makeSceneTransitionAnimation exists; older
                        // versions open DetailActivity without options. The id is passed as a
                        // string through concatenation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(FlashSaleActivity.this, holder.flashSaleImage, "1234");
                            DetailActivity.actionStart(FlashSaleActivity.this, data.getId()+"", options.toBundle(), true);
                        } else {
                            DetailActivity.actionStart(FlashSaleActivity.this, data.getId()+"", true);
                        }
                    }
                });
                // A positive leftTime marks the sale as open, and zero or less marks it as ended;
                // for example, 3,600,000 (one hour) shows the open image and hides days, being
                // under 86,400,000.
                long leftTime= DomainUtils.getLeftTime(data.getClosing_time());
                if (leftTime>0){
                    holder.flashStatueImage.setImageResource(R.mipmap.instant_buy_open_grab_bg);
                } else{

                    holder.flashStatueImage.setImageResource(R.mipmap.instant_buy_end_bg);
                }
                // Days are only shown when at least one day is left
                if (leftTime<DateUtils.DAY_IN_MILLIS){
                    holder.countdownview.setIsShowDay(false);
                } else{
                    holder.countdownview.setIsShowDay(true);

                }
                // The countdown is started from leftTime in both branches.
                holder.countdownview.start(leftTime);
            }

            @Override
            public int getSize() {
                // The row count is read from the shared list each time, so it grows as more pages
                // are appended.
                return flashSaleResponses.getData().size();
            }
        });

        reqeustRefreshComplete();
        // A first page shorter than interval means there is no further page: 7 items with interval
        // 10 stops paging, while exactly 10 keeps it on.
        if (flashSaleResponses.getData()!=null && flashSaleResponses.getData().size()< presener.interval){
            requestNoMoreData();
        } else{
            requestHasMoreData();
        }
    }

    @Override
    public void onFlashSaleLoadedMore(FlashSaleResponse flashSaleResponses) {
        // The latest time is also taken from each extra page, under the same parse rule.
        originTime = Long.parseLong(flashSaleResponses.getTime());
        // A short page is appended and then paging stops; a null list ends paging too.
        if (flashSaleResponses.getData()==null || flashSaleResponses.getData().size()< presener.interval){
            if (flashSaleResponses.getData()!=null)
                this.flashSaleResponse.getData().addAll(flashSaleResponses.getData());
            getRecyclerViewAdapterBase().notifyDataSetChanged();
            requestNoMoreData();
            return;
        }

        // A full page is appended to the shared list, the adapter redrawn, and load-more ended
        // with paging still on, so the next page can be requested.
        this.flashSaleResponse.getData().addAll(flashSaleResponses.getData());
        getRecyclerViewAdapterBase().notifyDataSetChanged();

        reqeustLoadingMoreComplete();
    }

    @Override
    public void onLoadFailed() {
        // Reached when a load-more fails; it ends the refresh indicator, turns paging off and
        // shows a fixed message.
        reqeustRefreshComplete();
        requestNoMoreData();
        showMessage("加载失败");
    }

    /**
     * Plain explicit intent with no extras; the screen fetches its own data in initOnCreate.
     */
    public static void actionStart(Context context){

        Intent intent = new Intent(context,FlashSaleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor, through the
     * BodyHolder view binder.
     */
    static class BodyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.flashSaleImage)
        ImageView flashSaleImage;
        @BindView(R.id.flashSaleName)
        TextView flashSaleName;
        @BindView(R.id.englishNameText)
        TextView englishNameText;
        @BindView(R.id.countdownview)
        CountdownView countdownview;
        @BindView(R.id.salePriceText)
        TextView salePriceText;
        @BindView(R.id.oldPriceText)
        TextView oldPriceText;
        @BindView(R.id.flashSaleNumText)
        TextView flashSaleNumText;
        @BindView(R.id.leftNumText)
        TextView leftNumText;
        @BindView(R.id.flashStatueImage)
        ImageView flashStatueImage;
        @BindView(R.id.flashItem)
        View flashItem;

        BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }


    }

    /**
     * Holder for the single banner row; its one field is filled by ButterKnife.bind.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flashSaleBanner)
        ConvenientBanner flashSaleBanner;
        BannerHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    @Subscribe
    public void onEvent(SelectCurrentItem item){
        finish();
    }
}
