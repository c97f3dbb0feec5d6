/*
 * Runs a one-to-one chat on top of ChatActivity, filling in its hooks for avatar, card, call,
 * at-mention and management actions. The friend's name, avatar and disabled state come first from
 * the local contact store, then from the FriendDetailApi reply, and later from the contact detail
 * screen's result. The disabled flag blocks calls and is mirrored into the message adapter. A
 * FriendStatusManager listener is added in onEvent and removed in onDestroy, and both result
 * launchers are registered as field initializers. Upload-file visibility follows a stored
 * preference and is re-checked whenever the updateChatUpFile bus event fires.
 */
package com.garmelio.im.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmelio.base.http.HttpData;
import com.garmelio.base.http.HttpExceptionHandler;
import com.garmelio.base.http.api.SendApplyApi;
import com.garmelio.im.chat.R;
import com.garmelio.im.chat.databinding.ActivityChatBinding;
import com.garmelio.im.chat.pop.FriendApplyConfirmPopup;
import com.garmelio.im.chat.pop.MessageAtPickerPopup;
import com.garmelio.im.chat.viewholder.BaseMessageHolder;
import com.garmelio.imsdk.contact.api.FriendDetailApi;
import com.garmelio.imsdk.contact.db.ContactDaoManager;
import com.garmelio.imsdk.contact.model.ContactEntity;
import com.garmelio.imsdk.netty.model.MsgBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

import unnamed.ActivityRouter;
import unnamed.CallManager;
import unnamed.ChatPreferences;
import unnamed.DefaultHttpListener;
import unnamed.FriendStatusListener;
import unnamed.FriendStatusManager;
import unnamed.HttpCallbackAdapter;
import unnamed.HttpRequester;
import unnamed.ImManager;
import unnamed.LiveDataBus;
import unnamed.MessageParser;
import unnamed.PopupFactory;
import unnamed.ServiceProvider;
import unnamed.ToastHelper;
import unnamed.UserSession;

public class SingleChatActivity extends ChatActivity<ActivityChatBinding> {


    /**
     * Returns without starting anything when receiverId is null or empty, since the receiver id
     * becomes the chat id.
     */
    public static void startChat(Context context, String receiverId, String receiverName, String receiverAvatar) {
        if (TextUtils.isEmpty(receiverId)) return;
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("chatId", receiverId);
        intent.putExtra("chatName", receiverName);
        intent.putExtra("chatAvatar", receiverAvatar);
        context.startActivity(intent);
    }

    /**
     * Same as startChat, but also sets the position flag, fingerprint and time that
     * onConnectionStateChanged uses to locate a message once the connection is online.
     */
    public static void startWithPosition(Context context, String receiverId, String receiverName, String receiverAvatar, String positionMsgFp,long positionMsgTime) {
        if (TextUtils.isEmpty(receiverId)) return;
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("chatId", receiverId);
        intent.putExtra("chatName", receiverName);
        intent.putExtra("chatAvatar", receiverAvatar);
        intent.putExtra("isComeInWithPosition", true);
        intent.putExtra("positionMsgFp", positionMsgFp);
        intent.putExtra("positionMsgTime", positionMsgTime);
        context.startActivity(intent);
    }


    /**
     * True when the friend's account is disabled. Set from the local record, overwritten by the
     * server reply and by the contact detail result; a missing local record means false until the
     * server says otherwise.
     */
    public boolean disabled;


    public final FriendStatusListener friendStatusListener = new FriendStatusListener() {
        @Override
        public void onStatusChanged(boolean friendCircle, String userId, String remark) {
            // Events for other users, and all events while the friend is disabled, are ignored;
            // the refresh reads the friend again from the local store.
            if(chatId.equals(userId) && !disabled){
                friendStatusView.setVisibility(friendCircle?View.VISIBLE:View.GONE);
                refreshFriendInfo(ContactDaoManager.getInstance().getFriend(userUid, chatId));
            }
        }
    };

    @Override
    public boolean interceptMessage(MsgBean msg, String selfCardId) {
        return false;
    }


    @Override
    public void onAvatarClick(MsgBean msg) {
        // A message sent by the current user opens the current user's own profile; any other
        // message opens the sender's real uid.
        String userId = msg.isMeSend() ? UserSession.getUserId() : msg.getFromRealUid();
        Intent intent = ActivityRouter.intentFor("com.garmelio.imsdk.contact.activity.ContactDetailActivity");
        intent.putExtra("userId", userId);
        // Launched for a result so edits made on the detail screen can be applied back to this
        // chat.
        contactDetailLauncher.launch(intent);
    }


    @Override
    public void onMessageSelected(MsgBean msg) {


    }


    @Override
    public void onUserCardClick(MsgBean msg) {
        // The second element of the parsed pair is taken as the card's user id.
        Pair resultPair = MessageParser.parseUserCard(msg, true);
        Intent intent = ActivityRouter.intentFor("com.garmelio.imsdk.contact.activity.ContactDetailActivity");
        intent.putExtra("userId", (String) resultPair.second);
        contactDetailLauncher.launch(intent);
    }


