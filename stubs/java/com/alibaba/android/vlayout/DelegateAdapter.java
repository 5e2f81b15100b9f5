// Stand-in for vlayout's DelegateAdapter: one RecyclerView adapter showing several section
// adapters one after another, each section an Adapter that names its LayoutHelper.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the sections' items end to end in list order, and finds the section for type lookup,
 * holder creation and binding by subtracting each section's item count from the position. Unlike
 * vlayout's DelegateAdapter, it needs no VirtualLayoutManager and never calls
 * onCreateLayoutHelper, so no section's LayoutHelper affects layout.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section: an ordinary RecyclerView adapter that also says how it is laid out. */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> adapters = new ArrayList<>();
    // view type of this adapter -> (section index, the section's own view type)
    private final SparseArray<int[]> types = new SparseArray<>();

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void setAdapters(List<Adapter> sections) {
        for (Adapter a : adapters) {
            a.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        if (sections != null) {
            for (Adapter a : sections) {
                addAdapter(a);
            }
        }
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter section) {
        adapters.add(section);
        section.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            Adapter a = adapters.get(i);
            if (position < a.getItemCount()) {
                int inner = a.getItemViewType(position);
                int key = i * 100000 + inner;
                types.put(key, new int[]{i, inner});
                return key;
            }
            position -= a.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] t = types.get(viewType);
        return adapters.get(t[0]).onCreateViewHolder(parent, t[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Adapter a : adapters) {
            if (position < a.getItemCount()) {
                a.onBindViewHolder(holder, position);
                return;
            }
            position -= a.getItemCount();
        }
    }
}
