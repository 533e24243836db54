package unnamed;

import ru.yandex.core.SignalStrengthRequest;

public final class SignalStrengthRunnable implements Runnable {
    private SignalStrengthRequest request;

    public SignalStrengthRunnable(SignalStrengthRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        // Cancelled requests get no signal. With no known last value, the signal carries false and
        // 99.
        if (!request.cancelled) {
            if (SignalStrengthRequest.lastSignalStrengthKnown) {
                SignalStrengthRequest.signal(request.nativeHandle, true, SignalStrengthRequest.lastSignalStrength);
            } else {
                SignalStrengthRequest.signal(request.nativeHandle, false, 99);
            }
        }
    }
}
