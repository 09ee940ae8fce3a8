/*
 * Holds two fixed string identifiers, WX_APP_ID and WX_MCH_ID, which other code reads.
 */
package me.privifen.data.url;

public class Constants {
    public  static  final String WX_APP_ID = "YOUR_WX_APP_ID";
    public  static  final String WX_MCH_ID = "YOUR_WX_MCH_ID";
}
