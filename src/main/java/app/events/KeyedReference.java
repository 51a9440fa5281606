/*
 * Wraps a Block so it can be registered as a Registry listener and compared by the function it
 * wraps.
 */
package app.events;

import adapters.FunctionAdapter;
import base.Function;
import callbacks.Registry;
import functions.Block;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedReference implements Registry.Listener, FunctionAdapter {
    public final Block key;

    public KeyedReference(Block key) {
        this.key = key;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.key;
    }
    @Override
    public final boolean equals(Object obj){
        // Equal to any object that is both a Registry.Listener and a FunctionAdapter whose
        // delegate equals key, so two wrappers of the same Block match. hashCode uses key alone to
        // stay consistent with this.
        return obj instanceof Registry.Listener && obj instanceof FunctionAdapter ? Intrinsics.areEqual(this.key, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
