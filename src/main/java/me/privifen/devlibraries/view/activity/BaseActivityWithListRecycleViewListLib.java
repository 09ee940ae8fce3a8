/*
 * Base activity for a paged list: a toolbar, a pull-to-refresh RecyclerView laid out as a grid,
 * and an optional footer row that shows a loading or no-more state. Subclasses register rows in
 * buildBaseView, fetch pages in onRefresh and onLoadMore, and pass each page to loadData, which
 * uses the page size to decide whether more data exists. dataindex tracks the current page: it
 * restarts at startIndex on refresh and goes up by one on each load-more. The data list is owned
 * here and shared with subclasses through getData.
 */
package me.privifen.devlibraries.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.viewcomponent.RecyclerViewLoadingMoreBase;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;

/**
 * 加载更多 和刷新   子类必须注入
 */
public abstract class BaseActivityWithListRecycleViewListLib<T> extends BaseActivityLib {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewLoadingMoreBase recyclerView;
    private RecyclerViewAdapterBase recyclerViewAdapterBase;
    private FrameLayout view_container;
    /**
     * Current page number. It equals startIndex only for the first page, which loadData uses to
     * tell a refresh from a load-more.
     */
    private int dataindex = 1;
    private int lastLengh = 0;
    private View emptyView;
    private int startIndex = 1;
    private List<T> data = new ArrayList<>();
    /**
     * Drives the footer: true shows the loading indicator, false shows the no-more message.
     */
    private boolean isHasMoreData = true;
    private View view;
    private Toolbar toolbar;

    /**
     * Called after onBaseRefresh resets paging; the subclass should fetch page startIndex and pass
     * the result to loadData.
     */
    protected abstract void onRefresh();
    // 是否启用加载更多
    protected abstract boolean getEnableRefresh();

