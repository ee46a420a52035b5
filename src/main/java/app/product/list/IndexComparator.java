package app.product.list;

import app.stdlib.Pair;
import app.util3.CoroutineUtils;

import java.util.Comparator;

/**
 * Orders Pairs by their Integer first element only; the second element does not affect the order.
 */
public final class IndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CoroutineUtils.compareNullable((Integer) ((Pair) obj).first, (Integer) ((Pair) obj2).first);
    }
}
