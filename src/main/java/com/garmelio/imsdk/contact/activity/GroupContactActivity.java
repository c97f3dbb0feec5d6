/*
 * Lists the members of the group whose id arrives as mChatId, each shown through its toString, and
 * acts on the tapped member. operateType 1 transfers ownership; any other value, including a
 * missing extra, makes the member an admin. Both operations share one callback that finishes with
 * RESULT_OK.
 */
package com.garmelio.imsdk.contact.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garmelio.imsdk.netty.model.GroupMember;

import java.util.Collections;

import unnamed.ImManager;
import unnamed.OperateCallback;

/** The one picked of the group's members is made admin ("operateType" 2) or owner (1). */
public class GroupContactActivity extends ListActivity {
    /**
     * Runs only when the IM manager invokes it after an operation.
     */
    private final OperateCallback done = () -> {
        setResult(RESULT_OK);
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImManager.getInstance().getGroupMembers(getIntent().getStringExtra("mChatId"),
                members -> setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members)));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        String groupId = getIntent().getStringExtra("mChatId");
        String userId = ((GroupMember) list.getItemAtPosition(position)).getUserId();
        if (getIntent().getIntExtra("operateType", 0) == 1) {
            ImManager.getInstance().transferGroupOwner(groupId, userId, done);
        } else {
            ImManager.getInstance().setGroupAdmin(groupId, Collections.singletonList(userId), true, done);
        }
    }
}
