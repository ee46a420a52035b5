/*
 * Declares the view handles and bound values for one category card: the card, its name and
 * description text views, and the category and click listener that a subclass writes through the
 * two abstract setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.category.api.domain.CategoryEntity;
import com.google.android.material.card.MaterialCardView;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public CategoryEntity category;

  public View.OnClickListener clickListener;

  // The UI components:
  public final MaterialCardView card;

  public final TextView descriptionText;

  public final TextView nameText;

  /**
   * Passes zero as the local field count because no bound value is observed for changes. The three
   * views arrive already cast by the caller.
   */
  public CategoryItemBinding(DataBindingComponent component, View globalView, MaterialCardView card, TextView descriptionText, TextView nameText) {
    super((Object) component, globalView, 0);
    this.card = card;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  public abstract void setCategory(CategoryEntity category);

  public abstract void setClickListener(View.OnClickListener listener);
}
