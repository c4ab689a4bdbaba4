package util.collections;

import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Random;

public final class CollectionUtils {

    static {
        new Random();
    }

    public static final <E> boolean isNotEmpty(@Nullable List<? extends E> list) {
        return !isEmpty(list);
    }

    public static final <E> boolean isEmpty(@Nullable List<? extends E> list) {
        // Null counts as empty, so isNotEmpty(null) returns false.
        return list == null || list.isEmpty();
    }
}
