/*
 * Abstract binding for a payment page with pay, close and reload buttons, a title, a message area,
 * a loading bar and a web view. The constructor keeps the views in final public fields and
 * reserves three observed-data slots. The view model and three click listeners live in public
 * fields that the abstract setters fill and that the subclass reads when binding.
 */
package app.registration.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.PCIPageVM;

import com.google.android.material.button.MaterialButton;

public abstract class PaymentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * In the subclass, assigning these fields directly skips the dirty bit and the rebind request
     * that the setters add.
     */
    public PCIPageVM mViewModel;
    public View.OnClickListener mImageClickListener;
    public View.OnClickListener mFirstClickListener;
    public View.OnClickListener mSecondaryClickListener;

    public final com.google.android.material.button.MaterialButton payButton;
    public final ImageView closeIcon;

    public final MaterialButton reloadButton;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final ProgressBar loadingBar;
    public final WebView webView;

    public PaymentBinding(DataBindingComponent _bindingComponent, View _root, com.google.android.material.button.MaterialButton payButton, ImageView closeIcon, LinearLayout contentLayout, ProgressBar loadingBar, MaterialButton reloadButton, TextView titleText, WebView webView) {
        // The three slots are the ones the subclass uses for its three observed LiveData values.
        super((Object) _bindingComponent, _root, 3);
        this.payButton = payButton;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.reloadButton = reloadButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setSecondaryClickListener(View.OnClickListener onCardClickListener);

    public abstract void setImageClickListener(View.OnClickListener imageClick);

    public abstract void setFirstClickListener(View.OnClickListener FirstClick);

    public abstract void setViewModel(PCIPageVM item);
}
