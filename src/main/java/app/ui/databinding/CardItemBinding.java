/*
 * Abstract binding for a card item layout that exposes the card view, the card image, the quantity
 * container and the QR code image as final fields, each set once by the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int version;
    public final CardView cardView;
    public final ConstraintLayout clQuantity;
    public final ImageView ivCard;
    public final ImageView qrCode;

    static {
        version = 0;
    }

    public CardItemBinding(DataBindingComponent _bindingComponent, View _root, CardView cardView2, ImageView ivCard2, ConstraintLayout clQuantity2, ImageView qrCode2) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super((Object) _bindingComponent, _root, 0);
        this.cardView = cardView2;
        this.ivCard = ivCard2;
        this.clQuantity = clQuantity2;
        this.qrCode = qrCode2;
    }
}
