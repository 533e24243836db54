/*
 * Starts a service operation from a ServiceInfo and an initial object, both carried as bytes in
 * the intent. start serializes them with the shared objectCodec. initOperation reads them back
 * through getExtraObject, titles the screen with the service name and sends a start request that
 * holds both.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.content.Intent;

import ru.drasanor.mobilebanking.protocol.ServiceInfo;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;

import unnamed.Injector;
import unnamed.Serializer;
import unnamed.EntityStore;
import unnamed.QueryHelper;

public class  ExecuteServiceActivity extends AbstractExecutionActivity
{
	/**
	 * One codec is shared by start and getExtraObject, so the extras are encoded and decoded the
	 * same way.
	 */
	private static final Serializer objectCodec = Injector.createDefaultInjector();

	public ExecuteServiceActivity()
	{
	}

	@Override
	protected final void initOperation()
	{
		ServiceInfo serviceInfo = (ServiceInfo)getExtraObject("ru.drasanor.mobilebanking.android.ServiceInfo");
		Object initialObject = getExtraObject("ru.drasanor.mobilebanking.android.InitObject");
		setHeaderTitle(serviceInfo.getName());
		StartOperationRequest request = new StartOperationRequest(serviceInfo, initialObject);
		runOperationRequest(request);
	}

	private Object getExtraObject(String name)
	{
		byte data[] = getIntent().getByteArrayExtra(name);
		// A missing extra is reported through checkNotNull, with the extra's name in the message.
		QueryHelper.checkNotNull(data, (new StringBuilder()).append("Parameter '").append(name).append("' is not found in extras").toString());
		return EntityStore.deserialize(objectCodec, data);
	}

	public static void start(Activity activity, ServiceInfo serviceInfo, Object initialObject)
	{
		Intent intent = new Intent(activity, ExecuteServiceActivity.class);
		byte serviceInfoData[] = EntityStore.serialize(objectCodec, serviceInfo);
		byte initData[] = EntityStore.serialize(objectCodec, initialObject);
		intent.putExtra("ru.drasanor.mobilebanking.android.ServiceInfo", serviceInfoData);
		intent.putExtra("ru.drasanor.mobilebanking.android.InitObject", initData);
		// Unlike the other execution screens, this one is started without asking for a result.
		activity.startActivity(intent);
	}

}
