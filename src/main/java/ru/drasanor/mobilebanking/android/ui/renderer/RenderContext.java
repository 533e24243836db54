/*
 * Callbacks a renderer uses: looking up a meta type by type id, as the renderers' `loadMetaTypes`
 * do, and asking to render a whole model or only selected fields of it.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public interface RenderContext {

    MetaType findMetaType(String typeId);

    void renderModel(DynamicModel model);

    void renderModelFields(DynamicModel model, String... fieldNames);
}
