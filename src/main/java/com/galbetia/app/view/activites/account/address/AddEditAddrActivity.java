/*
 * Form for creating an address or editing an existing one. It saves through an injected
 * AddrPresenter, whose results come back on the Addr.View callbacks. initOnCreate injects the
 * presenter, registers with EventBus and fills the form from an AddressItem extra when one is
 * passed. The city and the detailed address are chosen on other screens and arrive as
 * ChooseCityEvent and DetailAddressEvent. The receiver's name and phone can be copied from a
 * picked contact once READ_CONTACTS is granted. Success posts AddrDataChageEvent and closes the
 * screen.
 */
package com.galbetia.app.view.activites.account.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.kyleduo.switchbutton.SwitchButton;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.config.CommonInfo;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.AddrDataChageEvent;
import com.galbetia.app.view.event.ChooseCityEvent;
import com.galbetia.app.view.event.DetailAddressEvent;
import com.galbetia.app.view.event.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.viewmodel.AddressItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加或修改地址
 */

public class AddEditAddrActivity extends BaseActivityWithTitleWrapper implements Addr.View {

  @BindView(R.id.nameText) EditText nameText;
  @BindView(R.id.phoneNumText) EditText phoneNumText;
  @BindView(R.id.connectorLayout) FrameLayout connectorLayout;
  @BindView(R.id.cityText) TextView cityText;
  @BindView(R.id.addrInfoEdit) EditText addrInfoEdit;
  @BindView(R.id.defaultBtn) SwitchButton defaultBtn;
  @BindView(R.id.listView) ListView listView;
  @BindView(R.id.cityLayout) LinearLayout cityLayout;
  @BindView(R.id.activityLayout) LinearLayout activityLayout;
  /**
   * Filled by DaggerUserComponent in initOnCreate; it is null until then.
   */
  @Inject AddrPresenter addrPresenter;
  @BindView(R.id.saveAddrBtn) Button saveAddrBtn;
  private Unbinder unbinder;
  private List<PoiItem> mList = new ArrayList<>();
  /**
   * Holds the chosen city; while it is empty, both saving and opening the detailed-address page
   * are refused.
   */
  private String cityName = "";
  /**
   * Compared against currentMode, which starts at 0, the value of EDIT_MODE, until initOnCreate
   * sets it.
   */
  private static int EDIT_MODE = 0;
  private static int NEW_MODE = 1;
  private int currentMode;

  /**
   * Non-null only in edit mode; saveAddress writes the form's values back into this same object
   * before passing it to editAddress.
   */
  private AddressItem addressItem;

  @Override protected void initToolBar(ActionBar actionBar) {

  }

  @Override protected void initOnCreate(Bundle savedInstanceState) {
    //注入用户模块
    DaggerUserComponent.builder()
        .userModule(new UserModule())
        .applicationComponent(getApplicationComponent()).build().inject(this);
    addrPresenter.setView(this);
    // Only actionStart(Context, AddressItem) puts this extra; the one-argument actionStart passes
    // none, which selects NEW_MODE.
    addressItem = (AddressItem) getIntent().getSerializableExtra("addressItem");
    //注册eventBus
    EventBus.getDefault().register(this);
    if(addressItem!=null){
      nameText.setText(addressItem.getName());
      phoneNumText.setText(addressItem.getMobile());
      addrInfoEdit.setText(addressItem.getLocationInfo());
      if(addressItem.getIsDefault()) {
        defaultBtn.setChecked(true);
      }else{
        defaultBtn.setChecked(false);
      }
        cityName = addressItem.getCity();
        currentMode = EDIT_MODE;
    }else{
      // A new address starts with the current city held in CommonInfo.
      cityName = CommonInfo.cityInfo;
      currentMode = NEW_MODE;
    }
    cityText.setText(cityName);
    //详细地址通过单独页面填写
    addrInfoEdit.setFocusable(false);
    // Saving starts from the menu's save item instead of this button.
    saveAddrBtn.setVisibility(View.GONE);
  }


  @Override protected void bindView(View rootView) {
    unbinder = ButterKnife.bind(this,rootView);

  }

  @Override protected int initResId() {
    return R.layout.layout_activity_add_address;
  }

  @Override protected void unBindView() {
    if(unbinder!=null) unbinder.unbind();
  }

  public static void actionStart(Context context){
    Intent intent= new Intent(context,AddEditAddrActivity.class);
    context.startActivity(intent);
  }

  public static void actionStart(Context context,AddressItem addressItem){
    Intent intent= new Intent(context,AddEditAddrActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("addressItem",addressItem);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }


  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.save, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
     if(item.getItemId()==R.id.save){
       saveAddress();
     }
    return super.onOptionsItemSelected(item);
  }

