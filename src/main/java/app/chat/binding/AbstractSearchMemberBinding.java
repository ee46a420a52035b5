package app.chat.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for search result rows. card and container are always present, and the variables below are
 * written by the subclass setters before a rebind.
 */
public abstract class AbstractSearchMemberBinding extends ViewDataBinding {
	@NonNull
	public final MaterialCardView card;
	@NonNull
	public final LinearLayout container;

	// variables
	public Integer type;
	public String description;
	public String memberName;
	public View.OnClickListener clickListener;
	public static final int NO_FLAGS = 0;

	public AbstractSearchMemberBinding(DataBindingComponent bindingComponent, View root, @NonNull MaterialCardView card, @NonNull LinearLayout container) {
		// There are zero local fields, so views update only through the setters.
		super((Object) bindingComponent, root, 0);
		this.card = card;
		this.container = container;
	}

	public abstract void setType(@Nullable Integer type);

	public abstract void setDescription(@Nullable String description);

	public abstract void setMemberName(@Nullable String memberName);

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
