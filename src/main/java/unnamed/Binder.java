/*
 * Both directions first point every context-backed source at the given model, so one Binder serves
 * any model instance of the same shape. Each binding's own converter, or else the registry
 * fallback in convert, then adapts the value between the source and view types. unbind works in
 * two passes: it first collects and validates all values, then writes them. Any copy that reaches
 * the registry lookup needs setConverters called first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

/**
 * Copies values between a model and the views of the bindings built by {@link ViewBinder}: bind puts
 * the model's values into the views, unbind validates the views' values and writes them back into the
 * model.
 */
public class Binder {

    /** Bindings in registration order. */
    private List bindings;

    /** Converters used when a binding has none of its own. */
    private ConverterRegistry converters;

    public Binder(List bindings) {
        this.bindings = bindings;
    }

    public void setConverters(ConverterRegistry converters) {
        this.converters = converters;
    }

    /**
     * Model to views.
     *
     * @param model object the context sources read from
     */
    public void bind(Object model) {
        // Runs before any source is read, since context sources read from whichever model was set
        // last.
        setContext(model);
        for (ConvertibleBinding binding : (List<ConvertibleBinding>) bindings) {
            Object value = binding.getSource().get();
            if (binding.getConverter() != null) {
                value = binding.getConverter().convert(value);
            } else {
                // The target type is read at each copy: ComboBoxField changes it while text is typed.
                value = convert(value, binding.getSource().getType(), binding.getTarget().getType());
            }
            binding.getTarget().set(value);
        }
    }

    /**
     * Views to model. Nothing is written when a validator fails: the errors of all fields are thrown
     * together in a ServiceFailureException.
     *
     * @param model object the context sources write to
     */
    public void unbind(Object model) {
        setContext(model);
        // writable and values stay index-aligned: values.get(i) is the view value read for
        // writable.get(i).
        List writable = new ArrayList();
        List values = new ArrayList();
        List errors = new LinkedList();
        for (ConvertibleBinding binding : (List<ConvertibleBinding>) bindings) {
            // Static values and labels take no writes, and an image can't be read back.
            if (binding.getSource() instanceof StaticValueModel || binding.getSource() instanceof MetaPropertyAdapter
                    || binding.getTarget() instanceof ImageField) {
                continue;
            }
            Object value = binding.getTarget().get();
            if (binding.getValidator() != null) {
                // Each binding gets a fresh LoginSession holding its value and its view, so a
                // validator sees only this field; the items are gathered across all bindings.
                LoginSession session = new LoginSession(value, binding.getTarget());
                binding.getValidator().validate(session);
                errors.addAll(session.getItems());
            }
            writable.add(binding);
            values.add(value);
        }
        if (!errors.isEmpty()) {
            // Thrown before any write, so the model keeps its previous values when any field
            // fails.
            throw new ServiceFailureException(new DialogUtils(errors));
        }
        for (int i = 0; i < writable.size(); i++) {
            ConvertibleBinding binding = (ConvertibleBinding) writable.get(i);
            Object value = values.get(i);
            // Only a ValueConverter can run backwards. With a plain Converter or none, the
            // registry fallback is used with the view and source types swapped.
            if (binding.getConverter() instanceof ValueConverter) {
                value = ((ValueConverter) binding.getConverter()).convertBack(value);
            } else {
                value = convert(value, binding.getTarget().getType(), binding.getSource().getType());
            }
            binding.getSource().set(value);
        }
    }

    /**
     * useModel and load do the same as bind; populate and save do the same as unbind.
     */
    public void useModel(Object model) {
        bind(model);
    }

    public void load(Object model) {
        bind(model);
    }

    public void populate(Object model) {
        unbind(model);
    }

    public void save(Object model) {
        unbind(model);
    }

    private void setContext(Object model) {
        for (ConvertibleBinding binding : (List<ConvertibleBinding>) bindings) {
            if (binding.getSource() instanceof ContextAccessor) {
                ((ContextAccessor) binding.getSource()).setContext(model);
            }
        }
    }

    /**
     * Null and values that already fit pass unchanged, and blank text (an empty field) becomes null;
     * else the converter registered for the declared types, then for the value's own class, is applied.
     */
    private Object convert(Object value, Class fromType, Class toType) {
        // Example: an Integer going to a Number target passes isInstance and is returned
        // unchanged, while the String 12 going to Integer falls through to the lookups below.
        if (value == null || toType == null || toType.isInstance(value)
                || (fromType != null && toType.isAssignableFrom(fromType))) {
            return value;
        }
        // Checked after the type checks, so a blank String going to a String target stays blank;
        // it becomes null only when a conversion would be needed.
        if (value instanceof String && ReflectionUtils.isBlank((String) value)) {
            return null;
        }
        // The declared source type is tried before the runtime class, so a converter registered
        // for the declared type wins over one for the concrete class.
        Converter converter = fromType == null ? null : converters.getConverter(fromType, toType);
        if (converter == null) {
            converter = converters.getConverter(value.getClass(), toType);
        }
        // With no converter found either way, the value reaches the other side unconverted.
        return converter == null ? value : converter.convert(value);
    }
}
