/*
 * Fetches one contact's detail for the intent's userId and shows its name. The request posts to
 * friend/detail with the signed-in user as userUid. On success the contact is cached under that
 * user, then the name is shown and the result intent is set. Failures show a toast through the
 * default listener, and the screen stays open either way.
 */
package com.garmelio.imsdk.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.garmelio.base.http.HttpData;
import com.garmelio.imsdk.contact.api.FriendDetailApi;
import com.garmelio.imsdk.contact.db.ContactDaoManager;
import com.garmelio.imsdk.contact.model.ContactEntity;

import unnamed.DefaultHttpListener;
import unnamed.HttpCallbackAdapter;
import unnamed.HttpRequester;
import unnamed.UserSession;

/** Shows and caches the user "userId"; once loaded, returns its detail with RESULT_OK. */
public class ContactDetailActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        setContentView(text);
        // Read once, so the request and the cache key use the same user id.
        String owner = UserSession.getUserId();
        HttpRequester.request(this, new FriendDetailApi().setFriendUserUid(getIntent().getStringExtra("userId")).setUserUid(owner),
                new HttpCallbackAdapter<HttpData<ContactEntity>>(new DefaultHttpListener<>()) {
                    @Override
                    public void onSucceed(HttpData<ContactEntity> data) {
                        ContactEntity contact = data.getData();
                        ContactDaoManager.getInstance().saveFriend(owner, contact);
                        String name = contact.getNickNameOrUserName();
                        text.setText(name);
                        // Sets the result without finishing, so the caller receives it when the
                        // user leaves this screen.
                        setResult(RESULT_OK, new Intent().putExtra("userId", contact.getUserId())
                                .putExtra("avatar", contact.getAvatar()).putExtra("nickOrRemark", name)
                                .putExtra("isDisabled", contact.isStatusDisabled()));
                    }
                });
    }
}
