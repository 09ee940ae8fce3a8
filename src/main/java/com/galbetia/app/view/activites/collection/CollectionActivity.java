/*
 * Shows the user's saved collection as a list and lets them select entries and remove them.
 * initOnCreate injects the presenter, attaches this view, requests the records and subscribes to
 * EventBus. Each onLoadCollection callback rebuilds the adapter from the returned product ids. The
 * trash menu item toggles an edit mode that reveals the select-all and invert buttons; leaving
 * that mode cancels every selected entry through the presenter and reloads. Further reloads follow
 * each onCancelCollected callback and each CollectionChangeEvent, until onDestroy unregisters.
 */
package com.galbetia.app.view.activites.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.adapters.BrowserRecycleViewAdapter;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.CollectionChangeEvent;
import com.galbetia.app.view.event.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.viewmodel.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionActivity extends BaseActivityWithTitleWrapper implements collection.View {
    @BindView(R.id.historyRecycleView)
    RecyclerView historyRecycleView;
    @BindView(R.id.img_tips)
    ImageView img_tips;
    @BindView(R.id.reserveSelectBtn)
    Button reserveSelectBtn;
    @BindView(R.id.selectAllBtn)
    Button selectAllBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.text_tips)
    TextView text_tips;
    @BindView(R.id.view_nohistory)
    View view_nohistory;
    private Unbinder unbinder;
    @Inject
    CollectionPresenter presenter;
    /**
     * Reused across loads: cleared and refilled from each result, and the adapter receives this
     * same list object.
     */
    private List<String> productIds = new ArrayList<>();

    /**
     * Null until the first onLoadCollection, and replaced with a new adapter on each load.
     */
    private BrowserRecycleViewAdapter mAdapter;

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    /**
     * Edit-mode flag, true while entries can be selected for removal. It is passed to every new
     * adapter, so a reload keeps the current mode.
     */
    private Boolean canDelete=false;

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must come before setView and loadCollectionRecord, because presenter stays
        // null until inject runs.
        DaggerUserComponent.builder()
                .userModule(new UserModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.setView(this);
        presenter.loadCollectionRecord();
        // Registered after the first load request; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindView(View view) {
        // Fills this activity's @BindView fields from the given view, and keeps the unbinder for
        // unBindView.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_browserhistory;
    }

    @Override
    protected void unBindView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // Example: starting from false, the first tap sets true and opens edit mode; the
            // second tap sets false and removes the selection.
            canDelete=!canDelete;
            if(!canDelete){ //删除选中的收藏
                item.setIcon(R.mipmap.address_trash_icon);
                if(null!=mAdapter){
                    // Sends one cancelCollection request per selected id, and onCancelCollected
                    // reloads after each one completes.
                    for(int i=0;i<mAdapter.selectedData.size();i++){
                        presenter.cancelCollection(mAdapter.selectedData.get(i));
                    }
                    mAdapter.setCanDelete(canDelete);
                }
                // Runs whether or not an adapter exists or anything was selected.
                presenter.loadCollectionRecord(); //点击删除取消
                bottomLayout.setVisibility(View.GONE);
            }else {  //修改编辑状态
                item.setIcon(R.mipmap.address_trash_icon);
                bottomLayout.setVisibility(View.VISIBLE);
                if(null!=mAdapter) {
                    mAdapter.setCanDelete(canDelete);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.selectAllBtn, R.id.reserveSelectBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectAllBtn:{ //选择全部
                // Adds every id from allData to the current selection, then redraws.
                mAdapter.selectedData.addAll(mAdapter.allData);
                mAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.reserveSelectBtn:{ //反选按钮
                // Invert example: allData [a, b, c] with [a] selected ends with [b, c] selected.
                List<String> reserveList=new ArrayList<>();
                reserveList.addAll(mAdapter.allData);

                for(int i=0;i<mAdapter.selectedData.size();i++){
                    reserveList.remove(mAdapter.selectedData.get(i));
                }

                mAdapter.selectedData.clear();
                mAdapter.selectedData.addAll(reserveList);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onLoadCollection(final ProductItem productItem, final List<Collection> mList) {
        // A null or empty result shows the empty-state image and text, and a non-empty one hides
        // that view; the list itself is made visible in both cases.
        if (mList == null || mList.size() == 0) {
            img_tips.setImageResource(R.mipmap.norecord_collection);
            text_tips.setText(getString(R.string.Tips_youhasnot_favor));
            view_nohistory.setVisibility(View.VISIBLE);
        }
        if(mList.size()!=0){
            view_nohistory.setVisibility(View.GONE);
        }
        productIds.clear();
        // Only product ids go to the adapter; mList is kept by the click listener below for the id
        // and type lookup.
        for (int i = 0; i < mList.size(); i++) {
            productIds.add(mList.get(i).getProductId());
        }
        historyRecycleView.setVisibility(View.VISIBLE);
        mAdapter = new BrowserRecycleViewAdapter(productItem,productIds);
        mAdapter.setCanDelete(canDelete);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecycleView.setLayoutManager(lm);
        historyRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BrowserRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList, which matches the order productIds was filled in; the id
                // is turned into a String by concatenation with "".
                DetailActivity.actionStart(CollectionActivity.this,""+mList.get(position).getProductId(), mList.get(position).getType());
            }
        });
    }

    @Override
    public void onIsCollected(boolean isCollected) {

    }

    @Override
    public void onAddCollection() {

    }

    @Override
    public void onCancelCollected() {
        // Each completed cancellation triggers a full reload of the list.
        presenter.loadCollectionRecord();
    }

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context){
        Intent intent=new Intent(context,CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops onEvent from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event){
        if(event instanceof CollectionChangeEvent){
            // Any CollectionChangeEvent reloads the whole list; other Event types are ignored.
            presenter.loadCollectionRecord();
        }
    }
}
