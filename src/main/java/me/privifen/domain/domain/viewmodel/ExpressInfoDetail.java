/*
 * Mutable holder of three strings (expressStatue, expressInfo, date), all set together by the
 * constructor and changeable one at a time through setters.
 */
package me.privifen.domain.domain.viewmodel;

public class ExpressInfoDetail {

    private String expressStatue;

    private String expressInfo;

    /**
     * The date is kept as text, so sorting or comparing entries by time needs parsing done
     * elsewhere.
     */
    private String date;

    public ExpressInfoDetail(String expressStatue, String expressInfo, String date) {
        this.expressStatue = expressStatue;
        this.expressInfo = expressInfo;
        this.date = date;
    }

    public String getExpressStatue() {
        return expressStatue;
    }

    public void setExpressStatue(String expressStatue) {
        this.expressStatue = expressStatue;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
