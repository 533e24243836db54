package ru.drasanor.mobilebanking.android.ui.operation;

import android.view.View;

/**
* набор представлений для отображения реквизита
*
*/
public class CellViews {
 /**
  * These are the views for one field. WeightedTableRenderer uses only first and second, while
  * LinearStageRenderer stacks first, third, second.
  */
 private final View first;
 private final View second;
 private final View third;

 /** Constructor */
 CellViews(final StageLayoutBuilder layoutBuilder, final View first, final View second, final View third) {
  this.first  = first;
  this.second = second;
  this.third  = third;
 }

 /** @return first view */
 public View getFirst() {
  return this.first;
 }

 /** @return second view */
 public View getSecond() {
  return this.second;
 }
 public View getThird() {
   return this.third;
  }
}
