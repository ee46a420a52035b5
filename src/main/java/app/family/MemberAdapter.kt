package app.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.membership.MembershipItem
import binding.MyAccountMembershipBarcodePagerItemBinding
import com.pelvivio.link.my.account.R

/** The pages of a membership cards pager: each card's name and barcode. */
class MemberAdapter : RecyclerView.Adapter<MemberAdapter.Page>() {
    @JvmField
    val items: MutableList<MembershipItem> = ArrayList()

    class Page(val binding: MyAccountMembershipBarcodePagerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
        val binding: MyAccountMembershipBarcodePagerItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.myaccount_membership_barcode_pager_item, parent, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Page(binding)
    }

    override fun onBindViewHolder(holder: Page, position: Int) {
        val card = items[position].membership
        holder.binding.setName(card.name)
        holder.binding.setCode("M" + card.membershipId.toString().padStart(8, '0'))
        holder.binding.executePendingBindings()
    }
}
