/*
 * Binds chat messages to rows that show a sender name and content. Rows from the friend are dimmed
 * when the friend is disabled, and the row whose fp was located is highlighted. The name and
 * avatar come from the chat activity's current user for own messages and from the friend fields
 * for all others. Clicks, long clicks and avatar taps go back to the chat activity, while
 * user-card and add-friend messages replace both the text and the click action. Each setter
 * redraws every row.
 */
package com.garmelio.im.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.im.chat.R;
import com.garmelio.im.chat.activity.ChatActivity;
import com.garmelio.im.chat.viewholder.BaseMessageHolder;
import com.garmelio.imsdk.netty.model.MsgBean;

import java.util.stream.IntStream;

import unnamed.MessageParser;

public class MessageAdapter extends BaseListAdapter<MsgBean> {
    private final ChatActivity<?> chat;
    private BaseMessageHolder.OnApplyFriendListener onApplyFriendListener;
    private String friendName;
    private String friendAvatar;
    private boolean friendDisabled;
    private String locatedFp;

    public MessageAdapter(ChatActivity<?> chat) {
        super(R.layout.item_message);
        this.chat = chat;
    }

    /**
     * Linear scan that returns the first index whose fp equals the argument, or -1 if there is
     * none.
     */
    public int indexOf(String fp) {
        return IntStream.range(0, data.size()).filter(i -> data.get(i).getFp().equals(fp)).findFirst().orElse(-1);
    }

    public void setOnApplyFriendListener(BaseMessageHolder.OnApplyFriendListener listener) {
        onApplyFriendListener = listener;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
        notifyDataSetChanged();
    }

    public void setFriendAvatar(String friendAvatar) {
        this.friendAvatar = friendAvatar;
        notifyDataSetChanged();
    }

    public void setFriendDisabled(boolean friendDisabled) {
        this.friendDisabled = friendDisabled;
        notifyDataSetChanged();
    }

    public void setLocatedFp(String locatedFp) {
        this.locatedFp = locatedFp;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgBean msg = data.get(position);
        boolean mine = msg.isMeSend();
        View row = holder.itemView;
        View avatar = row.findViewById(R.id.avatarView);
        TextView content = row.findViewById(R.id.contentView);
        // For a friend named Ann this gives "Ann: " before the content.
        String name = (mine ? chat.userInfo.getNickName() : friendName) + ": ";
        // The avatar string becomes the view's content description.
        avatar.setContentDescription(mine ? chat.userInfo.getAvatar() : friendAvatar);
        avatar.setOnClickListener(v -> chat.onAvatarClick(msg));
        // Only the friend's rows are dimmed, to half opacity.
        row.setAlpha(!mine && friendDisabled ? 0.5f : 1f);
        // The background is set on every bind because holders are reused, so a recycled
        // highlighted row is cleared.
        row.setBackgroundColor(msg.getFp().equals(locatedFp) ? 0xFFFFF59D : 0);
        row.setOnLongClickListener(v -> {
            chat.onMessageSelected(msg);
            return true;
        });
        // Sets the default text and click first; the two special types below overwrite both.
        content.setText(name + msg.getContent());
        row.setOnClickListener(v -> chat.onMessageViewClick(v, msg));
        if (msg.getType() == MsgBean.TYPE_USER_CARD) {
            // The card text uses the first value of the parser's result.
            content.setText(name + chat.getString(R.string.chat_user_card, MessageParser.parseUserCard(msg, true).first));
            row.setOnClickListener(v -> chat.onUserCardClick(msg));
        } else if (msg.getType() == MsgBean.TYPE_ADD_FRIEND) {
            content.setText(name + chat.getString(R.string.chat_add_friend));
            row.setOnClickListener(v -> onApplyFriendListener.onApplyFriend());
        }
    }
}
