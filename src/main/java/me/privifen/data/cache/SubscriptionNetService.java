/*
 * Declares one Retrofit login endpoint: a POST to app/user/login that sends a LoginRequest and
 * returns a LoginResponse, as NetService.loginUser does.
 */
package me.privifen.data.cache;

import me.privifen.domain.domain.entity.user.LoginResponse;
import me.privifen.domain.domain.request.login.LoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubscriptionNetService {

    /**
     * 用户注册
     */
    @POST("app/user/login")
    Call<LoginResponse> loginUser(@Body LoginRequest request);
}
