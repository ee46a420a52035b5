package com.quarolor.facility.view.equipment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar

/** The time preference being chosen: the selected day (its midnight in the agency's time zone). */
class TimeSelectionViewModel : ViewModel() {
    val selectedTime = MutableLiveData<Calendar>()
}
