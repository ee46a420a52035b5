/*
 * Handles the result of the Firebase token request started by PushTokenManager.registerDeviceToken
 * and decides whether to register the token. A failed task, or a null or blank token, is logged
 * and dropped. Otherwise the token is compared with the manager's stored RegisterAndroidCache, and
 * only a new token or app name leads to a RegisterTokenTask launched on the IO dispatcher.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import com.pelvivio.link.common.fcm.data.entity.RegisterAndroidCache;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final PushTokenManager manager;
    public final String ausId;
    public final String appName;

    public TokenCompleteListener(PushTokenManager pushTokenManager, String ausId, String appName) {
        this.manager = pushTokenManager;
        this.ausId = ausId;
        this.appName = appName;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.e("FM_LOG", "get device token failed:" + task.getException());
            return;
        }
        CharSequence tokenText = (CharSequence) task.getResult();
        // A whitespace-only token such as "  " counts as blank and is handled like a failed
        // request.
        if (tokenText == null || StringsKt.isBlank(tokenText)) {
            Log.e("FM_LOG", "get device token failed:" + task.getException());
            return;
        }
        Log.e("FM_LOG", "get device token success:" + task.getResult());
        String token = (String) task.getResult();
        PushTokenManager pushTokenManager = this.manager;
        RegisterAndroidCache registerAndroidCache = pushTokenManager.getRegisterCache();
        String appName = this.appName;
        // Skip registration when the same token is already registered for this app.
        if (registerAndroidCache != null && TextUtils.equals(token, registerAndroidCache.getDeviceToken()) && TextUtils.equals(appName, registerAndroidCache.getAppName())) {
            return;
        }
        // The outdated entry is removed before the new registration is launched, and launch
        // returns without waiting for the task to run.
        pushTokenManager.clearRegisterCache();
        Log.d("FM_LOG", "register token: " + token);
        RegisterTokenTask registerTokenTask = new RegisterTokenTask(pushTokenManager, appName, this.ausId, token);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, registerTokenTask);
    }
}
