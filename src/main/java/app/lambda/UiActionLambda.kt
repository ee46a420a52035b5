/*
 * Bundles twelve unrelated UI callbacks into one function object: the constructor fixes `caseId`,
 * and each call to `invoke` runs only that case's branch. Each branch casts `capturedValue` to the
 * object it acts on, such as a view model, activity, fragment or mutex, and casts `p` to the value
 * it was handed. Cases 0, 1 and 8 return a `LiveData` from `CoroutineHelper.liveData`, and cases
 * 4, 5, 6 and 9 return a computed value. Every other branch falls through to return `Unit`. The
 * object keeps no state beyond its two constructor fields, so one instance can be invoked
 * repeatedly.
 */
package app.lambda

import androidx.lifecycle.MutableLiveData
import coroutine.CoroutineHelper
import anc.feature.registration.repo.domain.RegistrationDateEntity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.challenge.binding.ChallengeLayoutFamilyMemberListBinding as ChallengeFamilyMemberListBinding
import app.challenge.ui.ChallengeMemberAdapter
import app.dialog.DialogHelper
import errors.ErrorDialog
import app.facility.center.FacilityFragment
import app.factory.DateGroupPhotoViewerActivityVM as ImageFactory
import app.factory.ImageSaver
import app.login.viewmodel.LoginViewModel
import app.provider.HealthLogger
import app.registration.RegistrationViewModel
import app.util2.ApiResult
import com.pelvivio.facility.R as FacilityR
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.page.ContentPageFragment
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.BaseConversationListFragment as CreateChatFragment
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.link.challenge.ChallengePopupActivity
import com.pelvivio.link.challenge.R
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.link.home.MainActivity
import com.quarolor.center.CenterTheme as CenterListFragment
import com.quarolor.center.repo.model.CenterEntity
import kotlinx.coroutines.sync.Mutex

/**
 * `caseId` picks the branch of `invoke`, and `capturedValue` is the receiver that branch casts and
 * works on. If the two do not match, the cast throws `ClassCastException` when the object is
 * invoked.
 */
