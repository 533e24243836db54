package com.welrotec.android.invocation.callback;

import unnamed.Invocation;

/**
 * Describes method invocation with callback.
 */
public interface CallbackInvocation extends Invocation {
    /**
     * The shown implementation never returns null here; it is checked at construction.
     */
    MethodCallback getCallback();
}
