/*
 * Shows the saved addresses in a list and lets the user pick one or manage them, depending on the
 * mode in the starting Intent. On creation it injects the AddrPresenter, attaches itself as the
 * presenter's View, registers on the default EventBus and requests the list. Each successful add,
 * edit or delete, and each AddrDataChageEvent, triggers a fresh load. In CHOOSE_MODE a row tap
 * posts a SelectAddrEvent with that address and closes the screen. Row links open
 * AddEditAddrActivity for editing or delete through the presenter.
 */
package com.galbetia.app.view.activites.account.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.AddrDataChageEvent;
import com.galbetia.app.view.event.SelectAddrEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.devlibraries.adapter.CommonAdapter;
import me.privifen.devlibraries.adapter.ViewHolder;
import me.privifen.domain.domain.viewmodel.AddressItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseAddrActivity extends BaseActivityWithTitleWrapper implements Addr.View {

    /**
     * Only CHOOSE_MODE is compared in row taps; any other value, MANAGE_MODE included, makes those
     * taps do nothing.
     */
    public static int CHOOSE_MODE = 0;
    public static int MANAGE_MODE = 1;

    public int currentMode;

    @Inject
    AddrPresenter addrPresenter;

    @BindView(R.id.addressList)
    ListView addressList;

    private Unbinder unbinder;
    private CommonAdapter<AddressItem> mAdapter;
    /**
     * Handed to the adapter and refilled in place by onAddressLoaded, after which the adapter is
     * notified.
     */
    private List<AddressItem> addrList = new ArrayList<>();

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must come before setView because addrPresenter is null until the component
        // fills it, and the view must be set before the loadAddress call at the end of this
        // method.
        DaggerUserComponent.builder().userModule(new UserModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        addrPresenter.setView(this);
        // Paired with unregister in onDestroy, so reload events reach only a live screen.
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A missing extra falls back to CHOOSE_MODE.
        currentMode=getIntent().getIntExtra("mode",CHOOSE_MODE);
        addressList.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_no_addr,null));
        mAdapter=new CommonAdapter<AddressItem>(this,addrList,R.layout.item_address) {
            @Override
            public void convertView(ViewHolder viewHolder, final AddressItem item, final int position) {
                viewHolder.setTextView(R.id.nameText,item.getName());
                viewHolder.setTextView(R.id.phoneNumText,item.getMobile());
                viewHolder.setTextView(R.id.addressText,item.getCity()+item.getLocationInfo());
                CheckBox defaultCheckbox=(CheckBox) viewHolder.getView(R.id.defaultText);
                TextView editText=(TextView) viewHolder.getView(R.id.editText);
                TextView deleteText=(TextView) viewHolder.getView(R.id.deleteText);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddEditAddrActivity.actionStart(ChooseAddrActivity.this,item);
                    }
                });
                deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes with no confirmation; on success, onDeleteAddressSucess reloads
                        // the whole list.
                        addrPresenter.deleteAddress(item);
                    }
                });
                // Each row view is reused, so the checked state is set on every bind before the
                // listener is attached, with the earlier row's listener taken off first.
                defaultCheckbox.setOnCheckedChangeListener(null);
                if (item.getIsDefault())defaultCheckbox.setChecked(true);
                else defaultCheckbox.setChecked(false);
                defaultCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking the box marks this item as default and sends it through
                        // editAddress; that call's success reloads the list and rebinds every row.
                        if (isChecked){
                            item.setIsDefault(true);
                            addrPresenter.editAddress(item);
                        }else item.setIsDefault(true);
                    }
                });
                viewHolder.getView(R.id.view_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentMode==CHOOSE_MODE){
                            // position is captured at bind time, so the event carries whatever
                            // item sits at that index in addrList when the tap happens.
                            EventBus.getDefault().post(new SelectAddrEvent(addrList.get(position)));
                            finish();
                        }
                    }
                });

            }
        };
        addressList.setAdapter(mAdapter);
        // The first load is requested after the adapter is attached, so the result has a list to
        // fill.
        addrPresenter.loadAddress();

    }

    @Override
    protected void bindView(View view) {
        unbinder= ButterKnife.bind(this,view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_address_list;
    }

    @Override
    protected void unBindView() {
        if (unbinder!=null)unbinder.unbind();
    }


    @OnClick(R.id.newAddrBtn)
    public void onClick() {
        AddEditAddrActivity.actionStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * mode is read back in initOnCreate, where only CHOOSE_MODE changes row behaviour.
     */
    public static void actionStart(Context context,int mode){
        Intent intent=new Intent(context,ChooseAddrActivity.class);
        intent.putExtra("mode",mode);
        context.startActivity(intent);
    }

    @Override
    public void onAddressLoaded( final List<AddressItem> addressItemList) {

        // The work is posted to the UI thread, so addrList is changed only there, where the
        // adapter reads it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty list clears the rows and lets the empty view set in initOnCreate show.
                // A null list leaves the rows unchanged and shows a short toast.
                if(addressItemList!=null){
                    addrList.clear();
                    addrList.addAll(addressItemList);
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           mAdapter.notifyDataSetChanged();
                       }
                   });

                }else runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChooseAddrActivity.this, "无数据", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });


    }

    @Override
    public void onAddAddressSucess() {
        addrPresenter.loadAddress();

    }

    /**
     * A failure leaves the list as last loaded and shows nothing.
     */
    @Override
    public void onAddAddressFailed(String message) {

    }

    @Override
    public void onEditAddressSucess() {
        addrPresenter.loadAddress();

    }

    @Override
    public void onEditAddressFailed(String message) {

    }

    @Override
    public void onDeleteAddressSucess() {
        addrPresenter.loadAddress();

    }

    @Override
    public void onDeleteAddressFailed(String message) {

    }

    /**
     * Any AddrDataChageEvent on the default bus reloads the full list, whatever the event holds.
     */
    @Subscribe
    public void onEvent(AddrDataChageEvent addrDataChageEvent){
        addrPresenter.loadAddress();
    }

}
