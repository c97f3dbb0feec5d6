/*
 * RecyclerView adapter base that keeps a package-visible list for subclasses to bind from and
 * inflates one fixed layout for every row.
 */
package com.garmelio.im.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutId;
    List<T> data = new ArrayList<>();

    BaseListAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setList(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is needed because ViewHolder is abstract. Subclasses look up child
        // views from itemView on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }
}
