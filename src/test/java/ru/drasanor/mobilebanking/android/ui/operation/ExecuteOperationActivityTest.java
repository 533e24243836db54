package ru.drasanor.mobilebanking.android.ui.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.MemoryServer.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.ui.MemoryServer;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.ConfirmationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.HandleOperationStageRequest;
import ru.drasanor.mobilebanking.protocol.operation.NotificationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.OperationMetadataRequest;
import ru.drasanor.mobilebanking.protocol.operation.StageCommand;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;
import ru.drasanor.mobilebanking.protocol.security.Authentication;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

@RunWith(RobolectricTestRunner.class)
public class ExecuteOperationActivityTest {

    @Test
    public void eachStageResponseIsShownAsItsStage() {
        MemoryServer server = new MemoryServer() {
            @Override
            protected Object answer(Object request) {
                if (request instanceof StartOperationRequest) {
                    ConfirmationStageResponse confirmation = new ConfirmationStageResponse();
                    confirmation.setOperationCode("2101");
                    set(confirmation, "operationExecutionId", "exec-1");
                    confirmation.setStage("confirm");
                    confirmation.setHasNext(true);
                    DynamicModel field = new DynamicModel("ru.drasanor.minerva.Field");
                    field.setValue("displayName", "Сумма");
                    field.setValue("value", "100");
                    confirmation.setFields(new DynamicModel[] {field});
                    set(confirmation, "messages", new String[0]);
                    Authentication none = new Authentication();
                    set(none, "type", AuthenticationType.NONE);
                    set(confirmation, "authentication", none);
                    return confirmation;
                }
                if (request instanceof HandleOperationStageRequest) {
                    NotificationStageResponse notification = new NotificationStageResponse();
                    notification.setOperationCode("2101");
                    notification.setStage("done");
                    set(notification, "orderStatus", "ActiveOrProcessed");
                    set(notification, "messages", new String[] {"Вклад закрыт"});
                    return notification;
                }
                if (request instanceof OperationMetadataRequest) {
                    MetaType type = new MetaType("2101");
                    type.setName("Закрытие вклада");
                    OperationMetaType operation = new OperationMetaType();
                    operation.setMetaType(type);
                    set(operation, "supportsTemplate", true);
                    return operation;
                }
                return null;
            }
        }.install();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ExecuteOperationActivity.startWithModel(launcher, OperationsActivityTest.operation("2101"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();

        ExecuteOperationActivity activity = Robolectric.buildActivity(ExecuteOperationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2101", ((StartOperationRequest) server.requests.get(0)).getActivatorObject());
        assertTrue(activity.getCurrentStage() instanceof ConfirmationStage);
        assertTrue(activity.nextStepButton.isEnabled());
        assertFalse(activity.previousStepButton.isEnabled());

        activity.onNextStepButtonClick(activity.nextStepButton);
        shadowOf(Looper.getMainLooper()).idle();

        HandleOperationStageRequest next = (HandleOperationStageRequest) server.requests.get(1);
        assertEquals(StageCommand.GOTO_NEXT, next.getStageCommand());
        assertTrue(activity.getCurrentStage() instanceof NotificationStage);
        assertEquals(View.VISIBLE, activity.finishButton.getVisibility());
        assertEquals(View.GONE, activity.nextStepButton.getVisibility());
        assertEquals(View.VISIBLE, activity.createTemplateButton.getVisibility());
    }
}
