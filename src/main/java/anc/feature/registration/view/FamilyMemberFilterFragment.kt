/*
 * Shows the family members in a dialog list where any number can be picked, and on Confirm writes
 * the picks as the shared schedule filter and runs the caller's callback. A working copy of the
 * picks starts from the current shared selection. Each row tap toggles one member in it, and only
 * Confirm publishes it, while closing discards it. Callers must set members and onConfirm before
 * the dialog shows, which show does.
 */
package anc.feature.registration.view

import anc.feature.registration.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.FamilyMemberBindingBase
import app.registration.binding.RegistrationCardsBinding
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity

/**
 * The schedule filter's picker: the family members, several can be picked; Confirm makes them the
 * filter (RegistrationFilterTitleView.select) and runs onConfirm (the list reloads).
 */
class FamilyMemberFilterFragment : DialogFragment() {
    var members: List<FamilyMemberEntity> = emptyList()
    var onConfirm: () -> Unit = {}
    /**
     * The picks in progress; membership goes by FamilyMemberEntity's equals.
     */
    private val picked = LinkedHashSet<FamilyMemberEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A dialog the system restores has lost members and onConfirm, since they are plain fields
        // back at their empty list and no-op, so it closes instead of showing an empty picker.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val binding: RegistrationCardsBinding = DataBindingUtil.inflate(inflater, R.layout.registration_fragment_multi_select_family_member, container, false)
        picked.addAll(RegistrationFilterTitleView.selectedMembers)
        binding.setIsFavorite(false)
        binding.setOnCardClickListener { dismissAllowingStateLoss() }
        binding.setOnActionClickListener {
            // Publishes the picks in the members list's order, not tap order, and drops any pick
            // not in that list. With members A, B and C, picking C then A gives A, C.
            RegistrationFilterTitleView.select(requireContext(), members.filter { it in picked })
            dismissAllowingStateLoss()
            onConfirm()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = members.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row: FamilyMemberBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.registration_multi_select_family_member_list_item, parent, false)
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = DataBindingUtil.getBinding<FamilyMemberBindingBase>(holder.itemView)!!
                val member = members[position]
                row.setMember(member)
                row.setSelected(member in picked)
                row.setOnItemClick {
                    // A toggle: remove returns false when the member was not picked, so the member
                    // is added. The row is then rebound so its selected state shows the change.
                    if (!picked.remove(member)) picked.add(member)
                    notifyItemChanged(position)
                }
                row.executePendingBindings()
            }
        }
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        fun show(manager: FragmentManager, members: List<FamilyMemberEntity>, onConfirm: () -> Unit) {
            FamilyMemberFilterFragment().also {
                it.members = members
                it.onConfirm = onConfirm
            }.show(manager, "FamilyMemberFilterFragment")
        }
    }
}
