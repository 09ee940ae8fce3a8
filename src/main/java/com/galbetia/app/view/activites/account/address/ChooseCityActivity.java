/*
 * Lists a fixed set of city names. A tap posts a ChooseCityEvent carrying the tapped name on the
 * default EventBus and then closes the screen. No result Intent is set, so the choice reaches only
 * the subscribers registered on the bus at that moment.
 */
package com.galbetia.app.view.activites.account.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.event.ChooseCityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市，选中的城市通过 ChooseCityEvent 发回
 */
public class ChooseCityActivity extends BaseActivityWithTitleWrapper {

    /**
     * The array order is the on-screen order, and a tapped position indexes straight back into
     * this array.
     */
    private static final String[] CITIES = {
            "北京市", "上海市", "广州市", "深圳市", "天津市", "重庆市", "杭州市", "南京市",
            "苏州市", "成都市", "武汉市", "西安市", "长沙市", "郑州市", "青岛市", "厦门市",
            "福州市", "济南市", "沈阳市", "大连市", "哈尔滨市", "长春市", "昆明市", "南宁市"};

    private ListView cityList;

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // cityList must already be set here, so bindView has to run before initOnCreate.
        cityList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built over CITIES, so it always lies within
                // the array. For example, the third row is position 2 and posts the third name.
                EventBus.getDefault().post(new ChooseCityEvent(CITIES[position]));
                // A plain post is not sticky, so a screen that registers after this point never
                // receives the choice.
                finish();
            }
        });
    }

    @Override
    protected void bindView(View view) {
        cityList = (ListView) view.findViewById(R.id.cityList);
    }

    @Override
    protected int initResId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void unBindView() {

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ChooseCityActivity.class);
        context.startActivity(intent);
    }
}
