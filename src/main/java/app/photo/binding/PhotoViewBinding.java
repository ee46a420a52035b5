/*
 * Abstract binding for a photo screen: a PhotoView, a loading ProgressBar and an error container
 * with a message and a reload button, plus a content description string.
 */
package app.photo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

public abstract class PhotoViewBinding extends ViewDataBinding {

    public final TextView errorMessageView;
    public final LinearLayout errorContainer;
    public final PhotoView photoView;
    public final ProgressBar loadingIndicator;
    public final MaterialButton reloadButton;
    /**
     * Set through setContentDescription; the implementation copies it to photoView on each
     * matching pass.
     */
    public String mContentDescription;
    public static final int defaultFlag = 0;

    public PhotoViewBinding(DataBindingComponent _bindingComponent, View _root, TextView errorMessageView, LinearLayout errorContainer, PhotoView photoView, ProgressBar loadingIndicator, MaterialButton reloadButton) {
        // Local field count 0: the screen observes no LiveData.
        super((Object) _bindingComponent, _root, 0);
        this.errorMessageView = errorMessageView;
        this.errorContainer = errorContainer;
        this.photoView = photoView;
        this.loadingIndicator = loadingIndicator;
        this.reloadButton = reloadButton;
    }

    public abstract void setContentDescription(String ContentDescription);

}
