/*
 * Holds final references to the sign-in screen's views, which a subclass passes into the
 * constructor once the layout is inflated, so callers reach each view as a field without looking
 * it up by id.
 */
package app.login.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.link.common.feature.view.TouchModeAwareEditText;

/**
 * Binding of the sign-in screen (login_activity_login): the user name and password fields, the
 * sign-in and SSO buttons, the forgotten-credential and web sign-in links and the progress
 * overlay. No bindable variables.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final TextView agencyName;
    public final TouchModeAwareEditText username;
    public final TouchModeAwareEditText password;
    public final MaterialButton loginButton;
    public final TextView forgotPassword;
    public final TextView forgotUsername;
    public final MaterialButton ssoButton;
    public final TextView webSignIn;
    public final TextView changeAgency;
    public final FrameLayout progressContainer;

    /**
     * Each argument is stored as it is passed, with no null check, so a view the caller passes as
     * null stays null in its field.
     */
    public LoginBinding(DataBindingComponent bindingComponent, View root, TextView agencyName,
            TouchModeAwareEditText username, TouchModeAwareEditText password, MaterialButton loginButton,
            TextView forgotPassword, TextView forgotUsername, MaterialButton ssoButton, TextView webSignIn,
            TextView changeAgency, FrameLayout progressContainer) {
        // The cast selects ViewDataBinding's Object-taking constructor, and 0 is its count of
        // observed local fields, since this layout binds no variables.
        super((Object) bindingComponent, root, 0);
        this.agencyName = agencyName;
        this.username = username;
        this.password = password;
        this.loginButton = loginButton;
        this.forgotPassword = forgotPassword;
        this.forgotUsername = forgotUsername;
        this.ssoButton = ssoButton;
        this.webSignIn = webSignIn;
        this.changeAgency = changeAgency;
        this.progressContainer = progressContainer;
    }
}
