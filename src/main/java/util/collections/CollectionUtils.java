/*
 * Null-tolerant list checks: null counts as empty, so isNotEmpty is true only for a non-null list
 * with elements.
 */
package util.collections;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CollectionUtils {

    public static final <E> boolean isNotEmpty(@Nullable List<? extends E> list) {
        return !isEmpty(list);
    }

    public static final <E> boolean isEmpty(@Nullable List<? extends E> list) {
        return list == null || list.isEmpty();
    }
}
