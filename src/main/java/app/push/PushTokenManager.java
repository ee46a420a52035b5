package app.push;

import Ba.p_2;

import U8.t_2;

import app.network2.GsonHolder;

import android.util.Log;

import com.pelvivio.link.common.fcm.data.entity.RegisterAndroidCache;
import com.google.firebase.messaging.FirebaseMessaging;

import app.support.e0_2;

import prefs.PreferenceStore;

import n9.v_2;

import t7.j_2;
import t7.k_2;

/**
 * Fetches the push device token, registers it through the notification API, and unregisters the
 * cached registration.
 */
public final class PushTokenManager implements PushTokenApi {
    public final PreferenceStore preferenceStore;
    public final p_2 notificationApi;
    public int retryCount;
    public final int maxRetryCount;

    public PushTokenManager(PreferenceStore sp) {
        this.preferenceStore = sp;
        ServiceFactory serviceFactory = new ServiceFactory(0);
        this.notificationApi = new p_2<>(serviceFactory);
        // The retry limit is fixed at 3, and both register and unregister reset the retry count to
        // 0.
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
        // Without a cached registration there is nothing to unregister.
        if (registerAndroidCache == null) {
            return;
        }
        Log.d("FM_LOG", "unregister token: " + registerAndroidCache.getDeviceToken());
        UnregisterTokenTask unregisterTokenTask = new UnregisterTokenTask(this, registerAndroidCache.getAppName(), registerAndroidCache.getDeviceToken(), null);
        F.e_2.n(e0_2.j, null, unregisterTokenTask, 3);
        // The cache is cleared as soon as the unregister task is queued, not when it finishes, so
        // a second call finds no cache and returns.
        clearRegisterCache();
    }

    @Override
    public final void registerDeviceToken(String ausId, String appName) {
        this.retryCount = 0;
        com.google.firebase.messaging.a_2 firebaseStatic = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(h8.e_2.c());
        }
        // Use the existing token task when available, otherwise fetch the token on the messaging executor.
        M8.a_2 instanceId = firebaseMessaging.b;
        j_2 tokenTask;
        if (instanceId != null) {
            tokenTask = instanceId.b();
        } else {
            k_2 taskSource = new k_2<>();
            firebaseMessaging.g.execute(new t_2(0, firebaseMessaging, taskSource));
            tokenTask = taskSource.a;
        }
        // Registration continues asynchronously in TokenCompleteListener once the token task
        // completes.
        tokenTask.b(new TokenCompleteListener(this, ausId, appName));
    }

    public final RegisterAndroidCache getRegisterCache() {
        PreferenceStore store = this.preferenceStore;
        // The registration is stored as JSON under KEY_REGISTER_ANDROID_CACHE, and a parse failure
        // returns null, the same as having no registration.
        String string = store.preferences.getString(store.buildKey("KEY_REGISTER_ANDROID_CACHE"), null);
        try {
            return (RegisterAndroidCache) GsonHolder.getGson().b(RegisterAndroidCache.class, string);
        } catch (v_2 ignored) {
            return null;
        }
    }
}
