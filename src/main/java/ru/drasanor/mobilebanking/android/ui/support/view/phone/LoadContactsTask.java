/*
 * Fetches the contact list through the view's PhoneBook and passes it to
 * PhoneNumberView.showPhoneChooser. onResult casts its argument to the List that runOperation
 * returns, so the two must stay in step.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;

final class LoadContactsTask extends ProgressTask {
    private PhoneNumberView view;

    @Override
    protected final Object runOperation(Object[] params) {
        return view.phoneBook.getContacts(getContext());
    }

    @Override
    protected final void onResult(Object result) {
        List phones = (List) result;
        view.showPhoneChooser(phones);
    }

    public LoadContactsTask(PhoneNumberView view, Context context) {
        super(context);
        this.view = view;
    }
}
