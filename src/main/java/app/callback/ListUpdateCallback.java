/*
 * Dispatches one Function1 call to one of three behaviours chosen by kind. The target and argument
 * are bound at construction, and the caller supplies the invocation value. Kind 0 takes an Event
 * holding a photo list, pushes the list into the pager adapter and keeps the pager's page inside
 * the new list. Kind 1 hands a database connection to the DAO's insert-or-update helper and
 * returns its result. Any other kind opens a waitlist invitation's enroll link through a lazily
 * obtained UrlLauncher. Callers must pair kind with a target and argument of the types that branch
 * casts to, or invoke throws ClassCastException.
 */
package app.callback;

import anc.feature.registration.R;
import anc.feature.registration.repo.domain.WaitlistInvitationEntity;
import anc.feature.registration.view.WaitlistCardsActivity;

import androidx.viewpager2.widget.ViewPager2;

import app.photo.binding.DateGroupViewerBinding;

import com.pelvivio.lib.chat.database.daos.RecentMessageEntityDao_Impl;
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.PhotoPagerAdapter;

import app.event.Event;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import launcher.UrlLauncher;

import java.util.List;

/* Shared single-argument callback with one bound argument; {@code kind} selects the behaviour. */
public final class ListUpdateCallback implements Function1 {
    /**
     * 0 and 1 pick the first two branches; every other value falls through to the default branch.
     */
    public final int kind;
    /**
     * Receiver whose type depends on kind: the viewer binding, the DAO or the waitlist activity.
     */
    public final Object target;
    /**
     * Photo adapter, entity to save, or Lazy UrlLauncher, matching kind.
     */
    public final Object argument;

    public ListUpdateCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ViewPager2 photoPager = ((DateGroupViewerBinding) target).photoPager;
                PhotoPagerAdapter adapter = (PhotoPagerAdapter) argument;
                Event response = (Event) obj;
                DateGroupPhotoViewerActivity.Companion viewerCompanion = DateGroupPhotoViewerActivity.Companion;
                Object content;
                // A handled event contributes no list, so the update below is skipped and only
                // Unit is returned.
                if (response.getHasBeenHandled()) {
                    content = null;
                } else {
                    content = response.getContentIfNotHandled();
                }
                List list = (List) content;
                if (list != null) {
                    // Read before setPhotos so the old position can be checked against the new
                    // list.
                    int currentItem = photoPager.getCurrentItem();
                    adapter.setPhotos(list);
                    // Keep the current page within the new list's bounds.
                    int lastIndex = list.size() - 1;
                    // An empty list gives -1; raising it to 0 keeps coerceIn's range valid, since
                    // coerceIn throws when the minimum exceeds the maximum.
                    if (lastIndex < 0) {
                        lastIndex = 0;
                    }
                    // E.g. page 7 with a new list of 5 photos gives lastIndex 4, so the pager
                    // jumps to 4; page 2 is unchanged and no call is made.
                    int clampedItem = kotlin.ranges.RangesKt.coerceIn(currentItem, 0, lastIndex);
                    if (clampedItem != currentItem) {
                        // false jumps straight to the page without a smooth-scroll animation.
                        photoPager.setCurrentItem(clampedItem, false);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                return RecentMessageEntityDao_Impl.insertOrUpdateEntity((RecentMessageEntityDao_Impl) target, (RecentMessageEntity) argument, (androidx.sqlite.SQLiteConnection) obj);
            default:
                WaitlistCardsActivity activity = (WaitlistCardsActivity) target;
                Lazy<UrlLauncher> urlLauncherLazy = (Lazy) argument;
                WaitlistInvitationEntity it = (WaitlistInvitationEntity) obj;
                WaitlistCardsActivity.Companion cardsCompanion = WaitlistCardsActivity.Companion;
                // A null invitation throws here, before the launcher is created or any link is
                // opened.
                Intrinsics.checkNotNullParameter(it, "it");
                // Kotlin's Lazy builds the launcher on first access and returns the same instance
                // afterwards.
                UrlLauncher value = urlLauncherLazy.getValue();
                String enrollLink = it.getEnrollLink();
                String string = activity.getString(R.string.registration_my_wait_list);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The activity serves as context, and the localized waitlist string travels with
                // the enroll link.
                value.open(activity, enrollLink, string);
                return Unit.INSTANCE;
        }
    }
}
