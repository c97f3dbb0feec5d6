/*
 * Base for chat screens that places the chat binding into the titled shell and leaves per-chat
 * behaviour to abstract hooks. initView reads the chat id, name, avatar and jump target from the
 * launching intent and takes the current user from the IM manager. It then sets up the message
 * list with a MessageAdapter that calls back into this activity. onEvent connects the buttons, the
 * call switch, an input filter that spots a typed '@' and the connection state, then loads
 * messages. Loads post to msg/list, and locateMessage reloads until a message's fp appears or its
 * tries run out.
 */
package com.garmelio.im.chat.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garmelio.base.activity.BaseActivity;
import com.garmelio.base.http.HttpData;
import com.garmelio.base.http.HttpExceptionHandler;
import com.garmelio.base.http.api.RequestApi;
import com.garmelio.im.chat.adapter.MessageAdapter;
import com.garmelio.im.chat.databinding.ActivityChatBinding;
import com.garmelio.im.chat.pop.MessageAtPickerPopup;
import com.garmelio.imsdk.contact.model.ContactEntity;
import com.garmelio.imsdk.netty.model.MsgBean;

import java.util.List;

import unnamed.HttpCallbackAdapter;
import unnamed.HttpRequester;
import unnamed.ImManager;
import unnamed.OnHttpListener;

/**
 * Implementing the listener lets this activity be handed to HttpCallbackAdapter, so request
 * failures reach onFail below.
 */
public abstract class ChatActivity<B extends ActivityChatBinding> extends BaseActivity<B> implements OnHttpListener<Object> {
    public String chatId;
    public String chatName;
    public String chatAvatar;
    public boolean isComeInWithPosition;
    public String positionMsgFp;
    public long positionMsgTime;
    public String userUid;
    public ContactEntity userInfo;
    /**
     * initView sets the title to chatName only while this is true.
     */
    public boolean shouldInitView = true;
    public TextView titleView;
    public View friendStatusView;
    public View upFileView;
    public View bottomLayout;
    public MessageAdapter messageAdapter;

    /**
     * Returning true drops the message from each loaded list before the list reaches the adapter.
     * selfCardId receives userUid.
     */
    public abstract boolean interceptMessage(MsgBean msg, String selfCardId);

    public abstract void onAvatarClick(MsgBean msg);

    public abstract void onMessageSelected(MsgBean msg);

    public abstract void onUserCardClick(MsgBean msg);

    public abstract void onMessageViewClick(View itemView, MsgBean message);

    public abstract int getChatMode();

    public abstract void onCallClick(boolean askFriend);

    public abstract void openChatManage();

    public abstract void onCallSettingChanged(boolean canGroupCall);

    public abstract void onAtTyped();

    public abstract void onConnectionStateChanged(boolean online);

    public abstract boolean isSingleChat();

    @Override
    public void initView() {
        Intent intent = getIntent();
        chatId = intent.getStringExtra("chatId");
        chatName = intent.getStringExtra("chatName");
        chatAvatar = intent.getStringExtra("chatAvatar");
        isComeInWithPosition = intent.getBooleanExtra("isComeInWithPosition", false);
        positionMsgFp = intent.getStringExtra("positionMsgFp");
        positionMsgTime = intent.getLongExtra("positionMsgTime", 0);
        userInfo = ImManager.getInstance().getCurrentUser();
        // With no current user, userUid becomes an empty string, which is then sent as userId on
        // every load.
        userUid = userInfo == null ? "" : userInfo.getUserUid();
        // These aliases refer to the same views as mTvTitle and the binding fields.
        titleView = mTvTitle;
        friendStatusView = mBinding.friendStatusView;
        upFileView = mBinding.upFileView;
        bottomLayout = mBinding.bottomLayout;
        // The adapter must exist before onEvent starts the first load, because reloadMessages
        // writes into it.
        messageAdapter = new MessageAdapter(this);
        messageAdapter.setFriendName(chatName);
        messageAdapter.setFriendAvatar(chatAvatar);
        mBinding.messageList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.messageList.setAdapter(messageAdapter);
        if (shouldInitView) {
            titleView.setText(chatName);
        }
    }

    @Override
    public void onEvent() {
        // isSingleChat() is passed as onCallClick's askFriend argument.
        click(mBinding.callButton, v -> onCallClick(isSingleChat()));
        click(mBinding.manageButton, v -> openChatManage());
        // isShown is also false when an ancestor is hidden, so in that case a press makes the
        // layout visible.
        click(mBinding.moreButton, v -> bottomLayout.setVisibility(bottomLayout.isShown() ? View.GONE : View.VISIBLE));
        mBinding.callSettingSwitch.setOnCheckedChangeListener((button, checked) -> onCallSettingChanged(checked));
        // The filter never changes text, because returning null keeps the input as typed. It calls
        // onAtTyped only when exactly one character, an '@', is inserted, so pasting "@a" does not
        // trigger it.
        mBinding.input.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            if (end - start == 1 && source.charAt(start) == '@') {
                onAtTyped();
            }
            return null;
        }});
        // Registered against this activity's lifecycle.
        ImManager.getInstance().connectionState.observe(this, this::onConnectionStateChanged);
        // The first load scrolls to the newest message and has no follow-up action.
        reloadMessages(true, null);
    }

    @Override
    public void onFail(Exception e) {
        // Shows a toast for any request that used this activity as its listener.
        HttpExceptionHandler.resolveException(e, true);
    }

    public void reloadMessages(boolean scrollToEnd, Runnable onLoaded) {
        // Failures go to onFail above, and HttpRequester drops the reply if this activity is
        // already destroyed.
        HttpRequester.request(this, new RequestApi("msg/list").with("userId", userUid).with("chatId", chatId),
                new HttpCallbackAdapter<HttpData<List<MsgBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<MsgBean>> data) {
                        // Filters the list in place, so the adapter then holds this same list
                        // object.
                        data.getData().removeIf(msg -> interceptMessage(msg, userUid));
                        messageAdapter.setList(data.getData());
                        if (scrollToEnd) {
                            // Jumps to the last kept message, for example position 9 when ten
                            // messages remain.
                            mBinding.messageList.scrollToPosition(data.getData().size() - 1);
                        }
                        // Runs after the adapter has the new list, which locateMessage relies on
                        // when it searches again.
                        if (onLoaded != null) {
                            onLoaded.run();
                        }
                    }
                });
    }

    /**
     * If fp is found, it is highlighted and scrolled to. Otherwise the list is reloaded without
     * scrolling and the search is retried, so tries = 2 allows up to two reloads before the method
     * stops quietly.
     */
    public void locateMessage(String fp, long time, int tries) {
        int position = messageAdapter.indexOf(fp);
        if (position >= 0) {
            messageAdapter.setLocatedFp(fp);
            mBinding.messageList.scrollToPosition(position);
        } else if (tries > 0) {
            reloadMessages(false, () -> locateMessage(fp, time, tries - 1));
        }
    }

    public void insertAtMember(MessageAtPickerPopup.AtMember item) {
        // Adds only the nickname and a trailing space at the cursor.
        mBinding.input.getText().insert(mBinding.input.getSelectionStart(), item.nickName + " ");
    }

    /**
     * Disables input until canMsgTime, a wall-clock time in milliseconds. A time already past
     * gives a zero or negative delay, which Handler runs as soon as possible, so input comes back
     * almost at once.
     */
    public void updateCanMsgTime(long canMsgTime, int type) {
        mBinding.input.setEnabled(false);
        mBinding.input.postDelayed(() -> mBinding.input.setEnabled(true), canMsgTime - System.currentTimeMillis());
    }
}
