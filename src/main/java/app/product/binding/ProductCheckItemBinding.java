/*
 * Binds one checkable product row: the label's start drawable shows the checked or unchecked
 * image, the container gets the click listener, and the label's text color comes from the shared
 * theme colors. setVariable stores the selected flag or the listener in the base class fields,
 * sets its dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views those bits cover.
 */
package app.product.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import provider.ProviderHolder;

import com.pelvivio.lib.product.core.R;

public final class ProductCheckItemBinding extends ProductItemBindingBase {

	// dirty flags: 0x1 selected, 0x2 clickListener, 0x4 theme colors
	public long dirtyFlags;

	public ProductCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Slot 0 is the LinearLayout and slot 1 the AppCompatTextView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
	}

	private ProductCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] mapped) {
		this(bindingComponent, root, (LinearLayout) mapped[0], (AppCompatTextView) mapped[1]);
		this.dirtyFlags = -1L;
		this.container.setTag(null);
		this.label.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public ProductCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, final LinearLayout container, final AppCompatTextView label) {
		super(bindingComponent, root, container, label);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Only bit 0x4 is set, yet every mask in executeBindings includes it: with flags 0x4,
			// both 0x4 & 0x5 and 0x4 & 0x6 are non-zero, so the drawable, the listener and the
			// color are all rebound.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// An unknown id returns false and changes nothing; a value of the wrong type for a known
		// id fails the cast before any flag is set.
		if (35 == variableId) {
			this.selected = (Boolean) variable;
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(35);
			super.requestRebind();
		}
		else if (129 == variableId) {
			this.clickListener = (View.OnClickListener) variable;
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(129);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are taken and cleared under the lock, so a setter that runs after this point
			// sets fresh bits and triggers another pass rather than being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean Selected = this.selected;
		int TextColorLabelColor = 0;
		View.OnClickListener ClickListener = this.clickListener;
		Drawable checkDrawable = null;
		if ((dirtyFlags & 0x5L) != 0) {
			// safeUnbox turns a null selected into false, so an unset flag shows the unchecked
			// drawable.
			boolean SelectedSafeUnboxSelected = ViewDataBinding.safeUnbox(Selected);
			if((dirtyFlags & 0x5L) != 0) {
				if(SelectedSafeUnboxSelected) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
			checkDrawable = ((SelectedSafeUnboxSelected) ? (AppCompatResources.getDrawable(this.label.getContext(), R.drawable.product_item_checked)) : (AppCompatResources.getDrawable(this.label.getContext(), R.drawable.product_item_uncheck)));
		}
		if ((dirtyFlags & 0x4L) != 0) {
			TextColorLabelColor = ProviderHolder.getSharedProvider().themeColors().getLabelColor();
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// show the check state as the start drawable of the label
			if (checkDrawable != null) {
				checkDrawable.setBounds(0, 0, checkDrawable.getIntrinsicWidth(), checkDrawable.getIntrinsicHeight());
			}
			// The current top, end and bottom drawables are read back and passed through, so only
			// the start slot changes.
			Drawable[] compoundDrawablesRelative = this.label.getCompoundDrawablesRelative();
			this.label.setCompoundDrawablesRelative(checkDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
					compoundDrawablesRelative[3]);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			container.setOnClickListener(ClickListener);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.label.setTextColor(TextColorLabelColor);
		}
	}
}
