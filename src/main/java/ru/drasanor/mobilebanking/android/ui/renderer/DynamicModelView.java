/*
 * Renders any DynamicModel as nested vertical blocks of text labels. Properties are sorted so
 * plain values come before nested models and arrays. Names in `ignoredFields` are skipped, and
 * labels use display names from the model type's meta type when one is found. Nested models and
 * array elements go through `createValueView`, which recurses into a fresh DynamicModelView for
 * each nested model. The "rendered" property on each model breaks reference cycles.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.QueryHelper;
import unnamed.ViewField;
import unnamed.ViewFieldFactory;

public class DynamicModelView extends FrameLayout {

    /**
     * Property names never shown, including the "rendered" cycle marker, so the marker does not
     * appear in the output.
     */
    private static final Set ignoredFields;

    static {
        DynamicModelView.class.getName();
        ignoredFields = new IgnoredFieldNames();
    }

    public DynamicModelView(Context context) {
        super(context);
    }

    public DynamicModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicModelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * `metaTypes` is keyed by model type id and must not be null. Each call adds a new block to
     * this view, so calling it twice shows the model twice instead of replacing the first
     * rendering.
     */
    public final void render(DynamicModel model, Map<String, MetaType> metaTypes) {
        QueryHelper.checkNotNull(model, "Can't render null object!", new Object[0]);
        // The model is marked before its children are rendered. A nested model that already
        // carries the marker is shown as "STUB" instead of being rendered again, which stops
        // cycles from recursing forever. The flag is cleared once the block is built.
        model.setValue("rendered", true);
        final LinearLayout layout = createBlock();
        layout.setBackgroundResource(R.drawable.block_background);
        // With no meta type for this model type, every label falls back to the raw property name.
        final MetaType metaType = metaTypes.get(model.getType());
        final String[] names = model.getPropertyNames();
        // Arrays.sort on objects is stable, so within the plain and complex groups the properties
        // keep the order returned by getPropertyNames.
        Arrays.sort(names, new ModelComparator(this, model));
        for (String name : names) {
            if (ignoredFields.contains(name)) {
                continue;
            }

            final Object value = model.getValue(name);
            String displayName = name;
            if (metaType != null) {
                // Properties that the meta type does not know keep their raw name.
                final MetaProperty property = metaType.findProperty(name);
                if (property != null) {
                    displayName = property.getDisplayName();
                }
            }
            final View view = createValueView(value, displayName, metaTypes);
            layout.addView(view);
        }
        addView(layout);
        model.setValue("rendered", false);
    }

    /**
     * Picks one of three layouts by value type: a labelled nested view for a model, a labelled
     * block of element views for an array, or a single "name: value" label for anything else,
     * including null.
     */
    private View createValueView(Object value, String displayName, Map<String, MetaType> metaTypes) {
        View view;
        if (value instanceof DynamicModel) {
            final DynamicModel model = (DynamicModel) value;
            final LinearLayout block = createBlock();
            final View modelLabel = createStyledText(R.style.boldText, displayName);
            block.addView(modelLabel);
            // The marker counts only while it is set to true.
            if (model.hasProperty("rendered") && Boolean.TRUE.equals(model.getValue("rendered"))) {
                block.addView(createStyledText(R.style.italicText, "STUB"));
            } else {
                // The child view receives the same metaTypes map, so nested models resolve their
                // display names the same way as the top level.
                final DynamicModelView dynamicModelView = new DynamicModelView(getContext());
                dynamicModelView.render(model, metaTypes);
                block.addView(dynamicModelView);
            }
            view = block;
        } else if (value instanceof Object[]) {
            final LinearLayout layout = createBlock();
            final View arrayLabel = createStyledText(R.style.boldText, displayName);
            layout.addView(arrayLabel);

            final LinearLayout arrayLayout = createBlock();
            arrayLayout.setBackgroundResource(R.drawable.block_background);
            layout.addView(arrayLayout);
            final Object[] array = (Object[]) value;
            for (int i = 0; i < array.length; i++) {
                // For example, the third element of "Balances" is labelled "Balances[2]". Nested
                // arrays stack the suffixes, e.g. "Balances[2][0]".
                final String elementDisplayName = String.format("%s[%d]", displayName, i);
                final View elementView = createValueView(array[i], elementDisplayName, metaTypes);
                arrayLayout.addView(elementView);
            }
            view = layout;
        } else {
            // String concatenation prints a null value as "null", e.g. "Name: null".
            final View label = createStyledText(0, displayName + ": " + value);
            view = label;
        }
        return view;
    }

    private View createStyledText(int styleId, String text) {
        final ViewField textView = ViewFieldFactory.createLabel(getContext(), styleId);
        textView.set(text);
        return textView.getView();
    }

    private LinearLayout createBlock() {
        final LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
}
