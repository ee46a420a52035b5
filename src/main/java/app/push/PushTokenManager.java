/*
 * Registers and unregisters the device's Firebase push token. registerDeviceToken, which
 * refreshDeviceToken simply logs and calls, asks FirebaseMessaging for the current token and hands
 * the asynchronous result to a TokenCompleteListener. That listener compares the token with the
 * RegisterAndroidCache stored as JSON in the PreferenceStore and launches a RegisterTokenTask when
 * it differs. unregister reads the same cache, launches an UnregisterTokenTask on the IO
 * dispatcher and deletes the cache.
 */
package app.push;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.network2.GsonHolder;

import android.util.Log;

import com.pelvivio.link.common.fcm.data.entity.RegisterAndroidCache;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonSyntaxException;

import app.preferences.PreferenceStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PushTokenManager implements PushTokenApi {
    public final PreferenceStore preferenceStore;
    public final Lazy notificationApi;
    /** The app's version, sent with each registration (set where the manager is built). */
    public String appVersion = "";
    public int retryCount;
    public final int maxRetryCount;

    public PushTokenManager(PreferenceStore sp) {
        this.preferenceStore = sp;
        // Type 0 makes the factory build the NotificationApi client; wrapping it in lazy defers
        // that network setup until the first getValue and reuses the same instance afterwards.
        ServiceFactory serviceFactory = new ServiceFactory(0);
        this.notificationApi = LazyKt.lazy(serviceFactory);
        this.maxRetryCount = 3;
    }

    @Override
    public final void refreshDeviceToken(String ausId, String appName) {
        Log.d("FM_LOG", "refreshDeviceToken ausId:" + ausId + ", appName:" + appName);
        registerDeviceToken(ausId, appName);
    }

    @Override
    public final void clearRegisterCache() {
        this.preferenceStore.remove("KEY_REGISTER_ANDROID_CACHE");
    }

    @Override
    public final void unregister() {
        this.retryCount = 0;
        RegisterAndroidCache registerAndroidCache = getRegisterCache();
        if (registerAndroidCache == null) {
            return;
        }
        Log.d("FM_LOG", "unregister token: " + registerAndroidCache.getDeviceToken());
        UnregisterTokenTask unregisterTokenTask = new UnregisterTokenTask(this, registerAndroidCache.getAppName(), registerAndroidCache.getDeviceToken());
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, unregisterTokenTask);
        // The task already holds the app name and token it needs, so deleting the cache right
        // after the launch does not affect it; a second unregister then finds no cache and returns
        // at the null check.
        clearRegisterCache();
    }

    @Override
    public final void registerDeviceToken(String ausId, String appName) {
        this.retryCount = 0;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(this, ausId, appName));
    }

    public final RegisterAndroidCache getRegisterCache() {
        PreferenceStore store = this.preferenceStore;
        // A missing key yields null, and Gson returns null for a null string, so both "nothing
        // stored" and malformed JSON (caught below) give a null cache.
        String string = store.getPreferences().getString(store.buildKey("KEY_REGISTER_ANDROID_CACHE"), null);
        try {
            return GsonHolder.getGson().fromJson(string, RegisterAndroidCache.class);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }
}
