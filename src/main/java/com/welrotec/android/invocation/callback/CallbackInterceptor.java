package com.welrotec.android.invocation.callback;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import unnamed.CallbackInvocationHandler;
import unnamed.CallbackInvocationImpl;
import unnamed.DelegatingSerializer;
import unnamed.FileStorage;
import unnamed.Invocation;

/**
 * <p/>
 * This interceptor substitutes invocation with another one with no last parameter (callback)
 * and dispatches it, together with the callback, to the listener.
 */
public final class CallbackInterceptor extends CallbackInvocationHandler {
    private Object target;
    private InvocationListener listener;

    public CallbackInterceptor(final Object target, final Class remote, final InvocationListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    protected final Object handleInvocation(final Invocation original) throws NoSuchMethodException {
        // Rebinds the call to this interceptor's target instead of the proxied object.
        Invocation oldInvocation = new CallbackInvocationImpl(target, original.getMethod(), original.getArgs());
        final Class<?>[] types = oldInvocation.getMethod().getParameterTypes();
        // The last parameter must be exactly MethodCallback. A method with no parameters throws
        // ArrayIndexOutOfBoundsException here.
        final Class<?> callbackClass = types[types.length - 1];
        DelegatingSerializer.checkState(FileStorage.areEqual(callbackClass, MethodCallback.class),
                "Invalid API usage. Last parameter should be " + MethodCallback.class, new Object[0]);
        // Drops the callback, so (String, int, MethodCallback) becomes (String, int). Target must
        // declare that overload itself, because getDeclaredMethod skips inherited methods.
        final Class[] argTypes = (Class[]) copyArgs(types, 0, types.length - 1);
        final Object[] callArgs = copyArgs(oldInvocation.getArgs(), 0, oldInvocation.getArgs().length - 1);
        // The proxy method carries an "Async" suffix that the target's method lacks.
        Method newMethod = target.getClass().getDeclaredMethod(oldInvocation.getMethod().getName().replaceFirst("Async$", ""), argTypes);
        Invocation newInvocation = new CallbackInvocationImpl(target, newMethod, callArgs);

        Object[] args = oldInvocation.getArgs();
        MethodCallback callback = (MethodCallback) args[args.length - 1];

        CallbackMethodCall callbackInvocation = new CallbackMethodCall(newInvocation, callback);
        listener.dispatch(callbackInvocation);
        // Returns at once; the real result only reaches the callback's onSuccess.
        return null;
    }

    /**
     * Creates a copy of the first <code>length</code> elements of <code>source</code> array.
     *
     * @param source the array to be copied.
     * @param start  the start index (not used, copying always begins at 0).
     * @param length the length of the new array.
     * @return the array copy.
     * @throws IndexOutOfBoundsException if fails.
     */
    private static Object[] copyArgs(Object[] source, int start, int length) {
        // Keeps the source's component type, so a Class[] source yields a Class[] and the cast
        // above holds.
        final Object[] result = (Object[]) Array.newInstance(source.getClass().getComponentType(), length);
        System.arraycopy(source, 0, result, 0, length);
        return result;
    }
}
