/*
 * Pages through waitlist invitations one card at a time and lets the user accept or decline each
 * one on the backend. The invitation list lives in the view model. It is seeded once from the
 * intent, the pager adapter reads it live, and each successful answer removes that invitation and
 * refreshes the pager. Page changes are reported to the view model. The screen closes once the
 * list is empty.
 */
package anc.feature.registration.view

import actions.InviteViewModel
import anc.feature.registration.R
import anc.feature.registration.repo.domain.WaitlistInvitationEntity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.registration.binding.PagerBaseBinding
import app.reservation.cancel.ChallengeRepository
import app.reservation.cancel.NetworkAgent
import app.reservation.cancel.call
import app.util2.ApiResult
import binding.WaitlistCardItemBinding
import errors.ErrorDialog
import kotlinx.coroutines.launch
import launcher.UrlLauncher
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The waitlist invitations, one card a page (the intent's KEY_INVITATIONS, starting at
 * KEY_POSITION). Register accepts the invitation and opens its enrollment page; Decline gives the
 * place up, and the card leaves.
 */
class WaitlistCardsActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: PagerBaseBinding

    val viewModel: InviteViewModel by viewModels()

    /**
     * Kept as a Lazy and passed on as one, so the launcher is looked up in DI on its first get,
     * not when the activity is built.
     */
    private val urlLauncher: Lazy<UrlLauncher> = lazy { val launcher: UrlLauncher by di.instance(); launcher }

    private val service by lazy { NetworkAgent.create(ChallengeRepository::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.registration_activity_waitlist_cards)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setEnabled(true)
        // Seeds from the intent only while the view model has no list. After recreation the view
        // model keeps its shortened list, so invitations already answered do not come back.
        if (viewModel.invitations.value == null) {
            viewModel.setInvitations(intent.getParcelableArrayListExtra<WaitlistInvitationEntity>(KEY_INVITATIONS).orEmpty())
        }
        binding.pager.adapter = CardsAdapter()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = viewModel.select(position)
        })
        // as CallbackDispatcher kind 2 does it: to the page without scrolling
        binding.pager.setCurrentItem(intent.getIntExtra(KEY_POSITION, 0), false)
    }

    /** Register: accepted on the backend, then (as ListUpdateCallback's last kind does it) its enrollment page. */
    fun accept(invitation: WaitlistInvitationEntity) = answer(invitation, true)

    fun decline(invitation: WaitlistInvitationEntity) = answer(invitation, false)

    private fun answer(invitation: WaitlistInvitationEntity, accept: Boolean) {
        lifecycleScope.launch {
            // call runs the service request and yields an ApiResult. Accept and decline differ
            // only in the endpoint, and both are keyed by the invitation's id.
            val result = call { if (accept) service.acceptInvitation(invitation.id) else service.declineInvitation(invitation.id) }
            when (result) {
                is ApiResult.Success -> {
                    // Removes by id, so the card leaves whichever page it was on. The adapter
                    // reads the view model's list, so it must then be told that the whole set
                    // changed.
                    viewModel.setInvitations(viewModel.invitations.value.orEmpty().filter { it.id != invitation.id })
                    binding.pager.adapter?.notifyDataSetChanged()
                    if (accept) app.callback.ListUpdateCallback(2, this@WaitlistCardsActivity, urlLauncher).invoke(invitation)
                    // After the last card is answered there is nothing left to page through, so
                    // the screen closes.
                    if (viewModel.invitations.value.isNullOrEmpty()) finish()
                }
                is ApiResult.Failure -> ErrorDialog(this@WaitlistCardsActivity, result.error).show(null)
            }
        }
    }

    private inner class CardsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = viewModel.invitations.value.orEmpty().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val card: WaitlistCardItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.registration_waitlist_card_item, parent, false)
            // ViewPager2 requires each page to fill it, so the inflated card's layout params are
            // replaced with match-parent on both axes.
            card.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(card.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val invitation = viewModel.invitations.value.orEmpty()[position]
            val card = DataBindingUtil.getBinding<WaitlistCardItemBinding>(holder.itemView)!!
            card.setInvitation(invitation)
            // The listeners capture the invitation rather than the position, so an answer goes to
            // the right id even after earlier cards were removed.
            card.setOnAcceptClick { accept(invitation) }
            card.setOnDeclineClick { decline(invitation) }
            card.executePendingBindings()
        }
    }

    companion object {
        const val KEY_INVITATIONS = "KEY_INVITATIONS"
        const val KEY_POSITION = "KEY_POSITION"

        /**
         * putParcelableArrayListExtra takes an ArrayList, hence the copy. The position is the page
         * shown first, for example 1 for the second invitation.
         */
        @JvmStatic
        fun intent(context: Context, invitations: List<WaitlistInvitationEntity>, position: Int): Intent =
            Intent(context, WaitlistCardsActivity::class.java)
                .putParcelableArrayListExtra(KEY_INVITATIONS, ArrayList(invitations))
                .putExtra(KEY_POSITION, position)
    }
}
