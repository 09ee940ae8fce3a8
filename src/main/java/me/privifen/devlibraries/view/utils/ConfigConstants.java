/*
 * Holds one mutable global flag saying whether status bar text should be dark.
 */
package me.privifen.devlibraries.view.utils;

public class ConfigConstants {
    /**
     * status bar的字体颜色是否要深色。
     */
    public static boolean isStatusBarDark = true;
}
