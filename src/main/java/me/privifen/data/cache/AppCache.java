/*
 * Declares the app's local state contract: access to the LiteOrm database, one SharedPreferences
 * store and the NetService. It also declares helpers that keep lists of strings under preference
 * keys, Rx builders of request bodies, and getters and setters for the session id, phone number,
 * channel and login flag.
 */
package me.privifen.data.cache;

import android.content.SharedPreferences;

import com.litesuits.orm.LiteOrm;

import java.util.List;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.CommenSessionIdRequest;

import rx.Observable;

/**
 * Access to the local database, shared preferences, session data and the network service.
 */
public interface AppCache {

    LiteOrm getLiteOrm();

    SharedPreferences getSharedPreferences();

    NetService getNetService();

    List<String> getStringListsByKey(String key);

    void putStringListsByKey(String key, List<String> data);

    void removeStringListsByKeyList(String key, List<String> data);

    void removeStringListsByKey(String key, String data);

    void putStringListsByKey(String key, String data);

    void putStringListsByKey(String key, String data, int size);

    /**
     * The session variant below builds on this body and adds the session id. It fails when no
     * session id exists.
     */
    Observable<BaseRequestBody> getBaseRequestInfo();

    Observable<CommenSessionIdRequest> getSessionIdRequestInfo();

    void putSessionid(String sessionId);

    void putPhoneNum(String num);

    String getPhoneNum();

    String getChannle();

    void putChannle(String channel);

    String getSessionId();

    boolean getLoginState();

    void putLoginState(boolean isLogined);

    boolean isSessionIdExist();

    /**
     * Keys under which string lists can be stored with the string-list methods above.
     */
    String SP_SEARCH_HISTORY_LIST = "sw_sp_seach_list";
    String SP_COMMODITY_HISTORY_LIST = "sw_sp_commodity_history_list";
    String SP_COMMODITY_FAVOUR_LIST = "sw_sp_commodity_favour_list";
}
