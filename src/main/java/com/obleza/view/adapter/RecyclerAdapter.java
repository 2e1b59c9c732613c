/*
 * Wraps a RecyclerView.Adapter so that a list widget taking a BaseAdapter can show it. The count,
 * the ids and the views all come from the wrapped adapter. The constructor registers an observer
 * that turns every change the wrapped adapter reports into a full notifyDataSetChanged, so counts
 * and positions are read again after any change. getView creates or reuses a view holder through
 * the wrapped adapter and keeps it in the item view's tag, which is how a later call finds it
 * again.
 */
package com.obleza.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a RecyclerView adapter in a ListView or GridView. Each item view keeps its view holder
 * as tag and is reused for a later item of the same view type.
 */
public class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends BaseAdapter {
    private final RecyclerView.Adapter<VH> adapter;

    public RecyclerAdapter(RecyclerView.Adapter<VH> adapter) {
        this.adapter = adapter;
        // The range arguments are dropped because a BaseAdapter only has a whole-set change
        // notice, so each callback below makes the same call.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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
        });
    }

    @Override
    public int getCount() {
        return adapter.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Without stable ids the position itself is returned as the id, so the fourth row gets id
        // 3.
        return adapter.hasStableIds() ? adapter.getItemId(position) : position;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView types are arbitrary ints (layout ids); reuse is decided in getView instead
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        int type = adapter.getItemViewType(position);
        VH holder = null;
        // The holder is reused only if the tag is a view holder of the view type this position
        // needs. A view of another type, or one with a different kind of tag, falls through to a
        // fresh holder.
        if (convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder
                && ((RecyclerView.ViewHolder) convertView.getTag()).getItemViewType() == type) {
            holder = (VH) convertView.getTag();
        }
        if (holder == null) {
            holder = adapter.createViewHolder(parent, type);
            // Setting the tag here is what lets the check above find this holder when the view
            // comes back as convertView.
            holder.itemView.setTag(holder);
        }
        // Binding runs on both paths, so a reused holder always shows the data of the new
        // position.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
