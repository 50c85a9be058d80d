/*
 * Orders integers by absolute distance from a fixed target, so sorting puts the nearest values
 * first.
 */
package app.util.sort;

import java.util.Comparator;

public final class DistanceComparator implements Comparator<Integer> {
    public final int target;

    public DistanceComparator(int target) {
        this.target = target;
    }

    public int compare(Integer a, Integer b) {
        int distanceA = Math.abs(a - target);
        int distanceB = Math.abs(b - target);
        int comparison = distanceA - distanceB;

        // If distances are equal, compare the values themselves in ascending order
        if (comparison == 0) {
            // With target 10, sorting 12, 8, 11 gives 11, 8, 12, because 8 and 12 are both 2 away.
            return (int) Math.signum(a - b);
        }

        return (int) Math.signum(comparison);
    }
}
