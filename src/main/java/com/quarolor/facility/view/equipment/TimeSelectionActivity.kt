package com.quarolor.facility.view.equipment

import android.app.Activity
import app.bootstrap.ClickHandler
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import base.BaseActivity
import androidx.databinding.DataBindingUtil
import app.calendar.CalendarDataSourceFactory
import app.calendar.ui.ICalendarParent
import calendar.DateSelector
import com.pelvivio.facility.R
import equipment.FacilityPreferenceBinding
import listener.ProductDateBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import theme.ThemeHolder
import java.time.LocalDate

/**
 * The equipment time preference: a day in the week calendar (the next [DAYS] days), a start time,
 * a duration and a quantity. Apply returns RESULT_OK with the start (KEY_START_TIME, ms: the day's
 * midnight in the agency's time zone plus the start time), KEY_DURATION (minutes) and KEY_QUANTITY.
 */
class TimeSelectionActivity : BaseActivity(), DIAware, ICalendarParent {
    override val di: DI by closestDI()

    lateinit var binding: FacilityPreferenceBinding

    private val viewModel: TimeSelectionViewModel by viewModels()

    private val selector: DateSelector = CalendarDataSourceFactory.createCalendarDataSource(LocalDate.now(), DAYS)

    /** Minutes after midnight of the chosen start time, the duration in minutes, the quantity. */
    private var startMinutes = START_TIMES.first()
    private var duration = DURATIONS.first()
    private var quantity = QUANTITIES.first()

    /** A field of the form is being edited, and its value not yet committed (FocusChangeHandler). */
    @JvmField var isEditing = false
    @JvmField var isCommitted = false

    /** The start times as shown; tapping the start time's title pops them up (app/bootstrap ClickHandler's last kind). */
    @JvmField
    var timeOptions: ArrayList<String>? = ArrayList(START_TIMES.map { timeLabel(it) })

    fun viewModel(): TimeSelectionViewModel = viewModel

    fun getDateSelector(): DateSelector = selector

    /** The start time picked from the pop-up (timepicker.MyAccountListCellBadgeOwnerBinding): the wheel follows. */
    fun selectStartTime(index: Int) {
        startMinutes = START_TIMES[index]
        select(binding.hourWheelBinding.durationContainer, index)
    }

    override fun dateSelector(): DateSelector = selector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.facility_activity_time_selection)
        binding.lifecycleOwner = this
        selector.host = ProductDateBinding(this)
        binding.calendarView.bind(this, selector)
        fillWheel(binding.hourWheelBinding.durationContainer, START_TIMES, START_TIMES.indexOf(startMinutes), ::timeLabel) { startMinutes = it }
        fillWheel(binding.scrollBinding.durationContainer, DURATIONS, 0, { "$it min" }) { duration = it }
        fillWheel(binding.quantityWheelBinding.durationContainer, QUANTITIES, 0, { it.toString() }) { quantity = it }
        binding.setClickHandler { apply() }
        binding.doneText.setOnClickListener { apply() }
        binding.startTimeText.setOnClickListener(ClickHandler(this, 2))
        binding.cancelText.setOnClickListener { finish() }
        binding.backIcon.setOnClickListener { finish() }
        // the first day of the range is selected until another is tapped
        selector.selectDate(selector.selectedDate)
    }

    private fun apply() {
        val day = viewModel.selectedTime.value ?: return
        val start = day.timeInMillis + startMinutes * 60_000L
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(KEY_START_TIME, start).putExtra(KEY_DURATION, duration).putExtra(KEY_QUANTITY, quantity),
        )
        finish()
    }

    /** One choice a row; the tapped one is shown selected (bold, the theme colour). */
    private fun fillWheel(container: LinearLayout, values: List<Int>, selected: Int, label: (Int) -> String, onPick: (Int) -> Unit) {
        container.removeAllViews()
        values.forEachIndexed { index, value ->
            container.addView(TextView(this).apply {
                text = label(value)
                setPadding(16, 16, 16, 16)
                isFocusable = true
                setOnClickListener {
                    onPick(value)
                    select(container, index)
                }
            })
        }
        select(container, selected)
    }

    private fun select(container: LinearLayout, index: Int) {
        for (i in 0 until container.childCount) {
            val option = container.getChildAt(i) as TextView
            val on = i == index
            option.isSelected = on
            option.typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            option.setTextColor(if (on) ThemeHolder.colorTheme.primaryColor else getColor(R.color.text_black))
        }
    }

    private fun timeLabel(minutes: Int): String {
        val hour = minutes / 60
        val h12 = if (hour % 12 == 0) 12 else hour % 12
        return "%d:%02d %s".format(h12, minutes % 60, if (hour < 12) "AM" else "PM")
    }

    companion object {
        const val KEY_START_TIME = "KEY_START_TIME"
        const val KEY_DURATION = "KEY_DURATION"
        const val KEY_QUANTITY = "KEY_QUANTITY"
        const val DAYS = 13

        /** Start times every 30 minutes from 6:00 AM to 9:30 PM. */
        val START_TIMES = (6 * 60..21 * 60 + 30 step 30).toList()
        val DURATIONS = listOf(30, 60, 90, 120)
        val QUANTITIES = (1..5).toList()

        /** What a screen reader says for a start time option. */
        @JvmStatic
        fun contentDescriptionFor(title: String): String = "Start time $title"
    }
}
