/*
 * Expandable list adapter for one page of operation limits. setLimits stores the full list and
 * builds the groups, and filter rebuilds them from a filtered copy of that list. Each limit
 * becomes a group titled by its caption, with that single limit as its only child. Group rows show
 * the caption. Child rows show the daily and monthly limits, the available amounts and the usage
 * progress bars.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.MapExpandableListAdapter;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.OperationLimit;

import unnamed.DecimalNumberConverter;
import unnamed.FileUtils;

/**
 * Adapter of limits list, used in {@link LimitsPagerAdapter}. 
 */
final class LimitsListAdapter extends MapExpandableListAdapter {
    private LimitsActivity activity;
    /**
     * Holds the full, unfiltered list from setLimits. filter always starts from this list, so each
     * query replaces the previous one instead of narrowing it.
     */
    private List groups;
    
    
    
    /**
     * Конструктор.
     */
    LimitsListAdapter(LimitsActivity activity) {
        this.activity = activity;
    }
    
    

    public final void setLimits(List limits) {
        this.groups = limits;
        groupLimits(groups);
    }
    
    
    /**
     * Must be called after setLimits, because it reads the list stored there.
     */
    public final void filter(String query) {
        groupLimits(FileUtils.filter(groups, new OperationLimitFilter(this, query)));
       
    }
    
    
    private void groupLimits(List operationLimits) {
        // The insertion-ordered map keeps the limits in their incoming order. This local map
        // shadows the field, so the field keeps the unfiltered list.
        Map groups = new LinkedHashMap();
        
        for (OperationLimit ol : (List<OperationLimit>)operationLimits) {
            List children = new ArrayList();
            children.add(ol);
            String sectionName = ol.getCaption();
            // A repeated caption replaces the earlier entry's list but keeps its original
            // position. For limits A, B and A2 (with caption A), the groups are A→[A2] and B→[B].
            groups.put(sectionName, children);
        }
        
        setGroups(groups);
    }
    
    
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView = (TextView) ViewHelper.inflateIfNull(activity, convertView, R.layout.limit_group_row);
        textView.setText((CharSequence) getGroupKey(groupPosition));
        return textView;
    }


    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    
        List<OperationLimit> childList = getChildren(groupPosition);
        OperationLimit item = childList.get(childPosition);
        
        convertView = ViewHelper.inflateIfNull(activity, convertView, R.layout.limit_operation);
        
        // The monthly table is shown only when the current monthly amount is known.
        ViewHelper.setVisible(item.getCurrentSize() != null, convertView.findViewById(R.id.monthLimitsTable));
        
        int progress = 0;
        // A limit below 0.0001, which includes zero and negative values, gives 0% instead of a
        // division. Example: 250 spent of 1000 gives (int) 25.0 = 25, and 333 of 1000 gives 33
        // because the cast truncates.
        if (item.getLimitTimeSize() < 0.0001) {//Чтоб не делить на 0
            progress = 0;
        } else {
            progress = (int) (item.getCurrentTimeSize() * 100 / item.getLimitTimeSize());
        }
        
        ((TextView)convertView.findViewById(R.id.maxDaySum)).setText(formatAmount(item.getLimitTimeSize(), item.getCurrency()));
        ((TextView)convertView.findViewById(R.id.availableDaySum)).setText(formatAmount(item.getAvailableTimeSize(), item.getCurrency()));
        
        ((ProgressBar)convertView.findViewById(R.id.dayLimitProgress)).setProgress(progress);
        
        // Monthly percentage uses the same formula. A null limit or current amount also gives 0%.
        progress = 0;
        // The null checks are evaluated first, so the limit is unboxed for the comparison and
        // division only when both values are present.
        if (item.getLimitSize() == null || item.getCurrentSize() == null || item.getLimitSize() < 0.0001) {//Чтоб не делить на 0
            progress = 0;
        } else {
            progress = (int) (item.getCurrentSize() * 100 / item.getLimitSize());
        }
        
        ((TextView)convertView.findViewById(R.id.maxMonthSum)).setText(formatAmount(item.getLimitSize(), item.getCurrency()));
        ((TextView)convertView.findViewById(R.id.availableMonthSum)).setText(formatAmount(item.getAvailableSize(), item.getCurrency()));
        
        ((ProgressBar)convertView.findViewById(R.id.monthLimitProgress)).setProgress(progress);
        
        return convertView;
    }
    
    
    private static String formatAmount(Double amount, String currency) {
        return new DecimalNumberConverter().format(amount) + " " + currency;
    }


    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }
}
