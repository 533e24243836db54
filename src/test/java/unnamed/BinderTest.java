/*
 * Checks how ViewBinder reports a failed validation: an empty EditText tagged "email" is bound to
 * QuestionMessage's email property through a CompositeValidator in stop mode. populate() must
 * throw ServiceFailureException whose failure holds exactly one error, named by the not-null
 * message and pointing at the field's view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.drasanor.mobilebanking.protocol.feedback.QuestionMessage;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {

    private LinearLayout form;
    private EditText field;

    @Before
    public void setUp() {
        form = new LinearLayout(RuntimeEnvironment.getApplication());
        field = new EditText(RuntimeEnvironment.getApplication());
        form.addView(field);
    }

    @Test
    public void emptyFieldFailsOnlyItsNotNullCheck() {
        // as FeedbackActivity checks the e-mail
        field.setTag("email");
        CompositeValidator emailValidator = new CompositeValidator(Arrays.asList(
                new NotNullValidator("пусто"), new RegexpValidator(".+@.+", "неверный адрес")));
        // With stop(true), the regexp validator is not reached after the not-null check fails,
        // which is why only one error is expected.
        emailValidator.stop(true);
        Binder binder = new ViewBinder(form, new BeanPropertyAdapterFactory(QuestionMessage.class))
                .bindProperty("email").withValidator(emailValidator).build();

        try {
            binder.populate(new QuestionMessage());
            fail();
        } catch (ServiceFailureException e) {
            List errors = e.getFailure().getErrors();
            assertEquals(1, errors.size());
            // Each error is a NamedValue: the validator's message as the name and the failing
            // ViewField as the value.
            assertEquals("пусто", ((NamedValue) errors.get(0)).getName());
            assertSame(field, ((ViewField) ((NamedValue) errors.get(0)).getValue()).getView());
        }
    }
}
