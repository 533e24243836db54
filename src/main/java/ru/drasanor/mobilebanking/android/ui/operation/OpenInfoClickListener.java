/*
 * Opens the summary screen for the operation being executed when its button is tapped. It hides
 * the soft keyboard, reads the operation code from the activity's current stage response, and
 * starts OperationInfoActivity with that code as an extra.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

/**
 ** Обработчик нажатия на кнопку получения сводной информации о выполняемой операции
 *
 */
final class OpenInfoClickListener implements View.OnClickListener {
 private AbstractExecutionActivity activity;
 
 /**
  ** Constructor
  *
  ** @param activity
  *
  */
 OpenInfoClickListener(final AbstractExecutionActivity activity) {
  this.activity = activity;
 }

 /** @see View.OnClickListener#onClick(View) */
 @Override
 public final void onClick(final View view) {
  this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  // currentStage and its stage response must already be set when the button is clicked.
  String oid = this.activity.currentStage.getStageResponse().getOperationCode();

  Intent intent = new Intent(this.activity, OperationInfoActivity.class);
  intent.putExtra("ru.drasanor.mobilebanking.android.OperationCode", oid);
  this.activity.startActivity(intent);
 }
}
