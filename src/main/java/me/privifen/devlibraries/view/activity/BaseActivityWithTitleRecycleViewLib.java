/*
 * Base activity for a screen with a toolbar and a list. It inflates a fixed layout holding a
 * toolbar, a SwipeRefreshLayout and a loading-more RecyclerView, then calls subclass hooks in a
 * fixed order: initToolBar, initCusView, initOnCreate, then buildBaseView. Rows come from one
 * RecyclerViewAdapterBase on a grid, and each row's span is taken from the BaseView registered for
 * its view type. Pull-to-refresh and scroll-to-end events go to onRefresh and onLoadMore. The
 * subclass answers with reqeustRefreshComplete or reqeustLoadingMoreComplete, and lastLengh
 * carries the item count between those calls so that only the new rows are notified.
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
import android.widget.TextView;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.viewcomponent.RecyclerViewLoadingMoreBase;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;

/**
 * BaseActivityWithTitleRecycleView
 * copy and create a new class,implements Default Method.
 * <p>
 * 1.initCusView();
 * 2.initOnCreate();
 * 3.onRefresh();
 * 4.onAlreadyOnRefresh();
 * 5.onLoadMore();
 * 6.onAlreadyLoadMore();
 * 7.unBindView();
 * 8.buildBaseView();
 * 9.getEnableRefresh();
 * 10.reqeustRefreshComplete();
 * 11.reqeustLoadingMoreComplete();
 * 12.requestHasMoreData();
 * 13.requestNoMoreData();
 * </p>
 *
 * Memo:Do not reload are reference
 * 1.setContentView(int)
 * 2.onCreate(Bundle)
 * </Memo>
 */