    protected abstract void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase);

    /**
     * Called with dataindex already advanced; the subclass should fetch that page and pass it to
     * loadData.
     */
    protected abstract void onLoadMore();

    protected abstract void initOnCreate(Bundle savedInstanceState);

    protected abstract void unBindView();

    // 添加Toolbar
    protected abstract void initToolBar(ActionBar actionBar);

    protected RecyclerViewAdapterBase getRecyclerViewAdapterBase()
    {
        return recyclerViewAdapterBase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below comes from this fixed layout, so subclasses do not call
        // setContentView.
        setContentView(R.layout.layout_activity_withtitle_recycleview);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        recyclerView = (RecyclerViewLoadingMoreBase) findViewById(R.id.recyclerview);
        view_container = (FrameLayout)findViewById(R.id.view_container);
        setSupportActionBar(toolbar);
        // The toolbar's own title is cleared so the activity title appears only in the
        // toolbar_title TextView.
        toolbar.setTitle("");
        if(needBackButton())
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getTitle().toString();

        TextView textview = (TextView)findViewById(R.id.toolbar_title);
        textview.setText(title);
        initToolBar(getSupportActionBar());
        // initOnCreate runs before initRecyclerView, so getRecyclerViewAdapterBase still returns
        // null inside it.
        initOnCreate(savedInstanceState);

        // Cleared again after the subclass hooks, in case they set an action bar title.
        getSupportActionBar().setTitle("");

        initRecyclerView();
    }

    private void initRecyclerView()
    {
        recyclerViewAdapterBase = new RecyclerViewAdapterBase();
        // 必须实例化

        GridLayoutManager gridlayoutManager = new GridLayoutManager(this,RecyclerViewAdapterBase.BaseView.getSpanSizeNum());
        // The grid's column count comes from BaseView.getSpanSizeNum(); this lookup gives each
        // item its own span.
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The item's view type is used as a key into the adapter's array to find its
                // BaseView; when no entry exists, the item spans one column.
                return recyclerViewAdapterBase.getArray().get(recyclerViewAdapterBase.getItemViewType(position)) == null ? 1 : recyclerViewAdapterBase.getArray().get(recyclerViewAdapterBase.getItemViewType(position)).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(gridlayoutManager);
        recyclerView.setAdapter(recyclerViewAdapterBase);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
               onBaseRefresh();
            }
        });

        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        recyclerView.setmLoadingListener(new RecyclerViewLoadingMoreBase.OnLoadingListener() {
            @Override
            public void onLoadingMore()
            {
               //显示加载
                onBaseLoadMore();
            }

            @Override
            public void onAlreadyLoadingMore() {

            }
        });
        // Subclass rows are registered first; the footer is added after them, and only when
        // getEnableRefresh is true.
        buildBaseViewCommon();

        // 父类加载
        if(getEnableRefresh())
        {
            // The footer is registered with Integer.MAX_VALUE as its second argument and always
            // reports one row spanning 4 columns.
            recyclerViewAdapterBase.addSparseArray(new RecyclerViewAdapterBase.BaseView<LoadMoreViewHolder>(R.layout.item_load_more,Integer.MAX_VALUE) {
                @Override
                public LoadMoreViewHolder getHolder(View content) {
                    return new LoadMoreViewHolder(content);
                }

                @Override
                public void onBindViewHolder(LoadMoreViewHolder holder, int DataPosition) {
                    // isHasMoreData is read again at every bind, so loadData calls
                    // notifyDataSetChanged after requestNoMoreData to switch the footer to the
                    // no-more view.
                    if(!isHasMoreData)
                    {
                        holder.view_loading.setVisibility(View.INVISIBLE);
                        holder.view_nomore.setVisibility(View.VISIBLE);
                    }else{
                        holder.view_loading.setVisibility(View.VISIBLE);
                        holder.view_nomore.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public int getSize() {
                    return 1;
                }

                @Override
                public int getSpanSize() {
                    return SPAN_DEFAULT_SIZE;
                }
            });
        }
        // The starting count includes the footer row when the footer is enabled.
        lastLengh = recyclerViewAdapterBase.getItemCount();
    }

    protected void reqeustRefreshComplete()
    {
        swipeRefreshLayout.setRefreshing(false);
        recyclerViewAdapterBase.notifyDataSetChanged();
        lastLengh = recyclerViewAdapterBase.getItemCount();
    }

    protected void reqeustLoadingMoreComplete()
    {
        recyclerView.setLoadingData(false);
        int currentLength = recyclerViewAdapterBase.getItemCount();
        // The old footer row now holds the first appended item; the rows after it are new.
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
        recyclerViewAdapterBase.notifyItemRangeInserted(lastLengh, currentLength - lastLengh);
        lastLengh = currentLength;
    }

    protected void requestHasMoreData()
    {
        isHasMoreData = true;
    }

    protected void requestNoMoreData()
    {
        isHasMoreData = false;
    }

    private void buildBaseViewCommon()
    {
        buildBaseView(recyclerViewAdapterBase);
        recyclerViewAdapterBase.notifyDataSetChanged();
    }

    public void setCurrentTitle(String title)
    {
        TextView textview = (TextView)findViewById(R.id.toolbar_title);
        textview.setText(title);
    }


    protected void onBaseRefresh()
    {
        // A refresh assumes more data exists until the first page shows otherwise.
        isHasMoreData = true;
        recyclerView.scrollTo(0,0);
        // The list is hidden only when it held data; the posted runnable shows it again one second
        // later, covering the reload.
        if (data != null && data.size() != 0) {
            data.clear();
            recyclerView.setVisibility(View.GONE);
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
            }
        },1000);
        // Resetting dataindex to startIndex makes the next loadData call take the first-page
        // branch.
        dataindex = startIndex;
        lastLengh = 0;
        onRefresh();
    }

    protected void onBaseLoadMore()
    {
        // With load-more disabled, the page number is not advanced and onLoadMore is never called.
        if(!getEnableRefresh())
            return;
        dataindex++;
        onLoadMore();
    }

    // 数据每次加载的长度
    protected int setLimit()
    {
        // Override to change the page size; loadData compares each page against this value.
        return 10;
    }

    protected void loadData(List<T> parseArray)
    {
        // A null page stops paging without changing data, and ends the refresh and loading
        // indicators.
        if (parseArray == null)
        {
            requestNoMoreData();
            reqeustRefreshComplete();
            recyclerView.setLoadingData(false);
        } else
        {
            if (dataindex == startIndex)
            {
                data.clear();
                data.addAll(parseArray);
                reqeustRefreshComplete();
                // A page shorter than the limit is the last one. For example, with the default
                // limit of 10, a first page of 7 items sets no-more and the footer shows the end
                // message.
                if (parseArray.size() < setLimit())
                {
                    requestNoMoreData();
                    getRecyclerViewAdapterBase().notifyDataSetChanged();
                }
                else
                {
                    requestHasMoreData();
                }
            } else
            {
                // Load-more appends to the existing data instead of replacing it.
                data.addAll(parseArray);
                reqeustLoadingMoreComplete();
                if (parseArray.size() < setLimit()) {
                    requestNoMoreData();
                    getRecyclerViewAdapterBase().notifyDataSetChanged();
                }else
                {
                    requestHasMoreData();
                }
            }
        }
    }
    // 是否显示返回按钮
    protected boolean needBackButton()
    {
        return true;
    }
    @Override
    public boolean onSupportNavigateUp()
    {
        // When the back button is enabled, up navigation behaves like the back key.
        if (needBackButton())
        {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy()
    {

        super.onDestroy();
        unBindView();
    }
    protected View getView()
    {
        return view;
    }
    protected boolean getHasMore()
    {
        return isHasMoreData;
    }
    public  List<T> getData()
    {
        return data;
    }
    public int getDataindex()
    {
        return dataindex;
    }
    static public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        View view_loading;
        View view_nomore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            view_loading = itemView.findViewById(R.id.view_loading);
            view_nomore = itemView.findViewById(R.id.view_nomore);
        }
    }
    // 显示空页面
    protected void showEmptyView(int resId)
    {
        // The empty view shown before is removed first, so at most one stands at a time.
        disableEmptyView();
        emptyView = LayoutInflater.from(this).inflate(resId,null);
        view_container.addView(emptyView);
    }
    protected void disableEmptyView()
    {
        if(emptyView == null)
            return;
        // Removal is skipped when the view is already detached, so repeated calls do nothing.
        if(emptyView.getParent() != null)
        {
            // 移除试图
            view_container.removeView(emptyView);
        }
    }
}
