/*
 * Loads everything a UserObjectView needs to show one object. runOperation builds the main
 * renderer, fetches the object's service list when the view has withTransactions set, and preloads
 * the acquittance schedule and statement models when those services are listed. onResult renders
 * them and passes the views, keyed by service name, to showContent. The ready flag, set only at
 * the end of runOperation, tells onResult whether loading finished; when it is false, or on a
 * RenderException, the activity is finished.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.renderer.RenderException;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.ServiceInfo;
import ru.drasanor.mobilebanking.protocol.ServiceListRequest;
import ru.drasanor.mobilebanking.protocol.ServiceListResponse;

final class ServicesLoadTask extends ProgressTask {

	private UserObjectView view;
	private ServiceInfo[] services;
	/**
	 * Специальные рендеры для сервисов "GetStatement" и "GetAcquittanceSchedule"
	 */
	private Map renders = new HashMap();
	/**
	 * Renderer for the object itself; set in runOperation and rendered in onResult.
	 */
	private ModelRenderer mainRender;
	/**
	 * Stays false unless runOperation reaches its final step.
	 */
	private boolean ready;

	ServicesLoadTask(UserObjectView view, Context context)
	{
		super(context);
		this.view = view;
	}

	@Override
	protected final Object runOperation(Object... args)
	{
		// The first argument is the object to show.
		DynamicModel model = (DynamicModel) args[0];
		NetworkModelLoader loader = new NetworkModelLoader();
		mainRender = new ModelRenderer(model, UserObjectView.createRenderer(view, model, loader));

		// Without withTransactions the list stays empty, so neither special renderer is created
		// and onResult calls clearObject.
		ServiceInfo[] services = new ServiceInfo[0];
		if (view.withTransactions) {
			// The service list is requested by the object's type and its "id" value.
			ObjectIdentity identity = new ObjectIdentity(model.getType(), (String) model.getValue("id"));
			ServiceListResponse response = (ServiceListResponse) UserObjectView.callService(view,
					new ServiceListRequest(identity));
			services = response.getServices();
		}
		this.services = services;
		UserObjectView.logger.error("Current user object contains services: '{}'", Arrays.toString(this.services));
		if (findService("GetAcquittanceSchedule", this.services) != null) {
			DynamicModel acqModel = UserObjectView.loadAcquittanceSchedule(view);
			BaseRenderer renderer = UserObjectView.createRenderer(view, acqModel, loader);

			renders.put("GetAcquittanceSchedule", new ModelRenderer(acqModel, renderer));
		}
		// The statement model is loaded only when a GetStatement service is listed, under the same
		// key onResult looks up.
		if (findService("GetStatement", this.services) != null) {
			DynamicModel stmtModel = UserObjectView.loadStatement(view);
			BaseRenderer renderer = UserObjectView.createRenderer(view, stmtModel, loader);

			renders.put("GetStatement", new ModelRenderer(stmtModel, renderer));
		}
		ready = true;
		return null;
	}

	@Override
	protected final void onResult(Object result)
	{
		try {
			if (ready) {
				// A statement service marks the object as selected in the activity; without one
				// the selection is cleared.
				if (findService("GetStatement", services) != null) {
					view.activity.onObjectSelected(view);
				}
				else {
					view.activity.clearObject();
				}

				Map map = new HashMap();
				// Each preloaded renderer becomes a View under the key it was stored with, so
				// showContent receives at most two entries.
				for (String key : (Set<String>) renders.keySet()) {
					ModelRenderer render = (ModelRenderer) renders.get(key);
					map.put(key, render.render(getContext()));
				}
				// The main view is rendered last, after the service views, so a failure in any of
				// them skips showContent.
				view.showContent(mainRender.render(getContext()), map, services);
			}
			else {
				view.activity.finish();
			}
		}
		catch (RenderException e) {
			// A render failure in any part abandons the whole screen: it is logged, shown as an
			// error and the activity is finished.
			UserObjectView.logger.error("Error rendering object", e);
			DialogUtils.showError(getContext(), e);
			view.activity.finish();
		}
	}

	/**
	 * Returns the first service whose key equals serviceKey ignoring case, or null when none
	 * matches or the array is empty.
	 */
	private static ServiceInfo findService(String serviceKey, ServiceInfo[] services)
	{
		ServiceInfo serviceRv = null;
		// look for the service with the given key
		for (int i = 0; i < services.length; i++) {
			ServiceInfo service = services[i];
			if (serviceKey.equalsIgnoreCase(service.getKey())) {
				serviceRv = services[i];
				break;
			}
		}
		return serviceRv;
	}
}
