package unnamed;

/** Stand-in for the call engine, not rebuilt here: records the call asked for and toasts it. */
public final class CallManager {
    private static final CallManager INSTANCE = new CallManager();
    public String lastCallUserId;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public void startCall(String userId, String name, String avatar, boolean askFriend) {
        lastCallUserId = userId;
        ToastHelper.showText("Calling " + name);
    }
}
