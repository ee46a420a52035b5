/*
 * Dispatches one Function1 call by kind, with a target and argument bound at construction. Kind 0
 * applies a media detail's like count and like status to the viewer only when the detail's uuid
 * matches the photo on screen. Kind 1 passes the value to SingleLiveEvent.onEventChanged together
 * with the bound observer. Any other kind runs the DAO's group delete on the supplied connection.
 */
package app.callback;

import com.pelvivio.lib.arch.livedata.SingleLiveEvent;
import com.pelvivio.lib.chat.database.daos.GroupEntityDao_Impl;
import com.pelvivio.lib.chat.database.entities.GroupEntity;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.repo.domain.MediaDetail;
import com.pelvivio.link.photo.repo.domain.Photo;

import app.photo.binding.DateGroupViewerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Shared single-argument callback with one bound argument; {@code kind} selects the behaviour. */
public final class MediaDetailCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MediaDetailCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Case 1 and default forward to static helpers (default returns its result unchanged);
        // argument must be the type each casts to.
        switch (kind) {
            case 0:
                DateGroupPhotoViewerActivity activity = (DateGroupPhotoViewerActivity) target;
                DateGroupViewerBinding binding = (DateGroupViewerBinding) argument;
                MediaDetail mediaDetail = (MediaDetail) obj;
                DateGroupPhotoViewerActivity.Companion companion = DateGroupPhotoViewerActivity.Companion;
                // A null detail throws before any comparison is made.
                Intrinsics.checkNotNullParameter(mediaDetail, "mediaDetail");
                String mediaUuid = mediaDetail.getMediaUuid();
                Photo currentPhoto = activity.getCurrentPhoto();
                // Throws if no current photo is set, so details must only arrive once a photo is
                // shown.
                if (currentPhoto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPhoto");
                    throw null;
                }
                // Details for any other photo, e.g. one that arrives after the user pages away,
                // are dropped without effect.
                if (Intrinsics.areEqual(mediaUuid, currentPhoto.getUuid())) {
                    activity.updateLikeInfo(binding, mediaDetail.getLikeCount(), mediaDetail.getLikeStatus());
                }
                return Unit.INSTANCE;
            case 1:
                SingleLiveEvent.onEventChanged((SingleLiveEvent) target, (androidx.lifecycle.Observer) argument, obj);
                return Unit.INSTANCE;
            default:
                return GroupEntityDao_Impl.deleteGroupInTx((GroupEntityDao_Impl) target, (GroupEntity) argument, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
