package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.CommonScreenHeader;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.CancelOperationRequest;
import ru.drasanor.mobilebanking.protocol.operation.ConfirmationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.HandleOperationStageRequest;
import ru.drasanor.mobilebanking.protocol.operation.InputStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.NotificationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.ServiceResultStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.StageCommand;
import ru.drasanor.mobilebanking.protocol.operation.StageResponse;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ServiceFailureException;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.Injection;
import unnamed.InjectService;
import unnamed.MessageSender;
import unnamed.ServiceException;
import unnamed.ResponseListener;

/**
 * Base screen that steps through an operation. Each server StageResponse becomes an
 * OperationStage. Next and Previous send a HandleOperationStageRequest built from the current
 * stage.
 */
public abstract class AbstractExecutionActivity extends NavigationActivity
{
	static final Logger LOG = Loggers.getLogger(AbstractExecutionActivity.class);
	@InjectService
	MessageSender messenger;
	@InjectService
	MobileBankingApplication application;
	@InjectView(id = R.id.screenHeader)
	CommonScreenHeader header;
	@InjectView(id = R.id.leftButton)
	ImageButton titleBackButton;
	@InjectView(id = R.id.rightButton)
	View infoButton;
	@InjectView(id = R.id.stageViewHolder)
	ViewGroup stageViewHolder;
	@InjectView(id = R.id.previousStepButton)
	Button previousStepButton;
	@InjectView(id = R.id.nextStepButton)
	Button nextStepButton;
	@InjectView(id = R.id.finishButton)
	Button finishButton;
	/**
	 * Stays null until the first stage is shown. onBackClick treats null as nothing to cancel.
	 */
	OperationStage currentStage;
	OperationParameters operationParameters;
	/**
	 * Holds the last stage request task, so a second Next or Previous tap is ignored while one is
	 * still running.
	 */
	private StageRequestTask requestTask;

	public AbstractExecutionActivity()
	{
		// Default parameters, so onBackClick can read cancel text and template mode before a
		// subclass supplies its own.
		operationParameters = new OperationParameters();
	}

	/**
	 * Создаёт шаг операции, соответствующий ответу сервера.
	 * @param response ответ с описанием шага
	 * @return шаг операции
	 *
	 */
	OperationStage createStage(StageResponse response)
	{
		// Maps each response class to its stage class. Any other response type throws
		// IllegalArgumentException.
		OperationStage stage;
		if (response instanceof InputStageResponse)
		{
			stage = new InputStage(this, messenger, (InputStageResponse) response, operationParameters);
		} else if (response instanceof ConfirmationStageResponse)
		{
			stage = new ConfirmationStage(this, messenger, (ConfirmationStageResponse) response, operationParameters);
		} else if (response instanceof NotificationStageResponse)
		{
			stage = new NotificationStage(this, messenger, (NotificationStageResponse) response, operationParameters);
		} else
		{
			if (!(response instanceof ServiceResultStageResponse))
			{
				throw new IllegalArgumentException("Unsupported operation stage." + response);
			}
			stage = new ServiceResultStage(this, messenger, (ServiceResultStageResponse) response, operationParameters);
		}
		return stage;
	}

	/**
	 * Отмечает в приложении, что данные изменились.
	 *
	 */
	void notifyDataChanged()
	{
		application.setDataChanged(true);
	}

	/**
	 * Завершает сессию пользователя.
	 *
	 */
	void logout()
	{
		application.logout(true);
	}

	/**
	 * Показывает ошибку выполнения запроса; при ошибке запуска операции закрывает экран.
	 * @param request запрос
	 * @param exception ошибка
	 *
	 */
	void onRequestFailed(Object request, ServiceException exception)
	{
		// If starting the operation fails there is no stage to stay on, so the screen closes with
		// result 0 (RESULT_CANCELED). Later failures keep the current stage.
		if (request instanceof StartOperationRequest)
		{
			DialogUtils.showError(this, exception);
			setResult(RESULT_CANCELED);
			finish();
		} else
		{
			DialogUtils.showError(this, exception);
		}
	}

