/*
 * Binds one string into a TextView. setText stores the value and marks bit 0x1, invalidateAll
 * marks 0x2 for a full rebind, and executeBindings copies the text into the view when either bit
 * is set.
 */
package app.chat.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

public final class TextBinding extends AbstractTextBinding {

	/**
	 * Begins with all bits set; the constructor's invalidateAll leaves only 0x2.
	 */
	public long dirtyFlags = -1;
	public final TextView textView;

	public TextBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots: 0 is the root LinearLayout and 1 is the TextView.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, so no observable is tracked and onFieldChange always returns false.
		super(bindingComponent, root, 0
				);
		((LinearLayout) bindings[0]).setTag(null);
		this.textView = (TextView) bindings[1];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Returns false for any id other than the one routed to setText.
		if (255 == variableId) {
			setText((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setText(@Nullable String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(255);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so text set during binding schedules another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final String text = this.text;
		// 0x3 covers a text change or a full rebind; a null text is passed straight to bindText.
		if ((dirtyFlags & 0x3L) != 0) {

			BindingAdaptersKt.bindText(this.textView, text);
		}
	}
}
