/*
 * Shows commodity search results as a list that can refresh and load more pages, with a toolbar
 * holding a search box, a layout toggle and three sort buttons. The search state lives in keyword,
 * type and order. onRefresh and onLoadMore both pass these, with the page index from
 * getDataindex(), to the injected presenter, which returns items through onSearchItemListLoaded.
 * initOnCreate must inject the presenter before its first use and then starts the first refresh.
 * The flag isLineSort is read when items are bound (orientation and subtitle) and in getSpanSize.
 * Tapping an item opens DetailActivity.
 */
package com.galbetia.app.view.activites.commodity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityRecyclerViewListWrapper;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.privifen.devlibraries.view.ActivityUtils;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;
import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.entity.search.SearchItem;

public class CommoditySearchListActivity extends BaseActivityRecyclerViewListWrapper<SearchItem> implements Commodity.View {


    /**
     * Passes the search text and type as the extras "keyword" and "type", which initToolBar reads
     * back. setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NO_ANIMATION.
     */
    public static void actionStart(Context context, String keyword, int type) {
        Intent intent = new Intent(context, CommoditySearchListActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);

    }

    private static int currentMode;

    private static int KEYWORD_MODE = 1;

    private static int ONEKEY_MODE = 2;
    private EditText edittext_search;

    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase adapterBase) {
        // Registers the item layout and its binder with the adapter; getSize ties the item count
        // to getData(), and getSpanSize depends on the current layout mode.
        getRecyclerViewAdapterBase().addSparseArray(new RecyclerViewAdapterBase.BaseView<CommodityHolder>(R.layout.item_commodity, 102) {
            @Override
            public CommodityHolder getHolder(View view) {
                return new CommodityHolder(view);
            }

            @Override
            public void onBindViewHolder(final CommodityHolder holder, final int position) {
                final SearchItem content = getData().get(position);

                Locale locale = getResources().getConfiguration().locale;
                String language = locale.getLanguage();

                holder.textPrice.setText("￥" + content.getPrice());

                // ORing in the strike-through flag keeps the paint's other flags, and setting it
                // again on a recycled holder changes nothing.
                holder.textOriginalPrice.getPaint().setFlags(holder.textOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.text_subtitle.setText(content.getName_english());

                holder.textOriginalPrice.setText("￥" + content.getOriginal_price());

                holder.text_sold.setText(content.getSales() + "");

                ImageLoader.getInstance().displayImage(content.getImages(), holder.imgCommodityTop);


                // Both branches set orientation and subtitle visibility because holders are
                // recycled; a holder bound in one mode must not keep the other mode's layout.
                if (isLineSort) {

                    holder.textTitle.setText(content.getName());
                    holder.view_commodity_item.setOrientation(LinearLayout.HORIZONTAL);
                    holder.text_subtitle.setVisibility(View.VISIBLE);

                } else {
                    holder.textTitle.setText(content.getName());
                    holder.view_commodity_item.setOrientation(LinearLayout.VERTICAL);

                    holder.text_subtitle.setVisibility(View.GONE);
                }

                // Must follow the setText at 228, which it overrides. When price equals original
                // price, the struck-through price is blanked so the same amount is not shown
                // twice.
                if (content.getPrice() == content.getOriginal_price()) {
                    holder.textOriginalPrice.setText("");
                }
                holder.view_commodity_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only items whose type is 1 open the detail screen as a flash sale; every
                        // other type opens it as a normal item.
                        Boolean isFlashSale = false;
                        if (content.getType() == 1) {
                            isFlashSale = true;

                        }
                        // On Lollipop and later the top image is passed as a shared element, so
                        // the detail screen opens with a scene transition; older versions start it
                        // without options.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions options = ActivityOptions
                                    .makeSceneTransitionAnimation(CommoditySearchListActivity.this, holder.imgCommodityTop, "1234");
                            DetailActivity.actionStart(v.getContext(), content.getId() + "", options.toBundle(), isFlashSale);
                        } else {
                            DetailActivity.actionStart(v.getContext(), content.getId() + "", isFlashSale);

                        }
                    }
                });

            }

            @Override
            public int getSize() {
                return getData().size();
            }

            @Override
            public int getSpanSize() {
                // Line mode returns 4 and the other mode returns 2, so an item takes twice the
                // span while isLineSort is true.
                return isLineSort ? 4 : 2;
            }
        });
    }


    /**
     * ButterKnife fills these package-private fields in the constructor, so every field is set
     * before onBindViewHolder uses it.
     */
    static class CommodityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_commodity_top)
        ImageView imgCommodityTop;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_price)
        TextView textPrice;
        @BindView(R.id.text_original_price)
        TextView textOriginalPrice;
        @BindView(R.id.view_commodity_item)
        LinearLayout view_commodity_item;
        @BindView(R.id.text_subtitle)
        TextView text_subtitle;
        @BindView(R.id.text_sold)
        TextView text_sold;
        @BindView(R.id.text_sold_left)
        TextView text_sold_left;

        CommodityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Inject
    CommodityPresenter presenter;

    @Override
    protected void onRefresh() {
        // A new Timer is made on each refresh and hides the keyboard after 500 ms, so a refresh
        // started from the search box closes the IME; its thread ends once that is done.
        final java.util.Timer timer = new java.util.Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivityUtils.hideKeyboard(CommoditySearchListActivity.this);
                timer.cancel();
            }
        }, 500);
        // Starts over from the page index that getDataindex() reports, using the current keyword,
        // order and type.
        presenter.requestSearchResult(keyword, getDataindex(), order, type);
    }

    @Override
    protected void onLoadMore() {
        // Same call as onRefresh; only the page index from getDataindex() tells the presenter
        // which page is wanted.
        presenter.requestSearchResult(keyword, getDataindex(), order, type);

    }

    @Override
    protected void unBindView() {

    }

    /**
     * 排序方式，"00" 为默认排序
     */
    private String order = "00";

    /**
     * Flips on each price-sort click; it chooses between order "11" and "10". The default and
     * sales buttons do not reset it.
     */
    private boolean priceDown = false;

    /**
     * false shows items vertically without a subtitle; true shows them horizontally with the
     * subtitle.
     */
    private boolean isLineSort = false;

    /**
     * Read from the intent with 0 as the default, and set back to 0 when a new search is typed.
     */
    private int type;

    private String keyword;


    @Override
    protected void initToolBar(ActionBar toolbar) {

        // keyword and type stay null and 0 until this method runs, and every request sends these
        // fields.
        type = getIntent().getIntExtra("type", 0);
        keyword = getIntent().getStringExtra("keyword");
        final View v = LayoutInflater.from(this).inflate(
                R.layout.layout_search_detail, null);
        edittext_search = (EditText) v.findViewById(R.id.edittext_searchtexthao);
        final ImageView imageView = (ImageView) v.findViewById(R.id.text_resort);
        v.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap flips isLineSort and swaps the icon, then tells the adapter that items changed,
        // so they are bound again with the new orientation and span size.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLineSort) {
                    isLineSort = false;
                    imageView.setImageResource(R.mipmap.good_list_gongge_icon);
                    getRecyclerViewAdapterBase().notifyItemRangeChanged(0, getRecyclerViewAdapterBase().getItemCount() - 1);
                } else {
                    isLineSort = true;
                    imageView.setImageResource(R.mipmap.good_gongge_list_icon);
                    getRecyclerViewAdapterBase().notifyItemRangeChanged(0, getRecyclerViewAdapterBase().getItemCount() - 1);
                }
            }
        });
        // Shows the keyword the screen was opened with, so the user can edit it and search again.
        edittext_search.setText(getIntent().getStringExtra("keyword"));
        edittext_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d("test", "actionId" + actionId);
                // Either of these action ids starts a search and returns true. Empty or blank text
                // is ignored but still consumes the action, and other actions return false so the
                // default handling runs.
                if (actionId == 101 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edittext_search.getText().toString().trim();
                    Log.d("test", keyword);
                    if (!TextUtils.isEmpty(keyword)) {
                        // 保存搜索记录并刷新数据
                        presenter.save(keyword);
                        // Searches for the trimmed text, as the saved record holds it.
                        CommoditySearchListActivity.this.keyword = keyword;
                        // type goes back to 0, the same value used when the intent carries no
                        // type, so a typed search uses only the new keyword.
                        type = 0;
                        onBaseRefresh();
                    }
                    // 点击搜索
                    return true;
                }
                return false;
            }
        });

        toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        toolbar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        // SortHolder is bound to the toolbar's custom view, not to a list item, so its buttons
        // live outside the RecyclerView.
        final SortHolder holder = new SortHolder(v);
        // Each sort button follows the same steps: reset all labels with setDefault, darken its
        // own label, set order, show the loading view and refresh from the first page.
        holder.view_default_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(holder);
                holder.text_default_first.setTextColor(getResources().getColor(android.R.color.black));
                order = "00";
                getLoadingView().show();
                onBaseRefresh();
            }
        });
        holder.viewSalesFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(holder);
                holder.textSalesFirst.setTextColor(getResources().getColor(android.R.color.black));
                // The sales button always sends "20", and the default button sends "00".
                order = "20";
                getLoadingView().show();
                onBaseRefresh();
            }
        });
        holder.viewPriceFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getLoadingView().show();
                setDefault(holder);
                holder.textPriceFirst.setTextColor(getResources().getColor(android.R.color.black));
                // Price sorting alternates on each click. The first click sends "11" and shows
                // arrow_up_normal, the second sends "10" and shows arrow_up_pressed, the third
                // sends "11" again. setDefault resets the arrow before this branch sets it.
                if (!priceDown) {
                    order = "11";
                    holder.imgPriceFirst.setImageResource(R.mipmap.arrow_up_normal);
                    priceDown = true;
                } else {
                    order = "10";
                    holder.imgPriceFirst.setImageResource(R.mipmap.arrow_up_pressed);
                    priceDown = false;

                }
                onBaseRefresh();
            }
        });
        // Kept so onSearchItemListLoaded can hide or show the sort bar; it stays null until
        // initToolBar has run.
        view_sort = holder.view_sort;
    }

    /**
     * 排序布局，当没有商品时就隐藏
     */
    private View view_sort;

    /**
     * Puts all three sort labels back to the unselected colour and resets the price arrow, so that
     * only the clicked button is highlighted afterwards.
     */
    private void setDefault(SortHolder holder) {
        holder.text_default_first.setTextColor(getResources().getColor(R.color.draker_colder));
        holder.textPriceFirst.setTextColor(getResources().getColor(R.color.draker_colder));
        holder.textSalesFirst.setTextColor(getResources().getColor(R.color.draker_colder));
        holder.imgPriceFirst.setImageResource(R.mipmap.arrow_up_normal);
    }


    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection has to come before setView and onBaseRefresh, because both use the presenter
        // field that Dagger fills here.
        DaggerInfoComponent.builder().applicationComponent(getApplicationComponent()).infoModule(new InfoModule()).build().inject(this);
        presenter.setView(this);
        onBaseRefresh();
    }

    @Override
    public void onLoaded(List<String> data) {

    }

    @Override
    public void onSearchItemListLoaded(List<SearchItem> searchItemList) {
        // 加载第一页的时候，判断是否没有搜索结果
        if (getDataindex() == 1) {

            // A null or empty first page shows the no-result layout and hides the sort bar. A
            // later page that is empty changes neither, so results already shown stay visible.
            if (searchItemList == null || searchItemList.size() == 0) {
                showEmptyView(R.layout.layout_nosearchresult);
                if (view_sort != null) {
                    view_sort.setVisibility(View.GONE);
                }
            } else {
                disableEmptyView();
                if (view_sort != null) {
                    view_sort.setVisibility(View.VISIBLE);
                }
            }


        }
        // Runs for every page, whether or not the first-page check above found results.
        loadData(searchItemList);

    }

    @Override
    public void onDivideTypeLoaded(DivideTypeResponse divideTypeResponse) {

    }

    @Override
    public void onFailed(String error) {
    }

    /**
     * Holds the sort bar's views. ButterKnife binds them in the constructor from the toolbar view
     * passed in.
     */
    static class SortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_default_first)
        LinearLayout view_default_first;

        @BindView(R.id.text_sales_first)
        TextView textSalesFirst;
        @BindView(R.id.view_sales_first)
        LinearLayout viewSalesFirst;
        @BindView(R.id.img_price_first)
        ImageView imgPriceFirst;

        @BindView(R.id.text_price_first)
        TextView textPriceFirst;
        @BindView(R.id.view_price_first)
        LinearLayout viewPriceFirst;

        @BindView(R.id.view_sort)
        View view_sort;

        @BindView(R.id.text_default_first)
        TextView text_default_first;

        SortHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
