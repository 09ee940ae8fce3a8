/*
 * Mutable model made of a lastDate string and a list of MonthInfo groups. Each group holds a date
 * string, a long datelong and a list of Item entries. Each Item carries money, note,
 * requestMoreParams and three date-time strings. Both nested classes are static and final and have
 * only default constructors, so every field is null or 0 until a setter runs. Lists are kept by
 * reference rather than copied.
 */
package me.privifen.domain.domain.viewmodel;

import java.util.List;

public class WithDrawRecordData {

    /**
     * 上次请求是可以在这里获得
     */
    private String lastDate;


    /**
     * Null until setMonthInfoList runs. The groups keep whatever order the caller supplies, since
     * nothing here sorts them by date.
     */
    private List<MonthInfo> monthInfoList;

    public List<MonthInfo> getMonthInfoList() {
        return monthInfoList;
    }

    public void setMonthInfoList(List<MonthInfo> monthInfoList) {
        this.monthInfoList = monthInfoList;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public static final class MonthInfo {
        private String date;

        /**
         * Set separately from date, and nothing keeps the two values in step.
         */
        private long datelong;

        private List<Item> itemList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<Item> getItemList() {
            return itemList;
        }

        public void setItemList(List<Item> itemList) {
            this.itemList = itemList;
        }

        public long getDatelong() {
            return datelong;
        }

        public void setDatelong(long datelong) {
            this.datelong = datelong;
        }
    }

    public static final class Item {

        /**
         * Kept as text, so no arithmetic or formatting happens in this class.
         */
        private String money;
        private String note;
        private String requestMoreParams;
        /**
         * dateTime, dateTime_date and dateTime_time are three independent strings; no code here
         * splits dateTime into the other two.
         */
        private String dateTime;
        private String dateTime_date;
        private String dateTime_time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getRequestMoreParams() {
            return requestMoreParams;
        }

        public void setRequestMoreParams(String requestMoreParams) {
            this.requestMoreParams = requestMoreParams;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getDateTime_date() {
            return dateTime_date;
        }

        public void setDateTime_date(String dateTime_date) {
            this.dateTime_date = dateTime_date;
        }

        public String getDateTime_time() {
            return dateTime_time;
        }

        public void setDateTime_time(String dateTime_time) {
            this.dateTime_time = dateTime_time;
        }
    }
}
