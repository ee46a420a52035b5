/*
 * Declares registering, refreshing and unregistering a push device token, plus clearing its stored
 * cache.
 */
package app.push;

public interface PushTokenApi {
    void refreshDeviceToken(String ausId, String appName);

    void clearRegisterCache();

    void unregister();

    void registerDeviceToken(String ausId, String appName);
}
