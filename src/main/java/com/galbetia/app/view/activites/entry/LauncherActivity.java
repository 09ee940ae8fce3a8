/*
 * Launch screen that injects and wires its presenter, fires an auto-login, and then routes on.
 * With phone-state and fine-location rights it routes after two seconds; without them it asks for
 * both and routes from the permission result. Routing reads the int "type" in the "firstStartInfo"
 * preferences: any value but 0 means a first start, which stores 0 and opens the guide, while 0
 * opens the main tabs. In parallel, a background thread writes the app logo to a JPEG and
 * publishes its path in the static SHARE_IMAGE_PATH.
 */
package com.galbetia.app.view.activites.entry;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.activites.guide.GuideActivity;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import me.privifen.data.exception.CommonException;

public class LauncherActivity extends BaseActivityWithTitleWrapper implements Launcher.View{
    /**
     * Absolute path of the share image. It is null until initImagePath sets it and null again
     * after any failure there, and it is written from a background thread.
     */
    public static String SHARE_IMAGE_PATH;
    private static final String FILE_NAME = "/share_pic.jpg";
    @Inject
    LauncherPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @Override
    protected void initToolBar(ActionBar toolbar) {
        toolbar.hide();
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection must come first, because presenter stays null until the component fills it and
        // the next two lines use it.
        DaggerInfoComponent.builder().infoModule(new InfoModule()).applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.setView(this);

        // Not awaited: routing below runs on its own timer, whatever the login outcome.
        presenter.requestAutoLogin();

        final SharedPreferences preferences = getSharedPreferences("firstStartInfo", MODE_PRIVATE);
        // -1 when the key was never written, for example on a fresh install; that value, like any
        // other non-zero one, leads to the guide.
        final int  startFlag = preferences.getInt("type", -1);

        if (ContextCompat.checkSelfPermission(LauncherActivity.this,
                Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(LauncherActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED) {

            // Posting on the progress bar gives a 2000 ms splash delay on the main thread without
            // a separate Handler.
            progressbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    // Trace: the first run reads -1, writes 0 and opens the guide; the next run
                    // reads 0 and opens MainTabActivity.
                    if(0!=startFlag){

                        SharedPreferences.Editor editor = getSharedPreferences("firstStartInfo",MODE_PRIVATE).edit();
                        editor.putInt("type", 0);
                        editor.commit();

                        GuideActivity.actionStart(LauncherActivity.this);
                    }else {
                        startActivity(MainTabActivity.getCallingIntent(LauncherActivity.this));
                    }
                }
            }, 2000);

        }else {
            // Without both rights no timer is set, so routing then happens only in
            // onRequestPermissionsResult.
            requestPermission();
        }

        // Decoding and writing the image is file and bitmap work, so it runs off the main thread.
        new Thread(){

            @Override
            public void run() {
                initImagePath();
            }
        }.start();
    }

    /**
     * Picks the external storage root when it is mounted and exists, else the app's private files
     * directory, and appends FILE_NAME. The logo is decoded and written as a quality-100 JPEG only
     * when the file is absent, so later starts reuse it. Any Throwable is printed and leaves
     * SHARE_IMAGE_PATH null.
     */
    private void initImagePath() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                SHARE_IMAGE_PATH = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + FILE_NAME;
            } else {
                SHARE_IMAGE_PATH = getApplication().getFilesDir().getAbsolutePath()
                        + FILE_NAME;
            }
            File file = new File(SHARE_IMAGE_PATH);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.home_logo_icon);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SHARE_IMAGE_PATH = null;
        }
    }

    @Override
    public void onLoaded(String result) {

    }

    @Override
    public void handle(CommonException excepiton) {

    }

    /**
     * Requests both rights together under code 101, which onRequestPermissionsResult matches. When
     * a rationale is due for both, the request is deferred 500 ms on the progress bar's queue;
     * otherwise it goes out at once.
     */
    private void requestPermission(){
        // 验证获取权限
        if (ContextCompat.checkSelfPermission(LauncherActivity.this,
                Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(LauncherActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(LauncherActivity.this,
                    Manifest.permission.READ_PHONE_STATE) && ActivityCompat.shouldShowRequestPermissionRationale(LauncherActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION))
            {
                progressbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityCompat
                                .requestPermissions(
                                        LauncherActivity.this,
                                        new String[] { Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_FINE_LOCATION },
                                        101);
                    }
                }, 500);

            } else {
                ActivityCompat
                        .requestPermissions(
                                LauncherActivity.this,
                                new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION },
                                101);
            }
        }
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.launcher_pic;
    }

    @Override
    protected void unBindView() {
        // The null check covers unBindView without an earlier bind; the unbinder itself throws if
        // it is released twice.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public boolean needBackButton() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(LauncherActivity.this, "授权成功！", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(LauncherActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                finish();
                // As after a start with the rights already given: the guide on a first start.
                SharedPreferences preferences = getSharedPreferences("firstStartInfo", MODE_PRIVATE);
                if (0 != preferences.getInt("type", -1)) {
                    // Same flag write as the timed path, so the guide shows once per install.
                    preferences.edit().putInt("type", 0).commit();
                    GuideActivity.actionStart(LauncherActivity.this);
                } else {
                    startActivity(MainTabActivity.getCallingIntent(LauncherActivity.this));
                }
                break;
        }
    }
}
