package io.errors;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MultiIOException extends IOException {

    public final List<IOException> exceptions;

    public MultiIOException(AbstractList<IOException> exceptions) {
        super(messageOf(exceptions));
        // The list is wrapped, not copied, so later changes by the caller show through here, while
        // the message keeps the state at construction.
        this.exceptions = Collections.unmodifiableList(exceptions);
    }

    private static String messageOf(AbstractList<IOException> exceptions) {
        StringBuilder builder = new StringBuilder();
        Iterator<IOException> iterator = exceptions.iterator();
        while (iterator.hasNext()) {
            // A null message is appended as the text "null". Messages "a" and "b" give "a, b".
            builder.append(iterator.next().getMessage());
            if (iterator.hasNext())
                builder.append(", ");
        }
        return builder.toString();
    }

    /**
     * Throws the collected exceptions.<br>
     * Throws nothing if the list is empty; the first and only exception within the list if only one is present;
     * a {@link MultiIOException} containing all the exceptions in the list if multiple are present.
     *
     * @param exceptions The collected exceptions.
     * @throws IOException The collected exceptions.
     */
    public static void throwAll(AbstractList<IOException> exceptions) throws IOException {
        if (exceptions.isEmpty())
            return;
        else if (exceptions.size() == 1)
            throw exceptions.get(0);
        else
            throw new MultiIOException(exceptions);
    }

}
