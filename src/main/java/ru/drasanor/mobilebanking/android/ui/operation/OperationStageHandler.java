/*
 * Answers operation protocol requests synchronously from in-memory demo data rather than from a
 * server. A start request resets a cursor to the first of five prepared stages. Stage commands
 * move that cursor one step forward or back. A metadata request builds a meta type from the
 * operation code, and a list request returns the choice array registered under the request's
 * ticket. The cursor `currentStage` is shared instance state, so navigation depends on a start
 * request having reset it. Both `send` overloads simply run `call` and hand the result to the
 * listener on the calling thread.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import java.util.HashMap;
import java.util.Map;

import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.ConfirmationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.HandleOperationStageRequest;
import ru.drasanor.mobilebanking.protocol.operation.InputStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.ListRequest;
import ru.drasanor.mobilebanking.protocol.operation.ListResponse;
import ru.drasanor.mobilebanking.protocol.operation.NotificationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.OperationMetadataRequest;
import ru.drasanor.mobilebanking.protocol.operation.StageCommand;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;

import unnamed.DynamicMetaModel;
import unnamed.DynamicModelBuilder;
import unnamed.MessageSender;
import unnamed.ResponseListener;
import unnamed.SendParams;

/**
 * Демонстрационный обработчик запросов операции, возвращающий заранее подготовленные этапы.
 */
public final class OperationStageHandler implements MessageSender {

    /**
     * Uses one string as both the stage id and its display name, and gives every stage the
     * operation code "DEMO_OPERATION". The previous/next flags are left for the caller to set.
     */
    private static InputStageResponse createStage(String stageName,
                                           DynamicModel... fields) {
        final InputStageResponse stage = new InputStageResponse();
        stage.setStage(stageName);
        stage.setName(stageName);
        stage.setFields(fields);
        stage.setOperationCode("DEMO_OPERATION");
        return stage;
    }

    /**
     * Builds a field model of type "fieldName". The value may be a String, Integer, Boolean or
     * array. A non-null ticket names the key in `choices` that a ListRequest uses to fetch the
     * allowed values, e.g. "COLOR" returns the eight colour names.
     */
    private static DynamicModel createField(String name, Object value, boolean readonly, String ticket) {
        final DynamicModel field = new DynamicModel("fieldName");
        field.setValue("name", name);
        field.setValue("value", value);
        field.setValue("readonly", readonly);
        field.setValue("ticket", ticket);
        return field;
    }

    /**
     * The property names "id" and "NameISO" are the ones AmountView reads through the paths
     * "Currency.NameISO" and "Currency.id".
     */
    private static DynamicModel createCurrency(String id, String nameIso) {
        return new DynamicModelBuilder("ru.drasanor.Currency")
                .withProperty("id", id)
                .withProperty("NameISO", nameIso)
                .build();
    }

    /**
     * Holds the stage responses in navigation order, indexes 0 to 4. The array is typed Object[]
     * because it mixes input, confirmation and notification responses.
     */
    private Object[] stages;
    /**
     * Index of the stage returned last. It starts at 0, is reset by a start request and is moved
     * by exactly one per stage command.
     */
    private int currentStage;
    /**
     * Maps each ticket to the values offered for fields that carry that ticket.
     */
    private Map<String, Object[]> choices;

