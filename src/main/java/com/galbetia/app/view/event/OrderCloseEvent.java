/*
 * Field-less class outside the Event hierarchy, so Event-typed handlers skip it.
 */
package com.galbetia.app.view.event;

public class OrderCloseEvent {
    /*
    *
    * 只要是定义一个空类,就可以发生事件进行调用
    * */
}