public abstract class BaseActivityWithTitleRecycleViewLib extends BaseActivityLib {
    private Toolbar toolbar;
    private RecyclerViewLoadingMoreBase recyclerView;
    protected LayoutInflater mInflater;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View view;
    private RecyclerViewAdapterBase recyclerViewAdapterBase;
    /**
     * Counts load-more requests since the last pull-to-refresh: onBaseRefresh resets it to 0 and
     * onBaseLoadMore adds one.
     */
    private int dataindex = 0;
    /**
     * Adapter item count as of setup or the last completed refresh or load-more.
     * reqeustLoadingMoreComplete uses it as the start of the inserted range, and the has-more
     * setters rebind the row just before it.
     */
    private int lastLengh = 0;
    /**
     * Read by the footer each time it binds: true shows the loading view, false shows the no-more
     * view.
     */
    private boolean isHasMoreData = true;
    /**
     * When false, the footer hides both of its views whatever isHasMoreData holds; set through
     * enableHasMore.
     */
    private boolean enableHasMoreData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookups below need this layout to contain the toolbar, swiperefreshlayout,
        // recyclerview and toolbar_title ids.
        setContentView(R.layout.layout_activity_withtitle_recycleview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        recyclerView = (RecyclerViewLoadingMoreBase) findViewById(R.id.recyclerview);

        //Title
        setSupportActionBar(toolbar);
        // The visible title is drawn in the toolbar_title TextView, so the toolbar's own title is
        // blanked here and again after the hooks have run.
        toolbar.setTitle("");
        if (needBackButton()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getTitle().toString();
        TextView textview = (TextView) (findViewById(R.id.toolbar_title));
        textview.setText(title);

        // cus
        initToolBar(getSupportActionBar());
        // These hooks run before initRecyclerView, so the adapter field, and
        // getRecyclerViewAdapterBase(), are still null inside initToolBar, initCusView and
        // initOnCreate.
        initCusView();

        // initCreate
        initOnCreate(savedInstanceState);
        // Title
        getSupportActionBar().setTitle("");

        initRecyclerView();
    }


    protected RecyclerViewAdapterBase getRecyclerViewAdapterBase() {
        return recyclerViewAdapterBase;
    }

    /**
     * init recyclerview
     */
    private void initRecyclerView() {
        recyclerViewAdapterBase = new RecyclerViewAdapterBase();

        // 布局管理器
        final GridLayoutManager gridlayoutManager = new GridLayoutManager(this, RecyclerViewAdapterBase.BaseView.getSpanSizeNum());
        // A position's view type selects the registered BaseView from the adapter's array, and
        // that BaseView's getSpanSize sets how many of the getSpanSizeNum columns the row takes.
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return recyclerViewAdapterBase.getArray().get(recyclerViewAdapterBase.getItemViewType(position)).getSpanSize();
            }
        });

        recyclerView.setLayoutManager(gridlayoutManager);
        recyclerView.setAdapter(recyclerViewAdapterBase);

        // 刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onBaseRefresh();
            }
        });

        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        // 加载事件
        recyclerView.setmLoadingListener(new RecyclerViewLoadingMoreBase.OnLoadingListener() {
            @Override
            public void onLoadingMore() {
                onBaseLoadMore();
            }

            @Override
            public void onAlreadyLoadingMore() {
                onAlreadyLoadMore();
            }
        });


        // Subclass views are registered and notified before the footer view is added.
        buildBaseViewCommon();

        // 初始化加载更多
        if (getEnableRefresh()) {
            // Added only when getEnableRefresh() is true. It is a single row with the default
            // span, and it rebinds from isHasMoreData and enableHasMoreData.
            recyclerViewAdapterBase.addSparseArray(new RecyclerViewAdapterBase.BaseView<LoadMoreViewHolder>(R.layout.item_load_more, Integer.MAX_VALUE) {
                @Override
                public LoadMoreViewHolder getHolder(View view) {
                    return new LoadMoreViewHolder(view);
                }

                @Override
                public void onBindViewHolder(LoadMoreViewHolder holder, int index) {
                    if (!isHasMoreData) {
                        holder.view_loading.setVisibility(View.INVISIBLE);
                        holder.view_nomore.setVisibility(View.VISIBLE);
                    } else {
                        holder.view_loading.setVisibility(View.VISIBLE);
                        holder.view_nomore.setVisibility(View.INVISIBLE);
                    }

                    // Checked after the has-more branch so that it overrides it, leaving both
                    // views invisible.
                    if (!enableHasMoreData) {
                        holder.view_loading.setVisibility(View.INVISIBLE);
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


        // The baseline count includes the footer when one was added; for example, 10 subclass rows
        // plus the footer gives 11.
        lastLengh = recyclerViewAdapterBase.getItemCount();

    }

    /**
     * Called by the subclass once refreshed data is in place. It stops the spinner, redraws every
     * row, and resets lastLengh so the next load-more notifies from the new count.
     */
    protected void reqeustRefreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerViewAdapterBase.notifyDataSetChanged();
        lastLengh = recyclerViewAdapterBase.getItemCount();
    }

    /**
     * Called by the subclass after onLoadMore has appended data. Example: with lastLengh 11 and 16
     * items now, this calls notifyItemChanged(10) and notifyItemRangeInserted(11, 5), then sets
     * lastLengh to 16.
     */
    protected void reqeustLoadingMoreComplete() {
        recyclerView.setLoadingData(false);
        // lastLengh stays 0 only if the adapter was empty at setup or at the last refresh, and in
        // that case no range is notified.
        if (lastLengh != 0) {
            int currentLength = recyclerViewAdapterBase.getItemCount();
            // The old footer row now holds the first appended item; the rows after it are new.
            recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
            recyclerViewAdapterBase.notifyItemRangeInserted(lastLengh, currentLength - lastLengh);
            lastLengh = currentLength;
        }
    }

    /**
     * Rebinds the row at lastLengh - 1 so that the footer switches back to its loading view; this
     * needs lastLengh to be current.
     */
    protected void requestHasMoreData() {
        isHasMoreData = true;
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
    }

    /**
     * Same rebind as above, but the footer switches to its no-more view.
     */
    protected void requestNoMoreData() {
        isHasMoreData = false;
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
    }

    /**
     * 初始化数据
     */
    private void buildBaseViewCommon() {
        // The subclass registers its row sections here, and a full notify follows because they are
        // added after the adapter has been attached.
        buildBaseView(recyclerViewAdapterBase);
        //直接notifyDataSetChanged()；
        recyclerViewAdapterBase.notifyDataSetChanged();
    }



    /**
     * Writes to the toolbar_title TextView, which is what shows, because the action bar title is
     * kept empty.
     */
    public void setCurrentTitle(String title){
        TextView textview = (TextView) (findViewById(R.id.toolbar_title));
        textview.setText(title);
    }

    //region 自有抽象 function
    protected void onBaseRefresh() {
        // Resets the request counter before the subclass reloads from the start.
        dataindex = 0;
        onRefresh();
    }

    protected void onBaseLoadMore() {
        // With refresh disabled, scroll-to-end events stop here and do not reach onLoadMore.
        if (getEnableRefresh()) {
            dataindex++;
            onLoadMore();
        }
    }

    /**
     * The default shows the up arrow. Overriding it to return false hides the arrow and makes
     * onSupportNavigateUp return false.
     */
    protected boolean needBackButton() {
        return true;
    }

    protected void initCusView() {

    }
    //endregion

    //region 系统 Override functiopn
    @Override
    public boolean onSupportNavigateUp() {
        if (needBackButton()) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Holds the footer's two state views, looked up once for each inflated row.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        View view_loading;
        View view_nomore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            view_loading = itemView.findViewById(R.id.view_loading);
            view_nomore = itemView.findViewById(R.id.view_nomore);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, so subclasses release their bindings last.
        unBindView();
    }

    protected View getView() {
        return view;
    }

    protected boolean getHasMore() {
        return isHasMoreData;
    }

    protected void enableHasMore(boolean hasmore) {
        // Only stores the flag; the footer shows the change the next time it binds, for example
        // after requestHasMoreData or a refresh.
        enableHasMoreData = hasmore;
    }

    //endregion


    //region abstract for Must Override Function
    abstract protected void initToolBar(ActionBar actionBar);

    abstract protected void initOnCreate(Bundle savedInstanceState);

    abstract protected void unBindView();

    abstract protected void onRefresh();

    abstract protected void onAlreadyOnRefresh();

    abstract protected void onLoadMore();

    abstract protected void onAlreadyLoadMore();

    /**
     * Decides both whether the footer is added at setup and whether load-more events reach
     * onLoadMore. Pull-to-refresh still calls onRefresh either way.
     */
    abstract protected boolean getEnableRefresh();

    /**
     * Registers the list's BaseView sections on the adapter; called once, during initRecyclerView.
     */
    protected abstract void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase);

    //endregion
}
