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
        request.getBase().setVerifyCode(NetUtils.getVerifyCode(request,request.getClass()));
        Response<T> t;
        try {
           t = call.execute();
        }
        catch (Exception e){
            e.printStackTrace();
            throw  new CommonException(1001,e.getMessage());
        }

        T result2 = t.body();
        if(result2 instanceof BaseResponse && (((BaseResponse) result2).getStatus() != 200)) {
            BaseResponse response = (BaseResponse) result2;
            if(((BaseResponse) result2).getStatus() == 101){
                EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.CODE_NOT_LOGINED));
            }
            if(TextUtils.isEmpty(response.getMessage()))
                handleCode(response.getStatus(),"Unknow error in connection!未知错误！");
            else
                handleCode(response.getStatus(),response.getMessage());
         }
        return  result2;

    }

    public void handleCode(int code,String msg){
        throw new CommonException(code,msg);
    }



}
