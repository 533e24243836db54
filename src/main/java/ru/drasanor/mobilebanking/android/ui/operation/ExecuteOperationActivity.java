/*
 * Runs an operation or a saved order through the shared stage flow, and can offer to save it as a
 * template. Callers use startWithActivator or startWithModel, which serialize the activator into
 * the intent. initOperation reads it back, sets the title and sends the start request. When a
 * notification stage is shown, the create-template button may appear. Its click opens a name
 * dialog, and createTemplate sends that name with the current execution id.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.InputTextDialog;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.CreateOperationTemplateRequest;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;
import unnamed.QueryHelper;

public class  ExecuteOperationActivity extends AbstractExecutionActivity
{
	/**
	 * Set in initOperation from the model's SchemaType; while it is true, onStageShown does not
	 * show the create-template button.
	 */
	private boolean userDefined;
	@InjectView(id = R.id.createTemplateButton)
	Button createTemplateButton;
	@InjectView(id = R.id.templateCreatedTextView)
	View templateCreatedTextView;

	public ExecuteOperationActivity()
	{
		userDefined = false;
	}

	/**
	 * Создаёт шаблон по текущей операции.
	 * @param name имя шаблона
	 *
	 */
	void createTemplate(String name)
	{
		CreateOperationTemplateRequest request = new CreateOperationTemplateRequest();
		request.setTemplateName(name);
		// Takes the id from the current stage, so a stage must already have been shown;
		// sendWithCallback sends the request with a progress indicator.
		request.setOperationExecutionId(getCurrentStage().getStageResponse().getOperationExecutionId());
		sendWithCallback(request, new TemplateCreatedTask(this, this));
	}

	private void onCreateTemplateButtonClick()
	{
		// Keeps the soft keyboard hidden while the name dialog opens; the typed name goes to the
		// OK listener set below.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		String openingMessage = getString(R.string.exec_operation_template_name);
		TemplateNameListener nameListener = new TemplateNameListener(this);
		InputTextDialog inputDialog = new InputTextDialog(this);
		inputDialog.setTitle(R.string.exec_operation_template_creating);
		inputDialog.setMessage((CharSequence) openingMessage);
		inputDialog.setInputType(InputType.TYPE_CLASS_TEXT);
		inputDialog.setOkListener(nameListener);
		inputDialog.setPasswordMode(false);
		inputDialog.show();
	}

	/**
	 * Выполнение операции.
	 *
	 */
	@Override
	protected final void initOperation()
	{
		// The parameters extra replaces the default OperationParameters made in the base
		// constructor, and this happens before the activator bytes are checked.
		byte serialized[] = getIntent().getByteArrayExtra("ru.drasanor.mobilebanking.android.ActivatorObject");
		setOperationParameters((OperationParameters)getIntent().getSerializableExtra("ru.drasanor.mobilebanking.android.OperationParameters"));
		QueryHelper.checkNotNull(serialized, "Can't execute null operation");
		Object activator = ModelUtils.deserialize(serialized);
		// Only a DynamicModel activator is checked and unpacked; any other deserialized object
		// goes into the start request unchanged.
		if ((activator instanceof DynamicModel))
		{
			DynamicModel operationModel = (DynamicModel)activator;
			activator = operationModel;
			String type = operationModel.getType();
			QueryHelper.checkArgument("ru.drasanor.minerva.OperationInfo".equals(type) || "ru.drasanor.minerva.Order".equals(type), "Impossible to execute '%s'", (new Object[] {
				type
			}));
			// Example: SchemaType "USER_DEFINED" sets userDefined, so the template button stays
			// hidden; any other or missing value leaves it false.
			userDefined = "USER_DEFINED".equals(operationModel.getString("SchemaType"));
			// OperationInfo models take the title from Titles.Name, and Order models take it from
			// Description.
			String title = (String)operationModel.getString("ru.drasanor.minerva.OperationInfo".equals(type) ? "Titles.Name" : "Description");
			setHeaderTitle(title);
			if ("ru.drasanor.minerva.OperationInfo".equals(type))
			{
				// For OperationInfo only the id string is sent; an Order is sent as the whole
				// model.
				activator = operationModel.getString("id");
			}
		}
		StartOperationRequest request = new StartOperationRequest(activator);
		runOperationRequest(request);
	}

	public static void startWithActivator(Activity activity, Object activator, OperationParameters parameters)
	{
		QueryHelper.checkNotNull(activity, "Activity can't be null");
		QueryHelper.checkNotNull(activator, "Can't execute null operation");
		Intent intent = new Intent(activity, ExecuteOperationActivity.class);
		byte serializedObject[] = ModelUtils.serialize(activator);
		intent.putExtra("ru.drasanor.mobilebanking.android.ActivatorObject", serializedObject);
		intent.putExtra("ru.drasanor.mobilebanking.android.OperationParameters", parameters);
		// Uses request code 1; the base screen sets RESULT_OK on finish or on back from a final
		// stage, and RESULT_CANCELED when the start request fails.
		activity.startActivityForResult(intent, 1);
	}

	public static void startWithModel(Activity activity, DynamicModel model)
	{
		QueryHelper.checkNotNull(activity, "Activity can't be null");
		QueryHelper.checkNotNull(model, "Can't execute null operation");
		// Repeats the type check from initOperation so a wrong model fails before any intent is
		// built; default OperationParameters are passed on.
		QueryHelper.checkArgument("ru.drasanor.minerva.OperationInfo".equals(model.getType()) || "ru.drasanor.minerva.Order".equals(model.getType()), "Object must have type '%s' or '%s'", (new Object[] {
			"ru.drasanor.minerva.OperationInfo", "ru.drasanor.minerva.Order"
		}));
		OperationParameters parameters = new OperationParameters();
		startWithActivator(activity, model, parameters);
	}

	/**
	 * Вызывается при отображении шага; на шаге уведомления показывает кнопку создания шаблона.
	 *
	 */
	@Override
	protected final void onStageShown()
	{
		if (getCurrentStage() instanceof NotificationStage)
		{
			NotificationStage notificationStage = (NotificationStage)getCurrentStage();
			// View injection runs again here before createTemplateButton is used.
			ViewInjector.inject(this);
			// The button is shown only for operations that are not user-defined and whose
			// notification stage reports active; nothing here hides it again.
			if (!userDefined && notificationStage.isActive())
			{
				ViewHelper.setVisible(true, new View[] {
					createTemplateButton
				});
			}
		}
	}

	@OnClick(id = R.id.createTemplateButton)
	private void onCreateTemplateButtonClick(View v)
	{
		onCreateTemplateButtonClick();
	}
}