	/**
	 * Отображает шаг операции.
	 * @param stage шаг
	 * @param focusInput передать ли фокус полю ввода
	 *
	 */
	void showStage(OperationStage stage, boolean focusInput)
	{
		// currentStage is assigned first, so the stage's onStageShown and this screen's hook both see the new
		// stage.
		currentStage = stage;
		View view = currentStage.createView();
		ViewHelper.replaceChildView(stageViewHolder, view);
		if (focusInput)
		{
			ViewHelper.focusFirstInput(getWindow(), view);
		}
		currentStage.onStageShown();
		onStageShown();
		infoButton.setOnClickListener(new OpenInfoClickListener(this));
		// A final stage leaves only the Finish button and clears the header title and right
		// button. Back and Next cannot be used after it.
		if (currentStage.isFinalStage())
		{
			ViewHelper.setVisible(false, previousStepButton, nextStepButton, titleBackButton);
			ViewHelper.setVisible(true, new View[] {
				finishButton
			});
			header.setRightButtonVisibility(false);
			header.setTitle(null);
		} else
		{
			StageResponse response = currentStage.getStageResponse();
			// On non-final stages, the server response decides whether each navigation button is
			// enabled.
			previousStepButton.setEnabled(response.hasPrevious());
			nextStepButton.setEnabled(response.hasNext());
		}
	}

	/**
	 * Отправляет запрос на отмену текущей операции.
	 *
	 */
	void cancelOperation()
	{
		// Requires a stage to have been shown, because the transaction id comes from its response.
		String transactionId = currentStage.getStageResponse().getOperationExecutionId();
		sendWithCallback(new CancelOperationRequest(transactionId), new ExecutionErrorCallback(this, this));
	}

	/**
	 * Создание экрана и запуск операции.
	 *
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Views and services are injected before initOperation, since subclasses set the header
		// title and send requests there.
		Injection.injectActivity(this, R.layout.execute_operation_activity);
		// Injects the members declared on this base class as well as those on the concrete
		// subclass.
		Injection.getInjector().forClass(AbstractExecutionActivity.class).inject(this);
		initOperation();
	}

	/**
	 * Запуск операции; реализуется в ExecuteServiceActivity, ExecuteOperationActivity, ExecuteTemplateActivity
	 *
	 */
	protected abstract void initOperation();

	/**
	 * Установка заголовка
	 * @param title заголовок
	 *
	 */
	protected final void setHeaderTitle(String title)
	{
		header.setTitle(title);
	}

	/**
	 * Текущий шаг операции
	 * @return текущий шаг или null, если операция не выполняется
	 *
	 */
	protected final OperationStage getCurrentStage()
	{
		return currentStage;
	}

	/**
	 * Выполнение операции
	 * @param request запрос на выполнение
	 *
	 */
	protected final void runOperationRequest(Object request)
	{
		(new StageRequestTask(this, request)).execute(new Void[0]);
	}

	/**
	 * Отправляет запрос, показывая индикатор выполнения до получения ответа.
	 * @param request request
	 * @param listener response listener
	 */
	protected final void sendWithCallback(Object request, ResponseListener listener)
	{
		ProgressCallbackWrapper callback = new ProgressCallbackWrapper(this, listener);
		// The progress indicator is shown before sending, so it is already visible when the
		// response arrives.
		callback.showProgress();
		messenger.send(request, MemberDescriptor.cast(callback));
	}

	/**
	 * Вызывается при отображении текущего шага операции.
	 *
	 */
	protected void onStageShown()
	{
	}

	/**
	 * Событие нажатия аппаратной кнопки.
	 * @param keyCode код нажатой кнопки
	 * @param event событие
	 *
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean consumed = false;
		// The hardware Back key is always consumed and follows the same path as the header back
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			consumed = true;
			onBackClick(titleBackButton);
		} else
		{
			consumed = super.onKeyDown(keyCode, event);
		}
		return (consumed);
	}

	
	/**
	 * Обработчик нажатия кнопки Следующий этап
	 *
	 */
	
