/*
 * Builds rows for the list of operation templates. For each row it reuses or inflates the row
 * layout, takes the template at that position, and binds the template's name and icon. User
 * templates read their name from Name, and others read it from Titles.Name. The template type goes
 * through TemplateIconConverter, which picks the icon.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ItemListAdapter;
import unnamed.ViewBinder;

/**
 ** Адаптер списка шаблонов операций
 *
 */
final class TemplateListAdapter extends ItemListAdapter {
 private OperationsActivity activity;
 
 /**
  ** Constructor
  *
  ** @param activity
  ** @param context
  *
  */
 public TemplateListAdapter(final OperationsActivity activity, final Context context) {
  super(context);

  this.activity = activity;
 }

 /** @see ListAdapter#getView(int, View, ViewGroup) */
 @Override
 public final View getView(final int index, final View reused, final ViewGroup parent) {
  View view = ViewHelper.inflateIfNull(this.activity, reused, R.layout.template_list_row);

  //RU: Определяем имя шаблона
  //EN: Determine the name of the template
  DynamicModel template = (DynamicModel)this.getItemAt(index);
  String type = template.getType();
  // Example: for a type where isUserTemplate returns true the name comes from Name; for any other
  // type it comes from the nested Titles.Name property.
  String namePath = this.activity.isUserTemplate(type) ? "Name" : "Titles.Name";

  DynamicPropertyAdapterFactory adapterFactory = new DynamicPropertyAdapterFactory(template);

  // The type is bound as a static value, so the converter receives the type string rather than a
  // model property.
  new ViewBinder(view, adapterFactory)
    .bindToViewTag(namePath, "Name")
    .bindStaticValueToViewTag(type, "Icon")
    .withConverter(new TemplateIconConverter(this.activity))
    .build()
    .useModel(template);

  return view;
 }
}
