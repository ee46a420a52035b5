package actions

import anc.feature.registration.repo.domain.WaitlistInvitationEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The waitlist cards screen: the invitations shown one card a page, and for the current page its
 * position ("2 of 3", shown only when there are several) and its expiry as the footer.
 */
class InviteViewModel : ViewModel() {
    val invitations = MutableLiveData<List<WaitlistInvitationEntity>>(emptyList())
    @JvmField
    val isVisible = MutableLiveData(false)
    @JvmField
    val cardContent = MutableLiveData<String>()
    @JvmField
    val cardAltContent = MutableLiveData<String>()
    @JvmField
    val footer = MutableLiveData<String?>()

    fun setInvitations(list: List<WaitlistInvitationEntity>) {
        invitations.value = list
        select(0)
    }

    fun select(position: Int) {
        val list = invitations.value.orEmpty()
        isVisible.value = list.size > 1
        cardAltContent.value = if (list.isEmpty()) "" else "${position + 1} of ${list.size}"
        cardContent.value = if (list.isEmpty()) "" else "Invitation ${position + 1} of ${list.size}"
        footer.value = list.getOrNull(position)?.expiredAt?.let { "Expires $it" }
    }
}
