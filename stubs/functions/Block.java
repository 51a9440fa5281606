// Stands in for a function block passed to a listener registry.
package functions;

import base.Function;

public interface Block extends Function<Object> {
}
