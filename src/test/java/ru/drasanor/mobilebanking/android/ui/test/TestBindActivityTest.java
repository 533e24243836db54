/*
 * Robolectric tests check the binding demo's menu entries. Every bind entry fills the id, name,
 * age and married views from a TestBean, and Отвязать writes the views back and logs the result
 * into logView. The first test edits the bound views and checks the written-back bean. The second
 * runs each bind variant in turn, then the DynamicModel variant, whose age stays fixed and whose
 * log shows the model rather than the bean.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.choose;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.R;

@RunWith(RobolectricTestRunner.class)
public class TestBindActivityTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void beanIsShownInViewsAndEditsAreWrittenBack() {
        TestBindActivity activity = open(driver, "Binding", TestBindActivity.class);
        // Unbinding before any bind does nothing.
        choose(driver, activity, "Отвязать");
        // The log stays empty when Отвязать comes before any bind.
        assertEquals("", ((TextView) activity.findViewById(R.id.logView)).getText().toString());

        choose(driver, activity, "Связать по списку");
        EditText name = (EditText) activity.findViewById(R.id.editTextView);
        EditText age = (EditText) activity.findViewById(R.id.ageView);
        CheckBox married = (CheckBox) activity.findViewById(R.id.checkBoxView);
        // The list-based bind fills the views from the bean: 12345, Beanny, 25, married.
        assertEquals("12345", ((TextView) activity.findViewById(R.id.idView)).getText().toString());
        assertEquals("Beanny", name.getText().toString());
        assertEquals("25", age.getText().toString());
        assertTrue(married.isChecked());

        // After editing, unbind turns the age text 31 into the number 31 and the unchecked box
        // into false.
        name.setText("Иван");
        age.setText("31");
        married.setChecked(false);
        choose(driver, activity, "Отвязать");

        assertEquals("TestBean{id='12345', name='Иван', age=31, married=false}",
                ((TextView) activity.findViewById(R.id.logView)).getText().toString());
    }

    @Test
    public void everyWayOfBindingFillsTheViews() {
        TestBindActivity activity = open(driver, "Binding", TestBindActivity.class);
        TextView id = (TextView) activity.findViewById(R.id.idView);
        EditText name = (EditText) activity.findViewById(R.id.editTextView);
        EditText age = (EditText) activity.findViewById(R.id.ageView);

        for (String entry : new String[] {"Связать все поля", "Связать по id и тегам"}) {
            // Clearing first makes a variant that skipped a view fail the check.
            id.setText("");
            name.setText("");
            age.setText("");
            choose(driver, activity, entry);
            // The entry title serves as the message, naming the failing variant.
            assertEquals(entry, "12345 Beanny 25", id.getText() + " " + name.getText() + " " + age.getText());
            choose(driver, activity, "Отвязать");
            // Nothing was edited after binding, so the bean is written back with its original
            // values.
            assertEquals("TestBean{id='12345', name='Beanny', age=25, married=true}",
                    ((TextView) activity.findViewById(R.id.logView)).getText().toString());
        }

        // The dynamic binding shows a fixed age instead of the model's, and unbind leaves it be.
        name.setText("");
        choose(driver, activity, "Связать DynamicModel");
        // Age comes out as 35, not the bean's 25.
        assertEquals("12345 Beanny 35", id.getText() + " " + name.getText() + " " + age.getText());
        choose(driver, activity, "Отвязать");
        // The log shows the model wrapper with the bean's class name instead of the bean's fields.
        assertEquals("DynamicModel[" + TestBean.class.getName() + "]",
                ((TextView) activity.findViewById(R.id.logView)).getText().toString());
    }
}
