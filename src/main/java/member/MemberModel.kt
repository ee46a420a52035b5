package member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity

/**
 * The family member whose QR code and membership cards show, shared by the membership screens
 * of one activity. The QR card follows loading, showContent and showReload; the picker shows the
 * member's name once one is chosen (showMemberName).
 */
class MemberModel : ViewModel() {
    @JvmField
    val selectedMember = MutableLiveData<FamilyMemberEntity>()

    @JvmField
    val showMemberName = MutableLiveData(false)

    @JvmField
    val loading = MutableLiveData(false)

    @JvmField
    val showContent = MutableLiveData(false)

    @JvmField
    val showReload = MutableLiveData(false)

    /** The text the member's QR code encodes: the agency's customer number. */
    @JvmField
    val qrCode = MutableLiveData<String?>()

    /** A member picked on a page of the account screens, and whether the pick came from the member list. */
    @JvmField
    val memberSelection = MutableLiveData<Pair<FamilyMemberEntity, Boolean>>()

    /** The signed-in customer's cache, given by the screen that shares the model (DeferredAction kind 3 reads it). */
    lateinit var trackerLazy: Lazy<AnalyticsTracker>

    fun select(member: FamilyMemberEntity) {
        selectedMember.value = member
        showMemberName.value = true
        loading.value = false
        qrCode.value = "C" + member.customerId.toString().padStart(8, '0')
        showContent.value = true
        showReload.value = false
    }

    companion object {
        @JvmField
        val propertyDelegates = arrayOf<kotlin.reflect.KProperty<*>>()
    }
}
