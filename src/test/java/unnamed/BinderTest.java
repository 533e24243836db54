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

import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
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
    public void dynamicModelIsLoadedAndSavedWithItsMetaType() {
        // as InputStage binds an operation form
        field.setTag("Count");
        MetaType type = new MetaType("Order", new MetaProperty[] {new MetaProperty("Count", "java.lang.Integer")});
        DynamicModel model = new DynamicModel("Order");
        model.setValue("Count", Integer.valueOf(5));
        Binder binder = new ViewBinder(form).useMetaTypeFactory(type).bindProperty("Count").build();

        binder.load(model);
        assertEquals("5", field.getText().toString());

        field.setText("7");
        binder.save(model);
        assertEquals(Integer.valueOf(7), model.getValue("Count"));
    }

    @Test
    public void emptyFieldFailsOnlyItsNotNullCheck() {
        // as FeedbackActivity checks the e-mail
        field.setTag("email");
        CompositeValidator emailValidator = new CompositeValidator(Arrays.asList(
                new NotNullValidator("пусто"), new RegexpValidator(".+@.+", "неверный адрес")));
        emailValidator.stop(true);
        Binder binder = new ViewBinder(form, new BeanPropertyAdapterFactory(QuestionMessage.class))
                .bindProperty("email").withFormatter(emailValidator).build();

        try {
            binder.populate(new QuestionMessage());
            fail();
        } catch (ServiceFailureException e) {
            List errors = e.getFailure().getErrors();
            assertEquals(1, errors.size());
            assertEquals("пусто", ((NamedValue) errors.get(0)).getName());
            assertSame(field, ((ViewField) ((NamedValue) errors.get(0)).getValue()).getView());
        }
    }
}
