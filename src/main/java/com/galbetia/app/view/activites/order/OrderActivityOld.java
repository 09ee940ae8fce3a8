/*
 * Shows an order list screen with five status tabs and a list filled with fixed sample orders.
 * initOnCreate builds the tabs and sets the title from the "selectedTab" intent extra. It then
 * puts an adapter over mList and calls initData, which fills mList and refreshes the adapter.
 * Selecting a tab stores its tag and, through changeTab, gives that tab the highlighted icon.
 * Views are bound by ButterKnife in bindView and released in unBindView.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

import java.util.ArrayList;
import java.util.List;

import me.privifen.devlibraries.adapter.CommonAdapter;
import me.privifen.devlibraries.adapter.ViewHolder;
import me.privifen.devlibraries.view.viewcomponent.countdownview.SimpleGridView;
import me.privifen.domain.domain.viewmodel.OrderDetail;
import me.privifen.domain.domain.viewmodel.OrderListItem;

/**
 * 订单列表页
 */
public class OrderActivityOld extends BaseActivityWithTitleWrapper implements TabLayout.OnTabSelectedListener, AdapterView.OnItemClickListener{

    @BindView(R.id.orderTab)
    TabLayout orderTab;

    @BindView(R.id.orderListView)
    ListView orderListView;
    private Unbinder unbinder;
    public static final int ALL_ORDER = 0;
    public static final int WAIT_PAY = 1;
    public static final int WAIT_RECEIVE = 3;
    public static final int WAIT_SEND = 2;
    public static final int CUSTOMER_SERVICE = 4;
    private int selectedTab = ALL_ORDER;
    private List<TabLayout.Tab> mTabList = new ArrayList<>();
    private CommonAdapter<OrderListItem> mAdapter;
    /**
     * Both icon arrays are indexed by tab tag, so index i must match the tab added at position i
     * in initOnCreate; changeTab relies on this.
     */
    private int[] mImageIds = new int[]{R.mipmap.me_order_total_icon, R.mipmap.me_order_pending_payment_icon, R.mipmap.me_order_pending_develivering_icon, R.mipmap.me_order_pending_receiving_icon, R.mipmap.me_order_pending_evaluation_icon};
    private int[] mSelectedImageIds = new int[]{R.mipmap.me_order_total_icon_down, R.mipmap.me_order_pending_payment_icon_down, R.mipmap.me_order_pending_develivering_icon_down, R.mipmap.me_order_pending_receiving_icon_down, R.mipmap.me_order_pending_evaluation_icon_down};
    /**
     * Starts this screen with a tab index under the "selectedTab" extra, which initOnCreate reads
     * back.
     */
    public static void actionStart(Context context, int selectedTab) {
    	Intent intent = new Intent(context, OrderActivityOld.class);
    	intent.putExtra("selectedTab", selectedTab);
    	context.startActivity(intent);
	}
	@Override
	protected void initToolBar(ActionBar toolbar) {
		
	}

