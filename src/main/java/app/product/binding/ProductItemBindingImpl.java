/*
 * Fills a product row from its three variables. Each setter stores its value, sets one dirty bit
 * and requests a rebind; executeBindings then takes and clears the bits and updates only what they
 * cover. When the product changes, the tag container is rebuilt from scratch: an optional
 * date-range row, an all-sites tag when no site category exists, one tag per category-type group,
 * then one tag per location. The name with its status icon is set after that. Theme colors come
 * from ProviderHolder.sharedProvider and are applied only on a full rebind.
 */
package app.product.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import provider.ProviderHolder;
import app.product.list.IndexComparator;
import app.product.list.JoinFormatter;
import provider.SharedProvider;
import theme.ThemeColors;
import kotlin.collections.CollectionsKt;

import com.pelvivio.lib.arch.date.DateHelper;
import com.pelvivio.lib.arch.date.DatePattern;
import com.pelvivio.lib.product.core.R;
import com.pelvivio.lib.product.repo.domain.Category;
import com.pelvivio.lib.product.repo.domain.Location;
import com.pelvivio.lib.product.repo.domain.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProductItemBindingImpl extends ProductItemBinding  {
  /**
   * Dirty bits: 0x1 product, 0x2 click listener, 0x4 checked, 0x8 full rebind; a mask such as 0x9
   * means that variable's bit or a full rebind.
   */
  public long mDirtyFlags;
  public final CardView cardView;
  public final LinearLayout itemLayout;
  public final ImageView checkIcon;

  public ProductItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
  }

  private ProductItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (LinearLayout) bindings[4], (TextView) bindings[2]);

    mDirtyFlags = -1L;
    this.container.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.itemLayout = (LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.checkIcon = (ImageView) bindings[3];
    this.checkIcon.setTag(null);
    this.nameText.setTag(null);
    setRootTag(_root);

    // invalidateAll replaces the -1 placeholder with the full-rebind bit so the first pass draws
    // everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = false;
    // Ids that match none of the three variables return false and leave every variable unchanged.
    if (209 == variableId) {
      setProduct((Product) value);
      variableSet = true;
    } else if (156 == variableId) {
      setClickListener((View.OnClickListener) value);
      variableSet = true;
    } else if (78 == variableId) {
      setChecked((Boolean) value);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(Product product) {
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(209);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  public void setChecked(Boolean checked) {
    this.checked = checked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setter called during this pass schedule another one rather
      // than be lost.
      mDirtyFlags = 0;
    }
    Product product = this.product;
    View.OnClickListener clickListener = this.clickListener;
    Boolean checked = this.checked;

    java.lang.Integer productProductStatus = null;
    java.lang.String productProductName = null;
    Drawable checkedProductItemCheckedProductItemUncheck = null;
    boolean checkedBoolean1 = false;
    Context checkedProductItemCheckedProductItemUncheckCheckIconContext = null;
    int colorsProductionTextColor = 0;
    int colorsProductionCardBackgroundColor = 0;

    if ((dirtyFlags & 0x9L) != 0) {
      if (product != null) {
        productProductStatus = product.getStatus();
        productProductName = product.getName();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null checked flag into false, so an unset flag shows the unchecked
      // drawable.
      checkedBoolean1 = ViewDataBinding.safeUnbox(checked);
      if((dirtyFlags & 0xcL) != 0) {
        if(checkedBoolean1) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if (checkedBoolean1) {
          checkedProductItemCheckedProductItemUncheckCheckIconContext = this.checkIcon.getContext();
          checkedProductItemCheckedProductItemUncheck = AppCompatResources.getDrawable(checkedProductItemCheckedProductItemUncheckCheckIconContext, R.drawable.product_item_checked);
      }
      else {
          checkedProductItemCheckedProductItemUncheckCheckIconContext = this.checkIcon.getContext();
          checkedProductItemCheckedProductItemUncheck = AppCompatResources.getDrawable(checkedProductItemCheckedProductItemUncheckCheckIconContext, R.drawable.product_item_uncheck);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The provider is read from a static holder and must be set before the first bind, or an
      // UninitializedPropertyAccessException is thrown.
      SharedProvider sharedProvider = ProviderHolder.sharedProvider;
      if (sharedProvider == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
        throw null;
      }
      ThemeColors colors = sharedProvider.getThemeColors();
      colorsProductionTextColor = colors.getTextColor();
      colorsProductionCardBackgroundColor = colors.getCardBackgroundColor();
    }
    if ((dirtyFlags & 0x9L) != 0) {
      LinearLayout container = this.container;
      // Tags are appended below, so the old ones are removed first; without this a recycled row
      // would keep the previous product's tags.
      container.removeAllViews();
      LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
      // A date row is added only when fromDt is non-null and not zero; dates are formatted for the
      // provider's org id with the MM_dd_yyyy pattern.
      if (product != null && (product.getFromDt() != null && (product.getFromDt() == null || product.getFromDt().longValue() != 0L))) {
        SharedProvider sharedProvider = ProviderHolder.sharedProvider;
        if (sharedProvider == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
          throw null;
        }

        String orgId = sharedProvider.getOrgId();
        DateHelper dateHelper = DateHelper.INSTANCE;
        DatePattern datePattern = DatePattern.MM_dd_yyyy;
        String fromDt = dateHelper.orgDateStringFromTimestamp(orgId, product.getFromDt(), datePattern.getPattern());
        ProductInfoRowBinding binding = ProductInfoRowBinding.inflate(layoutInflater);
        TextView infoText = binding.infoText;
        // With a non-zero toDt the row reads as a range, "<from> - <to>"; a null or zero toDt
        // shows the start date alone.
        if ((product.getToDt() != null && (product.getToDt() == null || product.getToDt().longValue() != 0L))) {
          infoText.setText(fromDt + " - " + dateHelper.orgDateStringFromTimestamp(orgId, product.getToDt().longValue(), datePattern.getPattern()));
        }
        else {
          infoText.setText(fromDt);
        }
        binding.setIconRes(R.drawable.product_ic_tag_clock);
        container.addView(binding.getRoot());
      }
      // A null category list adds no all-sites tag, while an empty list does, since an empty list
      // has no site category.
      List<Category> listofCategory1 = product != null ? product.getCategories() : null;
      if (listofCategory1 != null) {
        boolean hasSiteCategory = false;
        if (!listofCategory1.isEmpty()) {
          Iterator<Category> iterator = listofCategory1.iterator(); while (iterator.hasNext()) {
            java.lang.Integer itemType = iterator.next().getItemType();
            // The scan stops at the first category of type 8.
            if (itemType != null && itemType.intValue() == 8) {
              hasSiteCategory = true;
              break;
            }
          }
        }
        // Without a site category (type 8) the "all sites" tag is shown
        if (!hasSiteCategory) {
          // The tag is inflated with no parent and not attached, then added to the container
          // explicitly.
          ProductCategoryBinding allSitesBinding = (ProductCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_list_cell_product_category, null, false, null);
          allSitesBinding.setText(container.getContext().getString(R.string.product_all_sites));
          // Type 8 makes the tag pick the site icon in ProductCategoryBindingImpl.
          allSitesBinding.setCategoryType(8);
          container.addView(allSitesBinding.getRoot());
        }
      }
      java.lang.Iterable<Category> iterable2 = product != null ? product.getCategories() : null;
      if (iterable2 != null) {
        // LinkedHashMap keeps the groups in the order their type first appears and accepts a null
        // item type as its own key.
        Map<java.lang.Integer, List<Category>> categoriesByType = new LinkedHashMap<>();
        for (Category category : iterable2) {
          java.lang.Integer itemType = category.getItemType();
          List<Category> group = categoriesByType.get(itemType);
          if (group == null) {
            group = new ArrayList<>();
            categoriesByType.put(itemType, group);
          }
          group.add(category);
        }
        List<Pair<java.lang.Integer, List<Category>>> orderedGroups = new ArrayList<>(categoriesByType.size());
        for (Map.Entry<java.lang.Integer, List<Category>> entry : categoriesByType.entrySet()) {
          java.lang.Integer key = entry.getKey();
          // Display position of each category type; other types come last
          int order;
          if (key != null && key.intValue() == 8) {
            order = 1;
          } else if (key != null && key.intValue() == 4) {
            order = 2;
          } else if (key != null && key.intValue() == 7) {
            order = 3;
          } else if (key != null && key.intValue() == 5) {
            order = 4;
          } else if (key != null && key.intValue() == 6) {
            order = 5;
          } else {
            order = 6;
          }
          // Each group becomes a pair of its rank and its categories. For example, groups of types
          // 6, 8 and 3, in that order, get ranks 5, 1 and 6 before sorting with IndexComparator.
          orderedGroups.add(new Pair<>(order, entry.getValue()));
        }
        for (Iterator iterator1 = CollectionsKt.sortedWith(orderedGroups, new IndexComparator<>()).iterator(); iterator1.hasNext();) {
          Pair pair = (Pair) iterator1.next();
          ProductCategoryBinding categoryBinding = (ProductCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_list_cell_product_category, null, false, null);
          // The label joins the group's categories with ", " through JoinFormatter; a limit of -1
          // keeps every element, so the "..." truncation marker is not used.
          categoryBinding.setText(CollectionsKt.joinToString((java.lang.Iterable) pair.getSecond(), ", ", "", "", -1, "...", new JoinFormatter(0)));
          // All members of a group share one item type, so the first category sets the tag type;
          // each group got at least one element when it was created.
          Category category = (Category) CollectionsKt.firstOrNull((List) pair.getSecond());
          categoryBinding.setCategoryType(category != null ? category.getItemType() : null);
          container.addView(categoryBinding.getRoot());
        }
      }
      java.lang.Iterable<Location> listofLocation16 = product != null ? product.getLocations() : null;
      if (listofLocation16 != null) {
        for (Location location : listofLocation16) {
          ProductCategoryBinding locationBinding = (ProductCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_list_cell_product_category, null, false, null);
          // Location tags set the label view directly and never set a category type, so their icon
          // is picked with a null type.
          locationBinding.label.setText(location.getName());
          container.addView(locationBinding.getRoot());
        }
      }
      TextView view = this.nameText;
      // A null or empty name clears the text; a name with a null status is shown plain.
      if (productProductName != null && productProductName.length() != 0) {
        if (productProductStatus == null) {
          view.setText(productProductName);
        }
        else {
          // Two spaces are appended and an image span covers the last one. For "Yoga", the
          // six-character string gets the status icon at index 5, with a space before it.
          String string = productProductName.concat("  ");
          SpannableString spannable = new SpannableString(string);
          Context context = view.getContext();
          // Status 2 shows the closed tag, any other status the open tag
          int resource = productProductStatus.intValue() == 2 ? R.drawable.product_ic_tag_closed : R.drawable.product_ic_tag_open;
          ImageSpan span = new ImageSpan(context, resource, 2);
          spannable.setSpan(span, string.length() - 1, string.length(), 33);
          view.setText(spannable);
        }
      }
      else {
        view.setText("");
      }
    }
    // Card background and name color change only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
        this.cardView.setCardBackgroundColor(colorsProductionCardBackgroundColor);
        this.nameText.setTextColor(colorsProductionTextColor);
    }
    // The listener goes on the inner item layout whenever it changes or on a full rebind; a null
    // listener removes the click handler.
    if ((dirtyFlags & 0xaL) != 0) {
      this.itemLayout.setOnClickListener(clickListener);
    }
    // The drawable was resolved above whenever the checked bit or the full-rebind bit was set.
    if ((dirtyFlags & 0xcL) != 0) {
      this.checkIcon.setImageDrawable(checkedProductItemCheckedProductItemUncheck);
    }
  }
}
