/*
 * Holds the full contact list and shows either all of it or the subset whose names contain the
 * search query. Each row inflates one layout and binds the contact's name, label and number.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.FileUtils;
import unnamed.ItemListAdapter;
import unnamed.ValueMatcher;
import unnamed.ViewBinder;

final class PhoneListAdapter extends ItemListAdapter {
    private List phones;

    private PhoneNumberView phoneNumberView;

    public PhoneListAdapter(PhoneNumberView phoneNumberView, Context context) {
        super(context);
        // The list stays empty until setPhones, so filtering early shows nothing rather than
        // failing.
        phones = Collections.emptyList();
        this.phoneNumberView = phoneNumberView;
    }

    public final void setPhones(List phones) {
        this.phones = phones;
        setItems(this.phones);
    }

    public final void filter(String query) {
        ValueMatcher filter = new ContactNameFilter(query);
        // phones is never replaced by a filtered list, so each new query filters the full set
        // again and an empty query shows all of it.
        setItems(TextUtils.isEmpty(query) ? phones : FileUtils.filter(phones, filter));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused and only rebound.
        convertView = ViewHelper.inflateIfNull(phoneNumberView.getContext(), convertView, R.layout.phone_list_row);
        Contact phone = (Contact) getItemAt(position);
        BeanPropertyAdapterFactory vb = new BeanPropertyAdapterFactory(Contact.class);
        new ViewBinder(convertView, vb).bindProperties("name", "label", "number").build().useModel(phone);
        return convertView;
    }
}
