// Stands in for the function-adapter interface of a listener that wraps a function.
package adapters;

import base.Function;

public interface FunctionAdapter {
    Function<?> getFunctionDelegate();
}
