package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

/**
 * Команда к исполнению на стадии.
 */
public class StageCommand extends TypesafeEnum implements ReflectMe {

    private String id;
    /**
     * code is stored but has no accessor; GOTO_NEXT is 0 and GOTO_PREV is 1.
     */
    private int code;

    /**
     * Перейти на следующую стадию.
     */
    public static final StageCommand GOTO_NEXT = new StageCommand("GotoNext", 0);
    /**
     * Перейти на предыдущую стадию.
     */
    public static final StageCommand GOTO_PREV = new StageCommand("GotoPrev", 1);

    // Default constructor for reflection
    public StageCommand() {
    }

    private StageCommand(String id, int code) {
        this.id = id;
        this.code = code;
    }

    /**
     * Returns null for instances made by the public constructor.
     */
    @Override
    public final String getId() {
        return this.id;
    }
}
