/*
 * Restarts a content page's request when the retry button is clicked. The view model is read from
 * the binding at click time, so a model bound after this listener was made is still used; with
 * none bound, the click does nothing.
 */
package app.listener;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;
import app.ui.binding.RetryButtonBinding;

import android.view.View;

public final class InitializeRequestClickListener implements View.OnClickListener {
    public final RetryButtonBinding owner;

    public InitializeRequestClickListener(RetryButtonBinding retryButtonBinding) {
        this.owner = retryButtonBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentPageViewModel cancelReservationViewModel = this.owner.viewModel;
        if (cancelReservationViewModel != null) {
            cancelReservationViewModel.initializeRequest();
        }
    }
}
