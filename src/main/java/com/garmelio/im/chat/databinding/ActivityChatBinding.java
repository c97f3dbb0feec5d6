/*
 * View binding for the chat layout. inflate builds the view tree without a parent, and the
 * constructor looks up each named view once so callers can reach them as fields. BaseActivity
 * calls inflate and getRoot by reflection and attaches the root to its content area.
 */
package com.garmelio.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.im.chat.R;

public final class ActivityChatBinding {
    private final View rootView;
    public final View friendStatusView;
    public final View callButton;
    public final View manageButton;
    public final RecyclerView messageList;
    public final View bottomLayout;
    public final View upFileView;
    public final Switch callSettingSwitch;
    public final EditText input;
    public final View moreButton;

    private ActivityChatBinding(View rootView) {
        this.rootView = rootView;
        friendStatusView = rootView.findViewById(R.id.friendStatusView);
        callButton = rootView.findViewById(R.id.callButton);
        manageButton = rootView.findViewById(R.id.manageButton);
        messageList = rootView.findViewById(R.id.messageList);
        bottomLayout = rootView.findViewById(R.id.bottomLayout);
        upFileView = rootView.findViewById(R.id.upFileView);
        callSettingSwitch = rootView.findViewById(R.id.callSettingSwitch);
        input = rootView.findViewById(R.id.input);
        moreButton = rootView.findViewById(R.id.moreButton);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        // Built without a parent so BaseActivity can add the root to its own container.
        return new ActivityChatBinding(inflater.inflate(R.layout.activity_chat, null, false));
    }
}
