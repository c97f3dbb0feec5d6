/*
 * Single-chat management screen with one button that clears the chat's history. The button label
 * names the chat, wrapped in the disabled-user text when the disabled flag is set. Once the IM
 * manager reports the clear as done, the screen finishes with RESULT_OK.
 */
package com.garmelio.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.ComponentActivity;

import com.garmelio.im.chat.R;

import unnamed.ImManager;

public class SingleChatManageActivity extends ComponentActivity {

    /**
     * Builds the intent that onCreate reads: chatId, chatName and disabled.
     */
    public static Intent createIntent(Context context, String chatId, String chatName, String chatAvatar, boolean disabled) {
        return new Intent(context, SingleChatManageActivity.class).putExtra("chatId", chatId)
                .putExtra("chatName", chatName).putExtra("disabled", disabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("chatName");
        Button clear = new Button(this);
        clear.setText(getString(R.string.chat_clear_history, getIntent().getBooleanExtra("disabled", false) ? getString(R.string.user_disabled, name) : name));
        clear.setOnClickListener(v -> ImManager.getInstance().clearMessages(getIntent().getStringExtra("chatId"), () -> {
            setResult(RESULT_OK);
            finish();
        }));
        setContentView(clear);
    }
}
