/*
 * Renders any DynamicModel generically through DynamicModelView. loadMetaTypes walks the model
 * tree: nested models and arrays of models. It gathers a meta type for each distinct type name
 * into a map that createView hands to the view.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.Logger;
import unnamed.Loggers;

public class DynamicModelRenderer extends BaseRenderer {

	private static final Logger logger = Loggers.getLogger(DynamicModelRenderer.class);
	/**
	 * Maps a type name to its meta type. A null value marks a type whose lookup is in progress.
	 */
	private Map metaTypes = new HashMap();

	@SuppressWarnings("unchecked")
	@Override
	public final View createView(Context context, DynamicModel model) {
		DynamicModelView panel = new DynamicModelView(context);
		panel.render(model, metaTypes);
		return panel;
	}

	@Override
	public final void loadMetaTypes(RenderContext metefa, DynamicModel model) {
		// Clearing first drops types from a previously rendered model. Unlike the other renderers,
		// this one does not call renderModel.
		metaTypes.clear();
		collectMetaTypes(model, metefa);
	}

	@SuppressWarnings("unchecked")
	private void collectMetaTypes(DynamicModel model, RenderContext metefa) {
		// The containsKey check means each type is looked up once. It also stops the walk on a
		// repeated or cyclic type.
		if (!metaTypes.containsKey(model.getType())) {

			boolean failed = false;
			// The null entry is added before the lookup, so recursive visits to the same type skip
			// it even while it is being resolved.
			metaTypes.put(model.getType(), null);
			try
			{
				metaTypes.put(model.getType(), metefa.findMetaType(model.getType()));
			}
			catch (Exception e)
			{
				failed = true;
				// A failed lookup removes the type once its children are walked, so the next
				// model of that type tries again.
				logger.error(String.format("Error loading metatype for '%s'", model.getType()), e);
			}

			// Only direct DynamicModel values and Object[] elements are searched. Other collection
			// types are not entered.
			String names[] = model.getPropertyNames();
			for (int i = 0; i < names.length; i++)
			{
				Object value = model.getValue(names[i]);
				if (value instanceof DynamicModel)
				{
					collectMetaTypes((DynamicModel) value, metefa);
				} else
					if (value instanceof Object[])
					{
						Object array[] = (Object[]) value;
						for (int j = 0; j < array.length; j++)
							if (array[j] instanceof DynamicModel)
								collectMetaTypes((DynamicModel) array[j], metefa);

					}
			}
			if (failed)
				metaTypes.remove(model.getType());
		}
	}
}
