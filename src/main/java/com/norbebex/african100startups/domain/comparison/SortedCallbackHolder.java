/*
 * Builds one SortedList.Callback that sorts and matches items through the given ItemComparison. It
 * forwards each insert, removal, move and change to the adapter's matching notify method, so only
 * the affected rows of the RecyclerView are redrawn. The callback is made once in the constructor,
 * and getCallback hands back that same instance every time.
 */
package com.norbebex.african100startups.domain.comparison;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

public class SortedCallbackHolder<T> {

    private SortedList.Callback<T> callback;
    private ItemComparison<T> comparison;

    public SortedCallbackHolder(final RecyclerView.Adapter adapter, ItemComparison<T> comparison) {
        this.comparison = comparison;
        this.callback = new SortedList.Callback<T>() {
            @Override
            public int compare(T o1, T o2) {
                // A negative result puts o1 before o2; SortedList finds each position by binary
                // search on this order, so the comparison must give a stable ordering.
                return SortedCallbackHolder.this.comparison.compareItems(o1,o2);
            }

            @Override
            public void onChanged(int position, int count) {
                adapter.notifyItemRangeChanged(position, count);
            }

            // Only the same instance counts as unchanged, since the items' equals compares ids.
            // Adding an updated copy with the same id therefore raises onChanged, and the row is
            // rebound.
            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areItemsTheSame(T item1, T item2) {
                // Uses the constructor parameter, which is the same object kept in the comparison
                // field.
                return comparison.areItemsTheSame(item1, item2);
            }

            @Override
            public void onInserted(int position, int count) {
                adapter.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapter.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        };
    }

    public SortedList.Callback<T> getCallback() {
        return callback;
    }
}
