/*
 * Lays out a fixed number of equal-width cells per row: the outer vertical LinearLayout holds one
 * horizontal LinearLayout per row, and an abstract adapter's getView builds each cell. Spacing and
 * column count come from XML attributes when the view is constructed. setAdapter pushes them into
 * the adapter and runs the first layout pass, and notifyChange rebuilds every row from the
 * adapter's current list, so it needs setAdapter to have run first. Cells share a few LayoutParams
 * objects whose margins create the gaps.
 */
package me.privifen.devlibraries.view.viewcomponent.countdownview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import me.privifen.devlibraries.R;

/**
 * SimpleGridView
 * <p>
 * SimpleGridView is a library for simple，fast，fixed VIEW's num per Line.
 * <p>
 * First:
 * 1.SimpleGridView support adapter by a inner Class:SimpleGridViewAdapter.
 * Second:
 * 2.Edit this view's margins attribute.VerticalSpacing means having same space between columns.HorizontalSpacing
 * means having same space between Lines.
 * Third:
 * 3.numColumns means how many columns you want divide for one line.Notice,must be greater than 0
 * Finally:
 * 4.By Default，vertical space is average,but not always except numColumns equals to 2.
 */

public class SimpleGridView extends LinearLayout {

    private float mVerticalSpacing;
    private float mHorizontalSpacing;
    private int mNumColumns;
    private SimpleGridViewAdapter mAdapter;

    public SimpleGridView(Context context) {
        this(context, null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0, 1 and 2 of the styleable are read as vertical spacing, horizontal spacing and
        // column count, each defaulting to 0 when absent.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SimpleGridViewSpace);
        mVerticalSpacing = t.getDimension(0, 0);
        mHorizontalSpacing = t.getDimension(1, 0);
        mNumColumns = t.getInteger(2, 0);
        t.recycle();
        setOrientation(VERTICAL);
    }

    public void setAdapter(SimpleGridViewAdapter mAdapter) {
        this.mAdapter = mAdapter;
        // A column count of 0 keeps the adapter's own count, which starts at 2 unless
        // setNumColumns changed it.
        if (mNumColumns != 0)
            this.mAdapter.setConfig(mVerticalSpacing, mHorizontalSpacing, mNumColumns);
        else
            this.mAdapter.setConfig(mVerticalSpacing, mHorizontalSpacing);
        this.mAdapter.addViewByLine(this);
    }

    public void notifyChange() {
        removeAllViews();
        mAdapter.addViewByLine(this);
    }


    public abstract static class SimpleGridViewAdapter {

        private float mVerticalSpacing;
        private float mHorizontalSpacing;

        private List mData = null;
        private int mNumColumns = 2;
        private Context mContext;

        private LinearLayout.LayoutParams mLeftChildParams;
        private LinearLayout.LayoutParams mRightChildParams;
        private LinearLayout.LayoutParams mMiddleChildParams;
        private LinearLayout.LayoutParams mParams;
        private LinearLayout.LayoutParams mEmptyRightChildParams;
        private LinearLayout.LayoutParams mEmptyMiddleChildParams;

        public SimpleGridViewAdapter(Context mContext, List mData) {
            this.mContext = mContext;
            this.mData = mData;

            // Filler params for blank cells that pad a short last row: weight 1 keeps them as wide
            // as real cells, and a height of 1 pixel keeps them from adding real height.
            mEmptyMiddleChildParams = new LinearLayout.LayoutParams(0, 1);
            mEmptyMiddleChildParams.weight = 1;

            mEmptyRightChildParams = new LinearLayout.LayoutParams(0, 1);
            mEmptyRightChildParams.weight = 1;

            // Real cells get width 0 with weight 1, so each row's width, after margins, is split
            // equally among its columns.
            mLeftChildParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            mLeftChildParams.weight = 1;

            mRightChildParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            mRightChildParams.weight = 1;

            mMiddleChildParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            mMiddleChildParams.weight = 1;

            mParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        }


        private void setConfig(float mVerticalSpacing, float mHorizontalSpacing) {
            this.mVerticalSpacing = mVerticalSpacing;
            this.mHorizontalSpacing = mHorizontalSpacing;

            // Each inner edge gets half the spacing and the outer edges of the first and last
            // cells get none, so neighbours sit the full spacing apart. Example: spacing 20 gives
            // 10 on each inner side, 20 between neighbours and 0 at the row's ends. The same
            // params objects are passed for every cell, so this affects them all.
            mEmptyMiddleChildParams.rightMargin = mEmptyMiddleChildParams.leftMargin
                    = mEmptyRightChildParams.leftMargin = mMiddleChildParams.leftMargin
                    = mMiddleChildParams.rightMargin = mRightChildParams.leftMargin = mLeftChildParams.rightMargin = (int) (mVerticalSpacing / 2);

            // The row gap is a bottom margin on every row, the last row included.
            mParams.bottomMargin = (int) mHorizontalSpacing;
        }

        private void setConfig(float mVerticalSpacing, float mHorizontalSpacing, int numColumns) {
            this.setConfig(mVerticalSpacing, mHorizontalSpacing);
            this.mNumColumns = numColumns;
        }

        public abstract View getView(int position);

        public void setNumColumns(int num) {
            this.mNumColumns = num;
        }

        /**
         * Builds ceil(size / columns) rows. Example: 5 items in 3 columns make rows [0,1,2] and
         * [3,4,blank], and the blank uses the right-edge filler params. With one column, j is 0
         * and the last index at once, and the left params win because that test comes first.
         */
        public void addViewByLine(LinearLayout v) {
            v.removeAllViews();

            int size = mData.size();

            for (int i = 0; i < size; i += mNumColumns) {

                LinearLayout ll = new LinearLayout(mContext);
                ll.setOrientation(HORIZONTAL);

                for (int j = 0; j < mNumColumns; j++) {
                    if ((i + j) < size) {
                        if (j == 0)
                            ll.addView(getView((i + j)), mLeftChildParams);
                        else if (j == this.mNumColumns - 1)
                            ll.addView(getView((i + j)), mRightChildParams);
                        else
                            ll.addView(getView((i + j)), mMiddleChildParams);

                    } else {
                        if (j == mNumColumns - 1) {
                            ll.addView(new View(mContext), mEmptyRightChildParams);
                        } else {
                            ll.addView(new View(mContext), mEmptyMiddleChildParams);
                        }

                    }

                }

                v.addView(ll, mParams);
            }

        }

    }
}
