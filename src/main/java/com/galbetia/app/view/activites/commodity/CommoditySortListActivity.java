/*
 * Shows a paged list of SearchItem products, either for a category given by the type and id extras
 * or for a search keyword. A custom toolbar holds the search box, a row-layout toggle and three
 * sort choices. initOnCreate injects the presenter, gives it this view and starts the first
 * refresh. onRefresh and onLoadMore then ask the presenter for the index from getDataindex with
 * the current order code, and the answer comes back through onSearchItemListLoaded into loadData.
 * The toolbar listeners, the request methods and the row binder share the fields keyword, order,
 * priceDown, isLineSort and view_sort, so each listener shapes later requests and row layout.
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
import com.galbetia.app.view.event.SelectCurrentItem;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;
import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.entity.search.SearchItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommoditySortListActivity extends BaseActivityRecyclerViewListWrapper<SearchItem> implements Commodity.View{

    /**
     * Filled by Dagger in initOnCreate. Every request method and the search box dereference it, so
     * none of them may run before injection.
     */
    @Inject
    CommodityPresenter presenter;

    /**
     * Opens the category mode: idType and id become the type and id extras that onRefresh and
     * onLoadMore pass to requestSortResult. No keyword extra is set, so keyword stays null until
     * the user submits a search.
     */
    public static void actionStart(Context context, String idType, String id) {
        Intent intent = new Intent(context, CommoditySortListActivity.class);
        intent.putExtra("type", idType);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);

    }

    private EditText edittext_search;
    /**
     * Sort code sent with every request. It is "00" at start and after the default choice, "20"
     * after the sales choice, and "11" or "10" after the price choice.
     */
    private String order = "00";
    /**
     * Null means category mode. Once it is set, from the intent or from the search box, every
     * refresh and load-more sends the search request instead.
     */
    private String keyword;

    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase adapterBase) {
        // Registration lets onEvent close this screen when a SelectCurrentItem event is posted.
        EventBus.getDefault().register(this);

        // Registers the product row type with layout item_commodity. Rows read getData() directly,
        // so position indexes straight into the loaded list.
        getRecyclerViewAdapterBase()
                .addSparseArray(
                        new RecyclerViewAdapterBase.BaseView<CommodityHolder>(R.layout.item_commodity, 102) {
                    public CommodityHolder getHolder(View view) {
                        return new CommodityHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(CommodityHolder holder, int position) {
                        final SearchItem content = getData().get(position);
                        // Only the language code is taken from the locale; it picks the title text
                        // in the vertical-cell layout.
                        final Locale locale = getResources().getConfiguration().locale;
                        String language = locale.getLanguage();
                        holder.textPrice.setText("￥"+content.getPrice());
                        // The strike-through flag is set on every bind because the same views are
                        // reused for other rows.
                        holder.textOriginalPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
                        holder.text_subtitle.setText(content.getName_english());
                        holder.textOriginalPrice.setText("￥"+content.getOriginal_price());
                        holder.text_sold.setText(""+content.getSales());
                        ImageLoader.getInstance().displayImage(content.getImages(), holder.imgCommodityTop);
                        // When isLineSort is true, the row is horizontal with getName as title and
                        // the subtitle shown. Otherwise it is a vertical cell with the subtitle
                        // hidden and the title chosen by language.
                        if(isLineSort){
                            holder.textTitle.setText(content.getName());
                            holder.view_commodity_item.setOrientation(LinearLayout.HORIZONTAL);
                            holder.text_subtitle.setVisibility(View.VISIBLE);
                        }else{
                            // Uses endsWith, so a language code of "zh" selects getName; any other
                            // language, for example "en", gets getName_english.
                            if(language.endsWith("zh")){
                                holder.textTitle.setText(content.getName());
                            }else{
                                holder.textTitle.setText(content.getName_english());
                            }
                            holder.view_commodity_item.setOrientation(LinearLayout.VERTICAL);
                            holder.text_subtitle.setVisibility(View.GONE);
                        }
                        // Blanks the struck-through original price when it equals the price. This
                        // must stay after the setText above, or the duplicate price would
                        // reappear.
                        if(content.getPrice()==content.getOriginal_price()){
                            holder.textOriginalPrice.setText("");
                        }
                        holder.view_commodity_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On API 21 and up, the row image is passed as a shared element
                                // for the transition into DetailActivity. Older versions start it
                                // without options.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(CommoditySortListActivity.this, holder.imgCommodityTop, "1234");
                                    DetailActivity.actionStart(v.getContext(), content.getId()+"",options.toBundle(), false);
                                }else{
                                    DetailActivity.actionStart(v.getContext(), content.getId()+"", false);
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
                        // isLineSort is read each time the span is asked for, so a toggle only
                        // takes effect on rows that are laid out again.
                        return isLineSort ? 4 : 2;
                    }
                });

    }

    /**
     * Views of one product row, filled by ButterKnife in the constructor from the row's own view.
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

    @Override
    protected void onRefresh() {
        // Same request as onLoadMore. The index sent is whatever getDataindex returns at call
        // time, and the trailing 0 is always passed unchanged.
        if (keyword!=null){
            presenter.requestSearchResult(keyword, getDataindex(),order,0);
        }else{
            presenter.requestSortResult(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"),getDataindex(),order);
        }
    }

    @Override
    protected void onLoadMore() {
        if (keyword!=null){
            presenter.requestSearchResult(keyword, getDataindex(),order,0);
        }else{
            presenter.requestSortResult(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"),getDataindex(),order);
        }
    }

    @Subscribe
    public void onEvent(SelectCurrentItem selectCurrentItem) {
        finish();
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onLoaded(List<String> data) {


    }

    @Override
    public void onDivideTypeLoaded(DivideTypeResponse divideTypeResponse) {

    }

    /**
     * Flipped by each tap on the price choice: false means the next tap sends "11", true means it
     * sends "10". Nothing else resets it, so it keeps its value across the other sort choices.
     */
    private boolean priceDown = false;
    @Override
    public void onSearchItemListLoaded(List<SearchItem> list) {
        // Only the first index decides between the empty layout and the list. A null or empty
        // first result shows layout_nosearchresult and hides the sort bar, and a non-empty one
        // restores both. An empty later result leaves the view as it is.
        if (getDataindex() == 1) {
            if (list==null||list.size() == 0){
                showEmptyView(R.layout.layout_nosearchresult);
                if (view_sort!=null){
                    view_sort.setVisibility(View.GONE);
                }
            }else{
                disableEmptyView();
                if (view_sort!=null){
                    view_sort.setVisibility(View.VISIBLE);
                }

            }

        }
        // Runs for every result, including null or empty ones.
        loadData(list);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
        // keyword is read here, so the first request uses search mode only if this has run before
        // it is sent.
        keyword = getIntent().getStringExtra("keyword");
        View view = LayoutInflater.from(this).inflate(R.layout.layout_search_detail,null);
        edittext_search = (EditText) view.findViewById(R.id.edittext_searchtexthao);
        final ImageView imageView = (ImageView) view.findViewById(R.id.text_resort);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Flips isLineSort, swaps the icon, and asks the adapter to rebind items so
        // onBindViewHolder and getSpanSize pick up the new value.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLineSort){
                    isLineSort = false;
                    imageView.setImageResource(R.mipmap.good_list_gongge_icon);
                    getRecyclerViewAdapterBase().notifyItemRangeChanged(0,getRecyclerViewAdapterBase().getItemCount() - 1);
                }else{
                    isLineSort = true;
                    imageView.setImageResource(R.mipmap.good_gongge_list_icon);
                    getRecyclerViewAdapterBase().notifyItemRangeChanged(0,getRecyclerViewAdapterBase().getItemCount() - 1);
                }
            }
        });
        edittext_search.setText(getIntent().getStringExtra("keyword"));
        edittext_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                Log.d("test", "actionId" + actionId);
                // Accepts action id 101 or IME_ACTION_SEARCH. Any other action returns false and
                // is left to the default handling.
                if (actionId == 101 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = edittext_search.getText().toString().trim();
                    Log.d("test", key);
                    // A blank or whitespace-only entry is ignored but still reported as handled. A
                    // non-blank one is saved through the presenter in trimmed form, while keyword
                    // takes the untrimmed text, and then onBaseRefresh reloads.
                    if(!TextUtils.isEmpty(key)){
                        presenter.save(key);
                        keyword = edittext_search.getText().toString();
                        onBaseRefresh();
                    }
                    handled =true;
                }
                return handled;
            }
        });
        toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); //自定义toolbar
        toolbar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        // The sort bar lives inside the same custom view, so SortHolder binds from it. Its
        // view_sort is kept so onSearchItemListLoaded can hide or show it.
        final SortHolder holder = new SortHolder(view);
        // Each sort choice first resets all labels and the arrow through setDefault, then
        // highlights its own label, sets order, shows the loading view and reloads.
        holder.view_default_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(holder);
                holder.text_default_first.setTextColor(getResources().getColor(android.R.color.black));
                order="00";
                getLoadingView().show();
                onBaseRefresh();
            }
        });
        holder.viewSalesFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(holder);
                holder.textSalesFirst.setTextColor(getResources().getColor(android.R.color.black));
                order = "20";
                getLoadingView().show();
                onBaseRefresh();

            }
        });
        holder.viewPriceFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps alternate. The first sends "11" with arrow_up_pressed, the second "10" with
                // arrow_up_normal, and so on, driven by priceDown.
                getLoadingView().show();
                setDefault(holder);
                holder.textPriceFirst.setTextColor(getResources().getColor(android.R.color.black));
                if (!priceDown){
                    order = "11";
                    holder.imgPriceFirst.setImageResource(R.mipmap.arrow_up_pressed);
                    priceDown = true;
                }else{
                    order = "10";
                    holder.imgPriceFirst.setImageResource(R.mipmap.arrow_up_normal);
                    priceDown = false;
                }
                onBaseRefresh();
            }
        });
        view_sort = holder.view_sort;
    }
    /**
     * Null until initToolBar assigns it, which is why onSearchItemListLoaded checks it before use.
     */
    private View view_sort;
    /**
     * false gives vertical cells with span 2, true gives horizontal rows with span 4. Starts as
     * false.
     */
    private boolean isLineSort = false;

    /**
     * Returns all three sort labels to draker_colder and the price arrow to arrow_up_normal. It
     * leaves priceDown unchanged.
     */
    private void setDefault(SortHolder holder){
        holder.text_default_first.setTextColor(getResources().getColor(R.color.draker_colder));
        holder.textPriceFirst.setTextColor(getResources().getColor(R.color.draker_colder));
        holder.textSalesFirst.setTextColor(getResources().getColor(R.color.draker_colder));
        holder.imgPriceFirst.setImageResource(R.mipmap.arrow_up_normal);
    }

    /**
     * Views of the sort bar, bound from the toolbar's custom view rather than from a list row.
     */
    static class SortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_default_first)
        TextView text_default_first;
        @BindView(R.id.view_default_first)
        LinearLayout view_default_first;
        @BindView(R.id.text_sales_first)
        TextView textSalesFirst;
        @BindView(R.id.view_sales_first)
        LinearLayout viewSalesFirst;
        @BindView(R.id.text_price_first)
        TextView textPriceFirst;
        @BindView(R.id.img_price_first)
        ImageView imgPriceFirst;
        @BindView(R.id.view_price_first)
        LinearLayout viewPriceFirst;
        @BindView(R.id.view_sort)
        View view_sort;

        SortHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must come before setView and the first refresh, since both dereference
        // presenter.
        DaggerInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .infoModule(new InfoModule())
                .build().inject(this);
        presenter.setView(this);
        onBaseRefresh();
    }


    @Override
    public void onFailed(String error) {

    }
}
