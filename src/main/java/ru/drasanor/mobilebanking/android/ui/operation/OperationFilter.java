/*
 * Decides whether one operation from the history list is shown, using three status flags and a
 * text query. StatusIconResolver maps the status name to an icon, which is compared with the
 * success, failure and in-progress icons, and only enabled statuses pass. An operation that passes
 * must also contain the query, ignoring case, in its category name, description, operation code or
 * sum.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.ValueMatcher;

/**
 ** Predicate to display operations in history items<br><br>
 * Предикат для отображения операций в списке истории операций
 *
 */
final class OperationFilter implements ValueMatcher {
 /**
  * These select which status groups are kept; with all three false, matches stays false and every
  * operation is filtered out.
  */
 private boolean matchSuccess;
 private boolean matchFailed;
 private boolean matchInProgress;
 private String  query;

 /** Constructor */
 public OperationFilter(final OperationsActivity activity, final String query
                       ,final boolean matchSuccess, final boolean matchFailed, final boolean matchInProgress) {
  this.query           = query;
  this.matchSuccess    = matchSuccess;
  this.matchFailed     = matchFailed;
  this.matchInProgress = matchInProgress;
 }

 /** @see ValueMatcher#matches(Object) */
 @Override
 public final boolean matches(final Object object) {
  // Casts to DynamicModel, so any other type throws ClassCastException.
  return this.matches((DynamicModel)object);
 }
 
 public final boolean matches(final DynamicModel operation) {
  boolean matches = false;

  Integer status = StatusIconResolver.iconFor(operation.getString("StatusName"));

  // The == with an int unboxes status, so iconFor must return a non-null value. Each enabled
  // checkbox adds its own status icon to the set that passes.
  matches |= this.matchSuccess    && (R.drawable.green_checkmark == status);
  matches |= this.matchFailed     && (R.drawable.fail            == status);
  matches |= this.matchInProgress && (R.drawable.progress        == status);
  
  // The non-short-circuit | checks all four properties, and &= clears the result unless one of
  // them contains the query. Example: a success operation with matchSuccess true and "rent" found
  // only in Description gives true.
  matches &= OperationFilter.matchesProperty(operation, "Category.Name"    ,this.query)
          |  OperationFilter.matchesProperty(operation, "Description"       ,this.query)
          |  OperationFilter.matchesProperty(operation, "OperationCode"     ,this.query)
          |  OperationFilter.matchesProperty(operation, "Sum", this.query);
  
  return matches;
 }
 
 /** Проверить, содержит ли значение свойства строку запроса (без учёта регистра) */
 private static boolean matchesProperty(final DynamicModel operation, final String path, final String query) {
  // A missing property or a null value never matches; the value's toString is upper-cased and
  // compared with the upper-cased query.
  return operation.hasProperty(path)
      && (operation.getValue(path) != null) 
      && operation.getValue(path).toString().toUpperCase().contains(query.toUpperCase());
 }
}
