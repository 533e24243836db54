/*
 * Value holder for one phone entry. All three values are set once in the constructor and never
 * change; name and number have getters, while label is kept only as a field.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

/**
 * One phone number of a contact, with the phone type as a readable label. The field names are
 * the property names that PhoneListAdapter binds to its row views.
 */
public class Contact {

    private String name;
    private String number;
    private String label;

    public Contact(String name, String number, String label) {
        this.name = name;
        this.number = number;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

}
