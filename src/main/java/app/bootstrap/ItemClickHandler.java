/*
 * A click listener for list items whose owner and item types depend on kind. Kind 0 selects an
 * agency on the agency screen. Any other kind passes a chat user to the conversation adapter's
 * cell listener. Selecting an agency shows the progress container and sets the server region from
 * the agency. It then saves the agency in the cache, posts it as the selected agency and refreshes
 * the list so the highlight moves to it.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.agency.binding.AgencySearchBinding;
import agency.AgencyCache;
import app.network2.AuthTokenProvider;

import com.pelvivio.lib.biz.chat.ChatConversationAdapter;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.link.agency.SelectAgencyActivity;
import com.pelvivio.link.agency.SelectAgencyViewModel;
import com.pelvivio.link.agency.api.domain.AgencyEntity;

public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object owner;

    public ItemClickHandler(Object obj, Object parcelable, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = parcelable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectAgencyActivity selectAgencyActivity = (SelectAgencyActivity) this.owner;
                AgencyEntity agencyEntity = (AgencyEntity) this.item;
                AgencySearchBinding agencySearchBinding = selectAgencyActivity.binding;
                if (agencySearchBinding != null) {
                    // Progress is shown first, before any of the saving and posting steps run.
                    agencySearchBinding.progressContainer.setVisibility(View.VISIBLE);
                    SelectAgencyViewModel viewModel = selectAgencyActivity.getViewModel();
                    Intrinsics.checkNotNullParameter(agencyEntity, "agencyEntity");
                    // The agency's isCa flag picks the server region. The region is set before the
                    // agency is saved and posted, so anything observing the selection already sees
                    // the region switched.
                    AuthTokenProvider.setServerRegion(agencyEntity.isCa());
                    ((AgencyCache) viewModel.agencyCache.getValue()).saveAgency(agencyEntity);
                    // postValue hands the value to the main thread later, so observers see the new
                    // agency only after this click handler returns.
                    viewModel.selectedAgency.postValue(agencyEntity);
                    AgencySearchBinding agencySearchBinding2 = selectAgencyActivity.binding;
                    if (agencySearchBinding2 != null) {
                        RecyclerView.Adapter adapter = agencySearchBinding2.orgList.getAdapter();
                        if (adapter != null) {
                            // Rebinding every row re-asks isSelected, so the old highlight clears
                            // and the new one appears. With no adapter attached, nothing is
                            // redrawn.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ChatConversationAdapter chatConversationAdapter = (ChatConversationAdapter) this.owner;
                ChatUser chatUser = (ChatUser) this.item;
                // The tapped user is handed to whatever function the adapter was given as its cell
                // listener.
                chatConversationAdapter.cellListener.invoke(chatUser);
                return;
        }
    }
}
