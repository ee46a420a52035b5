package app.family

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reservation.cancel.NetworkAgent
import app.reservation.cancel.toResultType
import app.util2.ApiResult
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import com.pelvivio.link.user.repo.domain.MembershipContainerEntity
import com.pelvivio.link.user.repo.domain.MembershipEntity
import kotlinx.coroutines.launch
import network.ResultMapper
import user.api.UserApi
import kotlin.coroutines.Continuation

/**
 * The customer's family and the membership cards each member holds, shared by the membership
 * screens of one activity (the pager of cards, the list of all cards, the member picker).
 */
class FamilyViewModel : ViewModel() {
    @JvmField
    val familyMembers = MutableLiveData<List<FamilyMemberEntity>>()

    @JvmField
    val memberships = MutableLiveData<List<MembershipContainerEntity>>()

    /** The membership card shown in the cards pager (the pager scrolls to it when the cards change). */
    @JvmField
    val selectedMembership = MutableLiveData<app.membership.MembershipItem>()

    @JvmField
    val showContent = MutableLiveData(false)

    @JvmField
    val showEmpty = MutableLiveData(false)

    @JvmField
    val showReload = MutableLiveData(false)

    private val api by lazy { NetworkAgent.create(UserApi::class.java) }

    fun load() {
        showReload.value = false
        viewModelScope.launch {
            val members = fetch { api.getFamilyMembers() }
            val cards = fetch { api.getMemberships() }
            if (members is ApiResult.Success && cards is ApiResult.Success) {
                familyMembers.value = members.data?.records.orEmpty()
                val list = cards.data?.records.orEmpty()
                memberships.value = list
                val hasCards = list.any { it.memberships.isNotEmpty() }
                showContent.value = hasCards
                showEmpty.value = !hasCards
            } else {
                showReload.value = true
            }
        }
    }

    /** The cards of one member. */
    fun cardsOf(member: FamilyMemberEntity?) =
        memberships.value.orEmpty().firstOrNull { it.customerId == member?.customerId }?.memberships.orEmpty()

    /** A member's cards are loading: no content, empty or reload state until they answer (ActionDispatcher's last kind). */
    fun showContentLoading() {
        showReload.value = false
        showContent.value = false
        showEmpty.value = false
    }

    /**
     * The cards of the member a page picked ([pair]: the member and whether the pick came from the
     * member list), with the family's cards loaded first when they are not in yet; a failed load
     * shows the reload state (ActionDispatcher's last kind).
     */
    class LoadingBlock(
        private val vm: FamilyViewModel,
        private val pair: Pair<*, *>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (LiveDataScope<List<MembershipEntity>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<List<MembershipEntity>>) {
            if (vm.memberships.value == null) {
                when (val cards = vm.fetch { vm.api.getMemberships() }) {
                    is ApiResult.Success -> vm.memberships.value = cards.data?.records.orEmpty()
                    is ApiResult.Failure -> {
                        vm.showReload.value = true
                        return
                    }
                }
            }
            val cards = vm.cardsOf(pair.first as FamilyMemberEntity?)
            vm.showContent.value = cards.isNotEmpty()
            vm.showEmpty.value = cards.isEmpty()
            scope.emit(cards)
        }
    }

    private suspend fun <T> fetch(call: suspend () -> com.pelvivio.lib.network.ResultEntity<T>): ApiResult<T> =
        try {
            ResultMapper.mapResult(call())
        } catch (th: Throwable) {
            th.toResultType()
        }
}
