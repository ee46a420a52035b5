/*
 * Abstract binding base for the privacy notice screen. It keeps the policy text view and declares
 * a view model variable and a content string variable, whose setters the subclass implements.
 */
package app.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class PrivacyPolicyBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final android.widget.TextView policyText;

    public com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM viewModel;

    public java.lang.String content;

    public PrivacyPolicyBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.TextView policyText
        ) {
        // Two local field slots are reserved; the subclass uses them for the loading flag and
        // policy text LiveData.
        super((Object) _bindingComponent, _root, 2);
        this.policyText = policyText;
    }

    public abstract void setViewModel(com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM viewModel);

    public abstract void setContent(java.lang.String content);
}
