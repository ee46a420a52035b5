package app.util2

import com.pelvivio.lib.arch.lang.LocalizationManager
import fb.U_2
import descriptors.S_2
import rb.x_2
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

var datePattern = "MMM d, yyyy"

var timePattern = "h:mm a"

fun Long.convertTimeUnit(sourceUnit: hc.c_2, targetUnit: hc.c_2): Long {
    return targetUnit.j.convert(this, sourceUnit.j)
}

/**
 * Size 3 gives "?,?,?"; zero or negative appends nothing.
 */
fun appendPlaceholders(size: Int, appendable: StringBuilder) {
    for (i in 0 until size) {
        appendable.append("?")
        if (i < size - 1) appendable.append(",")
    }
}

fun copyValueParameters(
    newValueParameterTypes: ArrayList<pb.k_2>,
    oldValueParameters: List<U_2>,
    newOwner: fb.q_2
): ArrayList<S_2> {
    assert(newValueParameterTypes.size == oldValueParameters.size)

    return newValueParameterTypes.zip(oldValueParameters).map { (typeAndName, oldParameter) ->
        S_2(
            newOwner,
            null,
            oldParameter.index,
            oldParameter.annotations,
            oldParameter.name,
            typeAndName.a,
            typeAndName.b,
            oldParameter.f0(),
            oldParameter.b0(),
            if (oldParameter.n0() != null) Kb.b.k(newOwner).k().f(typeAndName.a) else null,
            oldParameter.g()
        )
    } as ArrayList<S_2>
}

/**
 * Calculates the number of days between the start of day of two timestamps in the given timezone.
 */
fun daysBetween(timezone: String, timestampA: Long, timestampB: Long): Long {
    // Both ends are moved to midnight, so time of day is ignored; the result is negative when B is
    // before A.
    val a = startOfDay(timezone, timestampA).time
    val b = startOfDay(timezone, timestampB).time

    // convert truncates toward zero, counting whole 24-hour spans only.
    return TimeUnit.DAYS.convert(b - a, TimeUnit.MILLISECONDS)
}

fun startOfDay(timezone: String, timestamp: Long): Date {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone))
    calendar.timeInMillis = timestamp
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

fun parseDateMillis(timezone: String, date: String, format: String?): Long {
    val inputFormat: DateFormat = SimpleDateFormat(format)
    inputFormat.timeZone = TimeZone.getTimeZone(timezone)
    val parsed = inputFormat.parse(date)
    return parsed.time
}

/**
 * Climbs class and enum-class supertypes until one's V() is an x_2; returns null when none
 * remains.
 */
fun getParentJavaStaticClassScope(classDescriptor: fb.e_2): x_2? {
    // First supertype other than Any that is a class or an enum class
    var superClass: fb.e_2? = null
    for (supertype in classDescriptor.o().R0().l()) {
        if (cb.h_2.v(supertype)) continue
        val descriptor = supertype.R0().m()
        if (!Gb.f_2.n(descriptor, fb.f_2.CLASS) && !Gb.f_2.n(descriptor, fb.f_2.ENUM_CLASS)) continue
        superClass = descriptor as fb.e_2
        break
    }
    if (superClass == null) return null

    val staticScope = superClass.V()
    if (staticScope is x_2) return staticScope

    return getParentJavaStaticClassScope(superClass)
}


fun hasNonTrivialSupertype(
    context: Vb.b,
    type: Xb.f_2,
    supertypesPolicy: Ub.f_2.a_2
): Boolean {
    if (context.y(type) && !Vb.c_2.a_2.m(type) || context.A(type)) {
        return true
    }

    context.r()
    // The stack and visited set are lent by the context after r(); every exit after this point
    // calls q() first.
    val stack: ArrayDeque<Xb.f_2> = context.b_4!!
    val supertypesSet = context.c!!

    stack.push(type)

    while (!stack.isEmpty()) {
        // Caps the walk at 1000 distinct supertypes so a runaway hierarchy fails loudly instead of
        // looping.
        check(supertypesSet.k <= 1000) {
            "Too many supertypes for type: $type. Supertypes = ${supertypesSet.joinToString()}"
        }

        val current = stack.pop()
        // Types already visited are skipped, so cycles and shared ancestors are expanded once.
        if (!supertypesSet.add(current)) continue

        var next: Ub.f_2.a_2? = when {
            Vb.c_2.a_2.m(current) -> Ub.f_2.a_2.c_2.a
            else -> supertypesPolicy
        }

        // Types matching m() are not expanded further.
        if (next == Ub.f_2.a_2.c_2.a) {
            next = null
        }

        if (next != null) {
            for (nextType in context.I(Vb.c_2.a_2.r(current))) {
                val superType = next.a(context, nextType)
                if (context.y(superType) && !Vb.c_2.a_2.m(superType) || context.A(superType)) {
                    context.q()
                    return true
                }
                stack.add(superType)
            }
        }
    }

    context.q()
    return false
}

fun isNothing(context: Vb.b, subType: Xb.f_2, superConstructor: Ub.S_2): Boolean {
    if (context.D(context.J(subType)) && !Vb.c_2.a_2.o(subType)) return true
    if (context.m(subType)) return false

    if (context.e) context.E(subType)

    return context.j(Vb.c_2.a_2.r(subType), superConstructor)
}

fun formatDate(timeInMillis: Long?, timezone: String?, format: String): String {
    var formatterDate = ""
    // A null timezone yields an empty string; a null time with a timezone throws.
    if (timezone == null) return formatterDate
    val date = Date(timeInMillis!!)
    val sdf = SimpleDateFormat(format, LocalizationManager.currentLocale()) // the format of your date
    sdf.timeZone = TimeZone.getTimeZone(timezone) // give a timezone reference for formatting

    formatterDate = sdf.format(date)

    return formatterDate
}

fun qb.g_2.resolveAnnotations(annotationsOwner: ub.c_2): qb.e_2 {
    return qb.e_2(this, annotationsOwner)
}

/**
 * Hashes the UTF-8 bytes of the string; each byte becomes two lowercase hex digits, giving 64
 * characters. On any failure the stack trace is printed and an empty string is returned.
 */
fun String.sha256Hex(): String {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")

        val bytes = digest.digest(this.toByteArray())

        val sb = StringBuilder()

        for (b in bytes) {
            val hex = Integer.toHexString(0xFF and b.toInt())
            // Pads single-digit values, so byte 0x0A becomes "0a" and every byte takes exactly two
            // characters.
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }

        sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
