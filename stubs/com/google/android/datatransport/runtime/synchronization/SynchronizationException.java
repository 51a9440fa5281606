// Stands in for transport-runtime's SynchronizationException (not served): a timeout while synchronizing.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) { super(message, cause); }
}