	public void onNextStepButtonClick(View v)
	{
		if ((currentStage instanceof ConfirmationStage))
		{
			ConfirmationStage confirmStage = (ConfirmationStage) ConfirmationStage.class.cast(currentStage);
			// A confirmation stage that needs authentication and is not valid sends nothing and
			// stays on screen.
			if (confirmStage.needsAuthentication() && !confirmStage.isValid())
			{
				return;
			}
		}
		// A ServiceFailureException while collecting the stage result drops this click without
		// sending a request.
		try
		{
			DynamicModel callback = currentStage.getResultModel();
			HandleOperationStageRequest request = buildStageRequest(currentStage.getStageResponse(), StageCommand.GOTO_NEXT);
			request.setFields(callback);
			executeStageRequest(request);
		}
		catch (ServiceFailureException serviceFailureException)
		{
		}
	}

	/**
	 * Обработчик нажатия кнопки Предыдущий этап
	 *
	 */
	
	public void onPreviousStepButtonClick(View v)
	{
		// Going back skips validation and sends no model, only the stage identifiers.
		HandleOperationStageRequest request = buildStageRequest(currentStage.getStageResponse(), StageCommand.GOTO_PREV);
		executeStageRequest(request);
	}

	/**
	 * Обработчик нажатия кнопки Завершить
	 *
	 */
	
	public void onFinishButtonClick(View v)
	{
		setResult(RESULT_OK);
		finish();
	}

	
	/**
	 * Завершение операции
	 *
	 */
	@Override
	public void finish()
	{
		// Hides the soft keyboard before the window goes away, for every path that closes this
		// screen.
		ViewHelper.hideKeyboard(this, getWindow().getDecorView().getWindowToken());
		super.finish();
	}

	
	/**
	 * Установка параметров операции
	 * @param parameters параметры
	 *
	 */
	public final void setOperationParameters(OperationParameters parameters)
	{
		operationParameters = parameters;
	}

	
	/**
	 * Обработка нажатия кнопки назад.
	 *
	 */
	@OnClick(id = R.id.leftButton)
	private void onBackClick(View v)
	{
		// With no stage yet, or on the final stage, there is nothing to cancel, so the screen
		// closes with RESULT_OK.
		if (currentStage == null || currentStage.isFinalStage())
		{
			setResult(RESULT_OK);
			finish();
		} else
		{
			// When saving a template, the dialog uses CancelDialogListener; otherwise it uses
			// PositiveClickListener.
			android.content.DialogInterface.OnClickListener positiveClickListener = operationParameters.isSaveTemplate() ? ((android.content.DialogInterface.OnClickListener) (new CancelDialogListener(this))) : new PositiveClickListener(this);
			int textResource = operationParameters.getCancelTextRes();
			String text = getResources().getString(textResource);
			DialogUtils.showTwoButtonDialog(this, text, R.string.yes, positiveClickListener, R.string.no, positiveClickListener);
		}
	}

	
	/**
	 * Отправляет запрос на обработку этапа, если предыдущий запрос ещё не выполняется
	 * @param request запрос на выполнение
	 *
	 */
	private void executeStageRequest(HandleOperationStageRequest request)
	{
		// Only one stage request runs at a time. A tap while a request is running is dropped, not
		// queued.
		if (requestTask == null || !requestTask.getStatus().equals(android.os.AsyncTask.Status.RUNNING))
		{
			requestTask = new StageRequestTask(this, request);
			requestTask.execute(new Void[0]);
		}
	}

	/**
	 * Создаёт запрос на обработку этапа операции
	 * @param response ответ текущего этапа
	 * @param command команда перехода
	 * @return HandleOperationStageRequest объект
	 *
	 */
	private static HandleOperationStageRequest buildStageRequest(StageResponse response, StageCommand command)
	{
		// The operation, transaction and stage ids identify the step on the server. The caller
		// adds the model if it needs one.
		HandleOperationStageRequest handleOperationRequest = new HandleOperationStageRequest();
		handleOperationRequest.setOperationCode(response.getOperationCode());
		handleOperationRequest.setOperationExecutionId(response.getOperationExecutionId());
		handleOperationRequest.setStage(response.getStage());
		handleOperationRequest.setStageCommand(command);
		return handleOperationRequest;
	}

}
