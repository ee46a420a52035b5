package app.push;

import android.text.TextUtils;
import android.util.Log;

import com.pelvivio.link.common.fcm.data.entity.RegisterAndroidCache;

import gc.q_2;

import app.support.e0_2;

import t7.j_2;

/**
 * Handles the finished device-token task and starts registration only when the token or app name
 * differs from the cached registration.
 */
public final class TokenCompleteListener implements t7.d_2 {
    public final PushTokenManager manager;
    public final String ausId;
    public final String appName;

    public TokenCompleteListener(PushTokenManager pushTokenManager, String ausId, String appName) {
        this.manager = pushTokenManager;
        this.ausId = ausId;
        this.appName = appName;
    }

    @Override
    public final void f(j_2 task) {
        // A failed task, or a null token or one rejected by q_2.W, is logged and dropped, and no
        // retry starts here.
        if (!task.m()) {
            Log.e("FM_LOG", "get device token failed:" + task.h());
            return;
        }
        CharSequence tokenText = (CharSequence) task.i();
        if (tokenText == null || q_2.W(tokenText)) {
            Log.e("FM_LOG", "get device token failed:" + task.h());
            return;
        }
        Log.e("FM_LOG", "get device token success:" + task.i());
        String token = (String) task.i();
        PushTokenManager pushTokenManager = this.manager;
        RegisterAndroidCache registerAndroidCache = pushTokenManager.getRegisterCache();
        String appName = this.appName;
        // Skip registration when the same token is already registered for this app.
        if (registerAndroidCache != null && TextUtils.equals(token, registerAndroidCache.getDeviceToken()) && TextUtils.equals(appName, registerAndroidCache.getAppName())) {
            return;
        }
        // The cache is cleared before the new registration starts, so a failed registration leaves
        // no entry that would make the next token look already registered.
        pushTokenManager.clearRegisterCache();
        Log.d("FM_LOG", "register token: " + token);
        RegisterTokenTask registerTokenTask = new RegisterTokenTask(pushTokenManager, appName, this.ausId, token, null);
        F.e_2.n(e0_2.j, null, registerTokenTask, 3);
    }
}
