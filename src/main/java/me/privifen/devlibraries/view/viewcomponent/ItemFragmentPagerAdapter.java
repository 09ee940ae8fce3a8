/*
 * Serves a fixed array of fragments to a ViewPager and gives a TabLayout custom bottom bar tabs,
 * each with an icon and a label. initTabLayout must run after the tab layout already holds its
 * tabs. It inflates a view for each tab and installs a listener. On selection, the listener swaps
 * the icon and text colour, moves the pager to the same position, and tells a BaseFragment page
 * that it was tabbed to. The text and icon arrays are read by tab position, so each needs an entry
 * for every tab.
 */
package me.privifen.devlibraries.view.viewcomponent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.fragment.BaseFragment;

public class ItemFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;
    private Context context;
    /**
     * Used directly without copying, so later changes to the caller's arrays show up in the tabs.
     */
    private String[] tabtexts;
    private int[] tabImgs;
    private int[] tabImgsUnselected;
    private TabLayout tablayout;
    private ViewPager viewPager;
    /**
     * The tab at this index gets the selected icon and pressed colour when views are built, before
     * any selection event.
     */
    public static final int DEFAULT_INDEX = 0;
    public ItemFragmentPagerAdapter(FragmentManager fm, @NonNull Fragment[]  fragments, Context context,String[] tabtexts,int[] tabImgs,int[] tabImgsUnselected,
                                    TabLayout tabLayout,ViewPager viewPager) throws Exception {
        super(fm);
        this.fragments = fragments;
        this.context = context;
        this.tabtexts = tabtexts;
        this.tabImgs = tabImgs;
        this.tabImgsUnselected = tabImgsUnselected;
        this.tablayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Only tabs present at this call get custom views. The listener reads getCustomView() on
     * whatever tab changes, so it depends on every tab having gone through setCustomView.
     */
    public void initTabLayout(){
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            setCustomView(i, tab);
        }
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_bottom);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text_bottom);
                // The pager follows the tab here. Tab and page stay in step only through this
                // listener.
                imageView.setImageResource(tabImgs[tab.getPosition()]);
                textView.setTextColor(context.getResources().getColor(R.color.bottomTextPressed));
                viewPager.setCurrentItem(tab.getPosition());
                // Only BaseFragment pages are notified. Other fragments are just shown.
                if (fragments[tab.getPosition()] instanceof BaseFragment){
                   ((BaseFragment)fragments[tab.getPosition()]).onTabed();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_bottom);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text_bottom);
                // Restores the unselected icon and the normal colour, undoing what onTabSelected
                // set.
                imageView.setImageResource(tabImgsUnselected[tab.getPosition()]);
                textView.setTextColor(context.getResources().getColor(R.color.bottomTextNormal));
            }

            // Tapping the current tab again does nothing, so onTabed is not called a second time.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // Counts pages from the fragment array, separately from the tab count.
        return fragments.length;
    }

    public void setCustomView(int index,TabLayout.Tab tab){
        // Inflated without a parent. The tab attaches it through setCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_bottombar,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_bottom);
        TextView textView = (TextView) view.findViewById(R.id.text_bottom);
        // With three tabs, index 0 gets tabImgs[0] and the pressed colour. Indices 1 and 2 get
        // their tabImgsUnselected icon and keep the layout's own text colour.
        if (index == DEFAULT_INDEX){
            imageView.setImageResource(tabImgs[index]);
            textView.setText(tabtexts[index]);
            textView.setTextColor(context.getResources().getColor(R.color.bottomTextPressed));
        }else{
            imageView.setImageResource(tabImgsUnselected[index]);
            textView.setText(tabtexts[index]);
        }
        tab.setCustomView(view);
    }
}
