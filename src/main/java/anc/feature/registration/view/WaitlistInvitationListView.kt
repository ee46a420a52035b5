/*
 * Loads the family's waitlist invitations from the WaitListSource bound in DI and shows one card
 * for each in a list, hiding the whole view when there are none. show stores the list it draws. A
 * tapped card opens WaitlistCardsActivity with that stored list and the card's index in it, so the
 * cards screen starts on the tapped invitation.
 */
package anc.feature.registration.view

import anc.feature.registration.R
import anc.feature.registration.repo.domain.WaitlistInvitationEntity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.WaitlistInvitationBindingBase
import app.registration.binding.WaitlistListBindingBase
import app.reservation.cancel.WaitListSource
import app.util2.ApiResult
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The waitlist invitations of the customer's family on the home screen: one card each; a card
 * opens the invitations' cards screen at that invitation. The list comes from the app's
 * WaitListSource (CookieResultHandler over the ChallengeRepository service, bound in DI).
 */
class WaitlistInvitationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DIAware {
    override val di: DI by closestDI()

    val binding: WaitlistListBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.registration_waitlist_invitation_list_view, this, true)

    var invitations: List<WaitlistInvitationEntity> = emptyList()
        private set

    init {
        binding.setTitle(context.getString(R.string.registration_my_wait_list))
        binding.waitlistView.layoutManager = LinearLayoutManager(context)
    }

    /** Loads the invitations; the view hides when there are none. */
    suspend fun load() {
        // Resolved on each call from the closest DI container.
        val source: WaitListSource by di.instance()
        val result = source.fetchWaitList()
        // Any result other than Success, such as a Failure, is shown as an empty list, which hides
        // the view.
        @Suppress("UNCHECKED_CAST")
        show(if (result is ApiResult.Success<*>) result.data as List<WaitlistInvitationEntity> else emptyList())
    }

    fun show(list: List<WaitlistInvitationEntity>) {
        // Kept for onInvitationSelected, which hands the whole list and the tapped card's index to
        // the cards screen.
        invitations = list
        visibility = if (list.isEmpty()) GONE else VISIBLE
        // Each call sets a fresh adapter over the given list rather than updating the previous
        // one.
        binding.waitlistView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = list.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val card: WaitlistInvitationBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.registration_waitlist_invitation_item, parent, false)
                return object : RecyclerView.ViewHolder(card.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val card = DataBindingUtil.getBinding<WaitlistInvitationBindingBase>(holder.itemView)!!
                card.setInvitation(list[position])
                // Enabled for every card but the last. With three invitations, positions 0 and 1
                // are enabled and 2 is not, and a lone card is never enabled.
                card.setEnabled(position < list.size - 1)
                card.setSubtitle(context.getString(R.string.registration_you_are_invited_to_register))
                card.setOnClickListener { onInvitationSelected(context, this@WaitlistInvitationListView, list[position]) }
                card.executePendingBindings()
            }
        }
    }

    companion object {
        /** Opens the invitations' cards at the selected one (CheckInResultHandler's last kind returns this result). */
        @JvmStatic
        fun onInvitationSelected(context: Context, view: WaitlistInvitationListView, invitation: WaitlistInvitationEntity): Any {
            // indexOf finds the first entry equal to the invitation. Tapping the second of three
            // cards opens the pager at index 1, and with equal duplicates it opens at the first of
            // them.
            context.startActivity(WaitlistCardsActivity.intent(context, view.invitations, view.invitations.indexOf(invitation)))
            return Unit
        }
    }
}
