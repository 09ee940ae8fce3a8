/*
 * Shows the product search screen: a custom toolbar with a search field and a cancel text, a grid
 * of past keywords and a grid of categories. On creation it injects and attaches
 * CommodityPresenter, then requests the history and the categories; history is requested again on
 * every resume. Submitting a non-empty keyword from the keyboard saves it, opens
 * CommoditySearchListActivity with it, and closes this screen without an animation. Presenter
 * callbacks fill or hide the two grids.
 */
package com.galbetia.app.view.activites.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.adapters.SearchRecyclerViewAdapter;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.search.DivideTypeResponse;
import me.privifen.domain.domain.entity.search.SearchItem;

public class CommoditySearchActivity extends BaseActivityWithTitleWrapper implements Commodity.View {

    @Inject
    CommodityPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.divideTypeRecycle)
    RecyclerView divideTypeRecycle;
    private Unbinder unbinder;

    @BindView(R.id.view_history_container)
    LinearLayout viewHistoryContainer;
    @BindView(R.id.one_key_choose)
    LinearLayout oneKeyChoose;
    /**
     * Set in initToolBar. onDivideTypeLoaded reads its text, so it throws NullPointerException if
     * categories arrive before the toolbar is set up.
     */
    private EditText edittext_search;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CommoditySearchActivity.class));
    }


    @Override
    protected void initToolBar(ActionBar toolbar) {
        // Inflated with a null parent, so the root's layout params are dropped; the
        // ActionBar.LayoutParams below size the view instead.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_search_top, null);
        edittext_search = (EditText) view.findViewById(R.id.edittext_searchtexthao);
        TextView textView = (TextView) view.findViewById(R.id.text_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edittext_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                Log.d("test", "actionId" + actionId);
                // Accepts action id 101 as well as the standard search action.
                if (actionId == 101 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = edittext_search.getText().toString().trim();
                    Log.d("test", key);
                    // A blank entry is still marked handled but starts no search.
                    if (!key.isEmpty()) {
                        presenter.save(key);
                        CommoditySearchListActivity.actionStart(CommoditySearchActivity.this, key, 0);
                        finish();
                        // Called right after finish() so that closing this screen plays no
                        // transition.
                        overridePendingTransition(0, 0);

                    }

                    handled = true;
                }
                return handled;
            }
        });
        toolbar.setDisplayOptions(toolbar.DISPLAY_SHOW_CUSTOM);
        toolbar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        // Shows the keyboard 500 ms after setup. The task runs once on the Timer's own thread and
        // then cancels the timer, which ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edittext_search, 0);
                timer.cancel();
            }
        }, 500);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the request in initOnCreate, this makes a first start load history twice.
        presenter.requestHistorySort();
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .infoModule(new InfoModule())
                .build().inject(this);
        // The view is attached before the requests, because their callbacks call getView().
        presenter.setView(this);
        presenter.requestHistorySort();
        presenter.requestDivideReqsult();
    }


    @Override
    protected void bindView(android.view.View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_commodity_search;
    }

    @Override
    protected void unBindView() {
        unbinder.unbind();
    }


    @OnClick(R.id.view_clear_history)
    public void onClick() {
        presenter.clearAllHsitory();
    }

    @Override
    public void onLoaded(List<String> data) {
        // Each call replaces the layout manager and the adapter, with four keywords per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(new SearchRecyclerViewAdapter(data, this));
        viewHistoryContainer.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Left empty; this screen makes no search requests, so the presenter calls made here never
     * reach it.
     */
    @Override
    public void onSearchItemListLoaded(List<SearchItem> searchItemList) {
    }



    @Override
    public void onDivideTypeLoaded(DivideTypeResponse divideTypeResponse) {
        // The category section is shown only for a non-empty list; otherwise its visibility stays
        // as it was.
        if (divideTypeResponse != null && divideTypeResponse.getData() != null && divideTypeResponse.getData().size() > 0) {
            oneKeyChoose.setVisibility(android.view.View.VISIBLE);
            divideTypeRecycle.setLayoutManager(new GridLayoutManager(this, 3));
            // The adapter receives the trimmed text that is in the search field at the moment
            // categories load.
            divideTypeRecycle.setAdapter(new SearchRecyclerViewAdapter(this, divideTypeResponse, edittext_search.getText().toString().trim()));
        }
    }

    @Override
    public void onFailed(String error) {
        // Used both when history is empty and right after clearing.
        viewHistoryContainer.setVisibility(android.view.View.GONE);
    }
}
