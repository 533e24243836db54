/*
 * Pager adapter over a list of items that leaves view creation to subclasses through createView
 * and remembers the page the pager marks as primary. Each page view is its own key:
 * instantiateItem returns the view it added, and isViewFromObject compares by identity. Because
 * getItemPosition returns POSITION_NONE, calling notifyDataSetChanged after setItems makes the
 * pager drop and rebuild every page.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PagedItemAdapter extends PagerAdapter
{
    private List items;
    private View currentView;

    public PagedItemAdapter()
    {
        super();
        items = new ArrayList();
    }

    public abstract View createView(Context context, Object obj);

    public final void setItems(List list)
    {
        items = list;
        notifyDataSetChanged();
    }

    public final void setItems(Object... aobj)
    {
        // Arrays.asList returns a fixed-size list backed by the given array.
        items = Arrays.asList(aobj);
        notifyDataSetChanged();
    }

    public final View getCurrentView()
    {
        return currentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewgroup, int i, Object obj)
    {
        // currentView stays null until the pager first reports a primary page.
        currentView = (View)obj;
    }

    public final Object getItem(int index)
    {
        return items.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        Object obj = createView(viewgroup.getContext(), getItem(i));
        viewgroup.addView((View)obj, 0);
        return obj;
    }

    @Override
    public void destroyItem(View viewgroup, int i, Object obj)
    {
        ((ViewGroup)viewgroup).removeView((View)obj);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public int getItemPosition(Object obj)
    {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == (View)obj;
    }
}
