/*
 * Lays out stage fields as a two-column table with one row per CellViews entry: the first view
 * goes on the left and the second on the right, and the third view is never added. Column widths
 * come from the two weights normalized to sum to 1, and the default of 1 for each gives equal
 * halves. Left and right cells get different border backgrounds.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;

public class WeightedTableRenderer extends StageLayoutBuilder{

  private float weightLeft = 1;
  private float weightRight = 1;

  public WeightedTableRenderer(Context context, boolean hasScrollbar, float weightLeft, float weightRight) {
    super(context, hasScrollbar);
    this.weightLeft = weightLeft;
    this.weightRight = weightRight;
  }

  public WeightedTableRenderer(Context context, boolean hasScrollbar) {
    super(context, hasScrollbar);
  }

  public WeightedTableRenderer(Context context) {
    // Defaults hasScrollbar to true and keeps both weights at 1.
    this(context, true);
  }

  @Override
  protected View buildContent(Context context, List<CellViews> views) {
    TableLayout tableLayout = new TableLayout(context);
    // Width 0 with a weight makes TableRow split the width by weight. Example: weights 2 and 1
    // give 2/3 and 1/3 of the row. The two param objects are shared by every row.
    TableRow.LayoutParams rowParamsLeft = rowParams(weightLeft / (weightLeft + weightRight));
    TableRow.LayoutParams rowParamsRight = rowParams(weightRight / (weightLeft + weightRight));
    for (CellViews view : views) {
      TableRow row = new TableRow(context);
      view.getFirst().setBackgroundResource(R.drawable.border_left_bottom_right);
      row.addView(view.getFirst(), rowParamsLeft);
      view.getSecond().setBackgroundResource(R.drawable.border_bottom_right);
      row.addView(view.getSecond(), rowParamsRight);
      tableLayout.addView(row);
    }
    return tableLayout;
  }

  private static TableRow.LayoutParams rowParams(float weight) {
    return new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, weight);
  }
}
