package about;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of common_layout_about's binding (the agency's about section: name, address,
 * phone and email), as the layouts that include it name it; databinding.CommonLayoutAboutBinding
 * is its implementation. The variables keep the names the including bindings give them: the
 * phone's click comes as onFilterClick (BR onPhoneClicked), the email's as onRetryClick (BR
 * onEmailClicked), and onAddClick (BR onOkClicked) is declared but bound to no view.
 */
public abstract class AboutLayoutBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView emailText;

    protected String displayName;
    protected String address;
    protected String phone;
    protected String email;
    protected String contentDescription;
    protected View.OnClickListener onAddClick;
    protected View.OnClickListener onFilterClick;
    protected View.OnClickListener onRetryClick;

    protected AboutLayoutBinding(DataBindingComponent bindingComponent, View root, TextView nameText,
            TextView addressText, TextView phoneText, TextView emailText) {
        super((Object) bindingComponent, root, 0);
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
    }

    public abstract void setDisplayName(String displayName);
    public abstract void setAddress(String address);
    public abstract void setPhone(String phone);
    public abstract void setEmail(String email);
    public abstract void setContentDescription(String contentDescription);
    public abstract void setOnAddClick(View.OnClickListener onAddClick);
    public abstract void setOnFilterClick(View.OnClickListener onFilterClick);
    public abstract void setOnRetryClick(View.OnClickListener onRetryClick);
}
