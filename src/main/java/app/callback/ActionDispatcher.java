/*
 * Routes one-argument callbacks to nine handlers, chosen by $r8$classId, each working on the
 * object held in $onViewAction. The constructor stores both values. invoke casts the held object
 * and the argument to the types its branch expects, so a mismatched pair fails with
 * ClassCastException only when the callback runs. Branch 0 writes the current photo to a cache
 * file and opens a share chooser. The other branches pass a product, a query, a chat user, a
 * toggle value, a result list or a pair to their screen or view model. Every throwable, checked or
 * not, leaves invoke unchanged through rethrow.
 */
package app.callback;

import anc.feature.registration.view.UpcomingRegistrationsView;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.sqlite.SQLiteConnection;

import app.analytics.AnalyticsEvents;
import coroutine.CoroutineHelper;
import app.callbacks.ResultHandler2;
import app.family.FamilyViewModel;
import app.logging.TimeUtil;
import app.product.viewmodel.ProductSelectionViewModel;
import app.share.ShareHelper;
import app.toggle.ToggleViewModel;
import app.track.TrackAction;
import app.track.TrackPage;
import app.tracklog.TrackLogger;

import com.pelvivio.lib.biz.chat.SelectChatUserActivity;
import com.pelvivio.lib.biz.chat.repo.model.ChatType;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp;
import com.pelvivio.lib.chat.database.daos.RecentMessageEntityDao_Impl;
import com.pelvivio.lib.product.repo.domain.Product;
import com.pelvivio.lib.product.view.ProductListActivity;
import com.pelvivio.link.common.common.utils.MediaShareBroadcastReceiver;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.page.PhotoPage;
import com.pelvivio.link.photo.repo.domain.Photo;
import com.pelvivio.track.tracklog.domain.ReqTrackLog;
import com.quarolor.center.SearchCenterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher implements Function1 {
    /**
     * Picks the branch in invoke. The values 0 to 7 each select a case, and every other value
     * falls to the FamilyViewModel branch.
     */
    public final int $r8$classId;
    /**
     * Receiver of the callback. Its runtime type must match the branch that $r8$classId selects: a
     * DateGroupPhotoViewerActivity for 0, a String for 3, a FamilyViewModel for the default.
     */
    public final Object $onViewAction;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The whole switch sits inside try so that checked IOExceptions from the file writing in
        // branch 0 can leave through rethrow without a throws clause.
        try {
            switch (this.$r8$classId) {
                case 0:
                    DateGroupPhotoViewerActivity this$0 = (DateGroupPhotoViewerActivity) this.$onViewAction;
                    // The flag is recorded with SHARE_PHOTO before it is tested, so refused
                    // attempts are recorded as well as allowed ones.
                    boolean shareAllowed = (Boolean) obj;
                    DateGroupPhotoViewerActivity.Companion companion = DateGroupPhotoViewerActivity.Companion;
                    AnalyticsEvents.Event.SHARE_PHOTO.record(shareAllowed);
                    if (shareAllowed) {
                        PhotoPage currentPage = this$0.getCurrentPage();
                        Drawable drawable;
                        // With no current page, or a page without a drawable, nothing is shared
                        // and onShareDenied is not called; the branch just returns Unit.
                        if (currentPage != null) {
                            drawable = currentPage.drawable;
                        } else {
                            drawable = null;
                        }
                        if (drawable != null) {
                            ShareHelper shareHelper = this$0.getShareHelper();
                            // The bitmap takes the drawable's intrinsic size; for example, a
                            // drawable of 1080 by 720 gives a 1080 by 720 bitmap.
                            Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                            shareHelper.getClass();
                            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                            File cacheDir = new File(this$0.getExternalCacheDir(), "Beltarix/");
                            Intent chooser;
                            // If the directory is missing and cannot be created, chooser stays
                            // null, and the block below skips both the log entry and the chooser.
                            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                                chooser = null;
                            } else {
                                // Files left from earlier shares are deleted before the new image
                                // is written, so the directory does not grow with each share.
                                File[] oldFiles = cacheDir.listFiles();
                                if (oldFiles != null) {
                                    for (File oldFile : oldFiles) {
                                        oldFile.delete();
                                    }
                                }
                                // Write the bitmap to a temporary file and share it through the FileProvider
                                File imageFile = new File(cacheDir,
                                        System.currentTimeMillis() + (bitmap.hasAlpha() ? ".png" : ".jpg"));
                                // The name is the current time in milliseconds plus .png when the
                                // bitmap has alpha, else .jpg. The same hasAlpha test later picks
                                // the compress format and the MIME type, so all three agree.
                                FileOutputStream stream = new FileOutputStream(imageFile);
                                try {
                                    // Quality 100 affects only JPEG output; PNG compression is
                                    // lossless and ignores it.
                                    bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG
                                            : Bitmap.CompressFormat.JPEG, 100, stream);
                                    Unit useResult = Unit.INSTANCE;
                                } catch (Throwable error) {
                                    // On a write failure, closeFinally closes the stream and
                                    // attaches any close error to the original as suppressed. The
                                    // original is then rethrown, so the close below is skipped.
                                    try {
                                        throw error;
                                    } finally {
                                        CloseableKt.closeFinally(stream, error);
                                    }
                                }
                                // Reached only after compress returns. Closing here flushes the
                                // file fully before any app is pointed at it.
                                stream.close();
                                // The file is removed when the process exits or at the next share,
                                // so it stays readable after the chooser returns.
                                imageFile.deleteOnExit();
                                // The authority is the app's package name plus .provider.
                                // getUriForFile throws IllegalArgumentException if the file is
                                // outside the paths that provider exposes.
                                Uri uri = FileProvider.getUriForFile(this$0,
                                        this$0.getApplicationContext().getPackageName() + ".provider", imageFile);
                                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                                // The send intent carries the content URI as its stream extra and
                                // a MIME type that matches the written format.
                                Intent sendIntent = new Intent("android.intent.action.SEND");
                                sendIntent.setFlags(268435456);
                                sendIntent.addFlags(1);
                                sendIntent.putExtra("android.intent.extra.STREAM", uri);
                                sendIntent.setType(bitmap.hasAlpha() ? "image/png" : "image/jpeg");
                                // This broadcast PendingIntent targets
                                // MediaShareBroadcastReceiver. Its IntentSender is passed to
                                // createChooser, which notifies that receiver when the user picks
                                // a target.
                                IntentSender intentSender = PendingIntent.getBroadcast(this$0, 0,
                                        new Intent(this$0, MediaShareBroadcastReceiver.class), 201326592)
                                        .getIntentSender();
                                Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                                chooser = Intent.createChooser(sendIntent, null, intentSender);
                                // Each package returned for the chooser intent gets a URI grant by
                                // name before the chooser starts.
                                List<ResolveInfo> resolveInfos = this$0.getPackageManager()
                                        .queryIntentActivities(chooser, 65536);
                                Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
                                for (ResolveInfo info : resolveInfos) {
                                    String packageName = info.activityInfo.packageName;
                                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                                    this$0.grantUriPermission(packageName, uri, 3);
                                }
                            }
                            // Logging and starting the chooser happen only when the image file was
                            // written and its URI built.
                            if (chooser != null) {
                                TrackLogger trackLogger = this$0.getTrackLogger();
                                ReqTrackLog.Companion trackLogCompanion = ReqTrackLog.Companion;
                                TimeUtil timeUtil = TimeUtil.INSTANCE;
                                timeUtil.getClass();
                                long timestamp = TimeUtil.now();
                                Photo photo = this$0.getCurrentPhoto();
                                // currentPhoto must be set by now. If it is null, the Intrinsics
                                // call throws, and neither the log entry nor the chooser is made.
                                if (photo == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentPhoto");
                                    throw null;
                                }
                                String uuid = photo.getUuid();
                                trackLogCompanion.getClass();
                                Intrinsics.checkNotNullParameter(uuid, "mediaUuid");
                                TrackAction[] trackActions = TrackAction.values();
                                TrackPage[] trackPages = TrackPage.values();
                                // The entry carries the photo's uuid and the current time; every
                                // other constructor argument is a constant.
                                trackLogger.trackLog(new ReqTrackLog(null, null, 0, null, 2000, null, null, 0, uuid, null,
                                        timestamp));
                                this$0.startActivity(chooser);
                            }
                        }
                    } else {
                        // A refused share goes to the activity's onShareDenied instead.
                        this$0.onShareDenied();
                    }
                    return Unit.INSTANCE;
                case 1:
                    // Branch 1 checks that the product is not null, then hands it to the
                    // ResultHandler2.
                    ResultHandler2 this$02 = (ResultHandler2) this.$onViewAction;
                    Product it2 = (Product) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    this$02.invoke(it2);
                    return Unit.INSTANCE;
                case 2:
                    ProductListActivity this$03 = (ProductListActivity) this.$onViewAction;
                    // Branch 2 stores the query in the view model and then restarts its request,
                    // so each new query reloads the list.
                    String query = (String) obj;
                    int listFlag = ProductListActivity.INITIAL_FLAG;
                    Intrinsics.checkNotNullParameter(query, "it");
                    ProductSelectionViewModel viewModel = this$03.getViewModel();
                    viewModel.setQuery(query);
                    viewModel.initializeRequest();
                    return Unit.INSTANCE;
                case 3:
                    // Branch 3 deletes by the held string on the given SQLite connection and
                    // returns the DAO call's result unchanged.
                    return RecentMessageEntityDao_Impl.deleteByBareJid((String) this.$onViewAction, (SQLiteConnection) obj);
                case 4:
                    // Branch 4 passes the string argument to the view's click handler and returns
                    // whatever that handler returns.
                    return UpcomingRegistrationsView.onRegistrationClick((UpcomingRegistrationsView) this.$onViewAction, (String) obj);
                case 5:
                    // Branch 5 closes the user picker. It returns a private-chat CreateChatResp
                    // built from the chosen user's JID, plus the user itself, with result code -1,
                    // and then finishes the activity.
                    Activity this$05 = (SelectChatUserActivity) this.$onViewAction;
                    ChatUser user = (ChatUser) obj;
                    int chatFlag = SelectChatUserActivity.INITIAL_FLAG;
                    CreateChatResp resp = new CreateChatResp(user.getUserJid(), true, ChatType.PRIVATE.getType());
                    Intent intent = new Intent();
                    intent.putExtra("KEY_CREATE_CHAT_RESULT", resp);
                    intent.putExtra("KEY_PRIVATE_CHAT_USER", user);
                    Unit unit = Unit.INSTANCE;
                    this$05.setResult(-1, intent);
                    this$05.finish();
                    return Unit.INSTANCE;
                case 6:
                    // Branch 6 posts the received value to toggleState as it is, null included.
                    ToggleViewModel this$06 = (ToggleViewModel) this.$onViewAction;
                    Boolean it3 = (Boolean) obj;
                    this$06.toggleState.postValue(it3);
                    return Unit.INSTANCE;
                case 7:
                    // Branch 7 appends a page of results to the search adapter. The adapter must
                    // be set before the first list arrives, and a null list fails checkNotNull.
                    SearchCenterActivity this$07 = (SearchCenterActivity) this.$onViewAction;
                    List list = (List) obj;
                    LoadMoreAdapter loadMoreAdapter2 = this$07.adapter;
                    if (loadMoreAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.checkNotNull(list);
                    loadMoreAdapter2.addDataList(list);
                    return Unit.INSTANCE;
                default:
                    // Every other id lands here: the content-loading state is shown first, then
                    // LoadingBlock is launched with the pair, and launchBlock's result is
                    // returned.
                    FamilyViewModel this$08 = (FamilyViewModel) this.$onViewAction;
                    Pair pair = (Pair) obj;
                    this$08.showContentLoading();
                    return CoroutineHelper.launchBlock(new FamilyViewModel.LoadingBlock(this$08, pair, null));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw only lets Java see the catch block as
            // ending abruptly.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable
        // leaves with its own type and stack trace.
        throw (T) thrown;
    }

    /**
     * No check is made here on either value; a mismatched pair shows up only when invoke runs.
     */
    public ActionDispatcher(int i, Object obj) {
        this.$r8$classId = i;
        this.$onViewAction = obj;
    }
}
