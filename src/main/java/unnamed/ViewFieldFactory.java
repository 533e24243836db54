package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.DescriptionTextView;
import ru.drasanor.mobilebanking.dynamic.meta.SimpleTypes;

/**
 * Фабрика View-полей пользовательского интерфейса.
 */
public final class ViewFieldFactory {
    /**
     * Maps an exact view class to the field class that wraps it. See ViewFieldMap.
     */
    private static final Map viewFieldByClass = new ViewFieldMap();
    /**
     * Maps (value type, read-only, pseudo-type) to the view class to create. See FieldTypeMap.
     */
    private static final Map classByFieldType = new FieldTypeMap();

    /**
     * Создает поле для отображения статического label'a (текста, который не пользователь не может изменить).
     *
     * @param context       текущий {@link Context}
     * @param textAppearance id стиля шрифта ярлыка
     * @return созданное поле
     */
    public static ViewField createLabel(Context context, int textAppearance) {
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, textAppearance);
        // A plain TextView maps to TextField.
        return wrapView(textView, true);
    }

    /**
     * Создает поле для отображения описательной подписи к другим полям.
     *
     * @param context     the current context
     * @param description текст подписи
     * @return the created field
     */
    public static ViewField createDescriptionLabel(Context context, int textStyle, String description) {
        DescriptionTextView textView = new DescriptionTextView(context);
        textView.setDescription(description);
        textView.setTextStyle(R.style.operationFieldLabel);
        return wrapView(textView, true);
    }

    /**
     * Создает поле указанного типа (и опционально с указанным псевдотипом).
     *
     * @param context    текущий {@link Context}
     * @param simpleType тип, для которого необходимо создать View
     * @param pseudoType (опционально) псевдотип, уточняющий выбор View
     * @param readOnly   true, если данные пользователь не может изменять
     * @return созданное поле
     */
    public static ViewField createField(Context context, String simpleType, String pseudoType, boolean readOnly) {
        try {
            String classType = SimpleTypes.resolveSimpleType(simpleType);
            Class type = Class.forName(classType);
            // All three key parts must match. A null pseudoType selects the default view for the
            // type.
            Class viewType = (Class) classByFieldType.get(new CompositeKey(type, readOnly, pseudoType));
            QueryHelper.checkNotNull(viewType, "No view for class '%s'", new Object[]{type});
            // The view is created through a constructor taking one Context, so every view class in
            // FieldTypeMap needs one.
            BaseViewField field = (BaseViewField) wrapView((View) Instantiator.instantiateWith(viewType,
                    new Class[]{Context.class},
                    new Context[]{context}), readOnly);

            field.setEditable(!readOnly);
            return field;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded is reported as IllegalStateException naming the
            // original simple type.
            throw new IllegalStateException(String.format("Can't create field for class '%s'", simpleType), e);
        }
    }

    /**
     * Оборачивает указанные View в поле.
     *
     * @param view View для которого создается поле
     * @return соответствующее поле
     */
    public static ViewField wrapView(View view) {
        // Public wrapping always uses readOnly false.
        return wrapView(view, false);
    }

    private static ViewField wrapView(View view, boolean readOnly) {
        // Lookup uses the exact runtime class, so a subclass of a mapped view has no entry and
        // fails the check.
        Class fieldType = (Class) viewFieldByClass.get(view.getClass());
        QueryHelper.checkNotNull(fieldType, "No field for class '%s'.", new Object[]{view.getClass()});
        // The field constructor is requested by the view's exact class. That is why TextField has
        // one constructor per text view type.
        BaseViewField field = (BaseViewField) Instantiator.instantiateWith(fieldType,
                new Class[]{view.getClass()},
                new View[]{view});

        field.setEditable(!readOnly);
        return field;
    }
}
