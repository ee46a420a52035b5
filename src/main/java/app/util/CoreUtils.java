/*
 * Groups stateless helpers with a Task continuation that only logs failures. The helpers encode
 * bytes as Base64 text, adapt an Executor to a coroutine dispatcher and read protobuf extensions
 * as null when absent. Others look an element up in an ArraySet by hash, accumulate values as one
 * object or a list, and test whether a Kotlin type is an inline class. The rest build a lifecycle
 * job launcher from a search view and name ordinals one to twelve. No method depends on another's
 * state, so they may be called in any order.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import com.pelvivio.lib.chat.database.daos.LifecycleJobLauncher;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import androidx.collection.ArraySet;

import androidx.collection.internal.ContainerHelpersKt;

public final class CoreUtils implements Continuation<Object, Object> {

    // Pads the input to a multiple of three bytes; the characters produced from padding are replaced by '='.
    public static String encodeBase64(final byte[] dataValues){

        int mod = dataValues.length % 3;
        // pad is how many zero bytes complete the last group, so lengths 4, 5 and 6 give 2, 1 and
        // 0.
        int pad = (mod == 0) ? 0 : (3 - mod);
        int len;

        byte[] tempByteArray = new byte[dataValues.length + pad];

        System.arraycopy(dataValues, 0, tempByteArray, 0, dataValues.length);

        StringBuilder builder = new StringBuilder();

        // Steps over the real length but reads index + 1 and index + 2 from the padded copy, so
        // the final short group sees zeros instead of running past the array.
        for (int index = 0; index < dataValues.length; index += 3) {
            // Packs three bytes into one 24-bit value; len holds that value, not a length. The
            // four appends each take 6 bits, high to low, as indexes into the 64-character
            // alphabet.
            len = ((tempByteArray[index] & 0xFF) << 16)    + ((tempByteArray[index + 1] & 0xFF) << 8) + (tempByteArray[index + 2] & 0xFF);
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len >> 18) & 0x3F));
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len >> 12) & 0x3F));
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len >> 6  ) & 0x3F));
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len) & 0x3F));
        }

        // For example, the single byte 0x4D gives pad 2, group 0x4D0000 and indexes 19, 16, 0 and
        // 0. The result "TQAA" is cut to "TQ" and becomes "TQ==". Empty input gives the empty
        // string.
        return builder.substring(0, builder.length() - pad) + "==".substring(0, pad);
    }

    public static final CoroutineDispatcher asDispatcher(final Executor $this$asDispatcher){

        // The library's own Executor.asCoroutineDispatcher (Java name "from"): it hands back the
        // dispatcher a DispatcherExecutor already wraps, so it is not wrapped twice, else a new
        // ExecutorCoroutineDispatcherImpl. DispatcherExecutor is private to kotlinx.coroutines, so
        // its check can't be spelled out here.
        return ExecutorsKt.from($this$asDispatcher);

    }

    public static final Object getExtensionOrNull(final GeneratedMessageLite.ExtendableMessage $this$getExtensionOrNull,
                                                  final GeneratedMessageLite.GeneratedExtension extension){

        Intrinsics.checkNotNullParameter($this$getExtensionOrNull, "$this$getExtensionOrNull");
        Intrinsics.checkNotNullParameter(extension, "extension");

        // Checks presence first, so an absent extension comes back as null rather than whatever
        // getExtension yields for it.
        if($this$getExtensionOrNull.hasExtension(extension))
            return $this$getExtensionOrNull.getExtension(extension);

        return null;

    }

    public static final Object getRepeatedExtension(final GeneratedMessageLite.ExtendableMessage $this$getExtensionOrNull,
                                                    final GeneratedMessageLite.GeneratedExtension extension,
                                                    int index$iv) {

        Intrinsics.checkNotNullParameter($this$getExtensionOrNull, "$this$getExtensionOrNull");
        Intrinsics.checkNotNullParameter(extension, "extension");

        // A missing field counts as size 0, so an index at or past the list size returns null
        // instead of throwing. (The message's getExtensionCount and getExtension(extension, index):
        // their bodies read the message's private field set.)
        if (index$iv < $this$getExtensionOrNull.getExtensionCount(extension)){

            return $this$getExtensionOrNull.getExtension(extension, index$iv);

        }

        return null;

    }

    // Scans both sides of the binary-search hit across entries with the same hash;
    // when the element is absent, returns the complement of the insertion index.
    public static final int indexOfElement(final ArraySet $this$indexOfElement, final Object element, final int hash) {

        final int size = $this$indexOfElement.get_size$collection();

        // An empty set short-circuits to -1, which is ~0, meaning insertion point 0.
        if(size == 0)
            return -1;

        int index;

        // A hash array shorter than the recorded size means the set changed under the lookup, so
        // the index error is reported as a ConcurrentModificationException.
        try {
            index = ContainerHelpersKt.binarySearch($this$indexOfElement.getHashes$collection(), size, hash);
        } catch (final IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }

        // A negative result already encodes the insertion point of an unseen hash and is returned
        // as is. Otherwise the hit is accepted when its element is equal, with two nulls counting
        // as equal.
        if(index < 0 || Intrinsics.areEqual(element, $this$indexOfElement.getArray$collection()[index]))
            return index;

        // Several elements can share a hash, so the run of equal hashes is searched forward from
        // the hit and then backward.
        int current = index + 1;

        while(current < size && $this$indexOfElement.getHashes$collection()[current] == hash){

            if(Intrinsics.areEqual(element, $this$indexOfElement.getArray$collection()[current]))
                return current;

            ++current;

        }

        --index;

        while(index >= 0 && $this$indexOfElement.getHashes$collection()[index] == hash){

            if(Intrinsics.areEqual(element, $this$indexOfElement.getArray$collection()[index]))
                return index;

            --index;

        }

        // current is the first slot past the equal-hash run, where a new element would go. Take
        // hashes [5, 7, 7, 9], an absent element with hash 7 and a hit at 1: the forward scan
        // stops at 3, the backward scan stops at 0, and ~3 = -4 is returned.
        return ~current;

    }

    // Holds a single value as is and switches to a list once a second value is added.
    public static final Object appendToList(Object $this$appendToList, final Object $this$appendToList_u24default) {

        // The caller must keep the returned object. Null becomes the value itself, an ArrayList is
        // extended in place and returned, and a lone value becomes a new list holding the old
        // value and then the new one.
        if($this$appendToList == null)
            $this$appendToList = $this$appendToList_u24default;
        else if($this$appendToList instanceof ArrayList)
            ((ArrayList<Object>) $this$appendToList).add($this$appendToList_u24default);
        else {
            final ArrayList $this$appendToList2 = new ArrayList<>(4);

            $this$appendToList2.add($this$appendToList);
            $this$appendToList2.add($this$appendToList_u24default);

            $this$appendToList = $this$appendToList2;
        }

        return $this$appendToList;

    }

    public static final boolean isInlineClassType(final KotlinType type) {

        final ClassifierDescriptor declarationDescriptor = type.getConstructor().getDeclarationDescriptor();

        // A value class counts unless its class id is kotlin.Any. A null classifier skips straight
        // to the alias test.
        if(declarationDescriptor != null && InlineClassesUtilsKt.isValueClass(declarationDescriptor) && !DescriptorUtilsKt.getClassId(declarationDescriptor).equals(ClassId.topLevel(StandardNames.FqNames.any.toSafe()))){

            return true;

        }else{

            final ClassifierDescriptor declarationDescriptor2 = type.getConstructor().getDeclarationDescriptor();

            // Type aliases are followed to their underlying type by recursion, so chains of
            // aliases resolve. Any other classifier, or none, gives false.
            final TypeAliasDescriptor typeAliasDescriptor = declarationDescriptor2 instanceof TypeAliasDescriptor ? (TypeAliasDescriptor)declarationDescriptor2 : null;

            return typeAliasDescriptor != null ? isInlineClassType(typeAliasDescriptor.getUnderlyingType()) : false;

        }

    }

    public static LifecycleJobLauncher createSearchFlow(SearchView $this$createSearchFlow, final LifecycleCoroutineScope owner, final Function1<? super String, ?> function){

        Intrinsics.checkNotNullParameter($this$createSearchFlow, "<this>");

        final Ref.ObjectRef<String> channel = new Ref.ObjectRef<>();

        // The launcher receives two new, empty Ref.ObjectRef holders, the lifecycle scope, the
        // callback and the value 1.
        return new LifecycleJobLauncher(new Ref.ObjectRef(), channel, owner, function, 1);

    }

    public static final String ordinalName(final int index){

        // The numbers 1 to 12 map to capitalised ordinal words, so 3 gives "Third". Zero,
        // negatives and anything above 12 give the empty string.
        switch(index){

            case 1:{
                return "First";
            }

            case 2:{
                return "Second";
            }
            case 3:{
                return "Third";
            }

            case 4:{
                return "Fourth";
            }
            case 5:{
                return "Fifth";
            }

            case 6:{
                return "Sixth";
            }

            case 7:{
                return "Seventh";
            }
            case 8:{
                return "Eighth";
            }

            case 9:{
                return "Ninth";
            }
            case 10:{
                return "Tenth";
            }

            case 11:{
                return "Eleventh";
            }
            case 12:{
                return "Twelfth";
            }

            default:{
                return "";
            }


        }

    }

    @Override
    public Object then(final Task<Object> task) {

        // A failed task is only logged, along with its exception. The continuation returns null
        // whether or not the task succeeded, so it passes no result on.
        if(!task.isSuccessful())
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());

        return null;

    }


}
