/*
 * Reads and writes fitness data through Health Connect for a record type chosen by each subclass.
 * Writing turns an input request into a platform record through toRecordData and inserts it. The
 * evaluate path, evaluateGoalNew, uses only aggregate queries: aggregateValue runs once for the
 * window total, then repeatedly inside findCompletionTime when the total reaches the goal. The
 * older path reads raw records through buildQuery and toRecord and adds them up. Both paths return
 * a HealthRecord holding the request, the total, a readable summary and an optional completion
 * time in epoch milliseconds.
 */
package app.health

import android.content.Context
import android.health.connect.datatypes.DistanceRecord
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.TotalCaloriesBurnedRecord
import androidx.health.connect.client.AggregateRequest
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.ReadRecordsRequest
import androidx.health.connect.client.TimeRangeFilter
import app.util2.ApiResult
import android.util.Log
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest
import com.beltarix.basic.fitness.ReadRecord
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
import kotlin.reflect.KClass
import util.formatDate

/**
 * Base health data source: writes records and evaluates output requests against their goals.
 * Subclasses supply the record type and the conversions between requests and records.
 */
abstract class HealthReader(
    open val context: Context
) : HealthDataSource {

    /**
     * The client is built from context on the first read of client, so constructing a reader makes
     * no Health Connect call.
     */
    private val clientLazy = lazy { HealthConnectClient.getOrCreate(context) }
    val client: HealthConnectClient by clientLazy

    // HealthDataSource interface implementation
    override suspend fun write(inputRequest: HealthInputRequest): ApiResult<Unit> {
        return writeRecord(inputRequest)
    }

    override suspend fun evaluate(outputRequest: HealthOutputRequest): ApiResult<HealthRecord> {
        return evaluateGoalNew(outputRequest)
    }

    // --- Abstract Methods ---
    abstract fun buildQuery(request: HealthOutputRequest): KClass<out Record>
    abstract fun toRecord(data: Record): ReadRecord
    abstract fun toRecordData(inputRequest: HealthInputRequest): Record

    // --- Write Logic ---
    open suspend fun writeRecord(inputRequest: HealthInputRequest): ApiResult<Unit> {
        Log.d("HealthConnect", "write ${inputRequest.type} : [${inputRequest.startTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")} - ${inputRequest.type} at end: ${inputRequest.endTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")}]")
        // Validation runs before toRecordData, so an invalid request never reaches the conversion
        // or the insert.
        if (!inputRequest.isValid()) {
            return ApiResult.Failure(Throwable("inputRequest.isValid = false"))
        }

        val response = client.insertRecords(listOf(toRecordData(inputRequest)))
        // Success depends only on whether the insert returned at least one record id. Exactly one
        // record is sent.
        return if (response.recordIdsList.isNotEmpty()) ApiResult.Success(Unit) else ApiResult.Failure(Throwable("Write failed"))
    }

    // ========================================================================
    //  CORE LOGIC: Integrated Aggregation
    // ========================================================================

    /**
     * 1. Uses the aggregation API to get the sum.
     * 2. Performs a binary search on the aggregation API to find the completion time.
     */
    open suspend fun evaluateGoalNew(request: HealthOutputRequest): ApiResult<HealthRecord> {
        val sb = StringBuilder()
        val startStr = request.startTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        val endStr = request.endTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        sb.append("[New] Read ${request.type}. Range: $startStr ~ $endStr. Goal: ${request.goalForGoogleFitness}. ")
        if (!request.isValid()) {
            sb.append("Invalid Request.")
            return ApiResult.Failure(Throwable("outputRequest.isValid = false"))
        }

        // Request times are epoch milliseconds, and Instant.ofEpochMilli carries them unchanged
        // into the time-range filters below.
        val startInst = Instant.ofEpochMilli(request.startTime)
        val endInst = Instant.ofEpochMilli(request.endTime)

        // 1. Calculate Total Sum (Aggregation)
        val totalSum = aggregateValue(request.type, startInst, endInst)
        sb.append("Total: $totalSum. ")

        // 2. If Sum < Goal, it's not completed
        if (totalSum < request.goalForGoogleFitness) {
            sb.append("Completed: No (Total < Goal).")
            // A null completion time marks a goal not reached. The partial total still comes back
            // as a success.
            return ApiResult.Success(HealthRecord(request, totalSum, sb.toString(), null))
        }

        // 3. Find Completion Time (Binary Search)
        // Uses repeated aggregation queries to find the earliest time the goal was met.
        val completionTime = findCompletionTime(request.type, startInst, endInst, request.goalForGoogleFitness)?.toEpochMilli()
        // The search runs only when the full-window total already met the goal, so the search
        // window starts out satisfying it.
        val completionTimeStr = completionTime?.let {
            val date = Date(it)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", LocalizationManager.currentLocale()).apply {
                timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            formatter.format(date)
        } ?: "Unknown"
        sb.append("Completed: Yes at $completionTimeStr.")
        return ApiResult.Success(HealthRecord(request, totalSum, sb.toString(), completionTime))
    }

    // ========================================================================
    //  OLD LOGIC: reads raw records
    // ========================================================================

    open suspend fun evaluateGoalOld(outputRequest: HealthOutputRequest): ApiResult<HealthRecord> {
        val sb = StringBuilder()

        // 打印请求概览
        val startStr = outputRequest.startTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        val endStr = outputRequest.endTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        val header = "[Old] Read ${outputRequest.type}. Range: $startStr ~ $endStr. Goal: ${outputRequest.goalForGoogleFitness}. "
        Log.d("HealthConnect", header)
        sb.append(header)

        if (!outputRequest.isValid()) {
            sb.append("Invalid Request.")
            return ApiResult.Failure(Throwable("outputRequest.isValid = false"))
        }

        // The record class comes from the subclass through buildQuery, and the window is the
        // request's own start and end.
        val readRecordsRequest = ReadRecordsRequest(
            buildQuery(outputRequest),
            TimeRangeFilter.between(
                Instant.ofEpochMilli(outputRequest.startTime),
                Instant.ofEpochMilli(outputRequest.endTime)
            )
        )

        val response = client.readRecords(readRecordsRequest).records
        val records = response.map { toRecord(it) }
        sb.append("Records Found: ${records.size}. ")

        // Logic to sum up and find completion
        var sum = 0.0
        var completionTime: Long? = null
        // Records are added in the order the response lists them. The completion time is the end
        // of the first record that lifts the running sum to the goal, and later records only raise
        // the total. For example, a goal of 5000 with records of 3000, 2500 and 1000 gives
        // completion at the second record's end and a total of 6500.
        records.forEach {
            sum += it.value
            if (completionTime == null && sum >= outputRequest.goalForGoogleFitness) {
                completionTime = it.endTime.toEpochMilli()
            }
        }

        val statusStr = completionTime?.let {
            val date = Date(it)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", LocalizationManager.currentLocale()).apply {
                timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            formatter.format(date)
        } ?: "No"

        val result = "Total: $sum. Completed: $statusStr"
        Log.d("HealthConnect", result)
        sb.append(result)

        return ApiResult.Success(HealthRecord(outputRequest, sum, sb.toString(), completionTime))
    }
    /**
     * 聚合数据
     */
    suspend fun aggregateValue(
        type: HealthDataType,
        start: Instant,
        end: Instant
    ): Double {
        // Every branch queries the same window, and a metric missing from the aggregate result
        // counts as 0.0.
        val timeRange = TimeRangeFilter.between(start, end)

        return when (type) {
            HealthDataType.STEPS -> client.aggregate(AggregateRequest(setOf(StepsRecord.STEPS_COUNT_TOTAL), timeRange))[StepsRecord.STEPS_COUNT_TOTAL]?.toDouble() ?: 0.0

            HealthDataType.DISTANCE -> client.aggregate(AggregateRequest(setOf(DistanceRecord.DISTANCE_TOTAL), timeRange))[DistanceRecord.DISTANCE_TOTAL]?.inMeters ?: 0.0

            // Energy is read in calories and divided by 1000, so 250000 calories come out as
            // 250.0.
            HealthDataType.CALORIES -> client.aggregate(AggregateRequest(setOf(TotalCaloriesBurnedRecord.ENERGY_TOTAL), timeRange))[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inCalories?.div(1000.0) ?: 0.0

            // This branch returns the average bpm over the window, not a sum.
            HealthDataType.HEART_RATE -> {
                client.aggregate(
                    AggregateRequest(
                        setOf(HeartRateRecord.BPM_AVG),
                        timeRange
                    )
                )[HeartRateRecord.BPM_AVG]?.toDouble() ?: 0.0
            }
        }
    }

    /**
     * 二分查找完成时间
     * 利用 Aggregation 接口定位达到 Goal 的分钟
     */
    suspend fun findCompletionTime(
        type: HealthDataType,
        start: Instant,
        end: Instant,
        goal: Double
    ): Instant {
        // right only moves to a point where start..mid met the goal, and left only moves where it
        // fell short. It starts at end, which the caller has already checked against the full
        // total.
        var left = start
        var right = end

        // 循环直到精度达到 1 分钟
        while (Duration.between(left, right).toMinutes() > 1) {
            // toMinutes truncates, so the loop stops once left and right are less than two minutes
            // apart. A 24-hour window (1440 minutes) needs about ten halvings, and each halving
            // costs one aggregate call.
            val duration = Duration.between(left, right).toMillis()
            // Each probe aggregates from the fixed start to mid, never from left, so the compared
            // value is always the running total since start.
            val mid = left.plusMillis(duration / 2)

            // 查询 Start 到 Mid 的总量
            val currentVal = aggregateValue(type, start, mid)

            if (currentVal >= goal) {
                // The returned instant is right cut to the whole minute plus one minute, so a
                // right of 09:41:20 becomes 09:42:00, never earlier than right itself.
                right = mid // 达标了，继续往左查找更早的时间
            } else {
                left = mid  // 没达标，往右查找
            }
        }

        // 返回满足目标的最早时间点（向上取整到分钟）
        return right.truncatedTo(ChronoUnit.MINUTES).plus(1, ChronoUnit.MINUTES)
    }

}
