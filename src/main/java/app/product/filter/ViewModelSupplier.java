/*
 * Hands out one of four objects per invoke, chosen by $r8$classId. These are ActivityService from
 * the shared provider, the defaults from BaseActivityVersionCompatibility and from ChatViewModel,
 * or by default a SearchChatVMFactory over a new SearchChatRepository. Only branch 0 needs
 * ProviderHolder.sharedProvider to be set; the others call static factories or constructors.
 */
package app.product.filter;

import app.product.service.ActivityService;
import provider.ProviderHolder;
import provider.SharedProvider;
import app.search.SearchChatRepository;

import com.pelvivio.lib.arch.page.BaseActivityVersionCompatibility;
import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.lib.biz.chat.vm.SearchChatVMFactory;
import com.quarolor.chat.ChatClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelSupplier implements Function0 {
    /**
     * Fixed at construction; values outside 0 to 2 all reach the factory default.
     */
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SharedProvider sharedProvider = ProviderHolder.sharedProvider;
                // Throws if ProviderHolder.sharedProvider has not been set yet; the throw null is never
                // reached.
                if (sharedProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                    throw null;
                }
                return (ActivityService) sharedProvider.resolve(ActivityService.class);
            case 1:
                return BaseActivityVersionCompatibility.provideDefault();
            case 2:
                return ChatViewModel.provideDefault();
            default:
                ChatClient.Companion companion = ChatClient.Companion;
                // Each call constructs a new repository and a new factory around it.
                return new SearchChatVMFactory(new SearchChatRepository());
        }
    }

    /**
     * Records the id only; nothing is created before invoke.
     */
    public ViewModelSupplier(int i) {
        this.$r8$classId = i;
    }
}
