// Stands in for the event transport runtime, whose name the scheduler's logger takes.
package h2;

public final class s_2 {
}
