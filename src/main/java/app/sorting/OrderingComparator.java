/*
 * Comparator whose type chooses how the stored target orders two objects. Types 0 and 2 call a
 * two-argument function target and use its numeric result; type 1 walks an array of selector
 * functions; any other type subtracts values from the target's e method. The target's class must
 * match the type, or the cast throws ClassCastException.
 */
package app.sorting;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class OrderingComparator implements Comparator {

    public final int type;
    public final Object target;


    public OrderingComparator(Object target, int type) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {

        Object target = this.target;

        switch (this.type) {
            case 0:
                return ((Number) ((SelectableOrderFunction) target).invoke(first, second)).intValue();
            case 1:
                // The first selector that tells the two apart decides the order.
                for (Function1 function1 : (Function1[]) target) {

                    // Kotlin's compareValues puts null before any non-null value. Example: with
                    // selectors [name, age] and equal names, age decides; if every selector ties,
                    // the result is 0.
                    int compareValues = ComparisonsKt.compareValues((Comparable) function1.invoke(first),
                            (Comparable) function1.invoke(second));

                    if (compareValues != 0) {
                        return compareValues;
                    }
                }

                return 0;
            case 2:
                return ((Number) ((androidx.compose.ui.platform.E_2) target).invoke(first, second)).intValue();
            default:
                // Example: with 5 for first and 8 for second the result is 3, positive, so first
                // is ordered after second.
                androidx.media3.exoplayer.mediacodec.q_2 sorter = (androidx.media3.exoplayer.mediacodec.q_2) target;

                // Higher scores come first.
                return sorter.e(second) - sorter.e(first);
        }
    }
}
