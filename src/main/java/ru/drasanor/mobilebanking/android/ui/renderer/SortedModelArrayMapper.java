/*
 * Converter that turns a map into an array of its values ordered by key, so keys "b" and "a" put
 * the value for "a" first. Keys must be comparable with each other and values must be DynamicModel
 * instances, or the TreeMap copy or the array store fails.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.Converter;

class SortedModelArrayMapper implements Converter {
   SortedModelArrayMapper() {
   }

   @Override
   public Object convert(Object o) {
      Map map = (Map)o;
      SortedMap sortedMap = new TreeMap(map);
      return sortedMap.values().toArray(new DynamicModel[sortedMap.size()]);
   }
}
