/*
 * Lets the user type a detail address and choose from keyword POI search suggestions limited to
 * the city passed in the Intent. Every text change starts a new asynchronous search, and only the
 * result for the latest query replaces the suggestion list. Tapping a suggestion copies it into
 * the field, which starts another search. The ensure menu item posts a DetailAddressEvent with the
 * field's text on the default EventBus and closes the screen.
 */
package com.galbetia.app.view.activites.account.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.event.DetailAddressEvent;

import java.util.ArrayList;
import java.util.List;

import me.privifen.devlibraries.adapter.CommonAdapter;
import me.privifen.devlibraries.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class EditDetailAddressActivity extends BaseActivityWithTitleWrapper implements TextWatcher, PoiSearch.OnPoiSearchListener{
    @BindView(R.id.addrInfoEdit)
    EditText addrInfoEdit;
    @BindView(R.id.listView)
    ListView listView;
    private List<PoiItem> mList=new ArrayList<>();
    private CommonAdapter<PoiItem> mAdapter;
    private Unbinder unbinder;
    private String cityName="";
    private String detailAddress="";
    private String keyWord="";
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数


    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Missing extras replace the empty-string defaults with null.
        cityName=getIntent().getStringExtra("cityName");
        detailAddress=getIntent().getStringExtra("detailAddress");
        // The text is set before the TextWatcher is attached, so the prefilled address does not
        // start a search.
        addrInfoEdit.setText(detailAddress);
        addrInfoEdit.addTextChangedListener(this);
        mAdapter=new CommonAdapter<PoiItem>(this,mList,R.layout.test_item_location) {
            @Override
            public void convertView(ViewHolder viewHolder, PoiItem item, int position) {
                // The title is PoiItem.toString(), the same text that a tap copies into the field.
                viewHolder.setTextView(R.id.locationText,item.toString());
                viewHolder.setTextView(R.id.locationDetail,item.getCityName()+item.getSnippet());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires afterTextChanged, so a search for that title runs and may
                // replace the list.
                addrInfoEdit.setText(mList.get(position).toString());
            }
        });


    }

    @Override
    protected void bindView(View view) {
        unbinder= ButterKnife.bind(this,view);

    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_detail_addresss;
    }

    @Override
    protected void unBindView() {
        if (unbinder!=null)unbinder.unbind();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ensure,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.ensure){
            DetailAddressEvent event=new DetailAddressEvent();
            // The text is taken as typed, so an empty field posts an empty address.
            event.detailAddr=addrInfoEdit.getText().toString();
            EventBus.getDefault().post(event);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Non-success codes are ignored and the list stays as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Searches overlap while the user types, so a result is kept only if its query
                // equals the latest one built in doSearchQuery; older answers are dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的建议城市
                    // A null or empty page keeps the old suggestions instead of clearing them.
                    if (poiItems != null && poiItems.size() > 0) {
                        mList.clear();
                        mList.addAll(poiItems);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        keyWord=s.toString();
        // An empty field clears the list at once without searching.
        if (!keyWord.equals("")) {
            doSearchQuery();
        }else{
            mList.clear();
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        currentPage = 0;

        query = new PoiSearch.Query(keyWord, "",cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页


        // Restricts hits to cityName.
        query.setCityLimit(true);

        // Each call makes a new PoiSearch with this activity as its listener, so earlier searches
        // still report back; the query check in onPoiSearched filters them out.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    /**
     * cityName bounds the search and detailAddress prefills the field. The chosen text comes back
     * only as a DetailAddressEvent, not as an activity result.
     */
    public static void actionStart(Context context,String cityName,String detailAddress){
        Intent intent=new Intent(context,EditDetailAddressActivity.class);
        intent.putExtra("cityName",cityName);
        intent.putExtra("detailAddress",detailAddress);
        context.startActivity(intent);
    }
}
