/*
 * Converter from the default flag to an icon resource id: true gives the starred account icon,
 * while false or null gives the plain account icon.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import ru.drasanor.mobilebanking.android.R;

import unnamed.Converter;

final class StarredIconMapper implements Converter {
   StarredIconMapper() {
   }

   @Override
   public final Object convert(Object input) {
      Boolean isDefault = (Boolean)input;
      return isDefault != null && isDefault ? Integer.valueOf(R.drawable.starred_accounts_icon) : Integer.valueOf(R.drawable.accounts_icon);
   }
}
