/*
 * Receives the ApiResult of a location-detail load and fills the online meeting section of an
 * OnlineEventView. It first clears the parent fragment's loading state. On success it hides the
 * section when there is no meeting, or otherwise binds the meeting, attaches mode-0 URL, phone and
 * extra-info click listeners, applies the current theme text colour and sets the localized labels.
 * On failure it hides the section and shows an error dialog, and it returns Unit so it can serve
 * as a Kotlin function value.
 */
package app.location.detail;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.util2.ApiResult;

import kotlin.jvm.functions.Function1;

import theme.ThemeHolder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.link.location.ResourceIds;
import com.pelvivio.link.location.repo.LocationDetailEntity;
import com.pelvivio.link.location.repo.OnlineMeetingEntity;
import com.pelvivio.link.location.view.OnlineEventView;

import app.actions.RegistrationDetailFragment;

import errors.ErrorDialog;

import meeting.OnlineMeetingViewBinding;

public final class OnlineMeetingBinder implements Function1 {
    public final OnlineEventView eventView;
    /**
     * Used only to obtain the activity for the error dialog; the loading flag is cleared through
     * the event view's own parent view instead.
     */
    public final RegistrationDetailFragment parentView;

    public OnlineMeetingBinder(OnlineEventView view, RegistrationDetailFragment parent) {
        eventView = view;
        parentView = parent;
    }

    @Override
    public final Object invoke(Object o) {
        ApiResult result = (ApiResult) o;

        // Casting the parent view assumes the event view is hosted by a
        // RegistrationDetailFragment, and it fails otherwise.
        RegistrationDetailFragment parent = (RegistrationDetailFragment) eventView.getParentView();
        OnlineMeetingViewBinding binding = eventView.binding;
        // Loading is cleared before the result is examined, so it ends in every outcome, including
        // the unknown-subtype throw below.
        parent.setLoading(false);
        if (result instanceof ApiResult.Success) {
            LocationDetailEntity entity = (LocationDetailEntity) ((ApiResult.Success) result).getData();
            OnlineMeetingEntity onlineMeetingEntity = entity.getOnlineMeeting();
            // A successful load without an online meeting hides the whole section rather than
            // showing empty fields.
            if (onlineMeetingEntity == null) {
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                binding.bind(onlineMeetingEntity);
                View.OnClickListener listener = new MeetingUrlClickListener(0, onlineMeetingEntity, eventView);
                View.OnClickListener clickListener = new MeetingPhoneClickListener(0, onlineMeetingEntity, eventView);
                View.OnClickListener additionalListener = new MultiActionClickListener(0, eventView, onlineMeetingEntity);
                binding.setUrlListener(listener);
                binding.setPhoneListener(clickListener);
                binding.setAdditionalInfoListener(additionalListener);

                TextView onlineLabel = binding.joinOnlineLabel;
                TextView additionInfoLabel = binding.moreDetailsLabel;

                // Only the details container depends on isEmpty; the join label and the extra-info
                // link stay visible even when it is hidden.
                binding.detailsContainer.setVisibility(onlineMeetingEntity.isEmpty() ? View.GONE : View.VISIBLE);

                // The theme colour is read once when the result arrives, so a later theme change
                // is not applied until the next result is bound.
                onlineLabel.setTextColor(ThemeHolder._colorTheme.textColor);
                binding.urlValue.setTextColor(ThemeHolder._colorTheme.textColor);
                binding.phoneValue.setTextColor(ThemeHolder._colorTheme.textColor);
                binding.sessionIdValue.setTextColor(ThemeHolder._colorTheme.textColor);
                additionInfoLabel.setTextColor(ThemeHolder._colorTheme.textColor);
                binding.passwordValue.setTextColor(ThemeHolder._colorTheme.textColor);

                // Each label is fetched from resources with the event view's context and passed
                // through unify before display.
                onlineLabel.setText(LocalizationManagerKt.unify(eventView.getContext().getString(ResourceIds.string.location_join_us_online)));
                binding.joinByPhoneLabel.setText(LocalizationManagerKt.unify(eventView.getContext().getString(ResourceIds.string.location_join_by_phone)));
                binding.sessionIdLabel.setText(LocalizationManagerKt.unify(eventView.getContext().getString(ResourceIds.string.location_online_session_id)));
                binding.passwordLabel.setText(LocalizationManagerKt.unify(eventView.getContext().getString(ResourceIds.string.location_password)));
                additionInfoLabel.setText(LocalizationManagerKt.unify(eventView.getContext().getString(ResourceIds.string.location_more_details)));
            }
        } else if (result instanceof ApiResult.Failure) {
            binding.rootLayout.setVisibility(View.GONE);
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when a failure arrives.
            FragmentActivity activity = parentView.requireActivity();
            new ErrorDialog(activity, ((ApiResult.Failure) result).getError()).show(null);
        } else {
            // Any ApiResult that is neither Success nor Failure throws instead of returning Unit,
            // after loading has already been cleared.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
