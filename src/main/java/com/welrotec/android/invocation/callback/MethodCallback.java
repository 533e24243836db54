package com.welrotec.android.invocation.callback;

/**
 * Indicates the method invocation life cycle.
 */
public interface MethodCallback {
    /**
     * Gets the callback ID.
     *
     * @return the callback ID.
     */
    String getId();

    /**
     * Called before the method actually starts execution.
     */
    void onStart();

    /**
     * Called after the method successfully returns.
     *
     * @param returnValue return value of the method.
     */
    void onSuccess(Object returnValue);

    /**
     * Called if the method invocation failed and the exception has been thrown.
     *
     * @param throwable the thrown exception.
     */
    void onError(Throwable throwable);

    /**
     * Called after the method successfully returns or error occurred during the call.
     */
    void onFinish();
}
