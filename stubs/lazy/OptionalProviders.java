// Stands in for the optional-provider holder; STATE is its initial (empty) state.
package lazy;

public final class OptionalProviders {
    public static final int STATE = 0;
}
