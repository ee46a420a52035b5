/*
 * Binds the payment page to a view model that exposes three LiveData booleans, and to three click
 * listeners. Each setter ORs in its own dirty bit (0x8 reload, 0x10 close, 0x20 pay, 0x40 view
 * model) and requests a rebind. A change in an observed LiveData reaches onFieldChange, which ORs
 * in 0x1, 0x2 or 0x4. invalidateAll sets 0x80, which every mask includes. executeBindings takes
 * and clears the bits, re-reads and re-registers only the LiveData whose own bit, the view-model
 * bit or 0x80 is set, then updates the views whose masks overlap.
 */
package app.registration.binding;

import anc.feature.registration.ResourceIds;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import focus.ViewFocusHelper;
import viewmodel.PCIPageVM;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

public final class PaymentBindingImpl extends PaymentBinding {
    /**
     * These four views are found by resource id rather than by binding tag and fill slots 8 to 11.
     */
    public static final SparseIntArray paymentViewIdMap;

    static {
        paymentViewIdMap = new SparseIntArray();
        paymentViewIdMap.put(ResourceIds.IdResources.title_layout, 8);
        paymentViewIdMap.put(ResourceIds.IdResources.total_due, 9);
        paymentViewIdMap.put(ResourceIds.IdResources.divider, 10);
        paymentViewIdMap.put(ResourceIds.IdResources.payment_view_container, 11);
    }

    /**
     * Bits 0x1 to 0x4 mark LiveData changes, 0x8 to 0x40 setter calls and 0x80 a full rebind; the
     * constructor sets all ones and invalidateAll then replaces that with 0x80.
     */
    public long dirtyFlags;

    public final TextView messageText;

    public PaymentBindingImpl(DataBindingComponent component, View bindingRoot) {
        // Twelve slots: 0 to 7 hold the views kept by this class or its base, and 8 to 11 come
        // from the id map.
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 12,
                null, paymentViewIdMap));
    }

    private PaymentBindingImpl(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        // titleText comes from slot 9, the view whose id is total_due; slots 8, 10 and 11 are not
        // kept.
        super(component, bindingRoot, (MaterialButton) bindings[7], (ImageView) bindings[1],
                (LinearLayout) bindings[2], (ProgressBar) bindings[6], (MaterialButton) bindings[4],
                (TextView) bindings[9], (WebView) bindings[5]);

        dirtyFlags = -1;
        payButton.setTag(null);
        closeIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        contentLayout.setTag(null);
        messageText = (TextView) bindings[3];
        messageText.setTag(null);
        loadingBar.setTag(null);
        reloadButton.setTag(null);
        webView.setTag(null);
        setRootTag(bindingRoot);

        invalidateAll();
    }

    @Override
    public final void setSecondaryClickListener(View.OnClickListener SecondaryClick) {
        this.mSecondaryClickListener = SecondaryClick;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public final void setImageClickListener(View.OnClickListener imageClick) {
        this.mImageClickListener = imageClick;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public final void setFirstClickListener(View.OnClickListener FirstClick) {
        this.mFirstClickListener = FirstClick;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(PCIPageVM item) {
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Inputs are read after the flags are taken, so a setter that runs later marks its bit
        // again for the next pass.
        View.OnClickListener secondaryClick = mSecondaryClickListener;
        View.OnClickListener imageClickListener = mImageClickListener;
        View.OnClickListener firstClickListener = mFirstClickListener;
        PCIPageVM model = mViewModel;
        int colorPrimary = 0;
        LiveData<Boolean> payEnabled = null;
        LiveData<Boolean> loading = null;
        boolean payEnabledValue = false;
        boolean loadingValue = false;
        LiveData<Boolean> contentVisible = null;
        boolean contentVisibleValue = false;

        // 0xc7 is any LiveData bit, the view-model bit or a full rebind; when only listener bits
        // are set, no LiveData is read.
        if ((dirtyFlags & 0xc7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    payEnabled = model.payEnabledData;
                } else {
                    payEnabled = null;
                }
                // Points slot 0 at the current model's payEnabledData; with a null model this
                // removes the earlier observer, so a cleared model no longer causes rebinds.
                updateLiveDataRegistration(0, payEnabled);

                if (payEnabled != null) {
                    // safeUnbox maps a null value to false, so with no model or no value the pay
                    // button and web view updates below receive false.
                    payEnabledValue = ViewDataBinding.safeUnbox(payEnabled.getValue());
                }
            }
            // Example: when loadingData changes, onFieldChange sets 0x2, so only this branch
            // re-reads; 0xc1 and 0xc4 do not match, and those views are left as they are.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (model != null) {
                    loading = model.loadingData;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(1, loading);

                if (loading != null) {
                    loadingValue = ViewDataBinding.safeUnbox(loading.getValue());
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (model != null) {
                    contentVisible = model.contentVisibleData;
                } else {
                    contentVisible = null;
                }
                updateLiveDataRegistration(2, contentVisible);

                if (contentVisible != null) {
                    contentVisibleValue = ViewDataBinding.safeUnbox(contentVisible.getValue());
                }
            }
        }

        // Runs only after invalidateAll: it sets the localized texts on the pay, message and
        // reload views and colors the reload button's text and stroke with the primary color.
        if ((dirtyFlags & 0x80L) != 0) {
            // the theme is a lateinit value and must be set before binding
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            colorPrimary = colorTheme.colorPrimary;
            BindingAdaptersKt.setFocusBorder(payButton, true);
            ViewExtKt.setUnifiedText(payButton, payButton.getResources().getString(ResourceIds.string.registration_pay));
            BindingAdaptersKt.setFocusBorder(closeIcon, true);
            ViewExtKt.setUnifiedText(messageText, messageText.getResources().getString(ResourceIds.string.network_error_no_connection_msg));
            ViewExtKt.setUnifiedText(reloadButton, reloadButton.getResources().getString(ResourceIds.string.theme_reload));
            reloadButton.setTextColor(colorPrimary);
            reloadButton.setStrokeColor(ColorStateList.valueOf(colorPrimary));
        }

        if ((dirtyFlags & 0xa0L) != 0) { // For buttons, set click listeners
            payButton.setOnClickListener(firstClickListener);
        }
        // The one payEnabled value drives two views: the pay button's focus state and the web
        // view's visibility.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewFocusHelper.setFocusEnabled(payButton, payEnabledValue);
            ViewExtKt.setVisible(webView, payEnabledValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            closeIcon.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewExtKt.setVisible(contentLayout, contentVisibleValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewExtKt.setVisible(loadingBar, loadingValue);
        }
        // 0x88 means setSecondaryClickListener or a full rebind, and either reattaches the reload
        // listener.
        if ((dirtyFlags & 0x88L) != 0) {
            reloadButton.setOnClickListener(secondaryClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits with 0x80, so the next pass re-reads every LiveData
            // and reapplies every listener and text.
            dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateLiveDataRegistration calls; returning true tells the
        // library that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPayEnabledData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoadingData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelContentVisibleData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPayEnabledData(LiveData<Boolean> ViewModelPayEnabledData, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is refused and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingData(LiveData<Boolean> ViewModelLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentVisibleData(LiveData<Boolean> ViewModelContentVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the ids that the setters pass to notifyPropertyChanged; an unknown id returns false,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (180 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        } else if (121 == variableId) {
            setImageClickListener((View.OnClickListener) variable);
        } else if (172 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (266 == variableId) {
            setViewModel((PCIPageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
