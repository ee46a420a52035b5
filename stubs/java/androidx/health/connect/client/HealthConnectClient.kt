/*
 * Stand-in for the Health Connect client library (androidx.health.connect:connect-client, not served
 * here) and for the device's Health Connect service behind it. It keeps the records inserted in this
 * process and answers reads and aggregates from them. Records, units and aggregation types are the
 * framework's android.health.connect.datatypes (API 34+, in android-all 35). Only the members the app
 * calls are here, under the client library's names.
 */
package androidx.health.connect.client

import android.content.Context
import android.health.connect.datatypes.AggregationType
import android.health.connect.datatypes.DistanceRecord
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.IntervalRecord
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.TotalCaloriesBurnedRecord
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Length
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

class HealthConnectClient private constructor() {
    private val records = mutableListOf<Pair<String, Record>>()

    /** Stores the records; the answer lists the ids given to them, in order. */
    suspend fun insertRecords(records: List<Record>): InsertRecordsResponse = synchronized(this) {
        val ids = records.map { record -> UUID.randomUUID().toString().also { this.records.add(it to record) } }
        InsertRecordsResponse(ids)
    }

    /** The records of the asked type that lie within the time range, oldest first. */
    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        val found = records.map { it.second }
            .filter { request.recordType.isInstance(it) && overlap(it, request.timeRangeFilter) > 0.0 }
            .sortedBy { startOf(it) } as List<T>
        ReadRecordsResponse(found)
    }

    /**
     * Totals over the time range. An interval record that lies partly inside counts in proportion
     * to the part inside, as the service does. A metric with no data in the range is absent.
     */
    suspend fun aggregate(request: AggregateRequest): AggregationResult = synchronized(this) {
        val range = request.timeRangeFilter
        val values = HashMap<AggregationType<*>, Any>()
        for (metric in request.metrics) {
            val inRange = records.map { it.second }.filter { overlap(it, range) > 0.0 }
            when (metric) {
                StepsRecord.STEPS_COUNT_TOTAL -> inRange.filterIsInstance<StepsRecord>().takeIf { it.isNotEmpty() }
                    ?.let { list -> values[metric] = Math.round(list.sumOf { it.count * overlap(it, range) }) }
                DistanceRecord.DISTANCE_TOTAL -> inRange.filterIsInstance<DistanceRecord>().takeIf { it.isNotEmpty() }
                    ?.let { list -> values[metric] = Length.fromMeters(list.sumOf { it.distance.inMeters * overlap(it, range) }) }
                TotalCaloriesBurnedRecord.ENERGY_TOTAL -> inRange.filterIsInstance<TotalCaloriesBurnedRecord>().takeIf { it.isNotEmpty() }
                    ?.let { list -> values[metric] = Energy.fromCalories(list.sumOf { it.energy.inCalories * overlap(it, range) }) }
                HeartRateRecord.BPM_AVG -> records.map { it.second }.filterIsInstance<HeartRateRecord>()
                    .flatMap { it.samples }.filter { !it.time.isBefore(range.startTime) && it.time.isBefore(range.endTime) }
                    .takeIf { it.isNotEmpty() }?.let { samples -> values[metric] = Math.round(samples.map { it.beatsPerMinute }.average()) }
            }
        }
        AggregationResult(values)
    }

    private fun startOf(record: Record): Instant = (record as? IntervalRecord)?.startTime ?: Instant.EPOCH

    /** The share (0..1) of the record's span that lies within the range. */
    private fun overlap(record: Record, range: TimeRangeFilter): Double {
        val start = (record as? IntervalRecord)?.startTime ?: return 0.0
        val end = record.endTime
        val from = maxOf(start, range.startTime).toEpochMilli()
        val to = minOf(end, range.endTime).toEpochMilli()
        if (to <= from) return if (start == end && !start.isBefore(range.startTime) && start.isBefore(range.endTime)) 1.0 else 0.0
        return (to - from).toDouble() / (end.toEpochMilli() - start.toEpochMilli())
    }

    companion object {
        private val service = HealthConnectClient()

        /** The client of this device's Health Connect service (one service per process). */
        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient = service

        /** The same client, asked for by the package of the app that provides the service (here this stand-in). */
        @JvmStatic
        fun getOrCreate(context: Context, providerPackageName: String): HealthConnectClient = service
    }
}

/** A span of time from startTime (inclusive) to endTime (exclusive). */
class TimeRangeFilter private constructor(val startTime: Instant, val endTime: Instant) {
    companion object {
        @JvmStatic
        fun between(startTime: Instant, endTime: Instant): TimeRangeFilter = TimeRangeFilter(startTime, endTime)
    }
}

class ReadRecordsRequest<T : Record>(val recordType: KClass<out T>, val timeRangeFilter: TimeRangeFilter)

class AggregateRequest(val metrics: Set<AggregationType<*>>, val timeRangeFilter: TimeRangeFilter)

class InsertRecordsResponse(val recordIdsList: List<String>)

class ReadRecordsResponse<T : Record>(val records: List<T>)

class AggregationResult(private val values: Map<AggregationType<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregationType<T>): T? = values[metric] as T?
}
