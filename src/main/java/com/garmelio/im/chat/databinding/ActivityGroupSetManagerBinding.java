/*
 * Follows the same binding pattern for the group manager layout. inflate builds the view tree
 * without a parent, and the constructor keeps the owner-change and admin-change rows, the admin
 * list section and its RecyclerView. Its static inflate and getRoot match what BaseActivity calls
 * by reflection.
 */
package com.garmelio.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.im.chat.R;

public final class ActivityGroupSetManagerBinding {
    private final View rootView;
    public final View groupChangeMasterLayout;
    public final View groupChangeAdminLayout;
    public final View groupAdminList;
    public final RecyclerView adminRv;

    private ActivityGroupSetManagerBinding(View rootView) {
        this.rootView = rootView;
        groupChangeMasterLayout = rootView.findViewById(R.id.groupChangeMasterLayout);
        groupChangeAdminLayout = rootView.findViewById(R.id.groupChangeAdminLayout);
        groupAdminList = rootView.findViewById(R.id.groupAdminList);
        adminRv = rootView.findViewById(R.id.adminRv);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityGroupSetManagerBinding inflate(LayoutInflater inflater) {
        return new ActivityGroupSetManagerBinding(inflater.inflate(R.layout.activity_group_set_manager, null, false));
    }
}
