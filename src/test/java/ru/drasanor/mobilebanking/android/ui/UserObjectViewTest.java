/*
 * Checks how UserObjectView turns the period picked in its statement range selector into an
 * ObjectStatementRequest. An arbitrary range must become whole-day start and end dates with limit
 * -1, while the first period entry must become a count of 15 with no dates. A MemoryServer records
 * each request, and the request's private fields are read back by reflection.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ru.drasanor.mobilebanking.android.ui.MemoryServer.set;

import android.widget.Spinner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.ui.support.view.OperationPeriod;
import ru.drasanor.mobilebanking.android.ui.support.view.PeriodSelectedListener;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectStatementRequest;
import ru.drasanor.mobilebanking.protocol.ObjectStatementResponse;

@RunWith(RobolectricTestRunner.class)
public class UserObjectViewTest {

    @Test
    public void statementPeriodBecomesRequestDatesOrCount() throws Exception {
        // Answers only statement requests, with a response wrapping an empty card statement model,
        // and gives null to every other request; the requests it receives are read back by index
        // from server.requests.
        MemoryServer server = new MemoryServer() {
            @Override
            protected Object answer(Object request) {
                ObjectStatementResponse response = new ObjectStatementResponse();
                set(response, "result", new DynamicModel("ru.drasanor.minerva.CardStatement"));
                return request instanceof ObjectStatementRequest ? response : null;
            }
        }.install();
        // The activity is only built and never created, so it serves only as the context for the
        // view.
        UserObjectDetailsActivity activity = Robolectric.buildActivity(UserObjectDetailsActivity.class).get();
        UserObjectView view = new UserObjectView(activity);
        view.model = new DynamicModel("ru.drasanor.minerva.DebitCard");
        view.statementRangeSelector.setSelectable(OperationPeriod.LAST_15);

        // From 1 March 10:15 to 10 March 9:00; the request must widen this to whole days, 1 March
        // 00:00:00 through 10 March 23:59:59, with limit -1.
        view.statementRangeSelector.setArbitraryRange(new GregorianCalendar(2026, Calendar.MARCH, 1, 10, 15),
                new GregorianCalendar(2026, Calendar.MARCH, 10, 9, 0));
        UserObjectView.loadStatement(view);

        ObjectStatementRequest range = (ObjectStatementRequest) server.requests.get(0);
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 1).getTime(), get(range, "startDate"));
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 10, 23, 59, 59).getTime(), get(range, "endDate"));
        assertEquals(-1, get(range, "limit"));
        assertEquals(view.model, get(range, "userObject"));

        // The first entry of the period list: the last 15 operations, no dates.
        new PeriodSelectedListener(view.statementRangeSelector).onItemSelected((Spinner) null, null, 0, 0);
        UserObjectView.loadStatement(view);

        ObjectStatementRequest count = (ObjectStatementRequest) server.requests.get(1);
        assertNull(get(count, "startDate"));
        assertNull(get(count, "endDate"));
        assertEquals(15, get(count, "limit"));
        // getStatementRange must report the same count of 15 that went into the request.
        assertEquals(Integer.valueOf(15), view.getStatementRange());
    }

    /**
     * Reads a field declared on the object's own class, whether private or not; a field inherited
     * from a superclass would not be found.
     */
    private static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
