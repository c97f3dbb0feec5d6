/*
 * Request for the friend/apply path that carries userUid and friendUserUid. The protected
 * constructor lets subclasses reuse these setters with another path.
 */
package com.garmelio.base.http.api;

public class SendApplyApi extends RequestApi {
    public SendApplyApi() {
        super("friend/apply");
    }

    protected SendApplyApi(String path) {
        super(path);
    }

    public SendApplyApi setUserUid(String userUid) {
        // The cast holds because with returns this, which is this class or a subclass.
        return (SendApplyApi) with("userUid", userUid);
    }

    public SendApplyApi setFriendUserUid(String friendUserUid) {
        return (SendApplyApi) with("friendUserUid", friendUserUid);
    }
}
