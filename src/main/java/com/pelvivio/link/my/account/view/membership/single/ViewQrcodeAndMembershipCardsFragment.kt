/*
 * Shows one family member's QR code and membership cards as two pager pages, switched by a radio
 * group. The chosen member lives in the activity-scoped MemberModel. When the family list arrives
 * and nothing is chosen yet, the member flagged isSelf is selected; select then updates the model,
 * rebinds the header and redraws both pages. The edit click opens FamilyMemberListFragment in the
 * child fragment manager, holding a weak reference back here. The family model comes from
 * ProviderSupplier kind 3 and the nav controller lazily from DeferredProvider kind 9.
 */
package com.pelvivio.link.my.account.view.membership.single

import app.bootstrap.ProviderSupplier
import app.bootstrap.MultiCallback
import app.family.MemberAdapter
import app.family.ViewModelHolder
import app.membership.MembershipItem
import app.bootstrap.NavigationClickHandler
import app.factory.DeferredProvider
import androidx.navigation.NavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.account.AbstractCardBinding
import app.binding.account.AbstractFamilyPickerBinding
import app.binding.account.FamilyPagerBaseBinding
import app.family.FamilyViewModel
import binding.MyAccountMembershipBarcodePagerItemBinding
import com.pelvivio.link.my.account.R
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import family.FamilyMemberListFragment
import member.MemberModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import java.lang.ref.WeakReference

/**
 * One family member's QR code and membership cards, as two tabs. The member's name opens the
 * family member picker; "View all" goes to all the family's cards.
 */
class ViewQrcodeAndMembershipCardsFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    lateinit var binding: AbstractFamilyPickerBinding

    /** The family, shared with the activity (as DispatchAction's last kind provides it). */
    fun getFamilyViewModel(): FamilyViewModel = ProviderSupplier(3, this).invoke() as FamilyViewModel

    /** The membership nav host's controller (DeferredProvider kind 9 finds it). */
    @JvmField
    val navController: Lazy<NavController> = lazy { DeferredProvider(9, this).invoke() as NavController }

    /** The chosen member, shared with the activity. */
    fun getSelectionViewModel(): MemberModel = ViewModelProvider(requireActivity())[MemberModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.myaccount_fragment_view_qrcode_and_membership_cards, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selection = getSelectionViewModel()
        binding.setPickerModel(selection)
        binding.setShowDefault(true)
        binding.setOnEditClickListener { showMemberPicker() }
        binding.pager.adapter = PagesAdapter()
        // radioOther selects page 1 (the cards) and any other checked id selects page 0 (the QR
        // code). Checking radioSelf on the next line fires this listener, so the pager starts on
        // page 0.
        binding.radioGroup.setOnCheckedChangeListener { _, id -> binding.pager.currentItem = if (id == binding.radioOther.id) 1 else 0 }
        binding.radioSelf.isChecked = true
        // Only an emission that finds no selection picks a member, so later family updates keep
        // the current choice. A family without an isSelf member leaves nothing selected.
        getFamilyViewModel().familyMembers.observe(viewLifecycleOwner) { members ->
            if (selection.selectedMember.value == null) members.firstOrNull { it.isSelf }?.let { select(it) }
        }
    }

    fun select(member: FamilyMemberEntity) {
        getSelectionViewModel().select(member)
        binding.setMember(member)
        binding.executePendingBindings()
        // Rebinding both pages lets the QR page and the cards page read the new selection.
        binding.pager.adapter?.notifyDataSetChanged()
    }

    /** As MultiActionClickListener's last kind does it: the picker over the family, at the chosen member. */
    private fun showMemberPicker() {
        // Returns silently while the family or the selection is unknown. A selected member missing
        // from the list makes indexOf pass -1 as SELECTED_INDEX.
        val list = getFamilyViewModel().familyMembers.value ?: return
        val index = list.indexOf(getSelectionViewModel().selectedMember.value ?: return)
        val picker = FamilyMemberListFragment()
        picker.arguments = Bundle().apply {
            putInt("SELECTED_INDEX", index)
            putParcelableArrayList("FAMILY_MEMBERS", ArrayList(list))
        }
        // The weak reference lets the picker reach this fragment without keeping it alive after it
        // is destroyed.
        picker.setParent(WeakReference(this))
        picker.show(childFragmentManager, "FamilyMemberListFragment")
    }

    private class Page(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** Page 0 the member's QR code, page 1 the member's membership cards. */
    private inner class PagesAdapter : RecyclerView.Adapter<Page>() {
        override fun getItemCount(): Int = 2

        /**
         * The position doubles as the view type, so each page gets its own layout: 0 the QR
         * layout, 1 the barcode layout.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
            val layout = if (viewType == 0) R.layout.myaccount_fragment_qr_code else R.layout.myaccount_fragment_membership_barcode
            val page = Page(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
            // The root gets MATCH_PARENT in both directions so that each page fills the pager.
            page.binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            page.binding.lifecycleOwner = viewLifecycleOwner
            return page
        }

        override fun onBindViewHolder(holder: Page, position: Int) {
            // The page to bind is chosen by the binding's type, not by its position; a binding of
            // neither type is only flushed.
            when (val b = holder.binding) {
                is AbstractCardBinding -> b.setModel(getSelectionViewModel())
                is FamilyPagerBaseBinding -> {
                    val family = getFamilyViewModel()
                    b.setPresenter(family)
                    b.setSelected(true)
                    // the pager's holder takes the member's cards (MultiCallback's last kind) and shows the selected one
                    val pager = ViewModelHolder(family)
                    pager.binding = b
                    pager.adapter = MemberAdapter()
                    b.viewPager.adapter = pager.adapter
                    // The currently selected member's cards, wrapped as MembershipItem, go to
                    // MultiCallback kind 5 with the holder. A null selection reaches cardsOf
                    // unchanged.
                    MultiCallback(5, pager).invoke(family.cardsOf(getSelectionViewModel().selectedMember.value).map { MembershipItem(it) })
                    b.pageLabel.setOnClickListener(NavigationClickHandler(2, this@ViewQrcodeAndMembershipCardsFragment))
                }
            }
            holder.binding.executePendingBindings()
        }
    }
}