  /**
   * 保存地址
   */
  public void saveAddress(){
    // Every plain space is removed from name and phone, so "138 0000 0000" becomes "13800000000"
    // and an all-space entry counts as empty; the location is taken as typed.
    String name = nameText.getText().toString().replaceAll(" ","");
    String phoneNum = phoneNumText.getText().toString().replaceAll(" ", "");
    String location = addrInfoEdit.getText().toString();
    Boolean isDefault = defaultBtn.isChecked();
    // Checks run in this order: name, phone, city, detailed address. The first empty one shows a
    // hint and stops, so each attempt shows at most one message.
    if(name.equals("")){
      showMessage(saveAddrBtn,getString(R.string.Tips_receiver_notempty));
      nameText.requestFocus();
    }else if(phoneNum.equals("")){
      showMessage(saveAddrBtn,getString(R.string.Tips_phone_not_empty));
      phoneNumText.requestFocus();
    }else if("".equals(cityName)){
      showMessage(saveAddrBtn,getString(R.string.Tips_choose_city));
    }else if(location.equals("")) {
      showMessage(saveAddrBtn, getString(R.string.Tips_enter_detailed_address));
      addrInfoEdit.requestFocus();
    } else if(currentMode == NEW_MODE){
      addrPresenter.addAddress(new AddressItem(name,phoneNum,cityName,location,isDefault));
    }else{
      this.addressItem.setName(name);
      this.addressItem.setMobile(phoneNum);
      this.addressItem.setIsDefault(isDefault);
      this.addressItem.setLocationInfo(location);
      this.addressItem.setCity(cityName);
      addrPresenter.editAddress(this.addressItem);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK is treated as a contact pick, and the URI in data names the chosen contact.
    if (resultCode == RESULT_OK) {
      ContentResolver contentResolver = getContentResolver();
      //联系人的Uri
      Uri contactData = data.getData();
      // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here, unlike
      // the phone cursor below.
      Cursor cursor = managedQuery(contactData, null, null, null, null);
      cursor.moveToFirst();

      //获取 联系人的姓名
      String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
      //获取联系人的ID
      String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
      //获取联系人的电话号码的cursor;
      Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,
          ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",new String[]{contactId},null);
      //取得电话号码(可能存在多个号码)
      while (phone.moveToNext()){
        // A contact can have several numbers. Each row overwrites both fields, so the last number
        // returned is kept, and a contact with no number leaves the fields as they were.
        String userNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        nameText.setText(username);
        phoneNumText.setText(userNumber);
      }
      phone.close();
    }
  }

  @OnClick({R.id.connectorLayout,R.id.cityLayout,R.id.addrInfoEdit,R.id.saveAddrBtn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.connectorLayout:
        requestContactPermission();
        break;
      case R.id.cityLayout:
        // The chosen city comes back as a ChooseCityEvent handled in onEvent.
        ChooseCityActivity.actionStart(this);
          break;
      case R.id.addrInfoEdit:
        // The detail page needs a city, so it receives the current city and the text typed so far;
        // its result arrives as a DetailAddressEvent.
        if(!cityName.equals("")) {
          EditDetailAddressActivity.actionStart(this, cityName, addrInfoEdit.getText().toString());
        }else {
          showMessage("请先选择所在城市");
        }
          break;

    }

  }

  /**
   * 请求联系人权限
   */
  private void requestContactPermission() {
    // When READ_CONTACTS is already held, the contact picker starts with request code 0. Otherwise
    // the permission is requested with code 101, and onRequestPermissionsResult starts the picker.
    int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
    if (permission != PackageManager.PERMISSION_GRANTED) {
      // If a rationale should be shown, a message tells why, and the user is asked again.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
        // Both branches request the permission; the rationale branch only shows a message first.
        showMessage(listView, "读取您的联系人");
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 101);
      } else {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 101);
      }
    } else {
      startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 101:
        // An empty grantResults, as when the request is interrupted, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
        } else {
          showMessage(listView, "联系人权限被拒绝");
        }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in initOnCreate, so the bus no longer delivers to a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }
  @Subscribe
  public void onEvent(Event event){

    if(event instanceof ChooseCityEvent){
      // cityName matters beyond the label, because saveAddress and the detail-page check both read
      // it.
      cityName = ((ChooseCityEvent)event).city;
      cityText.setText(cityName);
    }
    if(event instanceof DetailAddressEvent){
      addrInfoEdit.setText(((DetailAddressEvent)event).detailAddr);
    }

  }


  @Override
  public void onAddressLoaded(List<AddressItem> addressItemList) {

  }

  /**
   * Posting AddrDataChageEvent tells subscribers the saved addresses changed before this screen
   * closes; the edit path does the same.
   */
  @Override public void onAddAddressSucess() {
    EventBus.getDefault().post(new AddrDataChageEvent());
    finish();
  }

  /**
   * Shows a fixed text; the message argument is not displayed.
   */
  @Override public void onAddAddressFailed(String message) {
    showMessage(saveAddrBtn,"地址添加失败");
  }

  @Override public void onEditAddressSucess() {
    EventBus.getDefault().post(new AddrDataChageEvent());
    finish();
  }

  @Override public void onEditAddressFailed(String message) {
    showMessage(saveAddrBtn,"地址修改失败");
  }

  @Override public void onDeleteAddressSucess() {

  }

  @Override public void onDeleteAddressFailed(String message) {

  }
}