class UiActionLambda(
    val caseId: Int,
    val capturedValue: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a case-11 instance around the given mutex, so invoking it releases the lock. The
     * second argument is not stored.
     */
    constructor(mutex: Mutex, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(11, mutex)

    override fun invoke(p: Any?): Any? {
        // Any `caseId` outside 0 to 11 reaches the final `else` branch, which expects a
        // `FacilityFragment`.
        when (caseId) {
            0 -> {
                val vm = capturedValue as FacilityListVM
                val listState = p as FacilityListVM.ListState
                // Pushes the load state carried by the emitted list state into the view model,
                // then returns a `LiveData` that runs a load task built from that same state.
                vm.updateLoadState(listState.loadState)
                return CoroutineHelper.liveData(FacilityListVM.LoadFacilitiesTask(vm, listState, null))
            }

            1 -> {
                val handler = capturedValue as ImageFactory
                val drawable = p as Drawable
                return CoroutineHelper.liveData { ImageSaver(handler, drawable).save(this) }
            }

            2 -> {
                val activity = capturedValue as MainActivity
                val menuId = p as Int
                // Maps the menu id to a tab through its `menuId`; if no tab matches, the click is
                // ignored.
                val tab = activity.homeViewModel().tabItems().firstOrNull { it.menuId == menuId }
                if (tab != null) {
                    val index = tab.index
                    // `pager.currentItem` is read before `selectTab`, so the fragment that
                    // receives `onTabSelected` is the one on screen when the menu item was picked.
                    activity.fragmentAt(activity.binding.pager.currentItem)?.onTabSelected(index, activity)
                    activity.selectTab(index)
                }
            }

            3 -> {
                val activity = capturedValue as ChallengePopupActivity
                val data = p as Pair<*, *>

                // The loading indicator is cleared before branching, so it goes away for success,
                // failure and every other result.
                activity.setLoading(false)
                // `p` is a pair whose first element is the `Challenge` and whose second is the API
                // result; the challenge is only read when members came back.
                when (val result = data.second as ApiResult<*>) {
                    is ApiResult.Success -> {
                        val entity = result.data as RecordsEntity<ChallengeFamilyMember>
                        // Do the family members have permission to join the challenge?
                        if (entity.hasData()) {
                            // Family members select join dialog.
                            val challenge = data.first as Challenge
                            val records = entity.records!!
                            // `find` keeps the first record whose `sourceId` equals the signed-in
                            // user's uuid, comparing both in upper case so that letter case does
                            // not matter.
                            var myself: ChallengeFamilyMember? =
                                records.find { familyMember ->
                                    TextUtils.equals(
                                        familyMember.sourceId.uppercase(),
                                        (activity.analyticsTracker.getUser()?.uuid ?: "").uppercase(),
                                    )
                                }
                            // Copies the records so the reordering below does not touch
                            // `entity.records`; the member objects inside are still shared.
                            val familyMembers: MutableList<ChallengeFamilyMember> = records.toMutableList()
                            // The current user is listed first.
                            myself?.let {
                                // Renames the user's own record in place with the "myself" format
                                // string; because the object is shared, the entity's record is
                                // renamed too.
                                it.name = activity.getString(
                                    R.string.challenge_myself_format,
                                    it.fullName(),
                                )
                                // Moves the user to the front, so `[A, Me, B]` becomes `[Me, A,
                                // B]`.
                                familyMembers.remove(it)
                                familyMembers.add(0, it)
                            }

                            val binding = DataBindingUtil.inflate<ChallengeFamilyMemberListBinding>(activity.layoutInflater, R.layout.challenge_layout_family_member_list, null, false)
                            // Show the member list.
                            val adapter: ChallengeMemberAdapter = ChallengeMemberAdapter()
                            // The adapter gets a read-only snapshot of the ordered list before it
                            // is attached to the recycler view.
                            adapter.members = familyMembers.toList()
                            adapter.notifyDataSetChanged()
                            binding.recyclerView.setAdapter(adapter)
                            // Confirm joins the challenge with whichever members are selected at
                            // that moment; cancel closes the whole activity.
                            val memberDialog = DialogHelper.createDialog(
                                activity,
                                title = activity.getString(R.string.challenge_select_participants),
                                customView = binding.root,
                                confirmText = activity.getString(R.string.challenge_join),
                                confirmListener = DialogInterface.OnClickListener { dialog1, _ ->
                                    activity.viewModel.join(challenge, adapter.selectedMembers())
                                },
                                cancelText = activity.getString(R.string.theme_cancel),
                                cancelListener = DialogInterface.OnClickListener { _, _ ->
                                    activity.finish()
                                },
                            )
                            // Keeps the Join button enabled only while at least one member is
                            // selected; for example, a count of 0 disables it.
                            adapter.onSelectionChanged = { count ->
                                memberDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = count > 0
                            }
                            memberDialog.show()
                            // Runs after `show()`, so the dialog opens with Join disabled until
                            // the selection listener sees a count above zero.
                            memberDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                        } else {
                            // With an empty member list, the user only sees a message saying that
                            // only participants can join.
                            DialogHelper.showMessage(
                                activity,
                                message = activity.getString(R.string.challenge_only_participants_can_join).unify(),
                                confirmText = activity.getString(R.string.theme_ok).unify(),
                            )
                        }
                    }

                    is ApiResult.Failure -> {
                        // Failures show an error dialog built from the result's error.
                        ErrorDialog(activity, result.error).show(null)
                    }

                    else -> {
                        // Any result that is neither success nor failure gets the same "only
                        // participants" message as an empty member list.
                        DialogHelper.showMessage(
                            activity,
                            message = activity.getString(R.string.challenge_only_participants_can_join).unify(),
                            confirmText = activity.getString(R.string.theme_ok).unify(),
                        )
                    }
                }
            }

            4 -> {
                // Delegates to the fragment's static loading handler and returns its result.
                return ContentPageFragment.onLoadingChanged(capturedValue as ContentPageFragment, p as Boolean)
            }

            5 -> {
                val logger = capturedValue as HealthLogger
                val error = p as Throwable
                // A cause with no message falls back to `toString()`, so an error "timeout" whose
                // cause is an `IOException` with no message logs "[API] Failed. Update progress
                // API failed: timeout, cause: java.io.IOException".
                val builder = StringBuilder("Update progress API failed: ")
                // Blank messages fall back to the throwable's description.
                builder.append(error.message?.takeUnless { it.isBlank() } ?: error.toString())
                val cause = error.cause
                if (cause != null) {
                    val causeMessage = cause.message?.takeUnless { it.isBlank() } ?: cause.toString()
                    builder.append(", cause: ")
                    builder.append(causeMessage)
                }
                logger.log("[API] Failed. " + builder.toString())
                // Hands back the same throwable unchanged after logging it.
                return error
            }

            6 -> {
                val vm = capturedValue as RegistrationViewModel
                val dateEntities = p as List<RegistrationDateEntity>
                // The full list is stored before grouping, and the same list object is returned at
                // the end.
                vm.registrationDates = dateEntities
                // Keeps the first date of every year.
                val groupedList = LinkedHashMap<String, String?>()
                for (dateEntity in dateEntities) {
                    val year = dateEntity.year
                    if (year != null && !groupedList.containsKey(year)) {
                        groupedList[year] = dateEntity.date
                    }
                }
                // Assigns a new `LiveData` holding a copy of the map; observers of the previous
                // `groupedDates` instance are not notified.
                vm.groupedDates = MutableLiveData(groupedList.toMap())
                return vm.registrationDates
            }

            7 -> {
                val fragment = capturedValue as CreateChatFragment
                when (val result = p as ApiResult<*>) {
                    is ApiResult.Success -> {
                        val resp = result.data as CreateChatResp
                        // The room jid is stored globally before the room opens; the pair's
                        // Boolean is true when the server created a new room rather than reusing
                        // one.
                        ChatManager.pendingChatRoomJid = resp.openfireRoomJid
                        fragment.pendingChatRoom = Pair(resp.openfireRoomJid, !resp.existing)
                        fragment.openChatRoom()
                    }

                    is ApiResult.Failure -> {
                        // Failures show an error through `ErrorHelper`; other result states do
                        // nothing.
                        ErrorHelper(fragment.requireActivity(), result.error).showError()
                    }
                }
            }

            8 -> {
                val vm = capturedValue as LoginViewModel
                val authCode = p as String
                // Returns a `LiveData` that runs the SSO token fetch for the given auth code.
                return CoroutineHelper.liveData(LoginViewModel.SsoTokenFetcher(vm, authCode, null))
            }

            9 -> {
                // Returns whatever `matchesRoomMember` decides for the captured string and the
                // member.
                return ChatRoom.matchesRoomMember(capturedValue as String, p as RoomMember)
            }

            10 -> {
                val fragment = capturedValue as CenterListFragment
                // `p` is declared nullable, but the next line asserts it is non-null, so a null
                // state throws `NullPointerException`.
                val state = p as LoadMoreRecyclerView.LoadMoreState?
                fragment.binding.recyclerView.setLoadMoreState(state!!)
            }

            // `p` is ignored; the call only releases the captured mutex.
            11 -> {
                (capturedValue as Mutex).unlock(null)
            }

            else -> {
                val fragment = capturedValue as FacilityFragment
                // A null center shows nothing. Otherwise confirm selects the center, and no
                // listener is passed for cancel.
                val facilityCenter = p as CenterEntity?
                if (facilityCenter != null) {
                    DialogHelper.createDialog(
                        fragment.requireContext(),
                        message = fragment.getString(
                            FacilityR.string.facility_you_are_currently_located_near,
                            facilityCenter.name.toString(),
                        ),
                        confirmText = fragment.getString(FacilityR.string.theme_ok),
                        confirmListener = DialogInterface.OnClickListener { _, _ ->
                            fragment.selectCenter(facilityCenter)
                        },
                        cancelText = fragment.getString(FacilityR.string.theme_cancel),
                    ).show()
                }
            }
        }
        // This is the return value for every case that has no `return` of its own.
        return Unit
    }
}
