/*
 * Maps integer keys to sets of weak references. The map starts null until something assigns it.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakReferenceIndex {
    public HashMap<Integer, HashSet<WeakReference<Object>>> referenceMap;
}
