/*
 * Request for friend/detail that inherits the userUid and friendUserUid setters.
 */
package com.garmelio.imsdk.contact.api;

import com.garmelio.base.http.api.SendApplyApi;

public class FriendDetailApi extends SendApplyApi {
    public FriendDetailApi() {
        super("friend/detail");
    }
}
