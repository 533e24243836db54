package ru.drasanor.mobilebanking.android.ui.operation;

import ru.drasanor.mobilebanking.android.R;

import unnamed.Converter;

/**
 ** Конвертер для определения иконки шаблона в списке в зависимости от его типа
 *
 */
final class TemplateIconConverter implements Converter {
 /** Constructor */
 TemplateIconConverter(final OperationsActivity activity) {
  this.activity = activity;
 }
 
 /** @see Converter#convert(Object) */
 @Override
 public final Object convert(final Object value) {
  // The value is the template type bound as a static value. User templates get the template icon,
  // and every other type gets the cloud icon.
  return this.activity.isUserTemplate((String)value) ? R.drawable.user_template : R.drawable.spi_operation;
 }

 private OperationsActivity activity;
}
