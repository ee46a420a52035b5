package app.health.distance

import android.content.Context
import android.health.connect.datatypes.DistanceRecord
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.units.Length
import app.health.HealthReader
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest
import com.beltarix.basic.fitness.ReadRecord
import java.time.Instant
import kotlin.reflect.KClass

/** Distance in Health Connect, in meters. */
class DistanceReader(override val context: Context) : HealthReader(context) {
    override fun buildQuery(request: HealthOutputRequest): KClass<out Record> = DistanceRecord::class

    override fun toRecord(data: Record): ReadRecord = (data as DistanceRecord).let {
        ReadRecord(it.startTime, it.endTime, it.distance.inMeters)
    }

    override fun toRecordData(inputRequest: HealthInputRequest): Record = DistanceRecord.Builder(
        Metadata.Builder().build(),
        Instant.ofEpochMilli(inputRequest.startTime),
        Instant.ofEpochMilli(inputRequest.endTime),
        Length.fromMeters(inputRequest.value)
    ).build()
}
