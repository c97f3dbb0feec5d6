/*
 * Lists group admins by nickname, each with a remove control. A tap removes the row from the
 * adapter's list and animates its removal. Only then does it report the member's user id to the
 * listener, so the list has already changed locally.
 */
package com.garmelio.im.chat.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.im.chat.R;
import com.garmelio.imsdk.netty.model.GroupMember;

public class AdminAdapter extends BaseListAdapter<GroupMember> {
    private final OnAdminRemoveListener listener;

    public AdminAdapter(Context context, int layoutId, OnAdminRemoveListener listener) {
        super(layoutId);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.adminName)).setText(data.get(position).getNickName());
        holder.itemView.findViewById(R.id.adminRemove).setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound position, because earlier
            // removals shift rows without rebinding them.
            int at = holder.getBindingAdapterPosition();
            GroupMember removed = data.remove(at);
            notifyItemRemoved(at);
            listener.onRemove(removed.getUserId());
        });
    }

    public interface OnAdminRemoveListener {
        void onRemove(String userId);
    }
}
