/*
 * RenderContext handed to renderers by PortfolioItemAdapter; its findMetaType answers lookups by
 * type name from the map given to it.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import java.util.Map;

import ru.drasanor.mobilebanking.android.ui.renderer.RenderContext;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class MetaTypeLookup implements RenderContext {

    private Map metaTypes;

    public MetaTypeLookup(PortfolioNodeViewBuilder portfolionodeviewbuilder, Map metaTypes) {
        this.metaTypes = metaTypes;
    }

    @Override
    public final void renderModelFields(DynamicModel model, String... fields) {
    }

    @Override
    public final void renderModel(DynamicModel model) {
    }

    @Override
    public final MetaType findMetaType(String typeName) {
        // Lookups go straight to the map passed in from the tree node, since only that reference
        // is kept.
        return (MetaType) metaTypes.get(typeName);
    }
}
