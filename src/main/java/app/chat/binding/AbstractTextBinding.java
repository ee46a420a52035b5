/*
 * Binding base for a single-text row, with inflate helpers that build its TextBinding subclass
 * over the search group title layout; setText stores the string for the subclass to bind.
 */
package app.chat.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

	// variables
	public String text;
	public static final int NO_FLAGS = 0;

	public AbstractTextBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setText(@Nullable String text);

    /** Inflates chat_biz_list_cell_search_group_title (into the parent when attach is true) and binds it. */
    public static AbstractTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // The view is inflated without attaching, so the parent only supplies layout params. It is
        // added by hand below, and only when attach is true and the parent exists.
        android.view.View view = inflater.inflate(com.pelvivio.lib.biz.chat.R.layout.chat_biz_list_cell_search_group_title, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new TextBinding(null, view);
    }

    /** Inflates chat_biz_list_cell_search_group_title without a parent and binds it. */
    public static AbstractTextBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, LayoutInflater does not generate layout params for the root, so the
        // caller supplies them when adding the view.
        return inflate(inflater, null, false);
    }
}
