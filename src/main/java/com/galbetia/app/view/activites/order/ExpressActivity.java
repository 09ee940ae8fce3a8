/*
 * Shows shipment tracking for an order: initOnCreate injects the presenter, builds a header with
 * the product image and carrier details, attaches an adapter over mList, and asks the presenter
 * for tracking by order id. The presenter answers through onGetInfoSuccess, which fills the header
 * and replaces the contents of mList. Tapping the phone number checks the call permission and
 * either dials at once or requests it, with onRequestPermissionsResult dialing once it is granted.
 */
package com.galbetia.app.view.activites.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.devlibraries.adapter.CommonAdapter;
import me.privifen.devlibraries.adapter.ViewHolder;
import me.privifen.domain.domain.entity.order.ExpressInfoResponse;

public class ExpressActivity extends BaseActivityWithTitleWrapper implements ExpressInfo.View {
    @Inject
    ExpressInfoPresenter expressInfoPresenter;
    @BindView(R.id.expressList)
    ListView expressList;

    private Unbinder unbinder;
    private View headView;
    private ImageView productImage;
    private TextView expressStatueText;
    private TextView companyText;
    private TextView orderIdText;
    private TextView phoneNumText;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<ExpressInfoResponse.DataBean.DataEntity> mList = new ArrayList<>();
    private CommonAdapter<ExpressInfoResponse.DataBean.DataEntity> mAdapter;

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must come before setView on the next line, since expressInfoPresenter is null
        // until then.
        DaggerInfoComponent.builder().
                infoModule(new InfoModule())
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        expressInfoPresenter.setView(this);
        String orderId = getIntent().getStringExtra("orderId");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        headView = mInflater.inflate(R.layout.layout_express_header, null);
        productImage = (ImageView) headView.findViewById(R.id.productImage);
        // With no imageUrl extra, as from the two-argument actionStart, a bundled logo is shown
        // instead.
        if (imageUrl != null) {
            ImageLoader.getInstance().displayImage(imageUrl, productImage);
        } else {
            productImage.setImageResource(R.mipmap.login_logo);
        }
        expressStatueText = (TextView) headView.findViewById(R.id.expressStatueText);
        companyText = (TextView) headView.findViewById(R.id.companyText);
        orderIdText = (TextView) headView.findViewById(R.id.orderIdText);
        phoneNumText = (TextView) headView.findViewById(R.id.phoneNumText);
        mAdapter = new CommonAdapter<ExpressInfoResponse.DataBean.DataEntity>(this, mList, R.layout.item_express_list) {
            @Override
            public void convertView(ViewHolder viewHolder, ExpressInfoResponse.DataBean.DataEntity item, int position) {
                TextView firstDeliver = viewHolder.getView(R.id.firstDeliver);
                ImageView expressImage = viewHolder.getView(R.id.expressImage);
                TextView secondDeliver = viewHolder.getView(R.id.secondDeliver);
                TextView expressInfoText = viewHolder.getView(R.id.expressInfoText);
                TextView expressDateText = viewHolder.getView(R.id.expressDateText);
                // Row 0 hides the upper connector and uses the alert color and a distinct icon;
                // every other row shows the connector in the regular color.
                if (position == 0) {
                    firstDeliver.setVisibility(View.INVISIBLE);
                    expressInfoText.setTextColor(getResources().getColor(R.color.textColor_alert_button_destructive));
                    expressDateText.setTextColor(getResources().getColor(R.color.textColor_alert_button_destructive));
                    expressImage.setImageResource(R.mipmap.filter_result_filter_icon);
                } else {
                    firstDeliver.setVisibility(View.VISIBLE);
                    expressInfoText.setTextColor(getResources().getColor(R.color.textColor_actionsheet_msg));
                    expressDateText.setTextColor(getResources().getColor(R.color.textColor_actionsheet_msg));
                    expressImage.setImageResource(R.mipmap.good_carousel_empty_icon);
                }
                // The lower connector is hidden only on the last row of a list with more than one
                // entry: with 3 entries, position 2 hides it, while a single-entry list keeps it
                // visible at position 0.
                if (ExpressActivity.this.mList.size() > 1 && position == ExpressActivity.this.mList.size() - 1) {
                    secondDeliver.setVisibility(View.INVISIBLE);
                } else {
                    secondDeliver.setVisibility(View.VISIBLE);

                }
                // Each row shows the entry's getContext text and its getFtime value.
                expressInfoText.setText(item.getContext());
                expressDateText.setText(item.getFtime());
            }
        };
        // The header sits above the adapter's rows; expressList must already be bound by bindView
        // at this point.
        expressList.addHeaderView(headView);
        expressList.setAdapter(mAdapter);
        expressInfoPresenter.getExpressInfo(orderId);
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_express;
    }

    @Override
    protected void unBindView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The image URL extra feeds the header image; NEW_TASK lets a non-Activity context start this
     * screen, and CLEAR_TOP closes any activities above an existing instance of it.
     */
    public static void actionStart(Context context, String orderId, String imageUrl) {
        Intent intent = new Intent(context, ExpressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("imageUrl", imageUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload but without imageUrl, so the header falls back to the logo.
     */
    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, ExpressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onGetInfoSuccess(ExpressInfoResponse response) {
        // A null response is ignored and leaves the screen unchanged; a non-null one must have
        // non-null getData.
        if (response != null) {
            expressStatueText.setText(response.getData().getState());
            companyText.setText(response.getData().getName());
            orderIdText.setText(response.getData().getNu());
            phoneNumText.setText(response.getData().getContact());
            // The listener is replaced on each success, so only one call handler is active.
            phoneNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestContactPermission();
                }
            });

            // Clearing and adding in place keeps mAdapter's list reference valid before
            // notifyDataSetChanged redraws the rows.
            mList.clear();
            mList.addAll(response.getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetInfoFailed(String message) {//获取物流信息失败

    }

    private void requestContactPermission() {
        // If the permission is missing, it is requested with code 101 and dialing waits for
        // onRequestPermissionsResult; if it is granted, the number shown in phoneNumText is dialed
        // at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // When a rationale should be shown, a message tells why, and the user is asked
                // again.
                showMessage(expressList, "拨打电话");
                // Both branches request the same permission; this one only shows a message before
                // asking.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        101);

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        101);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            // The tel URI is built from the displayed text, so whatever onGetInfoSuccess put into
            // phoneNumText is what gets dialed.
            intent.setData(Uri.parse("tel:" + phoneNumText.getText().toString()));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101, matching requestContactPermission, is handled; other codes are
        // ignored.
        switch (requestCode) {
            case 101: {
                // An empty grantResults, as from a cancelled request, counts as denied and shows
                // the refusal message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + phoneNumText.getText().toString()));
                    startActivity(intent);
                } else {
                    showMessage(expressList, "拨打电话权限被拒");
                }
                break;
            }
        }
    }
}
