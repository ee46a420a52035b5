package app.health.calorie

import android.content.Context
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.TotalCaloriesBurnedRecord
import android.health.connect.datatypes.units.Energy
import app.health.HealthReader
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest
import com.beltarix.basic.fitness.ReadRecord
import java.time.Instant
import kotlin.reflect.KClass

/** Calories burned in Health Connect, in kilocalories (the framework keeps calories). */
class CalorieReader(override val context: Context) : HealthReader(context) {
    override fun buildQuery(request: HealthOutputRequest): KClass<out Record> = TotalCaloriesBurnedRecord::class

    override fun toRecord(data: Record): ReadRecord = (data as TotalCaloriesBurnedRecord).let {
        ReadRecord(it.startTime, it.endTime, it.energy.inCalories / 1000.0)
    }

    override fun toRecordData(inputRequest: HealthInputRequest): Record = TotalCaloriesBurnedRecord.Builder(
        Metadata.Builder().build(),
        Instant.ofEpochMilli(inputRequest.startTime),
        Instant.ofEpochMilli(inputRequest.endTime),
        Energy.fromCalories(inputRequest.value * 1000.0)
    ).build()
}
