/*
 * Shows the family members as check boxes and stores each pick on the member object itself. After
 * every toggle it reports how many members are picked.
 */
package app.challenge.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.challenge.binding.CheckBoxBinding
import com.pelvivio.link.challenge.R
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember

/** The family pick list of a challenge join: a check box per member. */
class ChallengeMemberAdapter : RecyclerView.Adapter<ChallengeMemberAdapter.MemberHolder>() {
    var members: List<ChallengeFamilyMember> = emptyList()

    /** Told how many members are picked after each change. */
    var onSelectionChanged: ((Int) -> Unit)? = null

    /**
     * Reads the checked flags held on the member objects, so picks survive scrolling and
     * rebinding; an empty list gives no picks.
     */
    fun selectedMembers(): List<ChallengeFamilyMember> = members.filter { it.checked }

    class MemberHolder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.challenge_list_cell_family_member, parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        // The old listener is cleared before the checked state is set, and a new one is attached
        // afterwards. This way a recycled row does not keep the listener for the member it showed
        // before.
        holder.binding.setCheckedListener(null)
        holder.binding.setText(member.name ?: member.fullName())
        holder.binding.setChecked(member.checked)
        holder.binding.setCheckedListener { _, checked ->
            member.checked = checked
            onSelectionChanged?.invoke(selectedMembers().size)
        }
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show its previous member.
        holder.binding.executePendingBindings()
    }
}
