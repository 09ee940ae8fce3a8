/*
 * Request body with a single @Key-marked phone string, stored as given with no format check.
 */
package me.privifen.domain.domain.request.login;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class GetVerificationCodeRequest extends BaseRequestBody {

    @Key
    private String phone;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
