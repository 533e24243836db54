/*
 * Demo screen for ComboBox in three setups: an editable box of strings, an editable box of
 * integers using the default accessor, and a non-editable box of Person models keyed by id. The
 * menu's Bind item pushes values into the boxes, and Unbind copies their values, ids and shown
 * text into the labels. Fields are filled by ViewInjector once the layout is set, and a second
 * injection pass over the menu links the items to the annotated handlers.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.InjectView;
import unnamed.OnMenuItemClick;
import unnamed.PropertyAccessors;
import unnamed.ViewInjector;

public class TestComboboxActivity extends Activity
{
    @InjectView(id = R.id.objectComboBox)
    private ComboBox objectComboBox;

    @InjectView(id = R.id.stringComboBox)
    private ComboBox stringComboBox;

    /**
     * Bound to the stringEditableComboBox view but loaded with Integer data in onCreate.
     */
    @InjectView(id = R.id.stringEditableComboBox)
    private ComboBox integerEditableComboBox;

    @InjectView(id = R.id.stringComboBoxValue)
    private TextView stringComboBoxValue;

    @InjectView(id = R.id.objectComboBoxValue)
    private TextView objectComboBoxValue;

    @InjectView(id = R.id.stringEditableComboBoxValue)
    private TextView stringEditableComboBoxValue;

    @InjectView(id = R.id.stringComboBoxTextValue)
    private TextView stringComboBoxTextValue;

    @InjectView(id = R.id.objectComboBoxTextValue)
    private TextView objectComboBoxTextValue;

    @InjectView(id = R.id.stringEditableComboBoxTextValue)
    private TextView stringEditableComboBoxTextValue;

    static { TestComboboxActivity.class.getName(); }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_combobox_activity);
        ViewInjector.inject(this);

        stringComboBox.setEditTextEnabled(true);
        stringComboBox.setData(Arrays.asList("Vasia", "Petia", "Egor", "John"));

        integerEditableComboBox.setEditTextEnabled(true);
        integerEditableComboBox.setData( Arrays.asList(5, 6, 10, 100), PropertyAccessors.getDefaultAccessor() );

        objectComboBox.setEditTextEnabled(false);
        // Persons are DynamicModel objects with id, name and age; the accessor is given the id
        // property and the model name Person.
        objectComboBox.setData( getPersons(), PropertyAccessors.accessorFor("id", "Person") );

        objectComboBox.requestButtonFocus();
    }

    @OnMenuItemClick( id = 1 )
    private void onBindButton( MenuItem item )
    {
        stringComboBox.setValue("Petia");
        // 1 is not in the list: the editable box shows it as typed text (setValue would throw).
        integerEditableComboBox.setIdValue(1);

        List persons = getPersons();
        // getPersons builds new models on every call, so this is not the object passed to setData;
        // index 1 is the Petia model with id 2.
        objectComboBox.setValue( persons.get(1) );
    }

    @OnMenuItemClick( id = 2 )
    private void onUnbindButton( MenuItem item )
    {
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // failing.
        stringComboBoxValue.setText( "" + stringComboBox.getValue() );
        stringEditableComboBoxValue.setText( "" + integerEditableComboBox.getValue() );
        objectComboBoxValue.setText( String.format("id: '%s', value: '%s'",
                objectComboBox.getValueId(), objectComboBox.getValue()) );

        stringComboBoxTextValue.setText( stringComboBox.getText() );
        stringEditableComboBoxTextValue.setText( integerEditableComboBox.getText() );
        objectComboBoxTextValue.setText( String.format("id: '%s', text value: '%s'",
                objectComboBox.getValueId(), objectComboBox.getText()) );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Item ids 1 and 2 must match the OnMenuItemClick ids on the Bind and Unbind handlers.
        menu.add( 0, 1, 0, "Bind" );
        menu.add( 0, 2, 0, "Unbind" );

        // Called after both items exist, so the id 1 and id 2 handlers have items to bind to.
        ViewInjector.inject(this, menu);

        return true;
    }

    private List getPersons()
    {
        return Arrays.asList(
                createPerson(1, "Vasia", 15),
                createPerson(2, "Petia", 22),
                createPerson(3, "Egor", 27),
                createPerson(4, "John", 30)
        );
    }

    /**
     * Age is boxed here while id arrives already as an Integer; the model name Person matches the
     * one given to accessorFor.
     */
    private static DynamicModel createPerson( Integer id, String name, int age )
    {
        DynamicModel person = new DynamicModel("Person");
        person.setValue("id", id);
        person.setValue("name", name);
        person.setValue("age", Integer.valueOf(age));
        return person;
    }
}
