/*
 * Binds a cancel-reservation screen to six variables (a registration, a cancel reservation, two
 * click listeners, a subtitle and a view model) and to four LiveData values fetched from the view
 * model. Each setter stores its value in the base class field, sets one bit in dirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. Bit 1024 is the full-bind bit set by invalidateAll,
 * and every mask tested in executeBindings includes it, so a full bind touches every view.
 * LiveData changes come back through onFieldChange as bits 1 to 8, and setVariable routes numeric
 * variable ids to the matching setters.
 */
package app.registration.binding;

import anc.feature.registration.R;
import anc.feature.registration.repo.domain.CancelReservation;
import anc.feature.registration.repo.domain.RegistrationEntity;
import anc.feature.registration.view.cancel.CancelReservationFeeListView;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import theme.ColorBinder;
import theme.ColorTheme;
import focus.ViewFocusHelper;
import viewmodel.CancelReservationVM;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class CancelReservationBinding extends CancelReservationBindingBase {
    /**
     * Pending-update bits: 1, 2, 4 and 8 for the loading, error, notice and content-shown
     * LiveData, 16 icon listener, 32 registration, 64 cancel listener, 128 cancel reservation, 256
     * view model, 512 subtitle and 1024 full bind. Zero means nothing is pending. Apart from the
     * constructor, every read and write here happens inside synchronized (this).
     */
    public long dirtyFlags;
    public final ImageView cancelReservationError;
    public final TextView cancelReservationLocationName;
    public final TextView cancelReservationName;
    public final TextView cancelReservationRefundError;
    public final TextView cancelReservationRefundedFee;
    public final TextView cancelReservationTitle;
    /**
     * Maps the layout ids of views that carry no binding expressions to their slot in the array
     * mapBindings fills, so slots 16 to 18 are located by id instead of by tag.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.top_bar, 16);
        idMap.put(R.id.content, 17);
        idMap.put(R.id.registration_information, 18);
    }

    /**
     * Collects the 19 view slots, 0 to 18, from the inflated layout and hands the array to the
     * private constructor, which casts each slot to its view type.
     */
    public CancelReservationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, idMap));
    }

    private CancelReservationBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 11, 15, 13, 9, 1, 4, 12, 8 and 3 become the base class view fields; their order
        // must match the base constructor's parameters, since each one is cast to a fixed view
        // type and a mismatch fails with ClassCastException.
        super(bindingComponent, view, (MaterialButton) objArr[11], (CancelReservationFeeListView) objArr[15], (MaterialCardView) objArr[13], (TextView) objArr[9], (AppCompatImageView) objArr[1], (MaterialCardView) objArr[4], (ProgressBar) objArr[12], (TextView) objArr[8], (LinearLayout) objArr[3]);
        // All bits set until invalidateAll at the end of the constructor narrows them to the
        // full-bind bit.
        this.dirtyFlags = -1L;
        // views bound by id only; this binding does not use them
        ConstraintLayout contentLayout = (ConstraintLayout) objArr[17];
        MaterialCardView registrationInformation = (MaterialCardView) objArr[18];
        FrameLayout topBar = (FrameLayout) objArr[16];
        MaterialButton materialButton = this.confirmCancelBtn;
        // Clears the tag that mapBindings used to locate each bound view; every slot with bindings
        // gets the same treatment, and setRootTag then links the root view to this binding.
        materialButton.setTag(null);
        this.feeListView.setTag(null);
        this.fuelRegText.setTag(null);
        this.infoText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slots 10, 14, 2, 5, 6 and 7 are held only by this class; in executeBindings slot 10
        // shows the participant line, 14 the error text, 2 the confirmation heading, 5 the tip
        // icon, 6 the tip message and 7 the registration name.
        TextView textView5 = (TextView) objArr[10];
        this.cancelReservationRefundedFee = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[14];
        this.cancelReservationRefundError = textView6;
        textView6.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.cancelReservationName = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) objArr[5];
        this.cancelReservationError = imageView;
        imageView.setTag(null);
        TextView textView4 = (TextView) objArr[6];
        this.cancelReservationLocationName = textView4;
        textView4.setTag(null);
        TextView textView7 = (TextView) objArr[7];
        this.cancelReservationTitle = textView7;
        textView7.setTag(null);
        this.infoIcon.setTag(null);
        this.layoutInfo2.setTag(null);
        this.submitProgress.setTag(null);
        this.subtitleTop.setTag(null);
        this.content.setTag(null);
        setRootTag(view);
        // Marks a full bind and schedules it, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Stores the value, sets bit 128 under the lock so only the tip block reruns, notifies
     * observers of variable id 25 and schedules a rebind; each setter below follows the same steps
     * with its own bit and id.
     */
    @Override // app.registration.binding.CancelReservationBindingBase
    public final void setCancelReservation(CancelReservation cancelReservation) {
        this.cancelReservation = cancelReservation;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // app.registration.binding.CancelReservationBindingBase
    public final void setRegistration(RegistrationEntity registrationEntity) {
        this.registration = registrationEntity;
        synchronized (this) {
            // Bit 32 reruns the registration block: location, participant line and registration
            // name.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // app.registration.binding.CancelReservationBindingBase
    public final void setOnIconClickListener(View.OnClickListener onClickListener) {
        this.onIconClickListener = onClickListener;
        synchronized (this) {
            // Bit 16 only reattaches the info icon's click listener.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override // app.registration.binding.CancelReservationBindingBase
    public final void setOnCancelClickListener(View.OnClickListener onClickListener) {
        this.onCancelClickListener = onClickListener;
        synchronized (this) {
            // Bit 64 only reattaches the confirm button's click listener.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Snapshots and clears the pending bits under the lock, so a setter running meanwhile sets
        // fresh bits and triggers another pass instead of being lost. The variables are then read
        // once into locals and each view block runs only when its mask meets the snapshot.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onIconClickListener = this.onIconClickListener;
        RegistrationEntity registration = this.registration;
        View.OnClickListener onCancelClickListener = this.onCancelClickListener;
        CancelReservation cancelReservation = this.cancelReservation;
        CancelReservationVM viewModel = this.viewModel;
        String subtitle = this.subtitle;
        int themeColor;
        // The theme primary colour is read only on a full bind; an unset theme throws
        // UninitializedPropertyAccessException instead of falling back to a default tint.
        if ((dirty & 0x400L) != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            themeColor = colorTheme.primaryColor;
        } else {
            themeColor = 0;
        }
        // Mask 0x420 is the registration bit 32 plus the full-bind bit 1024.
        long registrationDirty = dirty & 0x420L;
        String name;
        String participantText;
        int participantVisibility;
        String locationName;
        if (registrationDirty != 0L) {
            String attendeeName;
            // With no registration all three strings stay null, and the attendee check below
            // treats null as empty.
            if (registration != null) {
                locationName = registration.locationName();
                attendeeName = registration.getAttendeeName();
                name = registration.getName();
            } else {
                name = null;
                locationName = null;
                attendeeName = null;
            }
            boolean empty = TextUtils.isEmpty(attendeeName);
            // The format string is filled even for a null or empty attendee; for attendee "" the
            // text is built but participantVisibility becomes GONE, while any non-empty name makes
            // it VISIBLE.
            participantText = this.cancelReservationRefundedFee.getResources().getString(R.string.registration_participant_format, attendeeName);
            if (registrationDirty != 0L) {
                // Bits 2048 and 4096 go only into this local copy; no later mask tests them.
                dirty |= empty ? 4096L : 2048L;
            }
            participantVisibility = empty ? View.GONE : View.VISIBLE;
        } else {
            participantText = null;
            name = null;
            locationName = null;
            participantVisibility = 0;
        }
        long cancelClickDirty = dirty & 0x440L;
        // The masked value is never negative, so this is 1 when the cancel listener bit 64 or the
        // full-bind bit is pending and 0 otherwise.
        int cancelClickChanged = cancelClickDirty < 0L ? -1 : cancelClickDirty == 0L ? 0 : 1;
        // Mask 0x502 is the error LiveData bit 2, the view model bit 256 and full bind; a new view
        // model triggers a re-read because the error LiveData is fetched from whichever view model
        // is current.
        long errorDirty = dirty & 0x502L;
        // Fallback string resource handed to errorText along with the current error; 0 when the
        // error block will not run.
        int errorFallback = errorDirty != 0L ? R.string.registration_this_program_cannot_be_cancelled : 0;
        long reservationDirty = dirty & 0x480L;
        int topTipsMessage;
        int topTipBackgroundColor;
        int topTipIcon;
        boolean refund;
        int topTipTextColor;
        // A null cancel reservation leaves every tip value at 0 and refund false, which below
        // clears the tip text, hides the tip card and passes 0 for icon and colours.
        if (reservationDirty != 0L && cancelReservation != null) {
            topTipBackgroundColor = cancelReservation.getTopTipBackgroundColor();
            topTipIcon = cancelReservation.getTopTipIcon();
            refund = cancelReservation.isRefund();
            topTipTextColor = cancelReservation.getTopTipTextColor();
            topTipsMessage = cancelReservation.getTopTipsMessage();
        } else {
            topTipsMessage = 0;
            topTipBackgroundColor = 0;
            topTipIcon = 0;
            refund = false;
            topTipTextColor = 0;
        }
        boolean submitVisible;
        boolean loading;
        boolean noticeVisible;
        Throwable error;
        // Mask 0x50f covers the four LiveData bits, the view model bit and full bind; each inner
        // block refetches one LiveData from the view model and re-registers it.
        if ((dirty & 0x50fL) != 0L) {
            if ((dirty & 0x501L) != 0L) {
                androidx.lifecycle.LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getContentLoading();
                } else {
                    loadingData = null;
                }
                // Registers the LiveData under local field id 0 so its changes return through
                // onFieldChange as bit 1; passing null drops any earlier registration for that id.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the progress
                // bar stays hidden until loading is known.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if (errorDirty != 0L) {
                androidx.lifecycle.LiveData errorData;
                if (viewModel != null) {
                    errorData = viewModel.getError();
                } else {
                    errorData = null;
                }
                // Local field id 1 maps to bit 2 in onFieldChange.
                updateLiveDataRegistration(1, errorData);
                if (errorData != null) {
                    error = (Throwable) errorData.getValue();
                } else {
                    error = null;
                }
            } else {
                error = null;
            }
            if ((dirty & 0x504L) != 0L) {
                androidx.lifecycle.LiveData noticeData;
                if (viewModel != null) {
                    noticeData = viewModel.showNotice;
                } else {
                    noticeData = null;
                }
                // Local field id 2 maps to bit 4 in onFieldChange.
                updateLiveDataRegistration(2, noticeData);
                noticeVisible = ViewDataBinding.safeUnbox(noticeData != null ? (Boolean) noticeData.getValue() : null);
            } else {
                noticeVisible = false;
            }
            if ((dirty & 0x508L) != 0L) {
                androidx.lifecycle.LiveData submitData;
                if (viewModel != null) {
                    submitData = viewModel.getContentShow();
                } else {
                    submitData = null;
                }
                // Local field id 3 maps to bit 8; this one value drives both the confirm button
                // and the content container.
                updateLiveDataRegistration(3, submitData);
                submitVisible = ViewDataBinding.safeUnbox(submitData != null ? (Boolean) submitData.getValue() : null);
            } else {
                submitVisible = false;
            }
        } else {
            error = null;
            noticeVisible = false;
            loading = false;
            submitVisible = false;
        }
        long subtitleDirty = dirty & 0x600L;
        // One-time setup on a full bind: focus border and label on the confirm button, focus
        // removal on the fee list, the heading text, and the info icon's border and tint.
        if ((dirty & 0x400L) != 0L) {
            BindingAdaptersKt.setFocusBorder(this.confirmCancelBtn, true);
            MaterialButton confirmButton = this.confirmCancelBtn;
            ViewExtKt.setUnifiedText(confirmButton, confirmButton.getResources().getString(R.string.registration_submit));
            BindingAdaptersKt.removeViewFocus(this.feeListView, true);
            TextView nameView = this.cancelReservationName;
            ViewExtKt.setUnifiedText(nameView, nameView.getResources().getString(R.string.registration_comfirm_cancellation));
            BindingAdaptersKt.setFocusBorder(this.infoIcon, true);
            // setImageTintList exists only from API 21, so older devices keep the icon's own
            // colours.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.infoIcon.setImageTintList(ColorStateList.valueOf(themeColor));
            }
        }
        if (cancelClickChanged != 0) {
            this.confirmCancelBtn.setOnClickListener(onCancelClickListener);
        }
        // The confirm button's visibility and focus, and the content container's visibility, all
        // follow the content-shown value.
        if ((dirty & 0x508L) != 0L) {
            ViewExtKt.setVisible(this.confirmCancelBtn, submitVisible);
            ViewFocusHelper.updateFocus(this.confirmCancelBtn, submitVisible);
            ViewExtKt.setVisible(this.content, submitVisible);
        }
        if ((dirty & 0x504L) != 0L) {
            ViewExtKt.setVisible(this.fuelRegText, noticeVisible);
        }
        // Location goes to infoText, the participant line and its visibility to slot 10, and the
        // registration name to slot 7.
        if ((dirty & 0x420L) != 0L) {
            BindingAdaptersKt.bindText(this.infoText, locationName);
            ViewExtKt.setUnifiedText(this.cancelReservationRefundedFee, participantText);
            this.cancelReservationRefundedFee.setVisibility(participantVisibility);
            BindingAdaptersKt.bindText(this.cancelReservationTitle, name);
        }
        if (errorDirty != 0L) {
            // errorText receives the error, which may be null, together with the fallback resource
            // chosen above.
            BindingAdaptersKt.errorText(this.cancelReservationRefundError, error, errorFallback);
        }
        if (reservationDirty != 0L) {
            ViewExtKt.setImageResourceOrHide(this.cancelReservationError, topTipIcon);
            ColorBinder.applyTint(this.cancelReservationError, topTipTextColor);
            TextView tipView = this.cancelReservationLocationName;
            // Resource id 0 means no message, so the text is cleared instead of being looked up;
            // any other id is resolved and passed through unify.
            if (topTipsMessage == 0) {
                tipView.setText("");
            } else {
                String message = tipView.getContext().getString(topTipsMessage);
                tipView.setText(LocalizationManagerKt.unify(message));
            }
            // The tip icon tint and tip message colour share the reservation's text colour.
            ViewExtKt.setTextColorInt(this.cancelReservationLocationName, topTipTextColor);
            // The tip card shows only for a refund and takes the reservation's background colour.
            ViewExtKt.setVisible(this.layoutInfo2, refund);
            ViewExtKt.setCardColor(this.layoutInfo2, topTipBackgroundColor);
        }
        // Mask 0x410 is the icon listener bit 16 with full bind.
        if ((dirty & 0x410L) != 0L) {
            this.infoIcon.setOnClickListener(onIconClickListener);
        }
        // The progress bar follows the loading value from local field id 0.
        if ((dirty & 0x501L) != 0L) {
            ViewExtKt.setVisible(this.submitProgress, loading);
        }
        // Mask 0x600 is the subtitle bit 512 with full bind.
        if (subtitleDirty != 0L) {
            BindingAdaptersKt.bindText(this.subtitleTop, subtitle);
        }
    }

    @Override // app.registration.binding.CancelReservationBindingBase
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override // app.registration.binding.CancelReservationBindingBase
    public final void setViewModel(CancelReservationVM cancelReservationVM) {
        this.viewModel = cancelReservationVM;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since the full-bind bit is in every mask, any other pending
            // bits are covered by the same pass.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (121 == i) {
            setOnIconClickListener((View.OnClickListener) obj);
            return true;
        }
        if (46 == i) {
            setRegistration((RegistrationEntity) obj);
            return true;
        }
        if (189 == i) {
            setOnCancelClickListener((View.OnClickListener) obj);
            return true;
        }
        if (25 == i) {
            setCancelReservation((CancelReservation) obj);
            return true;
        }
        if (266 == i) {
            setViewModel((CancelReservationVM) obj);
            return true;
        }
        if (251 != i) {
            return false;
        }
        setSubtitle((String) obj);
        return true;
    }
}
