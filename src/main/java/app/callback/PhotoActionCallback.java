/*
 * Dispatches one Function1 call by kind, with a single bound target and no bound argument. Kind 0
 * logs a save event for the current photo and shows a "photo saved" popup. Kind 1 copies a Boolean
 * into the product page view model's hasContent. Kinds 2 and 3 build a block from the target and
 * the value and return what CoroutineHelper.create makes of it. Any other kind shows the
 * fragment's loading dialog for true and dismisses it for false.
 */
package app.callback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;

import coroutine.CoroutineHelper;
import app.logging.TimeUtil;
import app.schedule.web.WebScheduleViewModel;
import app.schedule.web.WebScheduleViewModel.RequestUrlCoroutine;
import app.tracklog.TrackLogger;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.product.view.ProductPage;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.R;
import com.pelvivio.link.photo.repo.domain.Photo;
import com.pelvivio.track.tracklog.domain.ReqTrackLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import loader.ItemLoader;
import toast.PopupToast;
import ui.BaseFragment;

/* Shared single-argument callback; {@code kind} selects the behaviour. */
public final class PhotoActionCallback implements Function1 {
    /**
     * 0 to 3 select their own branches; any other value reaches the loading-dialog branch.
     */
    public final int kind;
    /**
     * Activity, product page, loader, schedule view model or fragment, matching kind.
     */
    public final Object target;

    public PhotoActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DateGroupPhotoViewerActivity activity = (DateGroupPhotoViewerActivity) target;
                Unit it = (Unit) obj;
                DateGroupPhotoViewerActivity.Companion companion = DateGroupPhotoViewerActivity.Companion;
                // The Unit value carries nothing; the check only rejects null.
                Intrinsics.checkNotNullParameter(it, "it");
                TrackLogger trackLogger = activity.getTrackLogger();
                ReqTrackLog.Companion.getClass();
                TimeUtil.INSTANCE.getClass();
                // The timestamp is taken before the current photo is checked, so it marks when the
                // save was reported.
                long timestamp = TimeUtil.now();
                Photo currentPhoto = activity.getCurrentPhoto();
                // With no photo on screen this throws instead of logging without a uuid.
                if (currentPhoto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPhoto");
                    throw null;
                }
                // Only the photo uuid and the timestamp vary per call; every other field is null
                // or zero.
                trackLogger.trackLog(new ReqTrackLog(null, null, 0, null, 3000, null, null, 0, currentPhoto.getUuid(), null, timestamp));
                Handler handler = PopupToast.handler;
                String photoSaved = activity.getString(R.string.photo_saved);
                Intrinsics.checkNotNullExpressionValue(photoSaved, "getString(...)");
                PopupToast.Companion.show(activity, LocalizationManagerKt.unify(photoSaved), null);
                return Unit.INSTANCE;
            case 1:
                ProductPage page = (ProductPage) target;
                // Unboxing throws NullPointerException if the value is null.
                boolean booleanValue = (Boolean) obj;
                page.getViewModel().hasContent = booleanValue;
                return Unit.INSTANCE;
            case 2:
                ItemLoader loader = (ItemLoader) target;
                // The Integer value goes into the load block together with the loader, and the
                // last constructor argument is null.
                return CoroutineHelper.create(new ItemLoader.LoadBlock(loader, (Integer) obj, null));
            case 3:
                WebScheduleViewModel viewModel = (WebScheduleViewModel) target;
                Long processedPhotoId = (Long) obj;
                return CoroutineHelper.create(new RequestUrlCoroutine(viewModel, processedPhotoId, null));
            default:
                BaseFragment fragment = (BaseFragment) target;
                // A null value throws on unboxing, the same as in kind 1.
                if ((Boolean) obj) {
                    // The dialog is created once per fragment, stored and reused. It is
                    // cancelable, so the user can dismiss it with back.
                    if (fragment.loadingDialog == null) {
                        ProgressDialog progressDialog = new ProgressDialog(fragment.requireContext());
                        String string = fragment.getString(com.pelvivio.link.common.R.string.common_loading);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        progressDialog.setMessage(LocalizationManagerKt.unify(string));
                        progressDialog.setCancelable(true);
                        fragment.loadingDialog = progressDialog;
                    }
                    Dialog dialog = fragment.loadingDialog;
                    // Shows the dialog only when it is not already visible, so repeated true
                    // values don't stack show calls.
                    if (dialog == null || !dialog.isShowing()) {
                        Dialog currentDialog = fragment.loadingDialog;
                        if (currentDialog != null) {
                            currentDialog.show();
                        }
                    }
                } else {
                    // Dismissing keeps the stored dialog, so the next true shows the same instance
                    // again.
                    Dialog activeDialog = fragment.loadingDialog;
                    if (activeDialog != null) {
                        activeDialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
