package anc.feature.registration.view

import app.callback.ClickActionListener
import agency.AgencyCache
import anc.feature.registration.R
import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.vm.RegistrationDateGroup
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ChallengeFlagContainer
import app.actions.Placeholder
import app.actions.RegistrationDetailFragment
import app.actions.RegistrationListAdapter
import app.analytics.AnalyticsTracker
import app.registration.RegistrationViewModel
import app.registration.binding.AgencyDetailBindingBase
import app.ui.bind.ParentFragment
import app.user.UserRepo
import app.util2.ApiResult
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import handlers.DispatchAction
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import upcoming.UpcomingRegistrationsParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The upcoming registrations on the home's tab: the chosen family members' sessions, a header per
 * day, the home's waitlist and challenge cards first and a "browse activities" button last; with none, the
 * agency's contact and a browse button. The home hosts it: [attach] gives it the home fragment
 * (ParentFragment) and the view model the home keeps, and [challengeView] the waitlist and challenge cards.
 */
class UpcomingRegistrationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DIAware {
    override val di: DI by closestDI()

    val binding: AgencyDetailBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.registration_list_view, this, true)

    lateinit var parentView: ParentFragment
        private set

    lateinit var viewModel: RegistrationViewModel
        private set

    /** The home's waitlist invitations and challenge card, shown as the list's first row. */
    var challengeView: View? = null

    /** The family members the schedule filter offers. */
    var familyMembers: List<FamilyMemberEntity> = emptyList()

    internal var adapter: RegistrationListAdapter? = null
        private set

    private val timeZoneId: String by lazy {
        val agencyCache: AgencyCache by di.instance()
        agencyCache.timeZoneId() ?: TimeZone.getDefault().id
    }

    fun attach(parent: ParentFragment, model: RegistrationViewModel) {
        parentView = parent
        viewModel = model
        val listAdapter = RegistrationListAdapter(timeZoneId, "h:mm a", "EEEE, MMMM d", context, parent, this, DispatchAction(this, 2))
        adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = listAdapter
        val agencyCache: AgencyCache by di.instance()
        binding.setAgency(agencyCache.agency)
        binding.setOnRetryClick(ClickActionListener(2, this))
        binding.setOnFilterClick { FamilyMemberFilterFragment.show(parent.childFragmentManager, familyMembers) { createContent(this) } }
        binding.actionButton.setOnClickListener { parent.browseRegistrations() }
        // The schedule filter offers the customer's family.
        parent.viewLifecycleOwner.lifecycleScope.launch {
            val tracker: AnalyticsTracker by di.instance()
            (UserRepo(tracker).getFamilyMembers() as? ApiResult.Success)?.let { familyMembers = it.data }
        }
        model.registrations.observe(parent.viewLifecycleOwner) { result ->
            applyResult(this, model.params.value ?: UpcomingRegistrationsParams(null), result)
        }
        createContent(this)
    }

    /** Retry: loads the list again. */
    fun handleClick() = createContent(this)

    /** The list's load is over (CallbackDispatcher kind 0). */
    fun finishLoading() = viewModel.showLoading(false)

    /** The home's "also register" sheet registered for these ids: the list shows them once reloaded. */
    fun updateAlsoRegister(ids: List<*>) = createContent(this)

    companion object {
        /** Loads the list for the schedule filter's members (DispatchAction kind 2). */
        @JvmStatic
        fun createContent(view: UpcomingRegistrationsView): Any {
            val ids = RegistrationFilterTitleView.selectedMembers.map { it.customerId }.takeIf { it.isNotEmpty() }
            view.viewModel.load(UpcomingRegistrationsParams(ids))
            return Unit
        }

        /** The list's answer (UserInsertHandler kind 1): the rows, or the agency's contact with the error. */
        @JvmStatic
        fun applyResult(view: UpcomingRegistrationsView, params: UpcomingRegistrationsParams, result: ApiResult<*>): Any {
            view.viewModel.showLoading(false)
            when (result) {
                is ApiResult.Success<*> -> onRegistrationsLoaded(view, result.data as List<*>)
                is ApiResult.Failure -> {
                    view.viewModel.showContentError(result.error)
                    onRegistrationsLoaded(view, emptyList<Any>())
                }
            }
            return Unit
        }

        /** Groups the registrations by day (UiResultLambda kind 6): a header, then that day's sessions, then the browse button. */
        @JvmStatic
        fun onRegistrationsLoaded(view: UpcomingRegistrationsView, registrations: List<*>): Any {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone(view.timeZoneId) }
            val rows = ArrayList<Any>()
            rows.add(Placeholder)
            registrations.filterIsInstance<RegistrationEntity>()
                .groupBy { day.format(Date(it.startTime)) }
                .forEach { (date, list) ->
                    rows.add(RegistrationDateGroup(date, list.size))
                    rows.addAll(list)
                }
            val empty = registrations.isEmpty()
            if (!empty) rows.add(0)
            view.adapter?.setDataList(rows)
            view.binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            view.binding.scrollView.visibility = if (empty) View.VISIBLE else View.GONE
            view.binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            // With no registrations the challenge card stands in the empty state's frame, not in the list.
            if (empty) ChallengeFlagContainer.setContent(view.challengeView, view.binding.challengeContainer)
            return Unit
        }

        /** A registration tapped by its uuid (ActionDispatcher kind 4): its detail. */
        @JvmStatic
        fun onRegistrationClick(view: UpcomingRegistrationsView, uuid: String): Any {
            view.adapter?.getDataList()?.filterIsInstance<RegistrationEntity>()?.firstOrNull { it.uuid == uuid }?.let {
                RegistrationDetailFragment.show(view.parentView.requireActivity().supportFragmentManager, it)
            }
            return Unit
        }

        @JvmStatic
        fun handleClick(view: UpcomingRegistrationsView) = view.handleClick()
    }
}
