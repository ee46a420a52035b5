/*
 * Declares the abstract binding for a card layout. It keeps final references to two material
 * cards, a recycler list and a text view, plus three bindable variables whose setters a concrete
 * subclass must supply to store the value and refresh the views.
 */
package app.registration.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RegistrationCardsBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    // variables
    public View.OnClickListener mOnActionClickListener;
    public View.OnClickListener mOnCardClickListener;
    public Boolean mIsFavorite;
    // views
    public final MaterialCardView cardView;
    public final MaterialCardView actionCardView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public RegistrationCardsBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, MaterialCardView actionCardView, RecyclerView recyclerView, TextView emptyText) {
        // The zero tells the data binding base that this layout observes no fields, so no change
        // listeners are registered for it.
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.actionCardView = actionCardView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setIsFavorite(Boolean isFavorite);

    public abstract void setOnActionClickListener(View.OnClickListener onActionClickListener);

    public abstract void setOnCardClickListener(View.OnClickListener onCardClickListener);
}
