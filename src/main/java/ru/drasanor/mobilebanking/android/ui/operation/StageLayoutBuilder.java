/*
 * Base builder for a stage screen. It collects a title, an optional header view and rows of three
 * views, and build assembles them into a vertical layout. Subclasses decide how the rows become
 * content through buildContent. The header is placed above that content. The title sits outside
 * the scrollable part, so it stays in place while the content scrolls.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;

public abstract class StageLayoutBuilder
{

    public StageLayoutBuilder(Context context, boolean flag)
    {
        rows = new ArrayList();
        this.context = context;
        scrollable = flag;
    }

    public StageLayoutBuilder(Context context)
    {
        // The one-argument form always builds a scrollable layout.
        this(context, true);
        this.context = context;
    }

    public StageLayoutBuilder setTitle(String s)
    {
        title = s;
        return this;
    }

    public StageLayoutBuilder setHeader(View view)
    {
        header = view;
        return this;
    }

    public StageLayoutBuilder addRow(View view, View view1, View view2)
    {
        // Rows keep their insertion order. A cell may be null, for example ConfirmationStage
        // passes null as the third view.
        rows.add(new CellViews(this, view, view1, view2));
        return this;
    }

    public View build()
    {
        // The outer column holds the title and the body; the inner column holds the header and the
        // rows.
        LinearLayout linearlayout = createColumn();
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearlayout1 = createColumn();
        if(header != null)
            linearlayout1.addView(header, layoutparams);
        linearlayout1.addView(buildContent(context, rows), layoutparams);
        // A null or empty title adds no title view at all.
        if(!TextUtils.isEmpty(title))
        {
            TextView textview = (TextView)LayoutInflater.from(context).inflate(R.layout.stage_title, null);
            textview.setText(title);
            linearlayout.addView(textview, layoutparams);
        }
        // Only the inner column is wrapped, so the title view stays outside the scrolling area.
        if(scrollable)
        {
            ScrollView scrollview = new ScrollView(context);
            scrollview.addView(linearlayout1);
            linearlayout.addView(scrollview, layoutparams);
        } else
        {
            linearlayout.addView(linearlayout1, layoutparams);
        }
        return linearlayout;
    }

    protected abstract View buildContent(Context context1, List<CellViews> list);

    private LinearLayout createColumn()
    {
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        return linearlayout;
    }

    private Context context;
    private View header;
    private List<CellViews> rows;
    private boolean scrollable;
    private String title;
}
