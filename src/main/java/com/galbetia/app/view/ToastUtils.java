/*
 * Declares a class with no fields or methods.
 */
package com.galbetia.app.view;

public class ToastUtils {
}