    @Override
    public void onMessageViewClick(View itemView, MsgBean message) {

    }

    @Override
    public int getChatMode() {
        return 0;
    }


    @Override
    public void onCallClick(boolean askFriend) {

        // A disabled friend cannot be called; a toast explains why and no call is started.
        if (disabled) {
            ToastHelper.showText(StringUtils.getString(R.string.member_user_disabled));
            return;
        }

        CallManager.getInstance().startCall(chatId, chatName, chatAvatar, askFriend);
    }

    @Override
    public void openChatManage() {

        // The current disabled flag is handed to the manage screen; an OK result from it reloads
        // the messages in onManageResult.
        manageLauncher.launch(SingleChatManageActivity.createIntent(this, chatId, chatName, chatAvatar, disabled));
    }

    @Override
    public void onCallSettingChanged(boolean canGroupCall) {
        ServiceProvider.getInstance().getChatService().updateSetting(1, canGroupCall, chatId, "0");
    }

    @Override
    public void onAtTyped() {
        showAtPicker();
    }

    @Override
    public void onConnectionStateChanged(boolean online) {
        // Only acts for a chat opened through startWithPosition, and only when the connection
        // reports online.
        if(isComeInWithPosition){
            if(online){
                locateMessage(positionMsgFp, positionMsgTime,3);
            }
        }
    }


    @Override
    public void onStart(Call call) {

    }


    @Override
    public void onEvent() {
        // Base setup runs first so messageAdapter exists before the apply-friend listener is
        // attached to it.
        super.onEvent();
        messageAdapter.setOnApplyFriendListener(new BaseMessageHolder.OnApplyFriendListener() {
            @Override
            public void onApplyFriend() {
                showApplyConfirm();
            }
        });
        // Loading the friend before adding the listener sets chatName and disabled, which the
        // listener checks.
        loadFriendDetail();
        FriendStatusManager.getInstance().addListener(friendStatusListener);
    }

    @Override
    public void initView() {
        shouldInitView = false;
        super.initView();
        titleView.setText(chatName);
        // The upload-file entry is hidden only when the preference is exactly the string "false";
        // any other value, including null, shows it.
        if("false".equals(ChatPreferences.getInstance().getUpFileEnabled())){
            upFileView.setVisibility(View.GONE);
        }else{
            upFileView.setVisibility(View.VISIBLE);
        }
        friendStatusView.setVisibility(FriendStatusManager.getInstance().isActive(chatId)?View.VISIBLE:View.GONE);
        // The observer is bound to this activity's lifecycle, and each bus event re-applies the
        // same preference check.
        LiveDataBus.getInstance().with("updateChatUpFile").observe(this, this::updateUpFileVisibility);
    }


    public final void showAtPicker() {

        // Builds exactly two entries: the current user first, then the chat partner.
        List<MessageAtPickerPopup.AtMember> atPickerItems = new CopyOnWriteArrayList<>();
        atPickerItems.add(new MessageAtPickerPopup.AtMember(
                ImManager.getInstance().getCurrentUser().getUserId(),
                ImManager.getInstance().getCurrentUser().getAvatar(),
                ImManager.getInstance().getCurrentUser().getNickName(),
                ImManager.getInstance().getCurrentUser().getRoleName(),
                ImManager.getInstance().getCurrentUser().getRoleNameEn(),
                ImManager.getInstance().getCurrentUser().getHeadWearUrl()));

        // Without a local friend record the partner's role names and head-wear url fall back to
        // empty strings.
        ContactEntity friendInfo = ContactDaoManager.getInstance().getFriendInfo(ImManager.getInstance().getCurrentUser().getUserId(), chatId);
        String roleName = (friendInfo == null) ? "" : friendInfo.getRoleName();
        String roleNameEn = (friendInfo == null) ? "" : friendInfo.getRoleNameEn();
        String headWearUrl = (friendInfo == null) ? "" : friendInfo.getHeadWearUrl();
        atPickerItems.add(new MessageAtPickerPopup.AtMember(chatId, chatAvatar, chatName,roleName,roleNameEn,headWearUrl));
        // The keyboard is hidden before the popup opens; taps outside do not dismiss it, and a
        // pick inserts the member into the input.
        KeyboardUtils.hideSoftInput(getWindow());
        MessageAtPickerPopup messageAtPickerPopup = new MessageAtPickerPopup(this, atPickerItems, "", new MessageAtPickerPopup.OnAtMemberPickListener() {
            @Override
            public void onPick(MessageAtPickerPopup.AtMember item) {
                insertAtMember(item);
            }
        });
        new PopupFactory.Builder(this).setOutsideCancelable(false).create(messageAtPickerPopup).show();
    }

