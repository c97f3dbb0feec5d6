/*
 * Reads a user-card message body as a JSON object and returns its name first and its user id
 * second.
 */
package unnamed;

import android.util.Pair;

import com.garmelio.imsdk.netty.model.MsgBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class MessageParser {
    public static Pair<String, String> parseUserCard(MsgBean msg, boolean fromChat) {
        JsonObject card = JsonParser.parseString(msg.getContent()).getAsJsonObject();
        return Pair.create(card.get("name").getAsString(), card.get("userId").getAsString());
    }
}
