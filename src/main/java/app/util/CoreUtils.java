package app.util;

import functions.Function1;

import runtime.Channel;
import runtime.Intrinsics;

import typeutil.ThemeHolder;

import types.TypeProjection;

import messages.ExtendableMessage;
import messages.FieldSet;

import loaders.DrawableLoader;

import constants.ClassIdConstants;

import naming.ClassIds;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.TypeAliasDescriptor;

import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.r;

import app.support.Dispatcher;
import app.support.DispatcherExecutor;
import app.support.ExecutorDispatcher;

import com.pelvivio.lib.chat.database.daos.LifecycleJobLauncher;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.CategoryRepo;
import tasks.OnCompleteListener;

import collection.SortedArraySet;

import arrays.IntArrays;

public final class CoreUtils implements OnCompleteListener {

    // Pads the input to a multiple of three bytes; the characters produced from padding are replaced by '='.
    public static String encodeBase64(final byte[] dataValues){

        int mod = dataValues.length % 3;
        int pad = (mod == 0) ? 0 : (3 - mod);
        int len;

        // Zero-filled tail so the reads at index + 1 and index + 2 stay in bounds on the last,
        // partial group.
        byte[] tempByteArray = new byte[dataValues.length + pad];

        System.arraycopy(dataValues, 0, tempByteArray, 0, dataValues.length);

        StringBuilder builder = new StringBuilder();

        for (int index = 0; index < dataValues.length; index += 3) {
            // The & 0xFF masks stop negative bytes from sign-extending into the higher 6-bit
            // groups.
            len = ((tempByteArray[index] & 0xFF) << 16)    + ((tempByteArray[index + 1] & 0xFF) << 8) + (tempByteArray[index + 2] & 0xFF);
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len >> 18) & 0x3F));
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len >> 12) & 0x3F));
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len >> 6  ) & 0x3F));
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((len) & 0x3F));
        }

        // Only the characters built from padding bytes are dropped, as many as were added, and
        // each is replaced by one '='.
        return builder.substring(0, builder.length() - pad) + "==".substring(0, pad);
    }

    public static final Dispatcher asDispatcher(final Executor $this$asDispatcher){

        DispatcherExecutor dispatcher;

        if($this$asDispatcher instanceof DispatcherExecutor)
            dispatcher = ((DispatcherExecutor) $this$asDispatcher);
        else
            dispatcher = null;

        // Hands back the dispatcher a DispatcherExecutor already wraps, so it is not wrapped
        // twice. A null field falls through to a new ExecutorDispatcher.
        if(dispatcher != null) {

            final Dispatcher dis = dispatcher.dispatcher;

            if (dis != null)
                return dis;

        }

        return new ExecutorDispatcher($this$asDispatcher);

    }

    public static final Object getExtensionOrNull(final ExtendableMessage.Builder $this$getExtensionOrNull,
                                                  final ExtendableMessage.Extension extension){

        Intrinsics.checkNotNullParameter($this$getExtensionOrNull, "$this$getExtensionOrNull");
        Intrinsics.checkNotNullParameter(extension, "extension");

        // Returns null, not a value, when the builder has nothing set for this extension.
        if($this$getExtensionOrNull.hasExtension(extension))
            return $this$getExtensionOrNull.getExtension(extension);

        return null;

    }

    public static final Object getRepeatedExtension(final ExtendableMessage.Builder $this$getExtensionOrNull,
                                                    final ExtendableMessage.Extension extension,
                                                    int index$iv) {

        Intrinsics.checkNotNullParameter($this$getExtensionOrNull, "$this$getExtensionOrNull");
        Intrinsics.checkNotNullParameter(extension, "extension");

        $this$getExtensionOrNull.verifyExtensionContainingType(extension);

        final FieldSet fieldSet = $this$getExtensionOrNull.fields;
        final ExtendableMessage.ExtensionDescriptor descriptor = extension.descriptor;

        // Throws NullPointerException here when the builder has no field set.
        fieldSet.getClass();

        if (!descriptor.isRepeated)
            throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");

        final Object field = fieldSet.getField(descriptor);

        // A missing field counts as size 0, so an index at or past the list size returns null
        // instead of throwing.
        if (index$iv < (field == null ? 0 : ((List<?>) field).size())){

            $this$getExtensionOrNull.verifyExtensionContainingType(extension);

            if (!descriptor.isRepeated)
                throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");

            final Object field2 = fieldSet.getField(descriptor);

            if (field2 == null)
                throw new IndexOutOfBoundsException();

            return extension.fromFieldValue(((List<?>) field2).get(index$iv));

        }

        return null;

    }

    // Scans both sides of the binary-search hit across entries with the same hash;
    // when the element is absent, returns the complement of the insertion index.
    public static final int indexOfElement(final SortedArraySet $this$indexOfElement, final Object element, final int hash) {

        final int size = $this$indexOfElement.size;

        // An empty set always answers -1, which is the complement of insertion index 0.
        if(size == 0)
            return -1;

        int index;

        // An out-of-range index here means size and hashes disagree, and it is reported as
        // ConcurrentModificationException.
        try {
            index = IntArrays.binarySearch(size, hash, $this$indexOfElement.hashes);
        } catch (final IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }

        // A negative binary search result means no entry has this hash, and it is returned
        // unchanged.
        if(index < 0 || Intrinsics.areEqual(element, $this$indexOfElement.keys[index]))
            return index;

        // Equal hashes may hold different keys, so the run is walked forward first and then
        // backward from the hit.
        int current = index + 1;

        while(current < size && $this$indexOfElement.hashes[current] == hash){

            if(Intrinsics.areEqual(element, $this$indexOfElement.keys[current]))
                return current;

            ++current;

        }

        --index;

        while(index >= 0 && $this$indexOfElement.hashes[index] == hash){

            if(Intrinsics.areEqual(element, $this$indexOfElement.keys[index]))
                return index;

            --index;

        }

        // current is just past the equal-hash run. For hashes [3,5,5,7] and an absent key with
        // hash 5 it is 3, giving -4.
        return ~current;

    }

    // Holds a single value as is and switches to a list once a second value is added.
    public static final Object appendToList(Object $this$appendToList, final Object $this$appendToList_u24default) {

        // Callers must store the returned value, because the holder changes from null to a value
        // to a list.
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

    public static final boolean isInlineClassType(final TypeProjection type) {

        final ClassifierDescriptor declarationDescriptor = type.getType().getDeclarationDescriptor();

        // A value class counts unless its class id is ANY.
        if(declarationDescriptor != null && DrawableLoader.isValueClass(declarationDescriptor) && !ClassIds.getClassId((ClassDescriptor)declarationDescriptor).equals(ClassIdConstants.ANY)){

            return true;

        }else{

            final ClassifierDescriptor declarationDescriptor2 = type.getType().getDeclarationDescriptor();

            final TypeAliasDescriptor typeAliasDescriptor = declarationDescriptor2 instanceof TypeAliasDescriptor ? (TypeAliasDescriptor)declarationDescriptor2 : null;

            // Type aliases are followed through their underlying type, so a chain of aliases
            // reaches the real class. Any other classifier gives false.
            return typeAliasDescriptor != null ? isInlineClassType(ThemeHolder.getUnderlyingType(typeAliasDescriptor)) : false;

        }

    }

    public static LifecycleJobLauncher createSearchFlow(SearchView $this$createSearchFlow, final r owner, final Function1<? super String, ? extends Boolean> function){

        Intrinsics.checkNotNullParameter($this$createSearchFlow, "<this>");

        final Channel<String> channel = new Channel<>();

        return new LifecycleJobLauncher(new Channel(), channel, owner, function, 1);

    }

    public static final String ordinalName(final int index){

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
                return "Forth";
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

            // Any index outside 1 to 12, including 0 and negatives, yields an empty string.
            default:{
                return "";
            }


        }

    }

    @Override
    public Object onComplete(final CategoryRepo task) {

        // Only a failed task is logged. The result is always null.
        if(!task.isSuccessful())
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());

        return null;

    }


}
