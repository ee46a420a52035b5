/*
 * Holds the "view all" card of the home challenge list in a binding, exposes the card as
 * viewMoreButton, and inflates the layout through the data binding library.
 */
package app.challenge.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelvivio.link.challenge.R;

/** Base binding of challenge_layout_home_challenge_item_view_more, the home list's "view all" cell. */
public abstract class ChallengeViewMoreBinding extends ViewDataBinding {
    public final MaterialCardView viewMoreButton;

    protected ChallengeViewMoreBinding(DataBindingComponent component, View root, MaterialCardView viewMoreButton) {
        // The count 0 means the binding observes no fields.
        super((Object) component, root, 0);
        this.viewMoreButton = viewMoreButton;
    }

    /**
     * inflateInternal inflates the layout with the default component and returns the binding class
     * generated for it. When attachToRoot is true, the view is also added to root.
     */
    public static ChallengeViewMoreBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.challenge_layout_home_challenge_item_view_more, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
