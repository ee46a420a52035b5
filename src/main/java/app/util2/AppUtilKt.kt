/*
 * Collects standalone helpers: time-unit conversion, comma-separated question-mark placeholders,
 * timezone-aware day start, day difference, date parsing and formatting, SHA-256 hex hashing, and
 * routines over Kotlin reflection descriptors and a type checker state. The functions share no
 * state apart from the two mutable top-level pattern strings, which no function here reads.
 * hasNonTrivialSupertype is the one routine with a required call order: it initializes the checker
 * state, borrows its stack and visited set, and clears the state before returning.
 */
@file:JvmName("AppUtilKt")

package app.util2

import com.pelvivio.lib.arch.lang.LocalizationManager
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A top-level var, so this pattern is shared and can be reassigned by any caller.
 */
var datePattern = "MMM d, yyyy"

var timePattern = "h:mm a"

/**
 * Delegates to TimeUnit.convert, so converting to a coarser unit truncates toward zero (for
 * example, 1500 milliseconds to seconds gives 1), and overflow saturates at Long.MAX_VALUE or
 * Long.MIN_VALUE.
 */
fun Long.convertTimeUnit(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
}

/**
 * Writes size question marks separated by commas, with no trailing comma; for example, size 3
 * appends ?,?,? and a size of zero or less appends nothing.
 */
fun appendPlaceholders(size: Int, appendable: StringBuilder) {
    for (i in 0 until size) {
        appendable.append("?")
        if (i < size - 1) appendable.append(",")
    }
}

/**
 * Builds one new parameter descriptor per old parameter, owned by newOwner, keeping the old index,
 * annotations, name, crossinline and noinline flags and source, but taking the type and the
 * Boolean flag from the matching pair.
 */
fun copyValueParameters(
    newValueParameterTypes: ArrayList<Pair<KotlinType, Boolean>>,
    oldValueParameters: List<ValueParameterDescriptor>,
    newOwner: CallableDescriptor
): ArrayList<ValueParameterDescriptorImpl> {
    // The assert only runs when JVM assertions are enabled; otherwise zip drops the extra entries
    // of the longer list without error.
    assert(newValueParameterTypes.size == oldValueParameters.size)

    // A vararg parameter gets its element type recomputed from the new type through the new
    // owner's module built-ins, while a parameter that is not vararg gets null.
    return newValueParameterTypes.zip(oldValueParameters).map { (typeAndName, oldParameter) ->
        ValueParameterDescriptorImpl(
            newOwner,
            null,
            oldParameter.index,
            oldParameter.annotations,
            oldParameter.name,
            typeAndName.first,
            typeAndName.second,
            oldParameter.isCrossinline,
            oldParameter.isNoinline,
            if (oldParameter.varargElementType != null) DescriptorUtilsKt.getModule(newOwner).builtIns.getArrayElementType(typeAndName.first) else null,
            oldParameter.source
        )
    }.toCollection(ArrayList())
}

/**
 * Calculates the number of days between the start of day of two timestamps in the given timezone.
 */
fun daysBetween(timezone: String, timestampA: Long, timestampB: Long): Long {
    // Each start-of-day instant is shifted by the zone's offset at that instant, which expresses
    // local midnight as UTC-based millis, so a 23- or 25-hour daylight-saving day still counts as
    // one day.
    val a = startOfDay(timezone, timestampA).time.let { it + TimeZone.getTimeZone(timezone).getOffset(it) }
    val b = startOfDay(timezone, timestampB).time.let { it + TimeZone.getTimeZone(timezone).getOffset(it) }

    // Truncates toward zero and is negative when B is earlier; for example, midnights two days
    // apart give 2, or -2 when reversed.
    return TimeUnit.DAYS.convert(b - a, TimeUnit.MILLISECONDS)
}

/**
 * Keeps the calendar date that the timestamp has in the zone and zeroes the clock fields;
 * TimeZone.getTimeZone falls back to GMT for an unrecognised ID.
 */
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
    // A null format makes the SimpleDateFormat constructor throw NullPointerException, and text
    // that does not parse makes parse throw ParseException.
    val inputFormat: DateFormat = SimpleDateFormat(format)
    inputFormat.timeZone = TimeZone.getTimeZone(timezone)
    val parsed = inputFormat.parse(date)
    return parsed.time
}

/**
 * Walks up the superclass chain, skipping Any and supertypes that are neither classes nor enum
 * classes, and returns the first ancestor whose static scope is a LazyJavaStaticClassScope, or
 * null once no such supertype remains.
 */