    public OperationStageHandler() {
        final InputStageResponse demoInputStage1 = createStage("stage1",
                createField("FIELD_1", "String поле #1", false, null),
                createField("FIELD_2", 123, false, null),
                createField("FIELD_3", true, false, null)
        );
        // The first stage offers no way back. A back command at index 0 would compute index -1 and
        // throw.
        demoInputStage1.setHasPrevious(false);
        demoInputStage1.setHasNext(true);
        final InputStageResponse demoInputStage2 = createStage("stage2",
                createField("FIELD_4", "String поле #4", false, "COLOR"),
                createField("FIELD_5", 10, false, "INTEGERS"),
                createField("FIELD_6", "String поле #6", true, null)
        );
        demoInputStage2.setHasPrevious(true);
        demoInputStage2.setHasNext(true);
        final InputStageResponse demoInputStage3 = createStage("stage3",
                createField("FIELD_9", "String label поле #9", true, null),
                createField("FIELD_11", new String[] {"GREEN"}, false, "COLOR"),
                createField("FIELD_12", "USD", false, "CURRENCY")
        );
        demoInputStage3.setHasPrevious(true);
        demoInputStage3.setHasNext(true);
        // These are separate field objects with fixed values (FIELD_4 "RED", FIELD_12 "EUR"). The
        // confirmation stage therefore always shows these values, whatever was entered on the
        // input stages, because the handler never reads field data from requests.
        final DynamicModel[] confirmedFields = {
                createField("FIELD_1", "String поле #1", false, null),
                createField("FIELD_2", 123, false, null),
                createField("FIELD_3", true, false, null),
                createField("FIELD_4", "RED", false, "COLOR"),
                createField("FIELD_5", 10, false, "INTEGERS"),
                createField("FIELD_6", "String поле #6", true, null),
                createField("FIELD_9", "String label поле #9", true, null),
                createField("FIELD_11", new Object[] {"GREEN"}, false, "COLOR"),
                createField("FIELD_12", "EUR", false, "CURRENCY")
        };
        final ConfirmationStageResponse finalStage = new ConfirmationStageResponse();
        finalStage.setStage("stage4");
        finalStage.setName("stage4");
        finalStage.setFields(confirmedFields);
        finalStage.setOperationCode("DEMO_OPERATION");
        finalStage.setHasPrevious(true);
        finalStage.setHasNext(true);

        final NotificationStageResponse notificationStage = new NotificationStageResponse();
        notificationStage.setStage("stage5");
        notificationStage.setName("stage5");
        // The stage loads the operation's metadata by this code, as the other stages' code.
        notificationStage.setOperationCode("DEMO_OPERATION");
        notificationStage.setHasPrevious(true);
        // The last stage offers no way forward. GOTO_NEXT at index 4 would compute index 5 and
        // throw.
        notificationStage.setHasNext(false);

        // The position in this array is the only thing that defines the stage order used by
        // navigation.
        stages = new Object[] {demoInputStage1, demoInputStage2, demoInputStage3, finalStage, notificationStage};

        final Map<String, Object[]> choices = new HashMap<String, Object[]>();
        choices.put("COLOR", new String[] {"RED", "BLUE", "GREEN", "TRANSPARENT", "BLACK", "GRAY", "WHITE", "YELLOW"});
        choices.put("CURRENCY", new DynamicModel[] {
                createCurrency("0d4b7e4f-a2f3-40cb-99c6-a1dc6172ed71", "RUB"),
                createCurrency("0d4b7e4f-a2f3-40cb-99c6-a1dc6172ed72", "USD"),
                createCurrency("0d4b7e4f-a2f3-40cb-99c6-a1dc6172ed73", "EUR"),
        });
        // Contains 10, which is the preset value of FIELD_5 on the second stage.
        choices.put("INTEGERS", new Integer[] {1, 5, 10, 15, 20});
        this.choices = choices;
    }

    @Override
    public void send(Object request, ResponseListener listener) {
        send(request, listener, new SendParams());
    }

    @Override
    public void send(Object request, ResponseListener listener, SendParams params) {
        // The listener runs before `send` returns. If `call` throws, the exception reaches the
        // sender and the listener is never invoked.
        listener.onResponse(call(request, params));
    }

    @Override
    public Object call(Object request, SendParams params) {
        if (request instanceof StartOperationRequest) {
            final StartOperationRequest starAction = StartOperationRequest.class.cast(request);
            starAction.getActivatorObject();
            // A start request always restarts from stage 0, discarding any earlier progress.
            currentStage = 0;
            return stages[currentStage];

        } else if (request instanceof HandleOperationStageRequest) {
            final HandleOperationStageRequest stageAction = HandleOperationStageRequest.class.cast(request);
            final StageCommand command = stageAction.getStageCommand();
            // Every command other than GOTO_NEXT, including null, counts as one step back. For
            // example, at index 2 GOTO_NEXT gives 3 and any other command gives 1.
            final int nexStage = currentStage + (StageCommand.GOTO_NEXT.equals(command) ? 1 : -1);
            // The bounds check runs before the assignment, so a rejected step leaves
            // `currentStage` unchanged.
            if (nexStage < 0 || nexStage >= stages.length) {
                throw new IllegalStateException("No stage at index " + nexStage);
            }
            currentStage = nexStage;
            return stages[currentStage];

        } else if (request instanceof OperationMetadataRequest) {
            final OperationMetadataRequest metaRequest = OperationMetadataRequest.class.cast(request);
            final String type = metaRequest.getOperationCode();
            final OperationMetaType meta = new OperationMetaType();
            // A new DynamicMetaModel is created for each request, and the type is looked up
            // directly by the operation code.
            meta.setMetaType(new DynamicMetaModel().getType(type));
            return meta;

        } else if (request instanceof ListRequest) {
            final ListRequest listRequest = ListRequest.class.cast(request);
            final String listTicket = listRequest.getTicket();
            final ListResponse response = new ListResponse();
            // An unknown or null ticket yields null items, because HashMap.get returns null for a
            // missing key.
            response.setItems(choices.get(listTicket));
            return response;

        } else {
            // Any other request type is rejected. This includes a null request, because instanceof
            // is false for null.
            throw new IllegalArgumentException("Illegal request " + request);
        }
    }
}
