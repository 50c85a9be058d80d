/*
 * Guava predicate whose test depends on the mode: mode 0 accepts map entries with a non-null key,
 * and any other mode accepts non-null strings.
 */
package predicates;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    // 0: map entry with a non-null key; otherwise a non-null string
    public final int classId;

    public NonNullPredicate(int classId) {
        this.classId = classId;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.classId) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return ((String) obj) != null;
        }
    }
}