fun getParentJavaStaticClassScope(classDescriptor: ClassDescriptor): LazyJavaStaticClassScope? {
    // First supertype other than Any that is a class or an enum class
    var superClass: ClassDescriptor? = null
    for (supertype in classDescriptor.defaultType.constructor.supertypes) {
        if (KotlinBuiltIns.isAnyOrNullableAny(supertype)) continue
        val descriptor = supertype.constructor.declarationDescriptor
        if (!DescriptorUtils.isClass(descriptor) && !DescriptorUtils.isEnumClass(descriptor)) continue
        superClass = descriptor as ClassDescriptor
        break
    }
    if (superClass == null) return null

    val staticScope = superClass.staticScope
    if (staticScope is LazyJavaStaticClassScope) return staticScope

    return getParentJavaStaticClassScope(superClass)
}


fun hasNonTrivialSupertype(
    context: TypeCheckerState,
    type: RigidTypeMarker,
    supertypesPolicy: TypeCheckerState.SupertypesPolicy
): Boolean {
    val ts = context.typeSystemContext
    // Non-null class types and definitely-not-null types return here before initialize(), so the
    // context's borrowed state is never touched.
    if (ts.isClassType(type) && !ts.isMarkedNullable(type) || ts.isDefinitelyNotNullType(type)) {
        return true
    }

    context.initialize()
    // The stack and visited set are lent by the context after initialize(); every exit after this
    // point calls clear() first.
    val stack: ArrayDeque<RigidTypeMarker> = context.supertypesDeque!!
    val supertypesSet = context.supertypesSet!!

    stack.push(type)

    while (!stack.isEmpty()) {
        // Caps the search at 1000 visited types and throws IllegalStateException beyond that,
        // listing the types visited so far.
        check(supertypesSet.size <= 1000) {
            "Too many supertypes for type: $type. Supertypes = ${supertypesSet.joinToString()}"
        }

        val current = stack.pop()
        // The visited set expands each type only once, so cycles and diamond hierarchies still
        // terminate.
        if (!supertypesSet.add(current)) continue

        var next: TypeCheckerState.SupertypesPolicy? = when {
            ts.isMarkedNullable(current) -> TypeCheckerState.SupertypesPolicy.None.INSTANCE
            else -> supertypesPolicy
        }

        // Types matching isMarkedNullable() are not expanded further.
        if (next == TypeCheckerState.SupertypesPolicy.None.INSTANCE) {
            next = null
        }

        if (next != null) {
            for (nextType in ts.supertypes(ts.typeConstructor(current))) {
                // Each supertype is transformed by the policy before it is tested and queued.
                val superType = next.transformType(context, nextType)
                if (ts.isClassType(superType) && !ts.isMarkedNullable(superType) || ts.isDefinitelyNotNullType(superType)) {
                    context.clear()
                    return true
                }
                // push and pop work at the head while add appends at the tail, so these supertypes
                // are explored after everything already waiting.
                stack.add(superType)
            }
        }
    }

    context.clear()
    return false
}

/**
 * Checks in order: a non-nullable Nothing matches any constructor, a marked-nullable subtype
 * fails, a stub type passes when the context treats stubs as equal to anything, and otherwise the
 * two constructors must be equal.
 */
fun isNothing(context: TypeCheckerState, subType: RigidTypeMarker, superConstructor: TypeConstructorMarker): Boolean {
    val ts = context.typeSystemContext
    if (ts.isNothingConstructor(ts.typeConstructor(subType)) && !ts.isNullableType(subType)) return true
    if (ts.isMarkedNullable(subType)) return false

    if (context.isStubTypeEqualsToAnything && ts.isStubType(subType)) return true

    return ts.areEqualTypeConstructors(ts.typeConstructor(subType), superConstructor)
}

fun formatDate(timeInMillis: Long?, timezone: String?, format: String): String {
    var formatterDate = ""
    // A null timezone yields an empty string, and otherwise a null timeInMillis makes the !! below
    // throw NullPointerException.
    if (timezone == null) return formatterDate
    val date = Date(timeInMillis!!)
    // Month names and AM/PM markers follow the locale reported by LocalizationManager.
    val sdf = SimpleDateFormat(format, LocalizationManager.currentLocale()) // the format of your date
    sdf.timeZone = TimeZone.getTimeZone(timezone) // give a timezone reference for formatting

    formatterDate = sdf.format(date)

    return formatterDate
}

fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
    return LazyJavaAnnotations(this, annotationsOwner, false)
}

/**
 * Hashes the string's UTF-8 bytes, the Kotlin default for toByteArray, and returns 64 lowercase
 * hex characters.
 */
fun String.sha256Hex(): String {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")

        val bytes = digest.digest(this.toByteArray())

        val sb = StringBuilder()

        for (b in bytes) {
            // Masking with 0xFF maps a negative byte to 0..255, so -1 becomes ff rather than
            // ffffffff; single-digit values get a leading zero, so 10 becomes 0a.
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }

        sb.toString()
    } catch (e: Exception) {
        // Any exception is printed, and the function returns an empty string instead of throwing.
        e.printStackTrace()
        ""
    }
}
