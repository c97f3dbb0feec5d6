/*
 * Singleton that hands out the ImManager singleton as the chat service.
 */
package unnamed;

public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public ImManager getChatService() {
        return ImManager.getInstance();
    }
}
