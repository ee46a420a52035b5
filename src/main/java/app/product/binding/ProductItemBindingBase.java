/*
 * Holds the container and label views plus the selected flag and click listener that the
 * subclass's setVariable writes and executeBindings reads; passing 0 to ViewDataBinding means it
 * watches no observable fields.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBindingBase extends ViewDataBinding {
	// variables

	public final AppCompatTextView label;
	public final LinearLayout container;
	@Nullable
	public View.OnClickListener clickListener;
	@Nullable
	public Boolean selected;

	public ProductItemBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayout container, AppCompatTextView label) {
		super((Object) bindingComponent, root, 0);
		this.container = container;
		this.label = label;
	}
}
