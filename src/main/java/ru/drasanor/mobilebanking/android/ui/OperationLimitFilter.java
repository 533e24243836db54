/*
 * Matches operation limits whose caption contains the search query, ignoring case.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.protocol.OperationLimit;

import unnamed.ValueMatcher;

final class OperationLimitFilter implements ValueMatcher {
    private String query;
    
    
    /**
     * Конструктор.
     */
    OperationLimitFilter(LimitsListAdapter adapter, String query) {
        this.query = query;
    }

    @Override
    public boolean matches(Object obj) {
        OperationLimit operationLimit = (OperationLimit)obj;
        // Example: the query "card" matches the caption "Card transfers", and an empty query
        // matches every caption.
        return operationLimit.getCaption().toLowerCase().contains(query.toLowerCase());
    }
}
