/*
 * Abstract data-binding base for a selectable card. It keeps the card and label views passed to
 * its constructor and holds nullable title, click listener and selected values. Concrete bindings
 * set those values through the abstract setters and push them to the views when binding. Zero
 * observed fields are passed to ViewDataBinding.
 */
package app.center.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

abstract public class CenterSelectBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public CenterSelectBaseBinding(DataBindingComponent bindingComponent, View root, MaterialCardView card, TextView label) {
        super((Object) bindingComponent, root, 0);
        this.card = card;
        this.label = label;
    }

    public final MaterialCardView card;

    public final TextView label;

    @Nullable
    public String title;

    @Nullable
    public View.OnClickListener clickListener;

    @Nullable
    public Boolean selected;

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
