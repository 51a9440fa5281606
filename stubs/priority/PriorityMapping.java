// Stands in for the event transport's priority and its mapping from the stored int.
package priority;

public enum PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    /**
     * Out of range throws ArrayIndexOutOfBounds here, where the real mapping throws
     * IllegalArgumentException.
     */
    public static PriorityMapping valueOf(int value) { return values()[value]; }
}
