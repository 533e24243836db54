package com.welrotec.android.invocation.callback;

/**
 * Receiver of call dispatching.
 */
public interface InvocationListener {
    /**
     * Decides where and when the invocation runs; CallbackInterceptor returns before that.
     */
    void dispatch(CallbackInvocation invocation);
}
