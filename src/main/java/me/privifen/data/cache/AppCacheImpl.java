/*
 * Keeps the app's session state and builds its network client. The constructor opens the
 * "session_pref" preferences, creates the NetService once with a header-adding interceptor, and
 * registers on the default EventBus so that a not-logined LoginStateEvent clears the session.
 * Session id, phone number and channel are written both to fields and to preferences with commit.
 * Session reads prefer the field and fall back to preferences, so they survive a new instance.
 * String lists are kept as JSON arrays under preference keys. getBaseRequestInfo lazily builds one
 * shared BaseEntity that every request body reuses, including the bodies from
 * getSessionIdRequestInfo.
 */
package me.privifen.data.cache;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.bugtags.library.agent.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.LiteOrm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.privifen.data.event.LoginStateEvent;
import me.privifen.data.exception.CommonException;
import me.privifen.data.utils.DbHelper;
import me.privifen.data.utils.ReleaseConfig;
import me.privifen.devlibraries.data.GeneralDeviceId;
import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.CommenSessionIdRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * {@link AppCache} implementation.
 */
@Singleton
public class AppCacheImpl implements AppCache {



    private Context   context;
    private DbHelper mDbHelper;
    private NetService netService;

    private SharedPreferences preferences;
    public static final String PREFERENCES_ID = "id";
    public static final String PREFERENCES_PHONE = "login_p";
    public static final String PERSON_RECOMMEND_CODE = "channel";

    public static final String SESSION_ID_KEY_NAME = "sessionId";
    /**
     * In-memory copy of the session id. It is null until putSessionid runs on this instance, so
     * readers fall back to the preferences.
     */
    private String sessionid;
    private String phoneNum;
    private String channle;
    /**
     * Held only in memory. It starts false for each new instance and changes only through
     * putLoginState.
     */
    private boolean isLogined;

