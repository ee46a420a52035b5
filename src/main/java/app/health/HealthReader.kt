package app.health

import D0.N_2
import D0.Y_2
import D0.Z_2
import D0.n_2
import D0.x_2
import android.content.Context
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
import util.Resource
import util.formatDate

/**
 * Base health data source: writes records and evaluates output requests against their goals.
 * Subclasses supply the record type and the conversions between requests and records.
 */
abstract class HealthReader(
    open val context: Context
) : HealthDataSource {

    /**
     * Deferred so the client is built on first use. Reading the open context during base
     * construction could see a subclass override that is not yet initialized.
     */
    private val clientLazy = lazy { r0.a_2.getOrCreate(context) }
    val client: r0.a_2 by clientLazy

    // HealthDataSource interface implementation
    override suspend fun write(inputRequest: HealthInputRequest): Resource<Unit> {
        return writeRecord(inputRequest)
    }

    override suspend fun evaluate(outputRequest: HealthOutputRequest): Resource<HealthRecord> {
        return evaluateGoalNew(outputRequest)
    }

    // --- Abstract Methods ---
    abstract fun buildQuery(request: HealthOutputRequest): Xa.b<N_2>
    abstract fun toRecord(data: N_2): ReadRecord
    abstract fun toRecordData(inputRequest: HealthInputRequest): N_2

    // --- Write Logic ---
    open suspend fun writeRecord(inputRequest: HealthInputRequest): Resource<Unit> {
        Log.d("HealthConnect", "write ${inputRequest.type} : [${inputRequest.startTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")} - ${inputRequest.type} at end: ${inputRequest.endTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")}]")
        if (!inputRequest.isValid()) {
            return Resource.Error(Throwable("inputRequest.isValid = false"))
        }

        val response = client.d(listOf(toRecordData(inputRequest)))
        // Any non-empty result counts as success. An empty one is reported as a write failure.
        return if (response.a.isNotEmpty()) Resource.Success(Unit) else Resource.Error(Throwable("Write failed"))
    }

    // ========================================================================
    //  CORE LOGIC: Integrated Aggregation
    // ========================================================================

    /**
     * 1. Uses the aggregation API to get the sum.
     * 2. Performs a binary search on the aggregation API to find the completion time.
     */
    open suspend fun evaluateGoalNew(request: HealthOutputRequest): Resource<HealthRecord> {
        val sb = StringBuilder()
        val startStr = request.startTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        val endStr = request.endTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        sb.append("[New] Read ${request.type}. Range: $startStr ~ $endStr. Goal: ${request.goalForGoogleFitness}. ")
        if (!request.isValid()) {
            sb.append("Invalid Request.")
            return Resource.Error(Throwable("outputRequest.isValid = false"))
        }

        val startInst = Instant.ofEpochMilli(request.startTime)
        val endInst = Instant.ofEpochMilli(request.endTime)

        // 1. Calculate Total Sum (Aggregation)
        val totalSum = aggregateValue(request.type, startInst, endInst)
        sb.append("Total: $totalSum. ")

        // 2. If Sum < Goal, it's not completed
        if (totalSum < request.goalForGoogleFitness) {
            // Below the goal no search is run, and the completion time stays null.
            sb.append("Completed: No (Total < Goal).")
            return Resource.Success(HealthRecord(request, totalSum, sb.toString(), null))
        }

        // 3. Find Completion Time (Binary Search)
        // Uses repeated aggregation queries to find the earliest time the goal was met.
        val completionTime = findCompletionTime(request.type, startInst, endInst, request.goalForGoogleFitness)?.toEpochMilli()
        // The formatted time only feeds the log text. The record keeps epoch millis.
        val completionTimeStr = completionTime?.let {
            val date = Date(it)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", LocalizationManager.currentLocale()).apply {
                timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            formatter.format(date)
        } ?: "Unknown"
        sb.append("Completed: Yes at $completionTimeStr.")
        return Resource.Success(HealthRecord(request, totalSum, sb.toString(), completionTime))
    }

    // ========================================================================
    //  OLD LOGIC: reads raw records
    // ========================================================================

    open suspend fun evaluateGoalOld(outputRequest: HealthOutputRequest): Resource<HealthRecord> {
        val sb = StringBuilder()

        // 打印请求概览
        val startStr = outputRequest.startTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        val endStr = outputRequest.endTime.formatDate(timeZoneId, "MM/dd/yyyy, h:mm a")
        val header = "[Old] Read ${outputRequest.type}. Range: $startStr ~ $endStr. Goal: ${outputRequest.goalForGoogleFitness}. "
        Log.d("HealthConnect", header)
        sb.append(header)

        if (!outputRequest.isValid()) {
            sb.append("Invalid Request.")
            return Resource.Error(Throwable("outputRequest.isValid = false"))
        }

        val readRecordsRequest = F0.b(
            buildQuery(outputRequest),
            H0.a_2.between(
                Instant.ofEpochMilli(outputRequest.startTime),
                Instant.ofEpochMilli(outputRequest.endTime)
            )
        )

        val response = client.a(readRecordsRequest).a
        val records = response.map { toRecord(it) }
        sb.append("Records Found: ${records.size}. ")

        // Logic to sum up and find completion
        var sum = 0.0
        var completionTime: Long? = null
        // Completion is the end time of the first record whose running sum reaches the goal, so it
        // depends on the order the records come back in. With values 3000, 4000 and 5000 and a
        // goal of 6000, it is the second record's end time.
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

        return Resource.Success(HealthRecord(outputRequest, sum, sb.toString(), completionTime))
    }
    /**
     * 聚合数据
     */
    suspend fun aggregateValue(
        type: HealthDataType,
        start: Instant,
        end: Instant
    ): Double {
        val timeRange = H0.a_2.between(start, end)

        // A missing aggregate counts as 0.0, so an empty range never meets a positive goal.
        return when (type) {
            HealthDataType.STEPS -> client.e(F0.a_2(setOf(Y_2.g), timeRange)).a(Y_2.g)?.toDouble() ?: 0.0

            HealthDataType.DISTANCE -> client.e(F0.a_2(setOf(n_2.h), timeRange)).a(n_2.h)?.f() ?: 0.0

            HealthDataType.CALORIES -> client.e(F0.a_2(setOf(Z_2.h), timeRange)).a(Z_2.h)?.i() ?: 0.0

            HealthDataType.HEART_RATE -> {
                client.e(
                    F0.a_2(
                        setOf(x_2.g),
                        timeRange
                    )
                ).a(x_2.g) ?: 0.0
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
        // The upper bound starts at end, which evaluateGoalNew has already checked meets the goal.
        // Right only moves to points that meet the goal, and left only to points that do not.
        // Every step queries from the fixed start, so the search relies on totals never shrinking
        // as the end moves later.
        var left = start
        var right = end

        // 循环直到精度达到 1 分钟
        while (Duration.between(left, right).toMinutes() > 1) {
            // The loop stops once the gap is under two minutes, since toMinutes truncates. A
            // 24-hour range takes 10 halvings, because 86,400,000 ms / 2^10 = 84,375 ms.
            val duration = Duration.between(left, right).toMillis()
            val mid = left.plusMillis(duration / 2)

            // 查询 Start 到 Mid 的总量
            val currentVal = aggregateValue(type, start, mid)

            // After the loop the result is right truncated to the minute plus one minute, so
            // 10:03:20 becomes 10:04:00. A right exactly on 10:03:00 also becomes 10:04:00.
            if (currentVal >= goal) {
                right = mid // 达标了，继续往左查找更早的时间
            } else {
                left = mid  // 没达标，往右查找
            }
        }

        // 返回满足目标的最早时间点（向上取整到分钟）
        return right.truncatedTo(ChronoUnit.MINUTES).plus(1, ChronoUnit.MINUTES)
    }

}
