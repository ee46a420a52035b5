/*
 * Abstract data-binding base for a family-member picker: a card with a name, an avatar, a radio
 * group with self and other buttons, and a ViewPager2. Concrete bindings must implement the five
 * abstract setters. The public fields hold the values such a binding works with: the member
 * entity, two click listeners, the picker model and a showDefault flag.
 */
package app.binding.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import com.google.android.material.card.MaterialCardView;

import member.MemberModel;

public abstract class AbstractFamilyPickerBinding extends ViewDataBinding {

    public FamilyMemberEntity member;
public View.OnClickListener onFirstClick;
    public View.OnClickListener onSecondClick;
    public MemberModel model;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean showDefault;

    public AbstractFamilyPickerBinding(DataBindingComponent _bindingComponent, View _root
                                          , ImageView avatar
            , RadioButton radioSelf
            , RadioButton radioOther
            , ViewPager2 pager
            , MaterialCardView cardView
            , RadioGroup radioGroup
            , TextView textName
                                          ) {
        // Only one observable slot is reserved, so a concrete binding can register a LiveData or
        // observable in slot 0 alone.
        super( (Object) _bindingComponent,  _root,  1);
        this.avatar = avatar;
        this.radioSelf = radioSelf;
        this.radioOther = radioOther;
        this.pager = pager;
        this.cardView = cardView;
        this.radioGroup = radioGroup;
        this.textName = textName;
    }
    public static final int defaultIndex  = 0;


    public final MaterialCardView cardView;
    public final TextView textName;
    public final ImageView avatar;
    public final RadioGroup radioGroup;
    public final ViewPager2 pager;
    public final RadioButton radioSelf;public final RadioButton radioOther;

    
    public abstract  void setMember(FamilyMemberEntity Member);

    public abstract  void setOnEditClickListener(View.OnClickListener EditClickListener);

public abstract  void setOnAddClickListener(View.OnClickListener AddClickListener);
public abstract  void setPickerModel(MemberModel Model);
public abstract  void setShowDefault(Boolean ShowDefault);

}
