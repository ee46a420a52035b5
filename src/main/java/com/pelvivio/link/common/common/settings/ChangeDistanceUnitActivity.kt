/*
 * Reads the stored distance unit under KEY from DistanceUnitPrefs, converts it with
 * DistanceUnit.fromValue and checks kmButton or mileButton to match. Save writes the checked
 * unit's value back under the same key, then finishes. Back goes through ClickActionListener.
 */
package com.pelvivio.link.common.common.settings

import android.os.Bundle
import app.callback.ClickActionListener
import base.BaseActivity
import com.pelvivio.link.common.R
import databinding.CommonActivityChangeDistanceUnitBinding
import distance.DistanceUnitPrefs
import settings.DistanceUnit

/**
 * The unit distances show in (the KEY_DISTANCE_UNIT preference): kilometres or miles. Save keeps
 * the choice and closes the screen; back closes it (ClickActionListener kind 3).
 */
class ChangeDistanceUnitActivity : BaseActivity() {
    lateinit var binding: CommonActivityChangeDistanceUnitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built directly from the inflated layout rather than through
        // DataBindingUtil.
        binding = CommonActivityChangeDistanceUnitBinding(null, layoutInflater.inflate(R.layout.common_activity_change_distance_unit, null))
        setContentView(binding.root)
        // When nothing is stored yet, the default depends on DistanceUnitPrefs.useFirstUnit: 1
        // when it is true, 2 otherwise.
        val stored = DistanceUnitPrefs.sp.getInt(KEY, if (DistanceUnitPrefs.useFirstUnit) 1 else 2)
        val unit = DistanceUnit.fromValue(stored)
        binding.kmButton.isChecked = unit == DistanceUnit.KM
        binding.mileButton.isChecked = unit == DistanceUnit.MILE
        binding.backButton.setOnClickListener(ClickActionListener(3, this))
        binding.saveButton.setOnClickListener {
            // Anything other than km being checked saves MILE, which includes the case where
            // neither button is checked.
            val chosen = if (binding.kmButton.isChecked) DistanceUnit.KM else DistanceUnit.MILE
            DistanceUnitPrefs.sp.edit().putInt(KEY, chosen.value).apply()
            finish()
        }
    }

    private companion object {
        /**
         * The same key is used for reading and for writing.
         */
        const val KEY = "KEY_DISTANCE_UNIT"
    }
}