	@Override
	protected void initOnCreate(Bundle savedInstanceState) {
		// Defaults to ALL_ORDER when the extra is missing; a value outside 0..4 leaves the
		// title unset.
		selectedTab = getIntent().getIntExtra("selectedTab", ALL_ORDER);
        // Each tab's tag is its index from 0 to 4, matching the status constants and the icon
        // arrays; onTabSelected reads it back as an Integer.
        TabLayout.Tab allOrderTab = orderTab.newTab();
        mTabList.add(allOrderTab);
		allOrderTab.setText(R.string.All).setIcon(mImageIds[0]).setTag(0);
        TabLayout.Tab waitPayTab = orderTab.newTab();
        waitPayTab.setText(R.string.Order_state_unpayed).setIcon(mImageIds[1]).setTag(1);
        mTabList.add(waitPayTab);
		TabLayout.Tab waitSendTab = orderTab.newTab();
		waitSendTab.setText(R.string.Order_state_undevelivered).setIcon(mImageIds[2]).setTag(2);
        mTabList.add(waitSendTab);
		TabLayout.Tab waitReceiveTab = orderTab.newTab();
		waitReceiveTab.setText(R.string.Order_state_notreceived).setIcon(mImageIds[3]).setTag(3);
        mTabList.add(waitReceiveTab);
		TabLayout.Tab serviceTab = orderTab.newTab();
		serviceTab.setText(R.string.Order_state_customer_service).setIcon(mImageIds[4]).setTag(4);
        mTabList.add(serviceTab);
		// Tabs are added in tag order, so a tab's position in mTabList equals its position in the
		// tab bar.
		orderTab.addTab(allOrderTab);
		orderTab.addTab(waitPayTab);
		orderTab.addTab(waitSendTab);
		orderTab.addTab(waitReceiveTab);
		orderTab.addTab(serviceTab);
		orderTab.setOnTabSelectedListener(this);
        // The tab bar is hidden, so the title set below is what shows the chosen status.
        orderTab.setVisibility(View.GONE);
		// For example, selectedTab 2 matches WAIT_SEND and sets the undelivered title.
		switch (selectedTab){
			case ALL_ORDER:
				setCurrentTitle(getResources().getString(R.string.All));
				break;
			case WAIT_PAY:
				setCurrentTitle(getResources().getString(R.string.Order_state_unpayed));
				break;
			case WAIT_SEND:
				setCurrentTitle(getResources().getString(R.string.Order_state_undevelivered));
				break;
			case WAIT_RECEIVE:
				setCurrentTitle(getResources().getString(R.string.Order_state_notreceived));
				break;
			case CUSTOMER_SERVICE:
				setCurrentTitle(getResources().getString(R.string.Order_state_customer_service));
				break;
		}
		// The adapter wraps mList itself, so rows added to mList later show after
		// notifyDataSetChanged. mList is declared further down, but its initializer runs before
		// this method, so it is not null here.
		mAdapter = new CommonAdapter<OrderListItem>(this, mList, R.layout.item_order_list) {
			@Override
			public void convertView(ViewHolder viewHolder, OrderListItem item, int position) {
				viewHolder.setTextView(R.id.orderIdText, item.getOrderName());
				viewHolder.setTextView(R.id.orderNumText, "" + item.getTotalNum());
				viewHolder.setTextView(R.id.totalCostText, "" + item.getTotalCost());
				SimpleGridView simpleGridView = viewHolder.getView(R.id.productViewGrid);
				// Row views may be reused, so the grid is emptied first; an item with a null
				// detail list then shows no products.
				simpleGridView.removeAllViews();
				if (item.getOrderDetailList() != null){
					List<OrderDetail> detailList = item.getOrderDetailList();
					SimpleGridView.SimpleGridViewAdapter simpleGridViewAdapter = new SimpleGridView.SimpleGridViewAdapter(OrderActivityOld.this, detailList){

						@Override
						public View getView(int position) {
							// Inflates a new detail view for each position with no parent. This
							// position parameter hides the outer one and indexes detailList.
							View view = OrderActivityOld.this.mInflater.inflate(R.layout.item_order_list_detail, null);
							TextView wineNameText = (TextView) view.findViewById(R.id.wineNameText);
							TextView englishNameText = (TextView) view.findViewById(R.id.englishNameText);
							TextView totalCostText = (TextView) view.findViewById(R.id.totalCostText);
							TextView orderNumText = (TextView) view.findViewById(R.id.orderNumText);
							wineNameText.setText(detailList.get(position).getWineName());
							englishNameText.setText(detailList.get(position).getWineEnglishName());
							// The cost is shown with a yen prefix and the quantity with a
							// multiplication sign.
							totalCostText.setText("¥" + detailList.get(position).getTotalCost());
							orderNumText.setText("×" + detailList.get(position).getOrderNum());
							return view;
						}
					};
					simpleGridView.setAdapter(simpleGridViewAdapter);
				}
			}
		};
		orderListView.setOnItemClickListener(this);
		orderListView.setAdapter(mAdapter);
		initData();
	}

	private List<OrderListItem> mList = new ArrayList<>();
	public void initData() {
		// One detail with cost 1527 and quantity 2 is added three times, and one order holding
		// that list is added five times, so the list shows five identical rows of three identical
		// products.
		OrderDetail orderDetail = new OrderDetail("", "蒙佩奇富朗系列珍藏波尔多桃红葡萄酒", "chateau France Perat Reserve Rose", 1527, 2);
		List<OrderDetail> orderDetailList = new ArrayList<OrderDetail>();
		orderDetailList.clear();
		for (int i = 0; i < 3; i++){
			orderDetailList.add(orderDetail);
		}
		OrderListItem orderListItem = new OrderListItem(orderDetailList, "galbetia", 1, 3, 1527);
		for (int i = 0; i < 5; i++){
			mList.add(orderListItem);
		}
		// This refresh is needed because mList changes after setAdapter has already run.
		mAdapter.notifyDataSetChanged();
	}
	@Override
	protected void bindView(View view) {
		// The unbinder is kept so that unBindView can release the bound views.
		unbinder = ButterKnife.bind(this, view);
	}

	@Override
	protected int initResId() {
		return R.layout.layout_activity_order;
	}

	@Override
	protected void unBindView() {
		// Skips the call when bindView never ran; unbinding twice would throw in InnerUnbinder.
		if (unbinder != null){
			unbinder.unbind();
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The tag is the tab index set in initOnCreate; a tab without an Integer tag would fail
		// this cast.
		selectedTab = (Integer) tab.getTag();
		changeTab(selectedTab);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	/**
	 * 切换 tab
	 * @param position
	 */
	public void changeTab(int position){
		// Resets every tab to its plain icon, then highlights the one at position. For example,
		// position 3 puts mSelectedImageIds[3] on the fourth tab. A position at or past the tab
		// count only resets the icons, and a negative one would throw.
		for (int i = 0; i < mTabList.size(); i++){
			mTabList.get(i).setIcon(mImageIds[i]);
		}
		if (position < mTabList.size()){
			mTabList.get(position).setIcon(mSelectedImageIds[position]);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
