/*
 * Gives a MethodCallback whose lifecycle methods are all empty and whose class is not final, so a
 * subclass overrides only the methods it needs; the no-argument constructor uses the ID
 * "callback".
 */
package com.welrotec.android.invocation.callback;

/**
 * <p/>
 * Dummy implementation of {@link com.welrotec.android.invocation.callback.MethodCallback}.
 */
public class DefaultMethodCallback implements MethodCallback {
    private String id;

    public DefaultMethodCallback(final String id) { this.id = id; }

    public DefaultMethodCallback() { this("callback"); }

    @Override
    public String getId() { return id; }

    @Override
    public void onStart() { }

    @Override
    public void onSuccess(Object returnValue) {}

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onFinish() {}
}
