/*
 * Request body with six @Key-marked strings: money, three payment_ fields, peyment_type and
 * sessionID, each with a plain getter and setter. Key is retained at runtime and targets fields,
 * so these marks can be read through reflection. Every value is kept as text and nothing here
 * validates it.
 */
package me.privifen.domain.domain.request;

public class WithdrawRequest extends BaseRequestBody {

    /**
     * Because this is a String, a value such as 10.50 passes through unchanged, with no rounding
     * and no numeric check.
     */
    @Key
    private String money;

    @Key
    private String payment_account;

    @Key
    private String payment_contact;

    @Key
    private String payment_name;

    @Key
    private String peyment_type;

    @Key
    private String sessionID;


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayment_account() {
        return payment_account;
    }

    public void setPayment_account(String payment_account) {
        this.payment_account = payment_account;
    }

    public String getPayment_contact() {
        return payment_contact;
    }

    public void setPayment_contact(String payment_contact) {
        this.payment_contact = payment_contact;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPeyment_type() {
        return peyment_type;
    }

    public void setPeyment_type(String peyment_type) {
        this.peyment_type = peyment_type;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
