/*
 * One object implements four callback interfaces over a single untyped owner. The callback that
 * fires decides what the owner must be: a theme object for activity results, the agency screen for
 * search close, a compatibility provider for window insets, and a Smack debugger for reader
 * output. Each method casts the owner itself, so registering it for a callback that does not match
 * its owner fails with ClassCastException when that callback fires.
 */
package app.bootstrap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import callback.ResultListener;

import com.pelvivio.lib.arch.compatibility.Android15Compatibility;
import com.pelvivio.lib.arch.compatibility.AndroidVersionCompatibilityProvider;
import com.pelvivio.link.agency.SelectAgencyActivity;
import com.quarolor.center.CenterTheme;

import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.util.ReaderListener;

public final class CompositeListener implements SearchView.OnCloseListener, OnApplyWindowInsetsListener, ActivityResultCallback, ReaderListener {
    public final Object owner;

    public CompositeListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        CenterTheme centerTheme = (CenterTheme) this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1: Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            // Only a successful result notifies anyone, and a missing result listener is skipped.
            // Cancelled and other result codes are ignored.
            ResultListener resultListener = centerTheme.getResultListener();
            if (resultListener != null) {
                resultListener.onSuccess();
            }
        }
    }

    @Override
    public boolean onClose() {
        SelectAgencyActivity selectAgencyActivity = (SelectAgencyActivity) this.owner;
        // Closing the search filters with an empty query, so the whole agency list comes back.
        selectAgencyActivity.filterAgencies("");
        // Returning false lets SearchView still run its default close behavior after this.
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Inset handling is delegated to the shared compatibility helper, with the owner acting as
        // the version provider.
        return Android15Compatibility.applyWindowInsets((AndroidVersionCompatibilityProvider) this.owner, view, insets);
    }

    @Override
    public void read(String str) {
        // each string read is passed on to the owning debugger: Smack's private lambda body (the
        // obfuscated SmackDebugger.c), reached by reflection
        try {
            // The lookup needs the exact method name and a single String parameter. If no such
            // method exists it throws NoSuchMethodException, which is caught below.
            java.lang.reflect.Method body = SmackDebugger.class.getDeclaredMethod("lambda$newConnectionReader$1", String.class);
            body.setAccessible(true);
            body.invoke((SmackDebugger) this.owner, str);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked, carrying the original cause.
            throw new IllegalStateException(e);
        }
    }
}
