package ru.drasanor.mobilebanking.android.ui.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.MemoryServer.app;
import static ru.drasanor.mobilebanking.android.ui.MemoryServer.set;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.ui.MemoryServer;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.DataListRequest;
import ru.drasanor.mobilebanking.protocol.DataListResponse;
import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.operation.OperationsByCategoriesRequest;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryRequest;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryResponse;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

@RunWith(RobolectricTestRunner.class)
public class OperationsActivityTest {

    @Test
    public void unpaidSessionGetsNoTemplatesNoHistoryAndOnlyTheAllowedOperations() {
        LoginResult login = new LoginResult();
        set(login, "needPayment", true);
        app().getSession().start(new UserInfo(), login);
        new MemoryServer() {
            @Override
            protected Object answer(Object request) {
                if (request instanceof DataListRequest) {
                    return list(template("t1"));
                }
                if (request instanceof OperationsByCategoriesRequest) {
                    return list(category("23", operation("2101"), operation("2102")),
                            category("9", operation("7777"), operation("7778"), operation("9001")),
                            category("5", operation("1001")));
                }
                if (request instanceof UserOrderHistoryRequest) {
                    DynamicModel orders = new DynamicModel("ru.drasanor.minerva.OrderHistory");
                    orders.setValue("OrderCollection", new Object[] {operation("501")});
                    DynamicModel result = new DynamicModel("ru.drasanor.minerva.Result");
                    result.setValue("Result", new Object[] {orders});
                    UserOrderHistoryResponse response = new UserOrderHistoryResponse();
                    set(response, "result", result);
                    return response;
                }
                return null;
            }
        }.install();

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
        shown.sort(null);
        assertEquals(Arrays.asList("1001", "2101", "7777", "7778"), shown);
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

    static DynamicModel operation(String id) {
        DynamicModel titles = new DynamicModel("ru.drasanor.minerva.OperationTitles");
        titles.setValue("Name", "Операция " + id);
        DynamicModel operation = new DynamicModel("ru.drasanor.minerva.OperationInfo");
        operation.setValue("id", id);
        operation.setValue("Titles", titles);
        return operation;
    }
}
