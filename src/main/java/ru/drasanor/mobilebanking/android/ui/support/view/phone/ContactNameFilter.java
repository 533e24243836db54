/*
 * Matches contacts whose display name contains the query, ignoring case; a contact with no name
 * never matches, and both overloads apply the same test.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import unnamed.ValueMatcher;

class ContactNameFilter implements ValueMatcher {
    private String query;

    ContactNameFilter(String query) {
        this.query = query;
    }

    public boolean matches(Contact contact) {
        String name = contact.getName();
        return name != null && (name.toLowerCase().contains(query.toLowerCase()));
    }

    @Override
    public boolean matches(Object obj) {
        // The cast assumes only Contact objects are passed in.
        Contact contact = (Contact) obj;
        String name = contact.getName();
        return name != null && (name.toLowerCase().contains(query.toLowerCase()));
    }
}
