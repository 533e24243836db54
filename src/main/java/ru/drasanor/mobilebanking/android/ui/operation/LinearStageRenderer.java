/*
 * Lays out stage fields as a single vertical LinearLayout. For each CellViews entry it stacks the
 * first, third and second views, in that order. A view keeps its own layout params if it has any;
 * otherwise it gets shared defaults, and the first view gets an extra top margin that separates
 * one field from the next.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 ** Builds the stage content as a vertical LinearLayout
 *
 */
public final class LinearStageRenderer extends StageLayoutBuilder {

  public LinearStageRenderer(Context context) {
    super(context);
  }


  /** @see StageLayoutBuilder#buildContent(android.content.Context, java.util.List) */
  @Override
  protected final View buildContent(final Context context, final List<CellViews> views) {
    // Weight 0 means the container asks a weighted parent for no extra space; it simply matches
    // its parent in both directions.
    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.MATCH_PARENT,
      0);

    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(linearLayoutParams);

    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT);
    rowParams.setMargins(10,0,10,0);

    // The copy constructor starts from rowParams; setMargins then replaces all four margins,
    // adding a 10px top gap above each field's first view.
    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) rowParams);
    labelParams.setMargins(10,10,10,0);

    // A separate copy of rowParams with the same margins, used only for the third view.
    LinearLayout.LayoutParams lastRowParams = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) rowParams);

    for (CellViews view : views) {
      addWithParams(linearLayout, view.getFirst(), labelParams);
      // The third view sits between the first and the second view, not after them.
      addWithParams(linearLayout, view.getThird(), lastRowParams);
      addWithParams(linearLayout, view.getSecond(), rowParams);
    }

    return linearLayout;
  }

  private static void addWithParams(ViewGroup parent, View view, LinearLayout.LayoutParams params) {
    // A view that already carries layout params keeps them, and the given defaults apply only when
    // it has none.
    parent.addView(view, view.getLayoutParams() != null ? view.getLayoutParams() : params);
  }


}
