/*
 * Shows the user's browsing history and lets them delete entries. On create, the component injects
 * the presenter; the activity then attaches itself and asks for the history ids. onLoaded keeps
 * the ids both as beans (allData) and as their Gson JSON strings (mData), then asks for the
 * product item. onLoadProductItem builds the adapter from that item and mData. The delete menu
 * item toggles an edit mode, and leaving it sends the selected strings to updateHistory, whose
 * success reloads everything. allData and mData stay index-aligned, and item clicks rely on that.
 */
package com.galbetia.app.view.activites.history;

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

import com.google.gson.Gson;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.adapters.BrowserRecycleViewAdapter;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.request.order.ShopCarRequest;

public class BrowserHistoryActivity extends BaseActivityWithTitleWrapper implements BrownHistory.View {

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.historyRecycleView)
    RecyclerView historyRecycleView;
    @BindView(R.id.selectAllBtn)
    Button selectAllBtn;
    @BindView(R.id.reserveSelectBtn)
    Button reserveSelectBtn;
    @Inject
    BrownHistoryPresenter brownHistoryPresenter;
    private Unbinder unbinder;

    @BindView(R.id.view_nohistory)
    View view_nohistory;
    @BindView(R.id.text_tips)
    TextView text_tips;
    @BindView(R.id.img_tips)
    ImageView img_tips;

    /**
     * Edit-mode flag: starts false, is flipped by the delete menu item, and is copied into each
     * new adapter.
     */
    private Boolean canDelete = false;
    private BrowserRecycleViewAdapter mAdapter;

    /**
     * One JSON string per history bean, in allData order; selection and deletion both use these
     * strings as the identity of an entry.
     */
    private List<String> mData = new ArrayList<>();

    private List<ShopCarRequest.IdBean> allData = new ArrayList<>();

    private ProductItem productItem;

    /**
     * Starts the screen with no extras; it loads all of its data itself.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BrowserHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must finish first, because brownHistoryPresenter stays null until inject runs.
        DaggerInfoComponent.builder()
                .infoModule(new InfoModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        brownHistoryPresenter.setView(this);
        brownHistoryPresenter.requestHistory();
    }

    private void initData() {

    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_browserhistory;
    }

    /**
     * unbinder is null if bindView never ran, so the check avoids calling unbind on nothing.
     */
    @Override
    protected void unBindView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until the products have loaded there is no adapter, and so nothing to delete yet.
        if (item.getItemId() == R.id.delete && mAdapter != null) {
            // Each tap flips the mode. Entering it shows the select buttons; leaving it submits
            // the current selection and hides them.
            canDelete = !canDelete;
            if (!canDelete) {
                item.setIcon(R.mipmap.address_trash_icon);
                // The adapter's selectedData holds strings taken from mData, so for example two
                // checked rows send a two-string list of serialized beans.
                brownHistoryPresenter.updateHistory(mAdapter.selectedData);
                bottomLayout.setVisibility(View.GONE);
            } else {
                item.setIcon(R.mipmap.address_trash_icon);
                bottomLayout.setVisibility(View.VISIBLE);
            }
            mAdapter.setCanDelete(canDelete);
            mAdapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.selectAllBtn, R.id.reserveSelectBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Select-all replaces the selection with every string in mData, then redraws so each
            // row shows as checked.
            case R.id.selectAllBtn:
                mAdapter.selectedData.clear();
                mAdapter.selectedData.addAll(mData);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.reserveSelectBtn:
                // invert the current selection
                List<String> reserveList = new ArrayList<>();
                reserveList.addAll(mData);
                // Each remove drops one equal string. With mData [a, b, c] and selection [b], the
                // new selection is [a, c]. If mData held a string twice, one selected match
                // removes only one copy.
                for (int i = 0; i < mAdapter.selectedData.size(); i++) {
                    reserveList.remove(mAdapter.selectedData.get(i));
                }
                mAdapter.selectedData.clear();
                mAdapter.selectedData.addAll(reserveList);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoaded(List<ShopCarRequest.IdBean> data) {
        // An empty list shows the no-history placeholder. getProductList below still runs and, for
        // empty input, returns a null item.
        if (data == null || data.size() == 0) {
            img_tips.setImageResource(R.drawable.norecord_history);
            text_tips.setText(getString(R.string.Tips_youhasnot_browser));
            view_nohistory.setVisibility(View.VISIBLE);
        }
        if (data.size() != 0)
            view_nohistory.setVisibility(View.GONE);
        allData = data;
        List<String> mList = new ArrayList<>();
        // Beans are serialized so that rows can be selected and compared as plain strings; index i
        // of mData matches index i of allData.
        Gson gson = new Gson();
        for (int i = 0; i < data.size(); i++) {
            mList.add(gson.toJson(data.get(i)));
        }
        mData = mList;
        brownHistoryPresenter.getProductList(data);
    }

    @Override
    public void onLoadProductItem(ProductItem productItem) {

        // Every load builds a new adapter, which discards the old selection. canDelete is applied
        // again so that edit mode carries over a reload.
        mAdapter = new BrowserRecycleViewAdapter(productItem, mData);
        mAdapter.setCanDelete(canDelete);
        mAdapter.setOnItemClickListener(new BrowserRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes allData directly, which relies on the adapter rows being in the
                // same order as the loaded beans.
                ShopCarRequest.IdBean idBean = allData.get(position);
                boolean isFlashSale;
                // Type "0" opens the detail screen as a regular product; any other type opens it
                // as a flash sale.
                if (idBean.getType().equals("0"))
                    isFlashSale = false;
                else
                    isFlashSale = true;
                DetailActivity.actionStart(BrowserHistoryActivity.this, idBean.getId(), isFlashSale);
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        historyRecycleView.setLayoutManager(lm);
        historyRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String message) {
        showMessage(message);
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onRefreshHistory() {
        // Called after a successful update; it restarts the chain, so the placeholder, mData and
        // the adapter are rebuilt from fresh ids.
        brownHistoryPresenter.requestHistory();
    }

}
