/*
 * Acts as the RenderContext that renderers use to refresh models and fetch meta types over the
 * network. Object data comes back from a single MessageSender call and is copied into the given
 * model in place. Meta types are requested in one batch, and a MetaTypeCallback per type fills a
 * shared map.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.ObjectRequest;
import ru.drasanor.mobilebanking.protocol.TypeMetadataRequest;

import unnamed.Injection;
import unnamed.InjectService;
import unnamed.MessageSender;
import unnamed.SendParams;
import unnamed.RequestBuilder;

public final class NetworkModelLoader implements RenderContext {

	@InjectService private MessageSender messenger;
	@InjectService private MobileBankingApplication application;

	public NetworkModelLoader() {
		// The services are injected in the constructor, so they are set before any method runs.
		Injection.inject(this);
	}

	@Override
	public void renderModelFields(DynamicModel model, String... fields) {
		for(String f : fields) {
			// Each named field must hold a DynamicModel, since the cast fails on any other type.
			renderModel((DynamicModel)model.getValue(f));
		}
	}

	@Override
	public void renderModel(DynamicModel model) {
		String id = (String)model.getValue("id");
		ObjectIdentity identity = new ObjectIdentity(model.getType(), id);
		ObjectRequest objectRequest = new ObjectRequest(identity);
		// call returns the fresh object directly, so the model's fields are replaced before this
		// method returns.
		DynamicModel actual = (DynamicModel)messenger.call(objectRequest, new SendParams());
		// The properties are copied into the same model object, so the renderer keeps its
		// reference and sees the new values.
		model.setProperties(actual.getProperties());
	}

	@Override
	public MetaType findMetaType(String model) {
		// A one-element batch. The result is null if no callback stored a value for that name.
		Map metaTypes = fetchMetaTypes(Arrays.asList(new String[] { model }));
		return (MetaType)metaTypes.get(model);
	}

	@SuppressWarnings("unchecked")
	public Map fetchMetaTypes(Collection modelList) {
		RequestBuilder builder = application.getRequestBuilder();
		// Hashtable is synchronized, and every callback in the batch writes to this one map.
		Map map = new Hashtable();

		for(Iterator iterator = modelList.iterator(); iterator.hasNext();) {
			String model = (String)iterator.next();
			// Each request is compressed and cached under the type name.
			builder.request(new TypeMetadataRequest(model)).requestParams(
					((new SendParams().setCompress(true)
							.setCache(model, 0x1b7740L))))
				.listener(new MetaTypeCallback(this, model, map));
		}

		// All the requests run in one batch, and the map is returned as it stands after execute.
		builder.build().execute();
		return map;
	}
}
