package anc.feature.registration.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import anc.feature.registration.R
import app.registration.binding.FamilyMemberBinding
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity

/**
 * The schedule filter's title: "All schedules", or the first selected family member with the
 * names of the others. Every filter title follows the one shared selection and is redrawn when
 * a "RegistrationFilterTitleViewUpdated" broadcast says it changed.
 */
class RegistrationFilterTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: FamilyMemberBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.registration_filter_title_view, this, true)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = refresh()
    }

    init {
        binding.setEnabled(true)
        refresh()
    }

    /** Opens the family member picker when the title is tapped. */
    fun setOnFilterClick(listener: OnClickListener?) = binding.setClickListener(listener)

    fun refresh() {
        val members = selectedMembers
        binding.setVisible(members.isEmpty())
        binding.setMember(members.firstOrNull())
        val others = members.drop(1).joinToString(", ") { it.displayName() }
        binding.setMemberName(others.ifEmpty { null })
        binding.setScheduleText(if (members.isEmpty()) null else members.joinToString(", ") { it.displayName() })
        binding.executePendingBindings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, IntentFilter(ACTION_UPDATED), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(ACTION_UPDATED))
        }
        refresh()
    }

    override fun onDetachedFromWindow() {
        context.unregisterReceiver(receiver)
        super.onDetachedFromWindow()
    }

    companion object {
        const val ACTION_UPDATED = "RegistrationFilterTitleViewUpdated"

        /** The family members whose schedules the upcoming list shows; empty means all. */
        @JvmStatic
        var selectedMembers: List<FamilyMemberEntity> = emptyList()

        /** Changes the selection and tells every filter title (and the list) about it. */
        @JvmStatic
        fun select(context: Context, members: List<FamilyMemberEntity>) {
            selectedMembers = members
            context.sendBroadcast(Intent(ACTION_UPDATED).setPackage(context.packageName))
        }
    }
}
