/*
 * Holds a count, set by the constructor or setter, and a user name with a getter and setter;
 * handle always returns 2.
 */
package com.galbetia.app.view.activites.entry;

public class Test {
    private int mCount ;

    public String userName;
    public Test(int mCount) {
        this.mCount = mCount;
    }

    public int handle(){
        return 1 + 1;
    }

    public void setmCount(int mCount) {
        this.mCount = mCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
