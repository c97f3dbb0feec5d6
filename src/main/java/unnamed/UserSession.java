/*
 * Gives the user id of the user ImManager signed in.
 */
package unnamed;

public final class UserSession {
    public static String getUserId() {
        return ImManager.getInstance().getCurrentUser().getUserId();
    }
}