    @Inject
    public AppCacheImpl(Context context, DbHelper mDbHelper) {
        this.context = context;
        this.mDbHelper = mDbHelper;
        // Every preference read and write in this class goes through this one private file,
        // including the string lists.
        preferences = this.context.getSharedPreferences("session_pref",
                Context.MODE_PRIVATE);
        initialNetService();
        // Registering here lets the singleton receive LoginStateEvent through onLoginStateEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * The server's 101 (CommonCall posts it as not logined) ends the session here, as a logout
     * does.
     */
    @Subscribe
    public void onLoginStateEvent(LoginStateEvent event) {
        if (event.getCode() == LoginStateEvent.CODE_NOT_LOGINED)
            putLoginState(false);
    }

    private void initialNetService() {
        // The header value is the bare language for English and language-country otherwise; for
        // example, a Chinese locale in China gives "zh-CN". It is read once here, so later locale
        // changes don't reach requests.
        String acceptLanguage= context.getResources().getConfiguration().locale.getLanguage();
        if (!acceptLanguage.equals("en")){
            acceptLanguage= context.getResources().getConfiguration().locale.getLanguage()+"-"+context.getResources().getConfiguration().locale.getCountry();
        }
        final String language=acceptLanguage;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                // Every request, including the multipart upload, gets these two headers; addHeader
                // appends rather than replaces.
                Request.Builder request=chain.request().newBuilder()
                    // application/x-www-form-urlencoded; charset=UTF-8
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeader("Accept-Language",language);

                return chain.proceed(OkHttp3Instrumentation.build(request));
            }
        }).build();
        Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            // The setting shop.server points the app at another server, such as a stand-in on this machine.
            .baseUrl(System.getProperty("shop.server", "https://api.shop.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        // Retrofit turns each annotated NetService method into a Call that runs on this client.
        netService = retrofit.create(NetService.class);
    }

    @Override
    public LiteOrm getLiteOrm() {
        return mDbHelper.getLiteOrm();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    @Override
    public NetService getNetService() {
        return netService;
    }

    @Override
    public List<String> getStringListsByKey(String key) {
        List<String> lists = null;
        // A missing key yields the default empty string, which leads to a new empty list.
        String strLists = getSharedPreferences().getString(key, "");
        if (strLists == "") {
            lists = new ArrayList<String>();
        } else {
            try {
                // The stored form is a JSON array such as ["a","b"]; the TypeToken keeps the
                // element type as String.
                lists = new Gson().fromJson(strLists, new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                lists = new ArrayList<String>();
            }
        }
        return lists;
    }

    @Override
    public void putStringListsByKey(String key, List<String> data) {
        // The whole list is stored under the key, replacing any earlier value, and commit writes
        // it synchronously.
        getSharedPreferences().edit().putString(key, new Gson().toJson(data, new
            TypeToken<List<String>>() {
            }.getType())).commit();
    }

    @Override
    public void removeStringListsByKeyList(String key, List<String> data) {
        // Null or empty input, and an empty stored list, both end early without a write.
        if (data == null || data.size() == 0) {
            return;
        }
        List<String> lists = getStringListsByKey(key);
        if (lists == null || lists.size() == 0) {
            return;
        }
        // List.remove(Object) drops only the first equal entry, so a value stored twice loses one
        // copy for each matching element in data.
        for (int i = 0; i < data.size(); i++) {
            if (lists.contains(data.get(i))) {
                lists.remove(data.get(i));
            }
        }
        putStringListsByKey(key, lists);
    }

    @Override
    public void removeStringListsByKey(String key, String data) {
        if (data == null) {
            return;
        }
        List<String> lists = getStringListsByKey(key);
        if (lists == null || lists.size() == 0) {
            return;
        }
        // Writes back only when something was removed.
        if (lists.contains(data)) {
            lists.remove(data);
            putStringListsByKey(key, lists);
        }

    }

    @Override
    public void putStringListsByKey(String key, String data) {
        // Blank or whitespace-only data is ignored; data must not be null, since trim is called on
        // it.
        if (!data.trim().equals("")) {
            List<String> lists = getStringListsByKey(key);
            if (lists == null) {
                lists = new ArrayList<String>();
            }
            // An existing equal entry is moved to the end instead of duplicated: ["a","b","c"]
            // plus "a" becomes ["b","c","a"], so the newest item is last.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).equals(data)) {
                    lists.remove(i);
                    break;
                }
            }
            lists.add(data);
            putStringListsByKey(key, lists);
        }
    }

    @Override
    public void putStringListsByKey(String key, String data, int size) {
        if (!data.trim().equals("")) {
            List<String> lists = getStringListsByKey(key);
            if (lists == null) {
                lists = new ArrayList<String>();
            }
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).equals(data)) {
                    lists.remove(i);
                    break;
                }
            }
            lists.add(data);
            // drop the oldest entries beyond the limit
            if (size > 1 && lists.size() > size) {
                // With size 3 and ["a","b","c"], adding "d" gives four entries and an overSize of
                // 1, so index 0 is removed to leave ["b","c","d"]. A size of 1 or less leaves the
                // list untrimmed.
                int overSize = lists.size() - size;
                for (int i = 0; i < overSize; i++) {
                    lists.remove(0);
                }
            }
            putStringListsByKey(key, lists);
        }
    }

    @Override
    public Observable<BaseRequestBody> getBaseRequestInfo() {
        return Observable.create(new Observable.OnSubscribe<BaseRequestBody.BaseEntity>() {
            @Override
            public void call(Subscriber<? super BaseRequestBody.BaseEntity> subscriber) {
                // After the first subscription the cached entity is re-emitted, so its request
                // date stays the time of that first build.
                if (baseEntity != null) {
                    subscriber.onNext(baseEntity);
                    subscriber.onCompleted();
                } else {
                    baseEntity = new BaseRequestBody.BaseEntity();
                    baseEntity.setRequestDate(System.currentTimeMillis() + "");
                    // The full device id is used only when READ_PHONE_STATE is granted; otherwise
                    // the other GeneralDeviceId variant is used.
                    if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        baseEntity.setDeviceId(GeneralDeviceId.getUniqueDeviceIdFull(context));
                    } else {
                        baseEntity.setDeviceId(GeneralDeviceId.getUniqueDeviceIdLack(context));
                    }
                    // Unlike the Accept-Language header, this is the bare language code with no
                    // country.
                    String language = context.getResources().getConfiguration().locale.getLanguage();

                    String channel  = ReleaseConfig.CHANNEL;
                    baseEntity.setLanguage(language);
                    baseEntity.setOsVersion(ReleaseConfig.OS_VERSION);
                    baseEntity.setAppVersion(ReleaseConfig.APP_VERSION);
                    baseEntity.setChannel(channel);
                    subscriber.onNext(baseEntity);
                    subscriber.onCompleted();
                }
            }
        }).map(new Func1<BaseRequestBody.BaseEntity, BaseRequestBody>() {
            @Override
            public BaseRequestBody call(BaseRequestBody.BaseEntity baseEntity) {
                // Each emission wraps the shared entity in a fresh body, so the bodies differ but
                // share one BaseEntity.
                BaseRequestBody requestBody = new BaseRequestBody();
                requestBody.setBase(baseEntity);
                return requestBody;
            }
        });
    }

    @Override
    public Observable<CommenSessionIdRequest> getSessionIdRequestInfo() {
        return getBaseRequestInfo().map(new Func1<BaseRequestBody, CommenSessionIdRequest>() {
            @Override
            public CommenSessionIdRequest call(BaseRequestBody baseRequestBody) {
                // Throwing inside map ends the stream with a CommonException of code 101 at
                // onError, so no body without a session id is emitted.
                if (!isSessionIdExist()) {
                    throw new CommonException(101, "用户未登录");
                }
                CommenSessionIdRequest requestBody = new CommenSessionIdRequest();
                requestBody.setBase(baseRequestBody.getBase());
                // getSessionId prefers the in-memory value and falls back to the stored one.
                requestBody.setSessionID(getSessionId());
                return requestBody;
            }
        });
    }

    @Override
    public void putSessionid(String sessionid) {

        Log.d("test","sessionid updated");
        this.sessionid = sessionid;
        // Saving an empty string is how putLoginState clears the session; isSessionIdExist then
        // reports false for both field and preference.
        getSharedPreferences().edit().putString(SESSION_ID_KEY_NAME, sessionid).commit();
    }

    @Override
    public void putPhoneNum(String num) {
        Log.d("test","phoneNum"+num);
        this.phoneNum = num;
        getSharedPreferences().edit().putString(PREFERENCES_PHONE, this.phoneNum).commit();
    }

    @Override
    public void putChannle(String channel) {
        Log.d("test","channle"+channel);
        this.channle = channel;
        getSharedPreferences().edit().putString(PERSON_RECOMMEND_CODE, this.channle).commit();
    }

    @Override
    public String getChannle(){
        // Reads the stored value rather than the field, so the result survives a new instance. It
        // is empty when never set or after being cleared.
        return  getSharedPreferences().getString(PERSON_RECOMMEND_CODE, "");
    }

    @Override
    public String getPhoneNum(){
        return  getSharedPreferences().getString(PREFERENCES_PHONE, "");
    }

    @Override
    public boolean isSessionIdExist() {
        boolean isExist = false;
        // The field is checked first, and a stored id from an earlier run still counts as
        // existing.
        if (!TextUtils.isEmpty(sessionid)) {
            isExist = true;
        } else {
            String storedSessionId = getSharedPreferences().getString(SESSION_ID_KEY_NAME, "");
            if (!TextUtils.isEmpty(storedSessionId)) {
                isExist = true;
            }
        }
        return isExist;
    }

    @Override
    public String getSessionId() {
        String sessionid = "";
        if (!TextUtils.isEmpty(this.sessionid)) {
            sessionid = this.sessionid;
        } else {
            sessionid = getSharedPreferences().getString(SESSION_ID_KEY_NAME, "");
            if (TextUtils.isEmpty(sessionid)) {
                sessionid = "";
            }
        }
        return sessionid;
    }

    @Override
    public boolean getLoginState() {
        return isLogined;
    }

    @Override
    public void putLoginState(boolean isLogined) {
        // Both calls run for any argument, so putLoginState(true) also clears the session id and
        // channel. On login, putSessionid must therefore come after this call.
        putSessionid("");
        putChannle("");
        this.isLogined=isLogined;
    }

    /**
     * Built on the first getBaseRequestInfo subscription and reused by every later one; it is null
     * before that.
     */
    private BaseRequestBody.BaseEntity baseEntity;
}
