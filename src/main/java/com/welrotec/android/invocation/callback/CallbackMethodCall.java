/*
 * Binds an invocation to a MethodCallback and, when called, runs the invocation while reporting
 * its start, its result or error, and its finish to that callback.
 */
package com.welrotec.android.invocation.callback;

import java.lang.reflect.Method;

import unnamed.CallbackInvocationImpl;
import unnamed.Invocation;
import unnamed.QueryHelper;

/**
 * Describes method call with callback.
 */
public final class CallbackMethodCall extends CallbackInvocationImpl implements CallbackInvocation {
    private final MethodCallback callback;

    /**
     * The callback is checked here with QueryHelper.checkNotNull, so call() can use it without
     * further null checks.
     */
    private CallbackMethodCall(Object target, Method method, Object[] args, final MethodCallback callback) {
        super(target, method, args);
        QueryHelper.checkNotNull(callback, "Callback must not be null!", new Object[0]);
        this.callback = callback;
    }

    /**
     * @param callInvocation original invocation object.
     * @param callback       the callback.
     */
    public CallbackMethodCall(Invocation callInvocation, MethodCallback callback) {
        this(callInvocation.getTarget(), callInvocation.getMethod(), callInvocation.getArgs(), callback);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final MethodCallback getCallback() { return callback; }


    @Override
    public final Object call() {
        // Order is onStart, then onSuccess or onError, then onFinish last; an exception thrown by
        // onSuccess itself is caught and handed to onError, and any failure makes call() return
        // null instead of rethrowing.
        callback.onStart();
        Object result;
        try {
            result = super.call();
            callback.onSuccess(result);
        } catch (Throwable t) {
            callback.onError(t);
            return null;
        } finally {
            callback.onFinish();
        }
        return result;
    }
}
