/*
 * Single no-argument callback that BaseFragment subclasses must implement.
 */
package me.privifen.devlibraries.view.fragment;

public interface FragmentTabFocusedListener
{

    void onTabed();
}
