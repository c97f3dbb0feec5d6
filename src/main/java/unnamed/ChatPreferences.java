/*
 * Reads and writes chat settings in the private "chat" shared preferences. Send-allowed times are
 * stored per chat and read back as 0 when absent. apply writes them asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class ChatPreferences {
    private static final ChatPreferences INSTANCE = new ChatPreferences();

    public static ChatPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("chat", Context.MODE_PRIVATE);
    }

    public String getUpFileEnabled() {
        return prefs().getString("upFileEnabled", null);
    }

    /**
     * For chat id g1 the key is canMsgTime_g1.
     */
    public long getCanMsgTime(String chatId) {
        return prefs().getLong("canMsgTime_" + chatId, 0);
    }

    public void saveCanMsgTime(String chatId, long canMsgTime) {
        prefs().edit().putLong("canMsgTime_" + chatId, canMsgTime).apply();
    }
}
