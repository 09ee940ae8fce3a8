/*
 * Adapts a RecyclerView over several sections, each a BaseView registered under an integer type
 * that builds its own holders, binds its own items and reports its own count. Sections live in a
 * SparseArray, which keeps keys in ascending order, so the list shows sections ordered by type,
 * not by registration order. getItemCount sums section sizes, getItemViewType finds the section
 * that owns a position, and onBindViewHolder turns that position into an index local to the
 * section before delegating.
 */
package me.privifen.devlibraries.view.viewcomponent.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sections keyed by their type; ascending key order is the order in which sections appear in
     * the list.
     */
    protected SparseArray<BaseView> array;

    public RecyclerViewAdapterBase() {
        array = new SparseArray<>();
    }

    /**
     * A second section with the same type replaces the first, so each type has at most one
     * section.
     */
    public void addSparseArray(BaseView baseView) {
        if (array.get(baseView.getType()) != null)
            array.remove(baseView.getType());
        array.append(baseView.getType(), baseView);
    }

    public SparseArray<BaseView> getArray() {
        return array;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a section type from getItemViewType, so the matching section inflates and
        // builds the holder.
        return array.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Set again on every bind from the owning section's isRecycler, which is true unless a
        // subclass overrides it.
        holder.setIsRecyclable(array.get(type).isRecycler());
        array.get(type).onBindViewHolder(holder, getIndexByPosition(type, position));
    }

    @Override
    public int getItemCount() {

        int size = 0;

        for (int index = 0; index < array.size(); index++) {

            size += array.get(array.keyAt(index)).getSize();

        }
        return size;
    }

    /**
     * Subtracts the sizes of all sections with a smaller key. Example: types 1 (size 3) and 5
     * (size 2); position 4 with type 5 skips 3 items and gives local index 1.
     */
    private int getIndexByPosition(int type, int position) {

        int index = 0;
        int lenght = 0;

        while (index < array.size() && type != array.keyAt(index)) {

            lenght += array.get(array.keyAt(index)).getSize();
            index++;
        }

        return position - lenght;
    }


    @Override
    public int getItemViewType(int position) {

        // Walks sections in key order while keeping each section's start offset. In the example
        // above, position 2 falls in [0,3) and gives type 1, position 4 falls in [3,5) and gives
        // type 5, and any position past the total gives -1.
        int length = 0;
        for (int index = 0; index < array.size(); index++) {

            if (position >= length && position < array.get(array.keyAt(index)).getSize() + length) {
                return array.get(array.keyAt(index)).getType();
            }
            length += array.get(array.keyAt(index)).getSize();
        }
        return -1;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public static abstract class BaseView<T extends RecyclerView.ViewHolder> {

        @LayoutRes
        private int layoutRes;

        public final static int SPAN_DEFAULT_SIZE = 4;

        /**
         * Static, so one span value is shared by every BaseView of every adapter, and getSpanSize
         * returns it too.
         */
        private static int spanSize = SPAN_DEFAULT_SIZE;

        public static int getSpanSizeNum() {
            return spanSize;
        }

        public static void setSpanSizeNum(int spanSize) {
            BaseView.spanSize = spanSize;
        }

        private int type;
        private View view;

        public BaseView(@LayoutRes int layoutRes, int type) {
            this.type = type;
            this.layoutRes = layoutRes;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated without attaching to the parent; the field keeps only the most recently
            // inflated view.
            view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return getHolder(view);
        }

        public abstract T getHolder(View itemView);


        public abstract void onBindViewHolder(T holder, int position);

        public int getType() {
            return type;
        }

        public int getSpanSize() {
            return spanSize;
        }

        public abstract int getSize();

        public boolean isRecycler() {
            return true;
        }
    }
}
