package app.family

import android.os.Handler
import android.os.Looper
import app.binding.account.FamilyPagerBaseBinding

/**
 * A family member's membership cards pager: its binding and adapter, and the scroll to the selected
 * membership, posted after a list update (app/bootstrap MultiCallback's last kind puts the cards in).
 */
class ViewModelHolder(private val familyViewModel: FamilyViewModel) {
    @JvmField
    var binding: FamilyPagerBaseBinding? = null

    lateinit var adapter: MemberAdapter

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** The scroll posted last, not run yet. */
    @JvmField
    var pendingScroll: Runnable? = null

    fun getFamilyViewModel(): FamilyViewModel = familyViewModel
}
