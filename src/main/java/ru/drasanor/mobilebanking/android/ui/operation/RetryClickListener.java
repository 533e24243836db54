package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.DialogInterface;

/**
 ** Обработчик нажатия на кнопку повтора отмены операции
 *
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
 /** Constructor */
 RetryClickListener(final AbstractExecutionActivity activity) {
  this.activity = activity;
 }

 /** @see DialogInterface.OnClickListener#onClick(DialogInterface, int) */
 @Override
 public final void onClick(final DialogInterface dialog, final int which) {
  //RU: Повторить отмену операции
  //EN: Retry canceling the operation
  this.activity.cancelOperation();
 }
 
 /**
  * onClick retries the cancel whichever button was pressed, because it does not check which.
  */
 private AbstractExecutionActivity activity;
}
