/*
 * Click listener bound to one service: a click starts ExecuteServiceActivity for that service with
 * the view's activity and model.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;

import ru.drasanor.mobilebanking.android.ui.operation.ExecuteServiceActivity;
import ru.drasanor.mobilebanking.protocol.ServiceInfo;

final class ServiceClickListener implements View.OnClickListener {

	private UserObjectView view;
	private ServiceInfo service;

	public ServiceClickListener(UserObjectView view, ServiceInfo service)
	{
		this.view = view;
		this.service = service;
	}

	@Override
	public final void onClick(View v)
	{
		// The model is read when the click happens, not when the listener is built.
		ExecuteServiceActivity.start(view.activity, service, view.model);
	}
}
