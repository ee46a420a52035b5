/*
 * Passes one argument to one of eight actions, picked by the constructor index, and returns that
 * action's result. Each branch first casts the stored target and the argument to the types it
 * expects, so a wrong pairing fails with a ClassCastException when the dispatcher is called.
 * Branches 0, 2, 5 and the fallback hand a repository or view-model call to
 * CoroutineHelper.launchLiveData; the others update views or state directly. Branch 4 handles a
 * member-sync result: on failure it shows an error, and on success it rebuilds the adapter list in
 * three groups and then posts a follow-up runnable.
 */
package app.lambda

import coroutine.CoroutineHelper
import app.dispatch.DispatchRunnable
import app.factory.ViewerViewModel
import app.health.HealthRepository
import app.util2.ApiResult
import state.LoadState
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.biz.chat.repo.model.RoomMemberType
import com.pelvivio.lib.biz.chat.repo.model.SyncRoomResp
import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup
import com.pelvivio.lib.product.view.FilterCategoryGroupView
import com.pelvivio.link.my.account.view.membership.multiple.AllMembershipCardsFragment
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import com.quarolor.facility.repo.model.EquipmentListReq
import com.quarolor.facility.view.equipment.EquipmentListFragment
import com.beltarix.basic.fitness.HealthOutputRequest

// Runs one of several single-argument actions, chosen by [index], against [target].
class OneArgDispatcher(
    val index: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    /**
     * The when is an expression, so the last value of each branch is returned, and any index
     * outside 0..6 falls through to the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            val _this = target as ServiceModule
            val pair = p1 as Pair<String, String?>
            CoroutineHelper.launchLiveData { _this.healthRepo(pair) }
        }
        1 -> {
            val _this = target as FilterCategoryGroupView
            _this.groupAdapter.updateData(p1 as CategoryFilterGroup)
        }
        2 -> {
            val _this = target as ViewerViewModel
            val state = p1 as LoadState
            CoroutineHelper.launchLiveData { _this.load(state) }
        }
        3 -> {
            val _this = target as ContentPageActivity
            _this.onFlagChanged(p1 as Boolean?)
        }
        4 -> {
            val _this = target as GroupSettingsFragment
            // Only Failure and Success are matched; any other ApiResult subtype passes through
            // without action, and the branch still returns Unit.
            when (val result = p1 as ApiResult<*>) {
                is ApiResult.Failure -> {
                    ErrorHelper(_this.requireActivity(), result.error).showError()
                }
                is ApiResult.Success -> {
                    // The binding is force-unwrapped here and again at the post below, so this
                    // branch requires the fragment's view binding to still exist when the result
                    // arrives.
                    _this.binding!!.toastView.showText(
                        2,
                        _this.getString(R.string.chat_all_member_synced_successfully).unify(),
                        true,
                        3
                    )
                    val adapter = _this.adapter
                    val data = result.data as SyncRoomResp
                    val userJId = _this.viewModel.userJId
                    val items = ArrayList<Any>()

                    // Keeps only current RoomMember entries that are not INACTIVE, which drops any
                    // separator from an earlier sync, and relabels every kept member ACTIVE, so a
                    // member marked NEW last time loses that mark.
                    val activeMembers = adapter.members
                        .filterIsInstance<RoomMember>()
                        .filter { member -> member.roomMemberType != RoomMemberType.INACTIVE }
                    activeMembers.forEach { member -> member.roomMemberType = RoomMemberType.ACTIVE }
                    items.addAll(ChatRoom.sortActivityChatGroupMembers(activeMembers, userJId))

                    // Admins among the newly added users are skipped, and the rest are tagged NEW;
                    // contains() compares with equals, so a user already listed as active is not
                    // added a second time.
                    val newMembers = data.newUsers.filter { newUser -> !newUser.isAdmin }
                    newMembers.forEach { newUser -> newUser.roomMemberType = RoomMemberType.NEW }
                    for (member in ChatRoom.sortActivityChatGroupMembers(newMembers, userJId)) {
                        if (!items.contains(member)) {
                            items.add(member)
                        }
                    }

                    // Inactive users are converted to RoomMember, admins are removed and the rest
                    // are sorted the same way; unlike new users, they are not checked against
                    // items for duplicates.
                    val inactiveMembers = ChatRoom.sortActivityChatGroupMembers(
                        data.inactiveUsers
                            .map { roomMember -> roomMember.toRoomMember() }
                            .filter { inactiveMember -> !inactiveMember.isAdmin },
                        userJId
                    )
                    // For example, 3 active, 1 new and 2 inactive members give [a1, a2, a3, n1, 0,
                    // i1, i2]; with no inactive members, no marker is added.
                    if (inactiveMembers.isNotEmpty()) {
                        // Marks where the inactive group starts
                        items.add(0)
                        items.addAll(inactiveMembers)
                    }

                    // Replaces the whole list and redraws every row rather than updating only the
                    // changed rows.
                    adapter.members = items
                    adapter.notifyDataSetChanged()
                    // post queues DispatchRunnable with index 0 on the view's UI-thread message
                    // queue, so it runs after this callback and the adapter refresh it triggered.
                    _this.binding!!.contentContainer.post(DispatchRunnable(0, _this))
                }
            }
            // Both outcomes end here, so the branch always returns Unit.
            Unit
        }
        5 -> {
            val _this = target as HealthRepository
            val request = p1 as HealthOutputRequest
            CoroutineHelper.launchLiveData { _this.outputHealthInfo(request) }
        }
        6 -> {
            val _this = target as AllMembershipCardsFragment
            val member = p1 as FamilyMemberEntity
            // Binds the chosen member to the layout, then publishes it paired with false;
            // postValue delivers to observers later on the main thread.
            _this.binding.setMember(member)
            _this.viewModel.memberSelection.postValue(member to false)
        }
        else -> run {
            val _this = target as EquipmentListFragment
            val req = p1 as EquipmentListReq
            // The loading state is shown before the fetch starts, so it is visible while the
            // request runs.
            _this.showContentLoading()
            CoroutineHelper.launchLiveData { _this.equipmentRepo.getEquipmentList(req) }
        }
    }
}
