/*
 * Dialog that lets the user rename an operation template. The constructor inflates the layout,
 * injects the annotated fields, focuses the name field and selects its current text. Save checks
 * the new name and shows an error for empty or blank input. Otherwise it closes the dialog, shows
 * the activity's loading dialog and sends a rename request; the RenameCallback later dismisses
 * that dialog and requests operations again. Cancel only hides the keyboard and closes the dialog.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.operation.RenameOperationUserTemplateRequest;

import unnamed.ReflectionUtils;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

/**
 ** Диалог переименования шаблона
 *
 */
final class RenameTemplateDialog extends Dialog {
 /** модель диалога */
 private final DynamicModel model;
 
 /** поле "Новое имя" */
 @InjectView(id = R.id.newNameEditText)
 private EditText newNameEditText;
 
 /** поле сообщения об ошибке */
 @InjectView(id = R.id.errorTextView)
 private ErrorTextView errorTextView;
 
 /**
  ** Constructor
  *
  ** @param activity
  ** @param model
  *
  */
 public RenameTemplateDialog(final OperationsActivity activity, final DynamicModel model) {
  super(activity, R.style.dialogStyle);

  this.activity = activity;
  this.model = model;

  this.setContentView(R.layout.template_renamer_dialog);

  // This must run after setContentView, because the injected views are looked up in that layout;
  // the lines below use them.
  Injection.inject(this);

  ViewHelper.focusFirstInput(this.getWindow(), this.newNameEditText);

  this.newNameEditText.setText(model.getString("Name"));
  // The whole old name is selected, so typing replaces it at once.
  this.newNameEditText.setSelection(0, this.newNameEditText.length());
 }
 
 /**
  ** Обработчик нажатия на кнопку "Сохранить" диалога
  *
  ** @param view
  *
  */
 @OnClick(id = R.id.saveButton)
 private void onSaveClick(final View view) {
  // Cleared first so that an earlier error message does not stay on screen after a valid save.
  this.errorTextView.clearText();

  String newName = this.newNameEditText.getText().toString();
  boolean valid = true;

  if (ReflectionUtils.isBlank(newName)) {
   // Length 0 means nothing was typed; any other blank value is reported as a name made only of
   // spaces.
   this.errorTextView.setText((newName.length() == 0) ? R.string.error_empty_template : R.string.error_only_spaces);

   valid = false;
  }

  if (valid) {
   ViewHelper.hideKeyboard(this.getContext(), this.newNameEditText);
   this.dismiss();

   // The same id is paired with the model type for the request identity and is also handed to the
   // callback, which uses it to request operations again.
   String id = (String)this.model.getValue("id");
   ObjectIdentity templateId = new ObjectIdentity(this.model.getType(), id);

   // Stored on the activity so that RenameCallback can dismiss it when the request completes.
   this.activity.progressDialog = DialogUtils.showLoadingDialog(this.activity, R.string.loading);

   this.activity.messenger.send(new RenameOperationUserTemplateRequest(newName, templateId),
                                MemberDescriptor.cast(new RenameCallback(this.activity, id)));
  }
 }
 
 /**
  ** Обработчик нажатия на кнопку "Отмена" диалога
  *
  ** @param view
  *
  */
 @OnClick(id = R.id.cancelButton)
 private void onCancelClick(final View view) {
  ViewHelper.hideKeyboard(this.getContext(), this.newNameEditText);
  this.dismiss();
 }
 
 private OperationsActivity activity;
}
