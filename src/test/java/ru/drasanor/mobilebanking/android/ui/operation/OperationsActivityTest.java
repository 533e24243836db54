package ru.drasanor.mobilebanking.android.ui.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.DataListRequest;
import ru.drasanor.mobilebanking.protocol.DataListResponse;
import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.operation.OperationsByCategoriesRequest;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryRequest;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryResponse;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

import unnamed.MessageSender;
import unnamed.ResponseListener;
import unnamed.SendParams;

@RunWith(RobolectricTestRunner.class)
public class OperationsActivityTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void unpaidSessionGetsOnlyThePaymentAndDepositClosingOperations() {
        MobileBankingApplication app = (MobileBankingApplication) RuntimeEnvironment.getApplication();
        LoginResult login = new LoginResult();
        set(login, "needPayment", true);
        app.getSession().start(new UserInfo(), login);
        set(app, "requestExecutor", new OperationsServer());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        OperationsActivity activity = Robolectric.buildActivity(OperationsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, activity.templatesAdapter.getCount());
        assertEquals(0, activity.userOrderHistoryAdapter.getCount());
        List<String> shown = new ArrayList<String>();
        for (int group = 0; group < activity.allOperationsAdapter.getGroupCount(); group++) {
            for (int child = 0; child < activity.allOperationsAdapter.getChildrenCount(group); child++) {
                shown.add(((DynamicModel) activity.allOperationsAdapter.getChild(group, child)).getString("id"));
            }
        }
        assertTrue(shown.contains("2101"));
        assertTrue(shown.contains("7777"));
        assertTrue(shown.contains("7778"));
        assertTrue(shown.contains("1001"));
        assertEquals(4, shown.size());
    }

    /** Answers the operations screen's batch from memory, on its own thread as the messenger does. */
    private static final class OperationsServer implements MessageSender {

        @Override
        public Object call(Object request, SendParams params) {
            if (request instanceof DataListRequest) {
                return list(template("t1"));
            }
            if (request instanceof OperationsByCategoriesRequest) {
                // Category 23 (deposits) and 9 (other) hold operations an unpaid session must not
                // see; category 5 holds none of the restricted ones.
                return list(category("23", operation("2101"), operation("2102")),
                        category("9", operation("7777"), operation("7778"), operation("9001")),
                        category("5", operation("1001")));
            }
            if (request instanceof UserOrderHistoryRequest) {
                DynamicModel orders = new DynamicModel("ru.drasanor.minerva.OrderHistory");
                orders.setValue("OrderCollection", new Object[] {operation("order")});
                DynamicModel result = new DynamicModel("ru.drasanor.minerva.Result");
                result.setValue("Result", new Object[] {orders});
                UserOrderHistoryResponse response = new UserOrderHistoryResponse();
                set(response, "result", result);
                return response;
            }
            throw new IllegalArgumentException("Unexpected request " + request);
        }

        @Override
        public void send(Object request, ResponseListener listener) {
            send(request, listener, new SendParams());
        }

        @Override
        public void send(final Object request, final ResponseListener listener, final SendParams params) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        listener.onResponse(call(request, params));
                        listener.onComplete(true);
                    } catch (RuntimeException e) {
                        listener.onFailure(request, e);
                        listener.onComplete(false);
                    }
                }
            }).start();
        }
    }

    private static DataListResponse list(DynamicModel... items) {
        DataListResponse response = new DataListResponse();
        set(response, "items", items);
        return response;
    }

    private static DynamicModel template(String id) {
        DynamicModel template = new DynamicModel("ru.drasanor.minerva.OperationUserTemplate");
        template.setValue("id", id);
        template.setValue("Name", "Шаблон " + id);
        return template;
    }

    private static DynamicModel category(String id, DynamicModel... operations) {
        DynamicModel category = new DynamicModel("ru.drasanor.minerva.OperationCategory");
        category.setValue("id", id);
        category.setValue("Name", "Категория " + id);
        category.setValue("Operations", operations);
        return category;
    }

    private static DynamicModel operation(String id) {
        DynamicModel titles = new DynamicModel("ru.drasanor.minerva.OperationTitles");
        titles.setValue("Name", "Операция " + id);
        DynamicModel operation = new DynamicModel("ru.drasanor.minerva.OperationInfo");
        operation.setValue("id", id);
        operation.setValue("Titles", titles);
        return operation;
    }

    private static void set(Object target, String name, Object value) {
        try {
            Class<?> type = target.getClass();
            Field field = null;
            while (field == null) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
