/*
 * Contact fields filled by Gson from server JSON or from the local cache. getUserUid and
 * getNickNameOrUserName return the same fields as getUserId and getNickName.
 */
package com.garmelio.imsdk.contact.model;

public class ContactEntity {
    private String userId;
    private String nickName;
    private String avatar;
    private String roleName;
    private String roleNameEn;
    private String headWearUrl;
    private boolean statusDisabled;
    private long canMsgTime;

    public String getUserId() {
        return userId;
    }

    public String getUserUid() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickNameOrUserName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public boolean isStatusDisabled() {
        return statusDisabled;
    }

    public long getCanMsgTime() {
        return canMsgTime;
    }
}
