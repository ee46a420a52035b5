/*
 * Combines a fixed API configuration, a supplier of the RemoteConfigManager and a set of unrelated
 * static helpers that share no state. The three getters return constant strings, and get hands out
 * whatever RemoteConfigManager.getInstance returns. The static helpers parse hex digits, validate
 * arguments, register callbacks, pick a random set element and decode two-character integers. Most
 * of the rest read Kotlin metadata. Each of those checks flag bits to take a type stored inline on
 * the message or to look its id up in a TypeTable. When neither bit is set, it returns null or
 * throws.
 */
package app.util;

import common.Checks;

import config.ApiConfig;

import functions.Function1;

import runtime.Intrinsics;

import strings.StringUtils;

import app.typemapping.Supplier;

import com.pelvivio.lib.arch.page.BaseActivityVersionCompatibility;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import callbacks.CallbackAdapter;
import callbacks.CallbackRegistry;

import classfinder.KotlinClass;
import classfinder.KotlinClassFinder;

import text.identifiers.ClassId;

import metadata.Function;
import metadata.Property;
import metadata.Type;
import metadata.ValueParameter;

public final class AppConfig implements ApiConfig, Supplier {

    @Override
    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    @Override
    public String getPassportUrl() {
        return "https://auth.example";
    }

    @Override
    public String getWebsiteUrl() {
        return "https://www.home.example";
    }

    /**
     * Maps one hex digit to its value by subtracting a fixed offset for its range. '0'..'9'
     * subtract 48 to give 0..9, while 'a'..'f' subtract 87 and 'A'..'F' subtract 55 to give
     * 10..15, so 'b' (98) yields 11. The upper bounds ':', 'g' and 'G' are the characters just
     * past '9', 'f' and 'F'. Any other character throws IllegalArgumentException naming it.
     */
    public static final int hexDigitValue(char $this$hexDigitValue){
        if('0' <= $this$hexDigitValue && $this$hexDigitValue < ':')
            return $this$hexDigitValue - 48;
        if('a' <= $this$hexDigitValue && $this$hexDigitValue < 'g')
            return $this$hexDigitValue - 87;
        if('A' <= $this$hexDigitValue && $this$hexDigitValue < 'G')
            return $this$hexDigitValue - 55;
        throw new IllegalArgumentException("Unexpected hex digit: " + $this$hexDigitValue);
    }

