/*
 * Supplies a ViewSwitcher with TextViews taken in turn from a list, wrapping back to the first
 * after the last. moveToNext clears the switcher and adds the next view.
 */
package com.galbetia.app.view.component.banner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

//ViewSwitcher需要从ViewSwitcher.ViewFactory接口中创建自己的视图
//我们可以自己创建一个View的工厂来为它创建View
public class MyViewFactory implements ViewSwitcher.ViewFactory{
    private List<TextView> lists;
    private Context mContext;
    private int currentIndex;
    private ViewSwitcher viewSwitcher;

    public MyViewFactory(Context context, List<TextView> lists, ViewSwitcher viewSwitcher) {
        this.lists = lists;
        this.currentIndex = 0;
        this.mContext = context;
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    public View makeView() {
        // The list is used round robin: with three views, calls return items 0, 1, 2, and then the
        // index wraps to 0. A null or empty list yields a fresh empty View instead.
        if(lists != null && lists.size() != 0){
            TextView view = lists.get(currentIndex);
            currentIndex ++;
            if(currentIndex == lists.size()){
                currentIndex = 0;
            }
            return view;
        }else{
            return new View(mContext);
        }
    }

    public List<TextView> getLists() {
        return lists;
    }

    public void setLists(List<TextView> lists) {
        // Resets the index so the next makeView starts at the first item of the new list and
        // cannot run past its end.
        currentIndex = 0;
        this.lists = lists;
    }

    public void moveToNext(){
        viewSwitcher.removeAllViews();
        viewSwitcher.addView(makeView()); //切换的时候调用makeView()为TextSwitcher提供视图
    }
}
