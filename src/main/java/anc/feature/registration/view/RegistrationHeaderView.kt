/*
 * Inflates the heading of the registrations section and sets its label to the my-schedule string
 * once, at construction.
 */
package anc.feature.registration.view

import anc.feature.registration.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.registration.binding.FilterTitleBinding

/** The heading of the home's registrations section: its title and the schedule filter. */
class RegistrationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val binding: FilterTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.registration_header_view, this, true)

    init {
        binding.labelText.text = context.getString(R.string.registration_my_schedule)
        // Applies the pending binding now rather than on the next frame, so the heading is
        // complete when first drawn.
        binding.executePendingBindings()
    }
}
