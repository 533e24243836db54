package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.R;

@RunWith(RobolectricTestRunner.class)
public class TestBindActivityTest {

    @Test
    public void beanIsShownInViewsAndEditsAreWrittenBack() {
        TestBindActivity activity = Robolectric.setupActivity(TestBindActivity.class);
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.logView)).getMenu();
        activity.onCreateOptionsMenu(menu);

        menu.performIdentifierAction(R.id.bindMenu1, 0);
        EditText name = (EditText) activity.findViewById(R.id.editTextView);
        EditText age = (EditText) activity.findViewById(R.id.ageView);
        CheckBox married = (CheckBox) activity.findViewById(R.id.checkBoxView);
        assertEquals("12345", ((TextView) activity.findViewById(R.id.idView)).getText().toString());
        assertEquals("Beanny", name.getText().toString());
        assertEquals("25", age.getText().toString());
        assertTrue(married.isChecked());

        name.setText("Иван");
        age.setText("31");
        married.setChecked(false);
        menu.performIdentifierAction(R.id.unbindMenu, 0);

        assertEquals("TestBean{id='12345', name='Иван', age=31, married=false}",
                ((TextView) activity.findViewById(R.id.logView)).getText().toString());
    }
}
