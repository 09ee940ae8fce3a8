/*
 * Shows the payment-result screen for one order, with the order number, the address and a grid of
 * four recommended items. initOnCreate reads the subscription flag and order id from the launching
 * intent, injects the presenter, registers this activity as its view and asks it for the success
 * info. The presenter answers through onPaySucessLoaded, which fills the text fields and, when
 * there are enough recommendations, the four cells; each cell opens DetailActivity for its item.
 * The view fields are bound in bindView and cleared in unBindView, so they must be bound before
 * the callback arrives. The menu's done action closes this screen and opens OrderActivity with an
 * argument chosen by the subscription flag.
 */
package com.galbetia.app.view.activites.payresult;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.activites.order.OrderActivity;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.wxapi.PaySucessPresenter;
import com.galbetia.app.wxapi.PaySucessResult;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.PaySucesssResponse;

public class PaySucessActivity extends BaseActivityWithTitleWrapper implements PaySucessResult.View {
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.view_youmaylike)
    TextView viewYoumaylike;
    /**
     * The suffixes 11, 12, 21 and 22 pair each cell's views with recommendation indexes 0, 1, 2
     * and 3 in onPaySucessLoaded; every cell has a picture, title, subtitle, price, origin price
     * and clickable container.
     */
    @BindView(R.id.img_wine_pic_1_1)
    ImageView imgWinePic11;
    @BindView(R.id.text_title_1_1)
    TextView textTitle11;
    @BindView(R.id.text_subtitle_1_1)
    TextView textSubtitle11;
    @BindView(R.id.text_price_1_1)
    TextView textPrice11;
    @BindView(R.id.text_origin_price_1_1)
    TextView textOriginPrice11;
    @BindView(R.id.view_index_commodity_1_1)
    LinearLayout viewIndexCommodity11;
    @BindView(R.id.img_wine_pic_1_2)
    ImageView imgWinePic12;
    @BindView(R.id.text_title_1_2)
    TextView textTitle12;
    @BindView(R.id.text_subtitle_1_2)
    TextView textSubtitle12;
    @BindView(R.id.text_price_1_2)
    TextView textPrice12;
    @BindView(R.id.text_origin_price_1_2)
    TextView textOriginPrice12;
    @BindView(R.id.view_index_commodity_1_2)
    LinearLayout viewIndexCommodity12;
    @BindView(R.id.img_wine_pic_2_1)
    ImageView imgWinePic21;
    @BindView(R.id.text_title_2_1)
    TextView textTitle21;
    @BindView(R.id.text_subtitle_2_1)
    TextView textSubtitle21;
    @BindView(R.id.text_price_2_1)
    TextView textPrice21;
    @BindView(R.id.text_origin_price_2_1)
    TextView textOriginPrice21;
    @BindView(R.id.view_index_commodity_2_1)
    LinearLayout viewIndexCommodity21;
    @BindView(R.id.img_wine_pic_2_2)
    ImageView imgWinePic22;
    @BindView(R.id.text_title_2_2)
    TextView textTitle22;
    @BindView(R.id.text_subtitle_2_2)
    TextView textSubtitle22;
    @BindView(R.id.text_price_2_2)
    TextView textPrice22;
    @BindView(R.id.text_origin_price_2_2)
    TextView textOriginPrice22;
    @BindView(R.id.view_index_commodity_2_2)
    LinearLayout viewIndexCommodity22;

    /**
     * Read from the intent in initOnCreate, defaulting to false when the extra is absent; it only
     * decides whether the done action passes 0 or 5 to OrderActivity.
     */
    private boolean isSubscription;
    /**
     * Null when the extra is missing; passed on to the presenter unchanged.
     */
    private String orderId;

    /**
     * Null until the component's inject call in initOnCreate fills it.
     */
    @Inject
    PaySucessPresenter presenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen, and
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance in the task; the extra
     * keys must match the ones read in initOnCreate.
     */
    public static void actionStart(Context context, boolean isSubscription, String orderId) {
        Intent intent = new Intent(context, PaySucessActivity.class);
        intent.putExtra("isSubscription", isSubscription);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Set in bindView and released in unBindView.
     */
    private Unbinder unbinder;

    /**
     * Intentionally empty: no toolbar setup for this screen.
     */
    @Override
    protected void initToolBar(ActionBar toolbar) {
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // The extras are read first because orderId is needed for the request below.
        isSubscription = getIntent().getBooleanExtra("isSubscription", false);
        orderId = getIntent().getStringExtra("orderId");
        // Injection must run before setView and the request, since presenter is null until then.
        DaggerInfoComponent.builder().infoModule(new InfoModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.setView(this);
        // Issued once per creation; the result comes back through onPaySucessLoaded.
        presenter.requestSuscessInfo(orderId);
    }

    @Override
    protected void bindView(View view) {
        // Binds against the inflated content view, so every @BindView id must exist in the layout
        // from initResId or binding fails.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_payresult;
    }

    @Override
    protected void unBindView() {
        // Guards the case where bindView never ran, which would leave unbinder null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Fills the header from getData() unconditionally, and fills the grid only when there are at
     * least four recommendations: with three or fewer, the cells keep their layout defaults and
     * get no click listeners, and any items beyond index 3 are ignored.
     */
    @Override
    public void onPaySucessLoaded(PaySucesssResponse message) {
        textOrderId.setText("订单号:" + message.getData().getOrderNo());
        textAddress.setText("地址:" + message.getData().getAddress());
        if (message.getData().getRecommend().size() >= 4) {
            PaySucesssResponse.DataEntity.RecommendEntity recommend11 = message.getData().getRecommend().get(0);
            textTitle11.setText(recommend11.getName());
            ImageLoader.getInstance().displayImage(recommend11.getPicture(), imgWinePic11);
            textPrice11.setText("￥" + recommend11.getPrice());
            textSubtitle11.setText(recommend11.getName_english());
            // setFlags replaces every paint flag with strikethrough alone, which is why
            // anti-aliasing is switched back on right after.
            textOriginPrice11.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textOriginPrice11.getPaint().setAntiAlias(true);
            textOriginPrice11.setText("￥" + recommend11.getOrigin_price());
            // The struck origin price is shown only when it differs from the price: price 199 with
            // origin 199 hides it, while origin 259 shows "￥259" struck through.
            if (recommend11.getPrice() == recommend11.getOrigin_price()) {
                textOriginPrice11.setVisibility(View.GONE);
            } else {
                textOriginPrice11.setVisibility(View.VISIBLE);
            }
            // The listener captures recommend11, so a click always opens the item this cell was
            // filled with.
            viewIndexCommodity11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On API 21 and later the cell's picture becomes a shared element named "1234"
                    // for the transition; the id is turned into a String by concatenating it with
                    // "".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(PaySucessActivity.this, imgWinePic11, "1234");
                        DetailActivity.actionStart(PaySucessActivity.this, recommend11.getId() + "", activityOptions.toBundle(), false);
                    } else {
                        // Older versions have no scene transitions, so DetailActivity is started
                        // without an options bundle.
                        DetailActivity.actionStart(PaySucessActivity.this, recommend11.getId() + "", false);
                    }
                }

            });

            // Index 1 fills the second cell with the same steps as index 0.
            PaySucesssResponse.DataEntity.RecommendEntity recommend12 = message.getData().getRecommend().get(1);
            textTitle12.setText(recommend12.getName());
            ImageLoader.getInstance().displayImage(recommend12.getPicture(), imgWinePic12);
            textPrice12.setText("￥" + recommend12.getPrice());
            textSubtitle12.setText(recommend12.getName_english());
            textOriginPrice12.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textOriginPrice12.getPaint().setAntiAlias(true);
            textOriginPrice12.setText("￥" + recommend12.getOrigin_price());
            if (recommend12.getPrice() == recommend12.getOrigin_price()) {
                textOriginPrice12.setVisibility(View.GONE);
            } else {
                textOriginPrice12.setVisibility(View.VISIBLE);
            }
            viewIndexCommodity12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(PaySucessActivity.this, imgWinePic12, "1234");
                        DetailActivity.actionStart(PaySucessActivity.this, recommend12.getId() + "", activityOptions.toBundle(), false);
                    } else {
                        DetailActivity.actionStart(PaySucessActivity.this, recommend12.getId() + "", false);
                    }
                }

            });

            // Index 2 fills the third cell; its click transition names the picture "2134", unlike
            // the other three cells.
            PaySucesssResponse.DataEntity.RecommendEntity recommend21 = message.getData().getRecommend().get(2);
            textTitle21.setText(recommend21.getName());
            ImageLoader.getInstance().displayImage(recommend21.getPicture(), imgWinePic21);
            textPrice21.setText("￥" + recommend21.getPrice());
            textSubtitle21.setText(recommend21.getName_english());
            textOriginPrice21.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textOriginPrice21.getPaint().setAntiAlias(true);
            textOriginPrice21.setText("￥" + recommend21.getOrigin_price());
            if (recommend21.getPrice() == recommend21.getOrigin_price()) {
                textOriginPrice21.setVisibility(View.GONE);
            } else {
                textOriginPrice21.setVisibility(View.VISIBLE);
            }
            viewIndexCommodity21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(PaySucessActivity.this, imgWinePic21, "2134");
                        DetailActivity.actionStart(PaySucessActivity.this, recommend21.getId() + "", activityOptions.toBundle(), false);
                    } else {
                        DetailActivity.actionStart(PaySucessActivity.this, recommend21.getId() + "", false);
                    }
                }

            });

            // Index 3 fills the last cell; this is the highest index the size check above
            // guarantees.
            PaySucesssResponse.DataEntity.RecommendEntity recommend22 = message.getData().getRecommend().get(3);
            textTitle22.setText(recommend22.getName());
            ImageLoader.getInstance().displayImage(recommend22.getPicture(), imgWinePic22);
            textPrice22.setText("￥" + recommend22.getPrice());
            textSubtitle22.setText(recommend22.getName_english());
            textOriginPrice22.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textOriginPrice22.getPaint().setAntiAlias(true);
            textOriginPrice22.setText("￥" + recommend22.getOrigin_price());
            if (recommend22.getPrice() == recommend22.getOrigin_price()) {
                textOriginPrice22.setVisibility(View.GONE);
            } else {
                textOriginPrice22.setVisibility(View.VISIBLE);
            }
            viewIndexCommodity22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(PaySucessActivity.this, imgWinePic22, "1234");
                        DetailActivity.actionStart(PaySucessActivity.this, recommend22.getId() + "", activityOptions.toBundle(), false);
                    } else {
                        DetailActivity.actionStart(PaySucessActivity.this, recommend22.getId() + "", false);
                    }
                }

            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.payresult, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // finish() only marks this activity to close, so starting OrderActivity afterwards
            // still works; the argument is 0 for a normal order and 5 for a subscription.
            case R.id.done:
                finish();
                if (!isSubscription) {
                    OrderActivity.actionStart(this, OrderActivity.ALL_ORDER);
                }else {
                    OrderActivity.actionStart(this, OrderActivity.SUBSCRIPTION);
                }
                break;
        }
        // Every item, done included, ends in the superclass handler, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
