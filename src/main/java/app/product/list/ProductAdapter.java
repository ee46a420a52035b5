/*
 * Backs a RecyclerView of products followed by one footer row while hasMore is true. Positions
 * inside products bind as cells (view type 1), and any other position binds as the loading/retry
 * footer (type 2). Each cell bind builds the name with an optional colored status badge, fills a
 * container with info rows for canceled time, dates, sites, centers, categories and locations, and
 * assembles a matching accessibility description. Clicking a cell toggles it in checkedProducts
 * through ProductCheckClickListener. Clicking the footer's loading layout calls onRetry through
 * ActionClickListener action 0. Callers change products, hasMore and emptyMessage directly through
 * these public fields.
 */
package app.product.list;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ProductSelectHandler;
import app.callbacks.RetryHandler;
import app.callbacks.RoundedBackgroundSpan;
import app.product.binding.LoadingStateBinding;
import app.product.binding.ProductInfoRowBinding;
import app.product.binding.ProductListCellBinding;
import provider.SharedProvider;
import provider.ProviderHolder;
import kotlin.text.StringsKt;

import com.pelvivio.lib.arch.date.DateHelper;
import com.pelvivio.lib.arch.date.DatePattern;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.R;
import com.pelvivio.lib.product.repo.domain.PreciseStatus;
import com.pelvivio.lib.product.repo.domain.Product;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Products the user has ticked; contains and remove test membership by Product equality, not
     * identity.
     */
    public final ArrayList checkedProducts;
    /**
     * Used only to inflate info rows; cells and the footer are inflated from the parent's context
     * instead.
     */
    public final LayoutInflater inflater;
    public final ProductSelectHandler onItemClick;
    public final RetryHandler onRetry;
    public final ArrayList products;
    public final boolean selectable;
    /**
     * Controls the footer: null shows the retry layout. Non-null shows this text in the loading
     * layout when products exist, and hides both layouts when the list is empty.
     */
    public String emptyMessage;
    /**
     * Starts true so the footer is counted before any products arrive.
     */
    public boolean hasMore;

    public ProductAdapter(LayoutInflater inflater, boolean selectable, RetryHandler onRetry, ProductSelectHandler onItemClick) {
        this.inflater = inflater;
        this.selectable = selectable;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.products = new ArrayList();
        this.checkedProducts = new ArrayList();
        this.hasMore = true;
    }

    @Override
    public final int getItemCount() {
        // Example: 5 products with hasMore true gives 6 rows, the sixth being the footer; with
        // hasMore false it gives 5.
        boolean z = this.hasMore;
        ArrayList arrayList = this.products;
        // One extra row for the loading / retry footer
        if (z) {
            return arrayList.size() + 1;
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Any index outside products maps to the footer type: with 5 products, positions 0 to 4
        // are type 1 and position 5 is type 2.
        if (i < 0 || i >= this.products.size()) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's concrete class, which onCreateViewHolder chose from the
        // view type, so the two mappings must stay in step.
        BaseProductViewHolder baseProductViewHolder = (BaseProductViewHolder) holder;
        boolean isCell = baseProductViewHolder instanceof ProductCellViewHolder;
        ArrayList arrayList = this.products;
        if (isCell) {
            // Collects spoken text alongside what is drawn; it ends as the cell's content
            // description.
            StringBuilder sb = new StringBuilder();
            Product product = (Product) arrayList.get(position);
            PreciseStatus preciseStatus = product.getPreciseStatus();
            if (preciseStatus == null) {
                ((ProductCellViewHolder) baseProductViewHolder).binding.nameText.setText(product.getName());
                sb.append(product.getName());
            } else {
                SharedProvider sharedProvider = ProviderHolder.sharedProvider;
                boolean alternateLabels = sharedProvider.useAlternateStatusLabels();
                // The label comes from the status enum's ordinal, with a second wording when the
                // shared provider asks for alternate labels. Ordinals 0 and 2 share labels, and
                // any ordinal not listed leaves statusText null.
                int ordinal = preciseStatus.ordinal();
                String statusText = null;
                if (ordinal == 0) {
                    statusText = !alternateLabels ? "Closed" : "Completed/Inactive";
                } else if (ordinal == 1) {
                    statusText = !alternateLabels ? "Open" : "Ongoing";
                } else if (ordinal != 2) {
                    if (ordinal == 3) {
                        statusText = !alternateLabels ? "On Hold" : "Upcoming";
                    } else if (ordinal != 5) {
                        // With alternate labels, ordinals 5, 10, 11 and 12 also yield null, so
                        // those statuses show no badge.
                        if (ordinal == 10) {
                            statusText = !alternateLabels ? "Canceled" : null;
                        } else if (ordinal == 11) {
                            statusText = !alternateLabels ? "Retired" : null;
                        } else if (ordinal == 12) {
                            statusText = !alternateLabels ? "Date Conflicted" : null;
                        }
                    } else {
                        statusText = !alternateLabels ? "Tentative" : null;
                    }
                } else {
                    statusText = !alternateLabels ? "Closed" : "Completed/Inactive";
                }
                int ordinal2 = preciseStatus.ordinal();
                // Badge background by ordinal: 1 is #12DE67, 3 is #0070D9 and 12 is #D63D1F. The
                // other listed ordinals use #EEEEEE, and anything else uses #000000.
                int parseColor = ordinal2 != 0 ? ordinal2 != 1 ? ordinal2 != 2 ? ordinal2 != 3 ? ordinal2 != 5 ? ordinal2 != 10 ? ordinal2 != 11 ? ordinal2 != 12 ? Color.parseColor("#000000") : Color.parseColor("#D63D1F") : Color.parseColor("#EEEEEE") : Color.parseColor("#EEEEEE") : Color.parseColor("#EEEEEE") : Color.parseColor("#0070D9") : Color.parseColor("#EEEEEE") : Color.parseColor("#12DE67") : Color.parseColor("#EEEEEE");
                int ordinal3 = preciseStatus.ordinal();
                // Badge text color pairs with that background: #FFFFFF for ordinals 3 and 12 and
                // for unlisted ordinals, #333333 for the rest.
                int parseColor2 = ordinal3 != 0 ? ordinal3 != 1 ? ordinal3 != 2 ? ordinal3 != 3 ? ordinal3 != 5 ? ordinal3 != 10 ? ordinal3 != 11 ? ordinal3 != 12 ? Color.parseColor("#FFFFFF") : Color.parseColor("#FFFFFF") : Color.parseColor("#333333") : Color.parseColor("#333333") : Color.parseColor("#333333") : Color.parseColor("#FFFFFF") : Color.parseColor("#333333") : Color.parseColor("#333333") : Color.parseColor("#333333");
                // A null or empty label falls back to the plain name, just as when there is no
                // status.
                if (statusText == null || statusText.length() == 0) {
                    ((ProductCellViewHolder) baseProductViewHolder).binding.nameText.setText(product.getName());
                    sb.append(product.getName());
                } else {
                    SpannableString valueOf = SpannableString.valueOf(product.getName() + " " + statusText);
                    // Sizes are given in dp and converted to pixels, then passed to
                    // RoundedBackgroundSpan in this order.
                    float dpToPx = BindingAdaptersKt.dpToPx(16.0f);
                    float dpToPx2 = BindingAdaptersKt.dpToPx(6.0f);
                    float dpToPx3 = BindingAdaptersKt.dpToPx(2.0f);
                    // Starting the search at length minus label length finds the appended label,
                    // not a copy inside the name. For example, 'Open House' with label 'Open'
                    // gives 'Open House Open', so the search starts and matches at 11 rather than
                    // 0.
                    int statusStart = StringsKt.indexOf(valueOf, statusText, valueOf.length() - statusText.length(), false);
                    if (statusStart >= 0) {
                        int length = statusText.length() + statusStart;
                        valueOf.setSpan(new RoundedBackgroundSpan(dpToPx, dpToPx2, dpToPx3, parseColor, parseColor2), statusStart, length, 33);
                    }
                    ((ProductCellViewHolder) baseProductViewHolder).binding.nameText.setText(valueOf);
                    sb.append(product.getName() + " " + statusText);
                }
            }
            ProductListCellBinding productListCellBinding2 = ((ProductCellViewHolder) baseProductViewHolder).binding;
            boolean z2 = this.selectable;
            productListCellBinding2.setSelectable(z2);
            ViewGroup viewGroup = productListCellBinding2.tagContainer;
            productListCellBinding2.setChecked(this.checkedProducts.contains(product));
            // A new listener per bind captures this product and holder, replacing the one left on
            // a recycled view.
            baseProductViewHolder.itemView.setOnClickListener(new ProductCheckClickListener(this, product, baseProductViewHolder));
            // Clearing first stops info rows from a recycled cell piling up alongside this
            // product's rows.
            viewGroup.removeAllViews();
            // The same time zone formats the canceled text and both dates.
            String timeZoneId = ProviderHolder.sharedProvider.getTimeZoneId();
            String cancelledTimeText = product.getCancelledTimeText(timeZoneId);
            boolean hasSites = true;
            LayoutInflater layoutInflater = this.inflater;
            // A canceled row is added only for non-empty text; the description gains ' Canceled
            // Time:' plus that text.
            if (!(cancelledTimeText == null || cancelledTimeText.length() == 0)) {
                String cancelledTimeText2 = product.getCancelledTimeText(timeZoneId);
                if (cancelledTimeText2 != null) {
                    ProductInfoRowBinding inflate = ProductInfoRowBinding.inflate(layoutInflater);
                    inflate.infoText.setText(productListCellBinding2.getRoot().getContext().getString(R.string.product_canceled_as_of_x, cancelledTimeText2));
                    inflate.setIconRes(R.drawable.product_ic_tag_info);
                    viewGroup.addView(inflate.getRoot());
                    sb.append(" Canceled Time:" + cancelledTimeText2);
                }
            }
            if (product.getFromDt() != null) {
                Long fromDt = product.getFromDt();
                // A from-timestamp of 0 is treated as absent, so no time row is added.
                if (fromDt == null || fromDt.longValue() != 0) {
                    DateHelper dateHelper = DateHelper.INSTANCE;
                    String fromDate = dateHelper.orgDateStringFromTimestamp(timeZoneId, product.getFromDt(), DatePattern.MM_dd_yyyy.getPattern());
                    ProductInfoRowBinding inflate2 = ProductInfoRowBinding.inflate(layoutInflater);
                    TextView textView = inflate2.infoText;
                    // A to-date that is present and non-zero gives 'from - to' on screen and 'from
                    // to to' in the description. The break then skips the single-date fallback.
                    timeText:
                    {
                        if (product.getToDt() != null) {
                            Long toDt = product.getToDt();
                            if (toDt == null || toDt.longValue() != 0) {
                                String toDate = dateHelper.orgDateStringFromTimestamp(timeZoneId, product.getToDt(), DatePattern.MM_dd_yyyy.getPattern());
                                textView.setText(fromDate + " - " + toDate);
                                sb.append(" Time:  " + fromDate + " to " + toDate);
                                break timeText;
                            }
                        }
                        textView.setText(fromDate);
                        sb.append(" Time:  " + fromDate);
                    }
                    inflate2.setIconRes(R.drawable.product_ic_tag_clock);
                    viewGroup.addView(inflate2.getRoot());
                }
            }
            // hasSites starts true and is cleared for null or empty text. The row shows sitesText
            // while the description uses sitesContentDescription, a split repeated for centers,
            // categories and locations.
            String sitesText = product.sitesText();
            if (sitesText == null || sitesText.length() == 0) {
                hasSites = false;
            }
            if (hasSites) {
                ProductInfoRowBinding inflate3 = ProductInfoRowBinding.inflate(layoutInflater);
                inflate3.infoText.setText(product.sitesText());
                inflate3.setIconRes(R.drawable.product_ic_tag_site);
                viewGroup.addView(inflate3.getRoot());
                sb.append(product.sitesContentDescription());
            }
            String centersText = product.centersText();
            if (!(centersText == null || centersText.length() == 0)) {
                ProductInfoRowBinding inflate4 = ProductInfoRowBinding.inflate(layoutInflater);
                inflate4.infoText.setText(product.centersText());
                inflate4.setIconRes(R.drawable.product_ic_tag_center);
                viewGroup.addView(inflate4.getRoot());
                sb.append(product.centersContentDescription());
            }
            String categoriesText = product.categoriesText();
            if (!(categoriesText == null || categoriesText.length() == 0)) {
                ProductInfoRowBinding inflate5 = ProductInfoRowBinding.inflate(layoutInflater);
                inflate5.infoText.setText(product.categoriesText());
                inflate5.setIconRes(R.drawable.product_ic_tag_category);
                viewGroup.addView(inflate5.getRoot());
                sb.append(product.categoriesContentDescription());
            }
            String locationsText = product.locationsText();
            if (!(locationsText == null || locationsText.length() == 0)) {
                ProductInfoRowBinding inflate6 = ProductInfoRowBinding.inflate(layoutInflater);
                inflate6.infoText.setText(product.locationsText());
                inflate6.setIconRes(R.drawable.product_ic_tag_location);
                viewGroup.addView(inflate6.getRoot());
                sb.append(product.locationsContentDescription());
            }
            // The description goes on contentLayout, not on the item view that carries the click
            // listener.
            productListCellBinding2.contentLayout.setContentDescription(sb.toString());
        } else if (baseProductViewHolder instanceof LoadingViewHolder) {
            if (this.emptyMessage != null) {
                // With a message and 3 products the footer shows the message; with a message and
                // no products the footer shows nothing.
                if (arrayList.size() != 0) {
                    LoadingViewHolder loadingViewHolder = (LoadingViewHolder) baseProductViewHolder;
                    LoadingStateBinding binding = loadingViewHolder.binding;
                    binding.loadingText.setText(this.emptyMessage);
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                    binding.retryLayout.setVisibility(View.GONE);
                } else {
                    LoadingViewHolder loadingViewHolder2 = (LoadingViewHolder) baseProductViewHolder;
                    LoadingStateBinding binding2 = loadingViewHolder2.binding;
                    binding2.loadingLayout.setVisibility(View.GONE);
                    binding2.retryLayout.setVisibility(View.GONE);
                }
            } else {
                LoadingViewHolder loadingViewHolder3 = (LoadingViewHolder) baseProductViewHolder;
                LoadingStateBinding binding3 = loadingViewHolder3.binding;
                binding3.loadingLayout.setVisibility(View.GONE);
                binding3.retryLayout.setVisibility(View.VISIBLE);
            }
            LoadingViewHolder loadingViewHolder4 = (LoadingViewHolder) baseProductViewHolder;
            // Set again on every bind; a tap on the loading layout goes through
            // ActionClickListener action 0 to onRetry.
            loadingViewHolder4.binding.loadingLayout.setOnClickListener(new ActionClickListener(0, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 2 inflates the footer; every other type inflates a product cell. attachToRoot is
        // false because RecyclerView adds the view itself.
        if (i == 2) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            LoadingStateBinding loadingStateBinding2 = (LoadingStateBinding) DataBindingUtil.inflate(from, R.layout.product_item_loading, viewGroup, false);
            return new LoadingViewHolder(loadingStateBinding2);
        }
        LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
        ProductListCellBinding productListCellBinding2 = (ProductListCellBinding) DataBindingUtil.inflate(from2, R.layout.product_list_cell_activity, viewGroup, false);
        return new ProductCellViewHolder(productListCellBinding2);
    }
}
