/*
 * Main screen: four fragment pages in a ViewPager tied to a TabLayout, page switches on
 * SelectCurrentItem events, and a one-time update check on create. Update type 1 shows a
 * dismissable notice; type 2 shows a non-cancelable one and sets isCompularyUpdate. OK stores the
 * download URL and goes through the write-storage permission to showDialog. showDialog starts the
 * APK download, whose callbacks post messages to mHandler so the progress dialog changes on the
 * main thread. The dialog, the downloaded file and the finished flag are shared by the callbacks,
 * the handler and the Install button.
 */
package com.galbetia.app.view.activites.entry;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.di.AMapUtil;
import com.galbetia.app.view.di.components.ApplicationComponent;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;
import com.galbetia.app.view.event.SelectCurrentItem;
import com.galbetia.app.view.fragments.index.IndexFragment;
import com.galbetia.app.view.fragments.me.MeFragment;
import com.galbetia.app.view.fragments.shopcar.ShopCarFragment;
import com.galbetia.app.view.fragments.sort.SortFragment;
import com.galbetia.app.view.main.MainTabActivityLib;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;

import javax.inject.Inject;

import me.privifen.data.cache.download.DownloadUtils;
import me.privifen.devlibraries.view.viewcomponent.ItemFragmentPagerAdapter;
import me.privifen.domain.domain.entity.UpdateResponse;
import me.privifen.domain.repostitory.InfoRespository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class MainTabActivity extends MainTabActivityLib {
    private Unbinder unbinder;
    @BindView(R.id.tabiew)
    TabLayout tabiew;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @Inject
    InfoRespository respository;
    private String url;
    ProgressDialog dialog;
    boolean isCompularyUpdate = false;
    /**
     * Created on the main thread, so it runs there. Codes: 101 sets the maximum, 102 sets the
     * progress, and 103 ends the download with arg1 1 for success or 0 for failure. These codes
     * are separate from permission request code 101.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    Log.d("test", "max:" + msg.arg1);
                    progressMax(msg.arg1);
                    break;
                case 102:
                    Log.d("test","progress:" + msg.arg1);
                    // Example: onMaxLength(200) then onProgress(50) shows the bar at 50 of 200.
                    progressUpdate(msg.arg1);
                    break;
                case 103:
                    Log.d("test", "done:" + msg.arg1);
                    // On success, a forced update keeps its non-cancelable dialog and enables
                    // Install, while an optional one is dismissed. isDownloadFinished is already
                    // true, so no background notice follows.
                    if (msg.arg1 == 1) {
                        if(null != dialog){
                            if (!isCompularyUpdate) {
                                dialog.dismiss();
                            }else {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                            }
                        }
                    } else if (null != dialog) {
                        // A failed download has nothing to install: the dialog goes, forced or not.
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };


    private void progressMax(int max) {
        dialog.setMax(max);
    }

    private void progressUpdate(int update) {
        dialog.setProgress(update);
    }

    /**
     * SINGLE_TOP lets an instance already on top of the task take the intent instead of a new one
     * being stacked.
     */
    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
    }

    protected ApplicationComponent getApplicationComponent() {
        // Assumes the application class is AndroidApplication; otherwise the cast throws.
        return ((AndroidApplication)getApplication()).getApplicationComponent();
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        DaggerInfoComponent.builder().infoModule(new InfoModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        // The register is undone in onDestroy; without that, the bus would keep a reference to the
        // activity.
        EventBus.getDefault().register(this);

        AMapUtil.onCreate();

        getSupportActionBar().hide();
        // The fragment, title and both icon arrays are parallel: index i of each describes page i.
        // For example, a SelectCurrentItem code of 2 opens ShopCarFragment.
        Fragment[] fragmentList = new Fragment[] {
                IndexFragment.newInstance(),
                SortFragment.newInstance(),
                ShopCarFragment.newInstance(),
                MeFragment.newInstance()};

        try {
            ItemFragmentPagerAdapter pagerAdapter = new ItemFragmentPagerAdapter(getSupportFragmentManager(),
                    fragmentList,
                    this,
                    new String[]{
                            getString(R.string.Entry_bottombar_title),
                            getString(R.string.Entry_bottombar_sort),
                            getString(R.string.Entry_bottombar_shopcar),
                            getString(R.string.Entry_bottombar_me)},

                    new int[]{
                            R.mipmap.home_icon_down,
                            R.mipmap.home_classify_icon_down,
                            R.mipmap.home_shopping_cart_icon_down,
                            R.mipmap.home_my_icon_down},

                    new int[]{
                            R.mipmap.home_icon,
                            R.mipmap.home_classify_icon,
                            R.mipmap.home_shopping_cart_icon,
                            R.mipmap.home_my_icon},

                    tabiew,
                    viewPager);
            // A limit of 4 with four pages keeps every page alive instead of rebuilding off-screen
            // ones.
            viewPager.setOffscreenPageLimit(fragmentList.length);
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager reads the adapter, so it must follow setAdapter. It also rebuilds
            // the tabs, so initTabLayout runs after it.
            tabiew.setupWithViewPager(viewPager);
            pagerAdapter.initTabLayout();
        } catch (Exception e) {
            // A failure here is only printed; the pager stays empty and the update check still
            // runs.
            e.printStackTrace();
        }

        /*
          是否更新提示
         */
        respository.getIsCompulsoryUpdate().subscribe(new Subscriber<UpdateResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(final UpdateResponse updateResponse) {
                // Types other than 1 and 2 show nothing. Dialogs are built here, so this must be
                // delivered on the main thread.
                switch (updateResponse.getData().getType()) {
                    case 1:

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.this);
                        builder.setTitle(updateResponse.getData().getTitle());
                        builder.setMessage(updateResponse.getData().getMessage());

                        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The URL is read only when OK is pressed and is stored just
                                // before requestRights needs it.
                                url = updateResponse.getData().getUrl();
                                requestRights();
                            }
                        });

                        builder.show();
                        break;
                    case 2:

                        // Set before the dialog so that showDialog and the handler treat this
                        // update as forced.
                        isCompularyUpdate = true;

                        AlertDialog.Builder compulsoryBuilder = new AlertDialog.Builder(MainTabActivity.this);
                        compulsoryBuilder.setTitle(updateResponse.getData().getTitle());
                        compulsoryBuilder.setMessage(updateResponse.getData().getMessage());
                        // Neither back nor an outside touch can skip a forced update.
                        compulsoryBuilder.setCancelable(false);
                        compulsoryBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                url = updateResponse.getData().getUrl();
                                requestRights();
                            }
                        });
                        compulsoryBuilder.show();

                        break;
                }
            }
        });
        // Turns off the analytics library's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * With write-storage granted the download starts now; otherwise it resumes in
     * onRequestPermissionsResult under code 101. url must already be set.
     */
    protected void requestRights() {
        if (ContextCompat.checkSelfPermission(MainTabActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            showDialog(url);
        } else {
            ActivityCompat.requestPermissions(MainTabActivity.this, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * Each call puts a fresh ProgressDialog in the shared field, cancelable only for optional
     * updates, and starts the download. The callbacks pass progress to mHandler instead of
     * touching the dialog, and they store the finished flag and the file for the dismiss listener
     * and the Install button.
     */
    protected void showDialog(String downloadUrl) {

        dialog = new ProgressDialog(this);
        dialog.setMessage("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(!isCompularyUpdate);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // A dismiss before the download ends, such as a cancel on an optional update,
                // shows a background-download notice.
                if(!isDownloadFinished){
                    Toast.makeText(MainTabActivity.this, "已在后台静默下载", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.setButton(DialogInterface.BUTTON_POSITIVE,"安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Two superclasses above ProgressDialog is Dialog, whose private mShowing is
                    // forced to false. The automatic dismiss after a button click then returns
                    // early, so the dialog stays on screen after Install.
                    Field field = MainTabActivity.this.dialog.getClass().getSuperclass().getSuperclass().getDeclaredField(
                            "mShowing");
                    field.setAccessible(true);
                    // 将mShowing变量设为false，表示对话框已关闭
                    field.set(dialog, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // file is set by installFile; until then Install does nothing.
                if(null != file){
                    DownloadUtils.InstallApk(MainTabActivity.this, file);
                }
            }
        });
        dialog.show();
        // AlertDialog creates its buttons when shown, so getButton returns null before show().
        // Install stays disabled until a successful forced download enables it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        DownloadUtils.downloadApk(this, downloadUrl, new DownloadUtils.DownloadCallback() {

            @Override
            public void onMaxLength(int max) {
                Message message = Message.obtain();
                message.what = 101;
                message.arg1 = max;
                mHandler.sendMessage(message);

            }

            @Override
            public void onProgress(int progress) {
                Message message = Message.obtain();
                message.what = 102;
                message.arg1 = progress;
                mHandler.sendMessage(message);
            }

            @Override
            public void downloadFinished(boolean finished) {
                // Set before posting, so the dismiss the handler then performs shows no background
                // notice.
                isDownloadFinished = true;
                Message message =  Message.obtain();
                message.what = 103;
                if (finished) {
                    message.arg1 = 1;
                } else {
                    message.arg1 = 0;
                }
                mHandler.sendMessage(message);

            }

            @Override
            public void installFile(File file) {
                // Kept for the Install button.
                MainTabActivity.this.file = file;
            }
        });
    }

    File file;
    private boolean isDownloadFinished = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(MainTabActivity.this, "授权成功！", Toast.LENGTH_LONG).show();
                    showDialog(url);
                } else {
                    Toast.makeText(MainTabActivity.this, "授权失败,请到商店更新！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_main_tab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initOnCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void unBindView() {
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public boolean needBackButton() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the tabs keep their
        // state.
        moveTaskToBack(true);
    }

    @Subscribe
    public void onEvent(SelectCurrentItem item){
        tab(item.getCode());
    }

    public void tab(int index){

        // ViewPager clamps the index: with four pages, tab(7) shows page 3 and tab(-1) shows page
        // 0.
        viewPager.setCurrentItem(index);

    }
}
