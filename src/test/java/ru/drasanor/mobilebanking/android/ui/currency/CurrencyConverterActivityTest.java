package ru.drasanor.mobilebanking.android.ui.currency;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseListResponse;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

import unnamed.CourseRepositoryImpl;
import unnamed.CourseUpdateListener;
import unnamed.MessageSender;
import unnamed.ResponseListener;
import unnamed.SendParams;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterActivityTest {

    /** Answers the course list request as the bank does: 60 RUB buy / 62 RUB sell per 100 JPY. */
    private static final class CourseListSender implements MessageSender {
        @Override
        public Object call(Object request, SendParams params) {
            CourseListResponse response = new CourseListResponse();
            set(response, "currencies", new Course[] {
                    course(CourseType.CASH_LESS_PHYS_COURSE, "JPY", "RUB", 100, 60.0, 62.0) });
            return response;
        }

        @Override
        public void send(Object request, ResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void send(Object request, ResponseListener listener, SendParams params) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void sumIsConvertedThroughTheCourseMultiplicityBothWays() throws Exception {
        MobileBankingApplication app = (MobileBankingApplication) RuntimeEnvironment.getApplication();
        CourseRepositoryImpl repository = new CourseRepositoryImpl(new CourseListSender());
        final CountDownLatch loaded = new CountDownLatch(1);
        repository.addListener(new CourseUpdateListener() {
            @Override
            public void onError(Throwable error) {
                loaded.countDown();
            }
        });
        repository.requestUpdate();
        loaded.await(10, TimeUnit.SECONDS);
        set(app, "dataSource", repository);
        CurrencyConverterActivity.defaultAmount = "100";
        app.getPreferences().setConverterFromValue("JPY");
        app.getPreferences().setConverterToValue("RUB");

        CurrencyConverterActivity activity = Robolectric.buildActivity(CurrencyConverterActivity.class)
                .setup().get();
        EditText from = (EditText) activity.findViewById(R.id.convertSumFromView);
        EditText to = (EditText) activity.findViewById(R.id.convertSumToView);

        assertEquals("60", to.getText().toString());
        from.setText("250");
        assertEquals("150", to.getText().toString());

        activity.findViewById(R.id.swapCurrenciesButton).performClick();
        from = (EditText) activity.findViewById(R.id.convertSumFromView);
        to = (EditText) activity.findViewById(R.id.convertSumToView);

        assertEquals("250", from.getText().toString());
        assertEquals("403.23", to.getText().toString());
        assertEquals("RUB", app.getPreferences().getConverterFromValue());
    }

    static Course course(CourseType type, String buy, String sell, int multiplicity, double buyPrice,
            double sellPrice) {
        Course course = new Course();
        set(course, "type", type);
        set(course, "currencyBuy", buy);
        set(course, "currencySell", sell);
        set(course, "multiplicity", Integer.valueOf(multiplicity));
        set(course, "buyPrice", Double.valueOf(buyPrice));
        set(course, "sellPrice", Double.valueOf(sellPrice));
        return course;
    }

    static void set(Object target, String name, Object value) {
        try {
            Field field = findField(target.getClass(), name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class type, String name) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(name);
    }
}
