/*
 * Declares the view references and bound variables of an account section built around an agency
 * card and a column of account item rows. The constructor only stores the views it is given and
 * reserves two observer slots in ViewDataBinding. The m-prefixed variables are written by the
 * abstract setters, which a subclass implements to flag the change and request a rebind.
 */
package app.binding.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.pelvivio.link.my.account.view.MyAccountItemView;
import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

import v4.AgencyViewModel;

public abstract class MyAccountAgencyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The subclass fills these fields from mapped id slots, so a field name need not match its
   * layout id: lineBadges2 comes from the photos row and llSelectedItem from the top content
   * container.
   */
  public final MyAccountItemView activityCheckIn;

  public final TextView agencyListTitle;

  public final MaterialCardView card;

  public final MyAccountItemView lineBadges;

  public final MyAccountItemView lineMembershipCards;

  public final MyAccountItemView lineMyTransactions;

  public final MyAccountItemView lineFavoritFacility;

  public final MyAccountItemView activityWishList;

  public final MyAccountItemView lineLanguage;

  public final MyAccountItemView lineBadges2;

  public final LinearLayout llSelectedItem;

  public final IconTextView switchAgencyText;

  public final AppCompatTextView textAgencyName;

  public final ImageView title2ImageView;

  public final ImageView titleImageView;

  public final TextView titleSubTextView;

  /**
   * Supplies the title and subtitle LiveData whose current values drive the two images and the
   * subtitle text.
   */
  public AgencyViewModel mViewModel;

  /**
   * Plain strings set from outside. They feed the list title text and the card's content
   * description, separately from the view model's LiveData.
   */
  public String mTitle;

  public String mSubtitle;

  /**
   * Nullable flags; a null value is read as false when bound.
   */
  public Boolean mExpanded;

  public Boolean mEnabled;

  /**
   * Source of the displayed agency name and of whether the name view is shown.
   */
  public AgencyEntity mAgency;

  public View.OnClickListener mCardClickListener;

  public View.OnClickListener mIconClickListener;

  public MyAccountAgencyBinding(DataBindingComponent _bindingComponent, View _root,
      MyAccountItemView activityCheckIn, TextView agencyListTitle, MaterialCardView card,
      MyAccountItemView lineBadges, MyAccountItemView lineMembershipCards,
      MyAccountItemView lineMyTransactions, MyAccountItemView lineFavoritFacility,
      MyAccountItemView activityWishList, MyAccountItemView lineLanguage,
      MyAccountItemView lineBadges2, LinearLayout llSelectedItem,
      IconTextView switchAgencyText, AppCompatTextView textAgencyName, ImageView title2ImageView,
      ImageView titleImageView, TextView titleSubTextView) {
    // Two observer slots: the subclass registers the view model's title and subtitle LiveData in
    // slots 0 and 1.
    super((Object) _bindingComponent, _root, 2);
    this.activityCheckIn = activityCheckIn;
    this.agencyListTitle = agencyListTitle;
    this.card = card;
    this.lineBadges = lineBadges;
    this.lineMembershipCards = lineMembershipCards;
    this.lineMyTransactions = lineMyTransactions;
    this.lineFavoritFacility = lineFavoritFacility;
    this.activityWishList = activityWishList;
    this.lineLanguage = lineLanguage;
    this.lineBadges2 = lineBadges2;
    this.llSelectedItem = llSelectedItem;
    this.switchAgencyText = switchAgencyText;
    this.textAgencyName = textAgencyName;
    this.title2ImageView = title2ImageView;
    this.titleImageView = titleImageView;
    this.titleSubTextView = titleSubTextView;
  }

  public abstract void setViewModel(AgencyViewModel viewModel);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setExpanded(Boolean expanded);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setAgency(AgencyEntity agency);

  public abstract void setCardClickListener(View.OnClickListener CardClickListener);

  public abstract void setIconClickListener(View.OnClickListener IconClickListener);
}
