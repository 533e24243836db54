/*
 * Renders a model's Result array as a vertical stack with one child view per element, each
 * produced by a renderer chosen from that element's type.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class CompositeRenderer extends BaseRenderer {
    /**
     * Filled by loadMetaTypes with one renderer per Result element, in the same order, so that
     * createView can pick them by index.
     */
    private List renderers = new ArrayList();

    @Override
    public final View createView(Context context, DynamicModel model) {
        checkProperties(context, model, "Result");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Object[] result = (Object[]) model.getValue("Result");
        // Elements are paired with renderers by index, so loadMetaTypes must have run on a source
        // whose Result is at least as long. A longer Result here throws IndexOutOfBoundsException.
        for (int i = 0; i < result.length; i++) {
            layout.addView(((BaseRenderer) renderers.get(i)).createView(context, (DynamicModel) result[i]));
        }
        return layout;
    }

    @Override
    public final void loadMetaTypes(RenderContext renderContext, DynamicModel source) {
        // The list is cleared first, so reloading replaces the renderers instead of appending to
        // the old ones.
        renderers.clear();
        Object[] result = (Object[]) source.getValue("Result");
        int length = result.length;
        for (int i = 0; i < length; i++) {
            DynamicModel item = (DynamicModel) result[i];
            BaseRenderer renderer = RendererFactory.create(item.getType());
            renderer.loadMetaTypes(renderContext, item);
            renderers.add(renderer);
        }
    }
}
