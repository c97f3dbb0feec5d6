/*
 * A contact in the role of group member. toString returns the nickname, which is what an
 * ArrayAdapter row displays.
 */
package com.garmelio.imsdk.netty.model;

import com.garmelio.imsdk.contact.model.ContactEntity;

public class GroupMember extends ContactEntity {
    @Override
    public String toString() {
        return getNickName();
    }
}
