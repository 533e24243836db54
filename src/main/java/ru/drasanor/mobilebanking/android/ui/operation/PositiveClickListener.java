/*
 * Cancels the running operation through the execution activity when the positive button of a
 * dialog is pressed.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.DialogInterface;

/**
 ** Обработчик нажатия на положительную кнопку диалога
 *
 */
final class PositiveClickListener implements DialogInterface.OnClickListener { 
 /** Constructor */
 PositiveClickListener(final AbstractExecutionActivity activity) {
  this.activity = activity;
 }

 /** @see DialogInterface.OnClickListener#onClick(DialogInterface, int) */
 @Override
 public final void onClick(final DialogInterface dialog, final int which) {
  // Any other button, such as negative or neutral, leaves the operation running.
  if (which == DialogInterface.BUTTON_POSITIVE)
   this.activity.cancelOperation();
 }

 private AbstractExecutionActivity activity;
}
