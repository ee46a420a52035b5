/*
 * Feeds a mixed list of registrations, date groups, Int markers and a Placeholder into a
 * RecyclerView through the LoadBiDirectionAdapter base. setDataList stores the list and redraws
 * everything. getCellViewType maps each item's runtime class to a numeric type, and
 * onCreateCellViewHolder inflates the data-binding layout for that number. onBindCellViewHolder
 * then picks the bind logic by holder class. All three must agree on the codes 1 to 4, because
 * binding casts the item on the assumption that its holder was created for that item's type.
 */
package app.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.registration.binding.RegistrationFilterTitleBinding
import app.registration.binding.RegistrationListItemBinding
import app.registration.binding.RegistrationListItemBottomButtonBinding
import app.registration.binding.RegistrationListItemChallengeBinding
import app.ui.bind.ParentFragment
import theme.ColorBinder
import theme.ThemeHolder
import anc.feature.registration.R
import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.view.UpcomingRegistrationsView
import anc.feature.registration.vm.RegistrationDateGroup
import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionAdapter
import handlers.DispatchAction

internal class RegistrationListAdapter(
    private val timezone: String,
    private val timeFormat: String,
    private val dateFormat: String,
    private val context: Context,
    private val parentView: ParentFragment,
    private val dataSource: UpcomingRegistrationsView,
    private val filterScheduleListener: DispatchAction,
) : LoadBiDirectionAdapter<Any>() {

    /**
     * Backing list that the base class reads through getDataList; setDataList replaces it whole,
     * and nothing edits it in place.
     */
    private var items: List<Any> = emptyList()

    override fun getDataList(): List<Any> {
        return items
    }

    override fun getCellViewType(position: Int): Int {
        // Type codes are registration 1, date group 2, any Int 3 (its value is ignored) and
        // Placeholder 4. Any other item throws, so callers may only pass these kinds.
        return when (items[position]) {
            is RegistrationEntity -> 1
            is RegistrationDateGroup -> 2
            is Int -> 3
            is Placeholder -> 4
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateCellViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Each code inflates its own layout without attaching it to parent, because RecyclerView
        // attaches holder views itself.
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<RegistrationListItemBinding>(
                    layoutInflater,
                    R.layout.registration_list_item,
                    parent,
                    false,
                )
                RegistrationItemViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<RegistrationFilterTitleBinding>(
                    layoutInflater,
                    R.layout.registration_list_item_section_header,
                    parent,
                    false,
                )
                // The header holder receives dateFormat once, at creation, while the other
                // formatting values are passed in on every bind.
                SectionHeaderViewHolder(dateFormat, binding)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<RegistrationListItemBottomButtonBinding>(
                    layoutInflater,
                    R.layout.registration_list_item_bottom_button,
                    parent,
                    false,
                )
                BottomButtonViewHolder(binding)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<RegistrationListItemChallengeBinding>(
                    layoutInflater,
                    R.layout.registration_list_item_challenge,
                    parent,
                    false,
                )
                ChallengeViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is on holder class, not item class; for codes 1 and 2 the cast below holds only
        // because onCreateCellViewHolder built this holder for this item's code.
        when (holder) {
            is RegistrationItemViewHolder -> {
                holder.bind(item as RegistrationEntity, parentView, timezone, context, timeFormat)
            }
            is SectionHeaderViewHolder -> {
                holder.bind(
                    item as RegistrationDateGroup,
                    parentView,
                    dataSource,
                    filterScheduleListener,
                    position,
                )
            }
            is BottomButtonViewHolder -> {
                // The Int item itself is never read: on every bind the button is tinted with the
                // current theme button color, and a click calls browseRegistrations on the parent.
                val binding = holder.binding
                binding.button.backgroundTintList = ColorBinder.toColorStateList(
                    ThemeHolder.colorTheme.buttonColor(),
                )
                binding.setOnClick { parentView.browseRegistrations() }
            }
            is ChallengeViewHolder -> {
                val binding = holder.binding
                // The Placeholder row shows the challenge view from dataSource inside the
                // binding's container.
                ChallengeFlagContainer.setContent(
                    dataSource.challengeView,
                    binding.container,
                )
            }
            else -> throw IllegalArgumentException("Invalid holder type")
        }
    }
    fun setDataList(dataList: List<Any>) {
        // A leading placeholder is always kept at the top of the list.
        items = if (dataList.contains(Placeholder)) {
            dataList
        } else {
            listOf(Placeholder) + dataList
        }
        // No change details are given, so every visible row is bound again after each call.
        notifyDataSetChanged()
    }
}
