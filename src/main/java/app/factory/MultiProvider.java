/*
 * Supplies one of several lazily built objects, picked by the selector fixed at construction, from
 * a payload whose expected type depends on that selector. Each invoke call computes its result
 * anew and keeps no state of its own between calls. A payload of the wrong type is not caught when
 * the provider is built; it fails with ClassCastException only when invoke runs.
 */
package app.factory;

import app.callback.RoomUpdateCallback;
import app.chat.repo.ChatOperationsRepo;
import app.chat.ui.GroupSettingsFragment;

import android.os.Parcelable;

import com.pelvivio.lib.biz.chat.BaseConversationListFragment;
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;
import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM;
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastReceiver;
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender;
import com.pelvivio.link.common.R;
import com.pelvivio.link.login.native_.LoginActivity;
import com.pelvivio.link.photo.repo.PhotoRepository;
import com.quarolor.center.PreferredCenterListActivity;

import java.util.Objects;

// Lazy provider whose result depends on the selector; the payload is the owner it was created for
public final class MultiProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final Object payload;
    public MultiProvider(int selector, Object payload) { this.selector = selector; this.payload = payload; }
    @Override public final Object invoke() {
        switch (selector) {
            case 0: return new PhotoRepository((org.kodein.di.DI) payload);
            case 1: return ChatViewModel.initInstanceLazy((ChatViewModel) payload);
            // Yields Boolean true only when the resource integer is exactly 1; 0, 2 or any other
            // value gives false.
            case 2: { int integer = ((LoginActivity) payload).getResources().getInteger(R.integer.IsShowAgencyListPage); return Boolean.valueOf(integer == 1); }
            case 3: return new RoomUpdatedBroadcastReceiver(RoomUpdatedBroadcastSender.ACTION, new RoomUpdateCallback(1, (BaseConversationListFragment) payload));
            case 4: return new PreferredCenterListActivity.ScrollListener((PreferredCenterListActivity) payload);
            // Every selector outside 0–4, including negatives, lands here.
            default: {
                Parcelable parcelable = ((GroupSettingsFragment) payload).requireArguments().getParcelable("KEY_CHAT_ROOM");
                // Throws NullPointerException when the fragment arguments hold no KEY_CHAT_ROOM
                // parcelable.
                Objects.requireNonNull(parcelable);
                ChatRoom room = (ChatRoom) parcelable;
                return new GroupSettingsVM.GroupSettingsVMFactory(new ChatOperationsRepo(), room);
            }
        }
    }
}