    public static void registerCallback(CallbackRegistry $this$registerCallback, BaseActivityVersionCompatibility owner, final Function1 callback) {

        // Fails fast when the registry is null, while owner and callback are passed on unchecked.
        // The registry receives a CallbackAdapter wrapping the callback, not the function itself.
        Intrinsics.checkNotNullParameter($this$registerCallback, "<this>");

        $this$registerCallback.register(owner, new CallbackAdapter(callback));

    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false; true returns
     * silently.
     */
    public static void checkArgument(boolean expression){
        if(!expression) throw new IllegalArgumentException();
    }

    /**
     * Accepts any level of 1 or more. Zero and negatives throw IllegalArgumentException with a
     * message built from the value and a fixed text.
     */
    public static final void checkParallelism(int $this$checkParallelism) {
        boolean s = $this$checkParallelism < 1;
        if (s)
            throw new IllegalArgumentException(StringUtils.format($this$checkParallelism, "Expected positive parallelism level, but got ").toString());
    }

    public static final KotlinClass findKotlinClass(KotlinClassFinder $this$findKotlinClass, ClassId classId){
        Intrinsics.checkNotNullParameter($this$findKotlinClass, "$this$findKotlinClass");
        Intrinsics.checkNotNullParameter(classId, "classId");

        // A null lookup result means the class was not found, and null is returned rather than an
        // exception.
        KotlinClassFinder.Lookup.Found tmp0_safe_receiver = $this$findKotlinClass.find(classId);
        if (tmp0_safe_receiver == null) {
            return null;
        } else {
            return tmp0_safe_receiver.kotlinClass;
        }
    }

    public static Object randomElement(final Set<?> $this$randomElement, final Random random) {

        // Draws an index in 0..size-1, then walks the iterator to it, so the cost grows with the
        // index. For a set of 3 and index 2, two elements are skipped and the third is returned.
        // An empty set makes nextInt(0) throw IllegalArgumentException.
        final int index = random.nextInt($this$randomElement.size());

        final Iterator<?> iterator = $this$randomElement.iterator();

        for(int current = 0; current < index && iterator.hasNext(); ++current)
            iterator.next();

        return iterator.next();

    }

    public static final Type outerType(final Type $this$outerType, final TypeTable typeTable) {

        Intrinsics.checkNotNullParameter($this$outerType, "$this$outerType");

        // Flag bit 256 means the outer type is stored inline, and bit 512 means only its id is
        // stored, to be resolved through typeTable. Bit 256 is tested first. With neither bit set,
        // the type has no outer type and null is returned.
        if (($this$outerType.flags & 256) == 256)

            return $this$outerType.outerType;

        if (($this$outerType.flags & 512) == 512) {

            return typeTable.get($this$outerType.outerTypeId);

        } else {

            return null;

        }

    }

    // Decodes a value stored as two consecutive 7-bit characters.
    public static final int readTwoCharInt(int s, String range){
        // Requires s + 1 to lie inside the string. The first char supplies the high bits, so chars
        // with codes 2 and 3 give 2 * 128 + 3 = 259.
        return (range.charAt(s) << 7) + range.charAt(s + 1);
    }

    public static final Type receiverType(Function function, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(function, "$this$receiverType");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        // Uses the same inline-or-id scheme with bits 32 and 64; a function with no receiver
        // yields null.
        if ((function.flags & 32) == 32) {
            return function.receiverType;
        } else if ((function.flags & 64) == 64) {
            return typeTable.get(function.receiverTypeId);
        } else {
            return null;
        }
    }

    public static final Type returnTypeOfFunction(final Function $this$returnType, final TypeTable typeTable) {

        Intrinsics.checkNotNullParameter($this$returnType, "$this$returnType");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        // Bits 8 and 16 select an inline or by-id return type. Unlike the receiver, a return type
        // is required, so a function with neither bit throws IllegalStateException.
        if (($this$returnType.flags & 8) == 8) {

            final Type returnType = $this$returnType.returnType;
            Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
            return returnType;

        } else if (($this$returnType.flags & 16) == 16) {

            return typeTable.get($this$returnType.returnTypeId);

        } else {

            throw new IllegalStateException("No returnType in ProtoBuf.Function");

        }

    }

    public static final Type returnTypeOfProperty(final Property $this$returnType, TypeTable typeTable) {

        Intrinsics.checkNotNullParameter($this$returnType, "$this$returnType");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        // Uses the same flags and failure as the function version, applied to a property.
        if (($this$returnType.flags & 8) == 8) {

            final Type returnType = $this$returnType.returnType;
            Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
            return returnType;

        } else if (($this$returnType.flags & 16) == 16) {

            return typeTable.get($this$returnType.returnTypeId);

        } else {

            throw new IllegalStateException("No returnType in ProtoBuf.Property");

        }

    }

    public static final Type valueParameterType(final ValueParameter $this$valueParameterType, final TypeTable typeTable) {

        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        // Parameter types use bits 4 and 8, and a parameter with neither bit throws. Only
        // typeTable is null-checked in this method.
        if (($this$valueParameterType.flags & 4) == 4) {

            final Type type = $this$valueParameterType.type;
            Intrinsics.checkNotNullExpressionValue(type, "type");
            return type;

        } else if (($this$valueParameterType.flags & 8) == 8) {

            return typeTable.get($this$valueParameterType.typeId);

        } else {

            throw new IllegalStateException("No type in ProtoBuf.ValueParameter");

        }

    }

    @Override
    public RemoteConfigManager get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        // The instance passes through Checks.checkNotNull before it is returned to the caller.
        Checks.checkNotNull(instance);
        return instance;
    }
}
