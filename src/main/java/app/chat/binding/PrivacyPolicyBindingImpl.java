/*
 * Binds the privacy notice screen. A loading LiveData switches between the scroll view and a
 * loading container, and a policy LiveData decides which notice string fills the policy text. When
 * the policy value is non-empty, the notice is formatted from that value and the agency name, with
 * links and a focus border turned on; when it is empty, the notice is formatted from the separate
 * content variable instead. Setters and LiveData changes each set a bit in mDirtyFlags, and
 * executeBindings reads and clears them, re-registers observers and rebinds only the matching
 * views. The title, link color and scroll focus setting are applied only on the full refresh from
 * invalidateAll.
 */
package app.chat.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;

public final class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding  {

    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout loadingContainer;
    @NonNull
    public final TextView titleText;
    // variables
    public long mDirtyFlags = -1L;

    public PrivacyPolicyBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots. Slot 3 is the policy text, and slots 1, 2 and 4 are the
        // title, scroll view and loading container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            );
        this.policyText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[4];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits in mDirtyFlags, which starts as all ones: 0x1 loading LiveData, 0x2 policy
                // LiveData, 0x4 view model, 0x8 content, 0x10 full refresh. 0x20 (policy not
                // empty) and 0x40 (policy empty) are set only on the local copy in
                // executeBindings. Assigning 0x10 alone reruns everything: every input mask there
                // contains it, and the policy section then sets 0x20 or 0x40 for the rest.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the view model and content ids return false.
        if (266 == variableId) {
            setViewModel((com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM) variable);
        }
        else if (207 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public final void setContent(@Nullable java.lang.String Content) {
        this.content = Content;
        synchronized(this) {
            // Bit 0x8 reruns only the policy text section (mask 0x1e), since content is used only
            // in the no-link notice.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData and slot 1 the policy text LiveData, matching the
        // updateLiveDataRegistration calls. Each one marks its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return ViewModelDirtyMask0((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return ViewModelDirtyMask1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean ViewModelDirtyMask0(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPrivacyPolicyLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean ViewModelDirtyMask1(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrivacyPolicy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so updates during this pass go to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM viewModel = this.viewModel;
        java.lang.String content = this.content;
        java.lang.String viewModelPrivacyPolicyGetValue;
        boolean privacyPolicyEmpty;
        boolean safeUnboxViewModelPrivacyPolicyLoading;
        boolean notViewModelPrivacyPolicyLoading;
        boolean privacyPolicyNotEmpty;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrivacyPolicyLoading = null;
                        if (viewModel != null) {
                            // read viewModel.privacyPolicyLoading
                            viewModelPrivacyPolicyLoading = viewModel.getPrivacyPolicyLoading();
                        }
                        updateLiveDataRegistration(0, viewModelPrivacyPolicyLoading);
                        safeUnboxViewModelPrivacyPolicyLoading = ViewDataBinding.safeUnbox(viewModelPrivacyPolicyLoading != null
                                ? viewModelPrivacyPolicyLoading.getValue() : null);
                        // Loading and not-loading are derived together, so the scroll view and
                        // loading container always receive opposite values. A null model or
                        // LiveData counts as not loading.
                        notViewModelPrivacyPolicyLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxViewModelPrivacyPolicyLoading));
                } else {
                        safeUnboxViewModelPrivacyPolicyLoading = false;
                        notViewModelPrivacyPolicyLoading = false;
                }
                // Mask 0x1e includes the content bit, so a new content string also re-reads the
                // policy value and reformats the notice.
                if ((dirtyFlags & 0x1eL) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> viewModelPrivacyPolicy = null;
                        if (viewModel != null) {
                            // read viewModel.privacyPolicy
                            viewModelPrivacyPolicy = viewModel.getPrivacyPolicy();
                        }
                        updateLiveDataRegistration(1, viewModelPrivacyPolicy);
                        if (viewModelPrivacyPolicy != null) {
                            // read viewModel.privacyPolicy.getValue()
                            viewModelPrivacyPolicyGetValue = viewModelPrivacyPolicy.getValue();
                        } else {
                            viewModelPrivacyPolicyGetValue = null;
                        }
                        // TextUtils.isEmpty treats both null and an empty string as empty, so a
                        // missing model or an unset LiveData selects the no-link notice.
                        privacyPolicyEmpty = TextUtils.isEmpty(viewModelPrivacyPolicyGetValue);
                    if((dirtyFlags & 0x1eL) != 0) {
                        // The result is stored as an extra bit (0x40 empty, 0x20 not empty) so
                        // that the formatting code below knows which string to build.
                        if(privacyPolicyEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        privacyPolicyNotEmpty = !privacyPolicyEmpty;
                } else {
                        privacyPolicyEmpty = false;
                        privacyPolicyNotEmpty = false;
                        viewModelPrivacyPolicyGetValue = null;
                }
        } else {
                privacyPolicyNotEmpty = false;
                privacyPolicyEmpty = false;
                notViewModelPrivacyPolicyLoading = false;
                safeUnboxViewModelPrivacyPolicyLoading = false;
                viewModelPrivacyPolicyGetValue = null;
        }

        java.lang.String viewModelAgencyName;
        java.lang.String privacyNoticeWithLink;
        // The agency name is read only when one of the derived bits is set, which happens whenever
        // the policy section ran.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agencyName
                    viewModelAgencyName = viewModel.getAgencyName();
                } else {
                    viewModelAgencyName = null;
                }
                // Example: a non-empty policy value sets 0x20, so the notice is formatted from
                // that value and the agency name, and the no-link string below stays null.
                privacyNoticeWithLink = (dirtyFlags & 0x20L) != 0
                        ? this.policyText.getResources().getString(R.string.chat_privacy_notice_content, viewModelPrivacyPolicyGetValue, viewModelAgencyName) : null;
        } else {
                viewModelAgencyName = null;
                privacyNoticeWithLink = null;
        }
        // With an empty policy, the content variable and the agency name fill the no-link notice
        // instead. A null content is passed to the formatter as is.
        java.lang.String privacyNoticeNoLink = (dirtyFlags & 0x40L) != 0
                ? this.policyText.getResources().getString(R.string.chat_privacy_notice_content_no_link, content, viewModelAgencyName) : null;
        // Outside the 0x1e case this is null, but the only view that uses it is behind the same
        // test.
        java.lang.String privacyNoticeText = (dirtyFlags & 0x1eL) != 0 ? (privacyPolicyEmpty ? privacyNoticeNoLink : privacyNoticeWithLink) : null;

        if ((dirtyFlags & 0x16L) != 0) {

                // The focus border follows non-emptiness. Guard 0x16 leaves out the content bit,
                // since content does not change emptiness.
                com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.setFocusBorder(this.policyText, privacyPolicyNotEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                    this.policyText.setLinkTextColor(getColorFromResource(this.policyText, R.color.chat_biz_standard_primary));
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.titleText, this.titleText.getResources().getString(R.string.chat_privacy_notice));

                com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.removeViewFocus(this.scrollView, true);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                    // The third argument is true only for the notice built with the policy value.
                    BindingAdaptersKt.bindHtmlText(this.policyText, privacyNoticeText, privacyPolicyNotEmpty);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.scrollView, notViewModelPrivacyPolicyLoading);

                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.loadingContainer, safeUnboxViewModelPrivacyPolicyLoading);
        }
    }
}
