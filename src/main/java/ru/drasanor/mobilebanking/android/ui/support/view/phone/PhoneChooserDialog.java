/*
 * Dialog listing contacts under a search bar. Typing filters the list by name, and picking a row
 * closes the dialog and writes that contact's number into the owning PhoneNumberView.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.Searchbar;
import ru.drasanor.mobilebanking.android.ui.support.view.SearchListener;

import unnamed.ViewInjector;
import unnamed.InjectView;
import unnamed.OnItemClick;

final class PhoneChooserDialog extends Dialog implements SearchListener {
    @InjectView(id = R.id.searchbar)
    private Searchbar searchbar;

    @InjectView(id = android.R.id.list)
    private ListView phonesListView;

    private PhoneListAdapter adapter;
    private PhoneNumberView phoneNumberView;

    public PhoneChooserDialog(PhoneNumberView phoneNumberView, Context context, List phones) {
        super(context, R.style.MainTheme);
        this.phoneNumberView = phoneNumberView;

        // The layout must be set before injection, so that the searchbar and list fields can be
        // found.
        setContentView(R.layout.choose_phone_dialog);
        ViewInjector.inject(this);

        searchbar.addSearchListener(this);

        adapter = new PhoneListAdapter(phoneNumberView, getContext());
        adapter.setPhones(phones);
        phonesListView.setAdapter(adapter);
    }

    @Override
    public final void onSearch(String searchQuery, boolean userInitiated) {
        // Surrounding spaces are trimmed, so a blank query restores the full list.
        adapter.filter(searchQuery.trim());
    }

    @OnItemClick(id = android.R.id.list)
    private void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The position indexes the adapter's current, possibly filtered, items; setValue then
        // reduces the number to its last ten digits.
        dismiss();
        Contact contact = (Contact) adapter.getItemAt(i);
        phoneNumberView.setValue(contact.getNumber());
    }
}
