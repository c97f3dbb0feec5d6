/*
 * Shows a group's administrators and lets the user add or remove them, or, for the owner, open the
 * ownership transfer picker. initView reads the chat id and role from the intent and builds the
 * adapter whose remove callback drives removeAdmin. onEvent wires the clicks and triggers the
 * first loadAdmins. Each successful server reply replaces the admins list, and refreshAdminList
 * pushes it into the adapter and then recomputes the layout from the adapter's data. Only an OK
 * result from the add-admin picker (request code 104) reloads the list.
 */
package com.garmelio.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garmelio.base.activity.BaseActivity;
import com.garmelio.im.chat.R;
import com.garmelio.im.chat.adapter.AdminAdapter;
import com.garmelio.im.chat.databinding.ActivityGroupSetManagerBinding;
import com.garmelio.imsdk.netty.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.GroupMemberListCallback;
import unnamed.ImManager;
import unnamed.OperateCallback;

public class GroupSetManagerActivity extends BaseActivity<ActivityGroupSetManagerBinding> {

    /**
     * Packs the chat id and the caller's group role as extras that initView reads back; a missing
     * role later defaults to 0.
     */
    public static void start(Context context, String chatId, int groupRole){
        Intent starter = new Intent(context, GroupSetManagerActivity.class);
        starter.putExtra("chatId", chatId);
        starter.putExtra("groupRole", groupRole);
        context.startActivity(starter);
    }
    public String chatId;
    public int groupRole;
    public AdminAdapter adminAdapter;
    /**
     * Starts empty and is replaced as a whole by each successful getGroupAdmins reply rather than
     * merged.
     */
    public List<GroupMember> admins = new ArrayList<>();

    private void onBackClick(View view) {
        finish();
    }

    private void onAddAdminClick(View view) {
        Intent intent = ActivityRouter.intentFor("com.garmelio.imsdk.contact.activity.GroupContactActivity");
        intent.putExtra("mChatId", chatId);
        // Opened for a result so the list can be reloaded when the picker finishes with RESULT_OK;
        // the same picker is reused below with a different operateType value.
        intent.putExtra("operateType", 2);
        startActivityForResult(intent, 104);
    }

    private void onChangeMasterClick(View view) {
        Intent intent = ActivityRouter.intentFor("com.garmelio.imsdk.contact.activity.GroupContactActivity");
        intent.putExtra("mChatId", chatId);
        intent.putExtra("operateType", 1);
        // Started without a result, so returning from this picker does not reload the admins.
        startActivity(intent);
    }

    /**
     * Sends a one-element user list with the flag false. A failure is shown and the admins reloaded.
     */
    public final void removeAdmin(String userId){
        ArrayList<String> operateUserIds = new ArrayList<>();
        operateUserIds.add(userId);
        ImManager.getInstance().setGroupAdmin(chatId, operateUserIds, false, new OperateCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                OperateCallback.super.onFail(errorCode, errorInfo);
                // Reloading replaces whatever the adapter currently shows with the server's admin
                // list.
                loadAdmins();
            }
        });
    }

    public final void loadAdmins(){
        ImManager.getInstance().getGroupAdmins(chatId, new GroupMemberListCallback() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                admins = members;
                refreshAdminList();
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                // A failed load leaves the current list and layout untouched.
                GroupMemberListCallback.super.onFail(errorCode, errorInfo);
            }
        });
    }

    /**
     * Needs adminAdapter, which initView creates. With at least one admin the list is shown and
     * the change-admin row takes the top-rounded background; with zero admins the list is gone and
     * the row takes the fully rounded one.
     */
    public final void updateAdminLayout(){
        if(adminAdapter.getData().size()>0){
            mBinding.groupAdminList.setVisibility(View.VISIBLE);
            mBinding.groupChangeAdminLayout.setBackgroundResource(R.drawable.selector_top_round_corner_12_white);
        }else{
            mBinding.groupAdminList.setVisibility(View.GONE);
            mBinding.groupChangeAdminLayout.setBackgroundResource(R.drawable.selector_round_corner_12_white);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 104) {
            loadAdmins();
        }
    }

    public final void refreshAdminList(){
        adminAdapter.setList(admins);
        updateAdminLayout();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.group_manager_set_manager));
        chatId = getIntent().getStringExtra("chatId");
        groupRole = getIntent().getIntExtra("groupRole", 0);
        // Only the group owner (role 2) may hand over ownership
        if(groupRole == 2){
            mBinding.groupChangeMasterLayout.setVisibility(View.VISIBLE);
        }else{
            mBinding.groupChangeMasterLayout.setVisibility(View.GONE);
        }
        mBinding.adminRv.setLayoutManager(new LinearLayoutManager(this));
        adminAdapter = new AdminAdapter(this, R.layout.item_admin, new AdminAdapter.OnAdminRemoveListener() {
            @Override
            public void onRemove(String userId) {
                // The layout is recomputed from the adapter's current data before the request goes
                // out, without waiting for the server reply.
                updateAdminLayout();
                removeAdmin(userId);
            }
        });
        mBinding.adminRv.setAdapter(adminAdapter);
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, this::onBackClick);
        click(mBinding.groupChangeMasterLayout, this::onChangeMasterClick);
        click(mBinding.groupChangeAdminLayout, this::onAddAdminClick);
        loadAdmins();
    }
}
