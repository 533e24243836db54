/*
 * Runs a saved user template. start serializes the template model into the intent; initOperation
 * reads it back, uses its Name as the title and starts the operation with the whole template as
 * activator.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.content.Intent;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;

import unnamed.QueryHelper;

public class  ExecuteTemplateActivity extends AbstractExecutionActivity
{

	public ExecuteTemplateActivity()
	{
	}

	@Override
	protected final void initOperation()
	{
		byte templateData[] = getIntent().getByteArrayExtra("ru.drasanor.mobilebanking.android.OperationUserTemplate");
		QueryHelper.checkNotNull(templateData, "Template is not found in intent");
		DynamicModel template = (DynamicModel)ModelUtils.deserialize(templateData);
		String name = template.getString("Name");
		setHeaderTitle(name);
		StartOperationRequest request = new StartOperationRequest(template);
		runOperationRequest(request);
	}

	public static void start(Activity activity, DynamicModel template)
	{
		Intent intent = new Intent(activity, ExecuteTemplateActivity.class);
		byte serializedTemplate[] = ModelUtils.serialize(template);
		intent.putExtra("ru.drasanor.mobilebanking.android.OperationUserTemplate", serializedTemplate);
		// Request code 1, as in ExecuteOperationActivity, so the caller receives the base screen's
		// result.
		activity.startActivityForResult(intent, 1);
	}

}
