/*
 * Shows a dialog that lists the family members passed in the arguments and marks the one at
 * SELECTED_INDEX. Tapping a row hands that member to the parent fragment's select and closes the
 * dialog. The parent is held weakly and has to be set through setParent before a tap. With no
 * parent, or one already collected, a tap just dismisses.
 */
package family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.account.AbstractRecyclerBinding
import app.binding.account.FamilyMemberItemBinding
import com.pelvivio.link.my.account.R
import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity
import java.lang.ref.WeakReference

/** The family member picker of the membership screens (arguments FAMILY_MEMBERS and SELECTED_INDEX). */
class FamilyMemberListFragment : DialogFragment() {
    /**
     * Weak, so the dialog does not keep the parent fragment alive; a recreated instance starts
     * with null here until setParent is called again.
     */
    private var parent: WeakReference<ViewQrcodeAndMembershipCardsFragment>? = null

    fun setParent(parent: WeakReference<ViewQrcodeAndMembershipCardsFragment>) {
        this.parent = parent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AbstractRecyclerBinding = DataBindingUtil.inflate(inflater, R.layout.myaccount_fragment_switch_family_member, container, false)
        // A missing list becomes empty, which gives a dialog with no rows.
        val members = requireArguments().getParcelableArrayList<FamilyMemberEntity>("FAMILY_MEMBERS").orEmpty()
        // Defaults to -1 when absent, which matches no position, so no row is marked.
        val selected = requireArguments().getInt("SELECTED_INDEX", -1)
        // The list-level listener only dismisses; choosing a member happens in each row's own
        // listener below.
        binding.setItemClickListener { dismissAllowingStateLoss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = members.size

            override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Every row uses one layout; the binding is recovered from the view in
                // onBindViewHolder instead of being kept in the holder.
                val row: FamilyMemberItemBinding = DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.myaccount_family_member_list_item, group, false)
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The !! holds because every item view comes from DataBindingUtil.inflate in
                // onCreateViewHolder.
                val row = DataBindingUtil.getBinding<FamilyMemberItemBinding>(holder.itemView)!!
                row.setMember(members[position])
                // The index is fixed from the arguments, so the marked row does not move while the
                // dialog is open.
                row.setSelected(position == selected)
                row.setClickListener {
                    // The safe calls skip select when no parent is set or it was collected, and
                    // the dialog still closes.
                    parent?.get()?.select(members[position])
                    // Unlike dismiss, this does not throw when the host's state is already saved.
                    dismissAllowingStateLoss()
                }
                // Binds immediately instead of on the next frame, so a recycled row never briefly
                // shows the previous member.
                row.executePendingBindings()
            }
        }
        binding.executePendingBindings()
        return binding.root
    }
}
