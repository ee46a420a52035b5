package app.health.step

import android.content.Context
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.StepsRecord
import app.health.HealthReader
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest
import com.beltarix.basic.fitness.ReadRecord
import java.time.Instant
import kotlin.reflect.KClass

/** Steps in Health Connect: a count over a span. */
class StepReader(override val context: Context) : HealthReader(context) {
    override fun buildQuery(request: HealthOutputRequest): KClass<out Record> = StepsRecord::class

    override fun toRecord(data: Record): ReadRecord = (data as StepsRecord).let {
        ReadRecord(it.startTime, it.endTime, it.count.toDouble())
    }

    override fun toRecordData(inputRequest: HealthInputRequest): Record = StepsRecord.Builder(
        Metadata.Builder().build(),
        Instant.ofEpochMilli(inputRequest.startTime),
        Instant.ofEpochMilli(inputRequest.endTime),
        inputRequest.value.toLong()
    ).build()
}
