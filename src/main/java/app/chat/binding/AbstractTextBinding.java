package app.chat.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that show a single string.
 */
public abstract class AbstractTextBinding extends ViewDataBinding {

	// variables
	public String text;
	public static final int NO_FLAGS = 0;

	/**
	 * localFieldCount is passed through unchanged. TextBinding passes 0, so nothing is observed.
	 */
	public AbstractTextBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setText(@Nullable String text);

}
