package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.DialogInterface;

/**
 ** Обработчик нажатия на кнопку "Выйти" диалога ошибки
 *
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
 private AbstractExecutionActivity activity;
 
 /**
  ** Constructor
  *
  ** @param activity
  *
  */
 LogoutClickListener(final AbstractExecutionActivity activity) {
  this.activity = activity;
 }

 /** @see DialogInterface.OnClickListener#onClick(DialogInterface, int) */
 @Override
 public final void onClick(final DialogInterface dialog, final int which) {
  // This logs out whichever button was pressed.
  this.activity.logout();
 }
}
