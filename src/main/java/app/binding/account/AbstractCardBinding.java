/*
 * Abstract data-binding base for a selectable card layout: it keeps the header divider, card and
 * check-mark views, plus the member model and click listener that subclasses such as
 * ThemeLoadingBinding fill through the abstract setters.
 */
package app.binding.account;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import member.MemberModel;

public abstract class AbstractCardBinding extends ViewDataBinding {

    public MemberModel mModel;
    public View.OnClickListener mClickListener;

    public AbstractCardBinding(DataBindingComponent _bindingComponent, View _root
                                  , View headerDivider
            , MaterialCardView cardView
            , ImageView imageCheck
                                  ) {
        // Reserves three observable slots; ThemeLoadingBinding uses slots 0 to 2 for its model's
        // LiveData.
        super( (Object) _bindingComponent,  _root,  3);
        this.headerDivider = headerDivider;
        this.cardView = cardView;
        this.imageCheck = imageCheck;
    }
    public static final int defaultIndex  = 0;


    public final View headerDivider;
    public final MaterialCardView cardView;

    public final ImageView imageCheck;

    public abstract void setModel(MemberModel Model);

    public abstract  void setClickListener(View.OnClickListener ClickListener);
    
    
}