    @SuppressLint("SetTextI18n")
    public final synchronized void refreshFriendInfo(ContactEntity friend) {
        runOnUiThread(this::hideBottomView);
    }


    private void hideBottomView(){
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isSingleChat() {
        return true;
    }

    private void updateUpFileVisibility(Object ignore){
        if("false".equals(ChatPreferences.getInstance().getUpFileEnabled())){
            upFileView.setVisibility(View.GONE);
        }else{
            upFileView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FriendStatusManager.getInstance().removeListener(friendStatusListener);
    }


    public final void sendFriendApply(){
        // Sends an apply from the session user to the chat partner.
        HttpRequester.request(this, new SendApplyApi().setUserUid(UserSession.getUserId()).setFriendUserUid(chatId),
                new HttpCallbackAdapter<HttpData<Boolean>>(new DefaultHttpListener<>()) {
                    @Override
                    public void onSucceed(HttpData<Boolean> data) {
                        // Only a non-null true result counts as sent; null or false shows the
                        // generic failure toast.
                        if(data.getData()!=null&&data.getData()){
                            ToastHelper.showResource(R.string.contact_apply_sent);
                        }else{
                            ToastHelper.showText(getString(R.string.common_operate_fail));
                        }
                    }
                });
    }


    /**
     * Runs in two phases: a synchronous local lookup that updates the title, adapter and disabled
     * flag at once, then a server request whose reply overwrites avatar and disabled state.
     */
    public final void loadFriendDetail(){

        // A null userInfo makes the lookup use an empty user uid.
        ContactEntity friend = ContactDaoManager.getInstance().getFriend(userInfo==null?"":userInfo.getUserUid(), chatId);
        if (friend != null) {
            chatName = friend.getNickNameOrUserName();
            messageAdapter.setFriendName(chatName);
            titleView.setText(chatName);
        }
        disabled = friend != null && friend.isStatusDisabled();
        messageAdapter.setFriendDisabled(disabled);
        refreshFriendInfo(friend);
        HttpRequester.request(this, new FriendDetailApi()
                        .setFriendUserUid(chatId)
                        .setUserUid(userUid),
                new HttpCallbackAdapter<HttpData<ContactEntity>>(new DefaultHttpListener<>()) {
                    @Override
                    public void onFail(Exception e) {
                        // Exceptions go to HttpExceptionHandler instead of the default listener.
                        HttpExceptionHandler.resolveException(e, false);
                    }

                    @Override
                    public void onSucceed(HttpData<ContactEntity> data) {
                        if (data.getData() != null) {

                            chatAvatar = data.getData().getAvatar();

                            disabled = data.getData().isStatusDisabled();
                            messageAdapter.setFriendDisabled(disabled);

                            // A value of 0 means nothing to apply. Otherwise it is applied and
                            // saved only when it differs from the stored value, so a stored 500
                            // with a server 800 updates and saves 800, while a later reply of 800
                            // is skipped.
                            long canMsgTime = data.getData().getCanMsgTime();
                            if(canMsgTime!=0&&ChatPreferences.getInstance().getCanMsgTime(chatId)!=canMsgTime){
                                updateCanMsgTime(canMsgTime,0);
                                ChatPreferences.getInstance().saveCanMsgTime(chatId, canMsgTime);
                            }
                            refreshFriendInfo(data.getData());
                        }
                    }
                });
    }


    /**
     * Registering in a field initializer satisfies the AndroidX rule that launchers be registered
     * before the activity is started.
     */
    public ActivityResultLauncher<Intent> manageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onManageResult);

    private void onManageResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            reloadMessages(true, null);
        }
    }


    public final void showApplyConfirm(){
        FriendApplyConfirmPopup popup = new FriendApplyConfirmPopup(this);
        // Back presses do not dismiss the popup; confirming sends the friend apply.
        new PopupFactory.Builder(this).setBackCancelable(false)
                .create(popup.setOnConfirmListener(() -> sendFriendApply())).show();
    }

    /**
     * Registered as a field for the same lifecycle reason as manageLauncher.
     */
    public ActivityResultLauncher contactDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String userId = intent.getStringExtra("userId");
                            // Applied only when the returned user is this chat's partner, so a
                            // result from the current user's own profile does not overwrite the
                            // partner's name or avatar.
                            if (!TextUtils.isEmpty(userId) && chatId.equals(userId)) {

                                chatAvatar = intent.getStringExtra("avatar");
                                messageAdapter.setFriendAvatar(chatAvatar);

                                chatName = intent.getStringExtra("nickOrRemark");
                                messageAdapter.setFriendName(chatName);
                                titleView.setText(chatName);

                                // A result without the isDisabled extra re-enables the friend,
                                // since the default is false.
                                disabled = intent.getBooleanExtra("isDisabled", false);
                                messageAdapter.setFriendDisabled(disabled);
                                // Existing rows are redrawn so they pick up the new avatar, name
                                // and disabled state.
                                messageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
    );
}
