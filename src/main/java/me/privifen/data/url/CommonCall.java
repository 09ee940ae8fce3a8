/*
 * Wraps a Retrofit Call so that excute stamps a verify code on the request and runs the call
 * synchronously. Transport failures and non-200 BaseResponse statuses are turned into
 * CommonException.
 */
package me.privifen.data.url;

import android.text.TextUtils;

import me.privifen.data.event.LoginStateEvent;
import me.privifen.data.exception.CommonException;
import me.privifen.data.utils.NetUtils;
import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.request.BaseRequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CommonCall<T> {
    private Call<T> call;
    public CommonCall(Call<T> call){
        this.call = call;
    }
    public T excute(BaseRequestBody request){
        // NetUtils computes the code from the request and its runtime class, and it is written
        // into the request's base before sending.
        request.getBase().setVerifyCode(NetUtils.getVerifyCode(request,request.getClass()));
        Response<T> httpResponse;
        try {
           httpResponse = call.execute();
        }
        catch (Exception e){
            e.printStackTrace();
            // Any failure from execute becomes code 1001 carrying the original message.
            throw  new CommonException(1001,e.getMessage());
        }

        T body = httpResponse.body();
        // Bodies that are not BaseResponse, including a null body, are returned unchecked. Status
        // 101, for example, first posts a not-logged-in event and then throws with code 101,
        // because handleCode always throws.
        if(body instanceof BaseResponse && (((BaseResponse) body).getStatus() != 200)) {
            BaseResponse response = (BaseResponse) body;
            if(response.getStatus() == 101){
                EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.CODE_NOT_LOGINED));
            }
            if(TextUtils.isEmpty(response.getMessage()))
                handleCode(response.getStatus(),"Unknow error in connection!未知错误！");
            else
                handleCode(response.getStatus(),response.getMessage());
         }
        return  body;

    }

    public void handleCode(int code,String msg){
        throw new CommonException(code,msg);
    }



}
