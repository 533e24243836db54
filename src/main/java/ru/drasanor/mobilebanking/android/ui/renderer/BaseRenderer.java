/*
 * Base for renderers that turn a DynamicModel into an Android View. Callers run loadMetaTypes
 * before createView, because loadMetaTypes stores the model's meta type, which subclasses read
 * through getMetaType, and asks the render context to fill the model. checkProperties lets
 * createView stop early, before any layout work.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public abstract class BaseRenderer {

	private MetaType metaType;

	public abstract View createView(Context context, DynamicModel model);

	protected final MetaType getMetaType() {
		return metaType;
	}

	/**
	 * Subclasses that override this call super first, so the card's own meta type and data are in
	 * place before they load nested types.
	 */
	public void loadMetaTypes(RenderContext context, DynamicModel model) {
		metaType = context.findMetaType(model.getType());
		context.renderModel(model);
	}

	protected static void checkProperties(Context context, DynamicModel model, String... properties) {
		Set<String> missedProperties = new HashSet<String>();

		for(String prop : properties) {
			if(!model.hasProperty(prop)) {
				missedProperties.add(prop);
			}
		}

		if(!missedProperties.isEmpty()) {
			String msg = context.getString(R.string.rendering_error_missed_properties);
			// The formatted message gets the type name, then the set's text form, such as "[Name,
			// Details]". HashSet gives no fixed order for the names.
			throw new RenderException(String.format(msg, model.getType()) + missedProperties);
		}
	}
}
