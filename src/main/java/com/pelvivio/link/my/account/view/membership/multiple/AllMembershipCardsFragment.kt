/*
 * Lists every membership card of the whole family. The activity-scoped FamilyViewModel's
 * memberships are flattened into (member name, membership) pairs, and each emission rebuilds the
 * recycler's adapter over that list. The fragment's own FamilyListViewModel carries the loaded or
 * empty state to the layout. The member model comes from AccountTask kind 3 on first access. The
 * more button returns by popping the navigation back stack.
 */
package com.pelvivio.link.my.account.view.membership.multiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.account.FamilyListBaseBinding
import app.family.FamilyViewModel
import binding.MyAccountListCellMembershipCardBinding
import com.pelvivio.link.my.account.R
import familylist.FamilyListViewModel
import member.MemberModel
import app.splash.AccountTask
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

/** All the family's membership cards, member by member. */
class AllMembershipCardsFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: FamilyListBaseBinding

    /** The chosen member, shared with the activity. */
    @JvmField
    val memberLazy: Lazy<MemberModel> = lazy { AccountTask(3, this)() as MemberModel }

    /** The account screens' shared member model. */
    val viewModel: MemberModel get() = memberLazy.value

    private val listState: FamilyListViewModel by lazy { ViewModelProvider(this)[FamilyListViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.myaccount_fragment_all_membership_cards, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setListState(listState)
        binding.setMember(memberLazy.value.selectedMember.value)
        binding.setMoreClickListener { NavHostFragment.findNavController(this@AllMembershipCardsFragment).popBackStack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity, this is the same FamilyViewModel instance the host activity
        // obtains. Observing with viewLifecycleOwner stops updates once the view is destroyed.
        ViewModelProvider(requireActivity())[FamilyViewModel::class.java].memberships.observe(viewLifecycleOwner) { family ->
            val cards = family.flatMap { m -> m.memberships.map { "${m.firstName.orEmpty()} ${m.lastName.orEmpty()}".trim() to it } }
            // Example: a member with only a first name and two memberships gives two pairs
            // carrying just that first name, because trim drops the space left by the empty last
            // name. No pairs at all marks the list as empty.
            listState.showLoaded(cards.isNotEmpty())
            binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = cards.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val b: MyAccountListCellMembershipCardBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.myaccount_list_cell_membership_card, parent, false)
                    return object : RecyclerView.ViewHolder(b.root) {}.also { it.itemView.tag = b }
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The non-null assertion holds because every holder's root was inflated
                    // through DataBindingUtil in onCreateViewHolder.
                    val b = DataBindingUtil.getBinding<MyAccountListCellMembershipCardBinding>(holder.itemView)!!
                    // A row reads "<membership name> · <member name>".
                    b.setName(cards[position].second.name + " · " + cards[position].first)
                    b.setExpiry(cards[position].second.expirationDate)
                    b.executePendingBindings()
                }
            }
        }
    }

    companion object {
        @JvmField
        val propertyDelegates = arrayOf<kotlin.reflect.KProperty<*>>()
    }
}
