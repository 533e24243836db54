package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Receives client requests for creating property bindings, creates them and passes to an object that
 * will apply them to the given view (contained within). Also provides a fluent interface for configuring
 * a specific {@link Binder} instance.
 */
public final class ViewBinder {

    /** Registry for converters. */
    private static final ConverterRegistry converters;

    static {
        // Built once and shared by every Binder from build(). Boxed and primitive targets are
        // registered separately, e.g. String to Double and String to double.
        ConverterRegistry r = new ConverterRegistry();
        r.addConverter(String.class, Double.class, new StringToDoubleConverter());
        r.addConverter(String.class, double.class, new StringToDoubleConverter());
        r.addConverter(Double.class, String.class, new DecimalPriceConverter());
        r.addConverter(double.class, String.class, new DecimalPriceConverter());
        r.addConverter(String.class, Integer.class, new IntegerConverter());
        r.addConverter(String.class, int.class, new IntegerConverter());
        r.addConverter(String.class, Boolean.class, new StringToBooleanConverter());
        r.addConverter(String.class, boolean.class, new StringToBooleanConverter());
        // Boolean to boolean needs only unboxing, so the identity converter is used.
        r.addConverter(Boolean.class, boolean.class, IdentityConverter.getInstance());
        r.addConverter(Integer.class, String.class, new IntegerToStringConverter());
        r.addConverter(int.class, String.class, new IntegerToStringConverter());
        r.addConverter(Integer.class, Long.class, new IntegerToLongConverter());
        r.addConverter(Integer.class, long.class, new IntegerToLongConverter());

        // Dates go out as dd.MM.yyyy through DateToStringConverter.
        r.addConverter(Date.class, String.class, new DateToStringConverter());
        r.addConverter(String.class, Date.class, new StringToDateConverter());
        converters = r;
    }

    /** Wrapped view. */
    private View view;

    /** Property adapter factory. */
    private PropertyAdapterFactory propertyAdapterFactory;

    /** Property bindings. */
    private List bindings = new LinkedList();

    /**
     * Constructor.
     *
     * @param view view
     * @param propertyAdapterFactory propertyAdapterFactory
     */
    public ViewBinder(View view, PropertyAdapterFactory propertyAdapterFactory) {
        // Only the view is required. The factory may be null here and set later, but property
        // bindings made before then fail in getPropertyAdapterFactory.
        QueryHelper.checkNotNull(view, "View must not be null!");
        this.view = view;
        this.propertyAdapterFactory = propertyAdapterFactory;
    }

    /**
     * Constructor.
     *
     * @param activity                source activity
     * @param propertyAdapterFactory propertyAdapterFactory
     */
    public ViewBinder(Activity activity, PropertyAdapterFactory propertyAdapterFactory) {
        // The decor view is the root of the whole window, so tags and ids are searched across the
        // full activity layout.
        this(activity.getWindow().getDecorView(), propertyAdapterFactory);
    }

    /**
     * Constructor.
     *
     * @param activity source activity
     */
    public ViewBinder(Activity activity) {
        this(activity.getWindow().getDecorView(), null);
    }

    /**
     * Constructor.
     *
     * @param view view
     */
    public ViewBinder(View view) {
        this(view, null);
    }

    /**
     * Sets property adapter factory.
     *
     * @param propertyAdapterFactory factory
     * @return this builder instance
     */
    public ViewBinder setPropertyAdapterFactory(PropertyAdapterFactory propertyAdapterFactory) {
        this.propertyAdapterFactory = propertyAdapterFactory;
        return this;
    }

    /**
     * Sets a MetaPropertyAdapterFactory with the ": " suffix as property adapter factory.
     *
     * @param metaType type
     * @return this builder instance
     */
    public ViewBinder useMetaType(MetaType metaType) {
        // Labels from this factory end in ": ", e.g. "Amount: ".
        MetaPropertyAdapterFactory f = new MetaPropertyAdapterFactory(metaType);
        f.setSuffix(": ");
        this.propertyAdapterFactory = f;
        return this;
    }

    /**
     * Sets a DynamicPropertyAdapterFactory for the given meta type as property adapter factory.
     *
     * @param metaType        metaType
     * @return this
     */
    public ViewBinder useMetaTypeFactory(MetaType metaType) {
        // Replaces any earlier factory. Bindings already registered keep the adapters they were
        // built with.
        this.propertyAdapterFactory = new DynamicPropertyAdapterFactory(metaType);
        return this;
    }

    /**
     * Sets a DynamicPropertyAdapterFactory for the given model as property adapter factory.
     *
     * @param model        model
     * @return this
     */
    public ViewBinder useModel(DynamicModel model) {
        // Replaces any earlier factory. Only bindings added after this call read from the model.
        this.propertyAdapterFactory = new DynamicPropertyAdapterFactory(model);
        return this;
    }

    /**
     * Binds a property to by associating its name with a view's tag.
     *
     * @param property property
     * @param viewTag viewTag
     * @return this builder instance
     */
    public ViewBinder bindToViewTag(String property, String viewTag) {
        // The view lookup fails before any adapter is created, so a missing tag registers nothing.
        View v = findViewByTag(viewTag);
        bindPropertyToView(property, v);
        return this;
    }

    /**
     * Binds a property to by associating its name with a view's tag.
     *
     * @param property property
     * @return this builder instance
     */
    public ViewBinder bindProperty(String property) {
        // The property name doubles as the view tag.
        return bindToViewTag(property, property);
    }

    /**
     * Binds a property to a view by associating the property name with the view's id.
     *
     * @param property property
     * @param viewId viewId
     * @return this builder instance
     */
    public ViewBinder bindToViewId(String property, int viewId) {
        View v = findViewById(viewId);
        return bindPropertyToView(property, v);
    }

    /**
     * Creates a property binding between the property given by its name and the given view.
     *
     * @param property         property
     * @param targetView       target view
     * @return this builder instance
     */
    private ViewBinder bindPropertyToView(String property, View targetView) {
        // The left side is always the model adapter and the right side the view. They become the
        // binding's source and target in that order.
        Accessor left = getPropertyAdapterFactory().createAdapter(property);
        Accessor right = ViewFieldFactory.wrapView(targetView);
        addBinding(left, right);
        return this;
    }

    /**
     * Creates a property binding between the two property adapters
     *
     * @param propertyPath         property
     * @param propertyAdapter target view
     * @return this builder instance
     */
    public ViewBinder bindPropertyAdapter(String propertyPath, Accessor propertyAdapter) {
        Accessor left = getPropertyAdapterFactory().createAdapter(propertyPath);
        Accessor right = propertyAdapter;
        addBinding(left, right);
        return this;
    }


    /**
     * Binds a static value to a view found by a tag.
     *
     * @param value value
     * @param viewTag          view tag
     * @return this builder instance
     */
    public ViewBinder bindStaticValueToViewTag(Object value, String viewTag) {
        // Static values do not use the property adapter factory, so these work with no factory
        // set.
        addBinding(new StaticValueModel(value), ViewFieldFactory.wrapView(findViewByTag(viewTag)));
        return this;
    }

    /**
     * Binds a static value to a view found by an id.
     *
     * @param value value
     * @param viewId           view id
     * @return this builder instance
     */
    public ViewBinder bindStaticValueToViewId(Object value, int viewId) {
        addBinding(new StaticValueModel(value), ViewFieldFactory.wrapView(findViewById(viewId)));
        return this;
    }

    /**
     * Adds a property binding.
     *
     * @param source      source
     * @param target      target
     * @return this builder instance
     */
    private ViewBinder addBinding(Accessor source, Accessor target) {
        // Every binding is a ValidatedPropertyBinding, which is what withConverter and
        // withValidator cast the last entry to.
        ConvertibleBinding binding = new ValidatedPropertyBinding(source, target);
        return registerBinding(binding);
    }

    /**
     * Registers a new property binding.
     *
     * @param binding property binding
     * @return this builder instance
     */
    private ViewBinder registerBinding(ConvertibleBinding binding) {
        // List order is registration order. The with* methods act on the last entry only.
        bindings.add(binding);
        return this;
    }

    /**
     * Configures the most recently created {@link ConverterMapping} to use a custom {@link Converter}.
     *
     * @param converter the converter
     * @return this builder instance
     */
    public ViewBinder withConverter(Converter converter) {
        // Replaces the last binding rather than changing it. With no bindings, the index is -1 and
        // LinkedList.remove throws IndexOutOfBoundsException.
        ValidatedPropertyBinding binding = (ValidatedPropertyBinding) bindings.remove(bindings.size() - 1);
        ValidatedPropertyBinding newBinding =
                new ValidatedPropertyBinding(binding.getSource(), binding.getTarget(), converter);
        // The old binding's Validator is carried over, so a validator set before the converter is
        // kept.
        newBinding.setValidator(binding.getValidator());
        registerBinding(newBinding);
        return this;
    }

    /**
     * Configures the most recently created {@link ConverterMapping} to use a custom {@link Validator}.
     *
     * @param validator the validator
     * @return this builder instance
     */
    public ViewBinder withValidator(Validator validator) {
        // Unlike withConverter, this changes the last binding in place.
        QueryHelper.checkState(
                !bindings.isEmpty(),
                "There is no registered bindings. Register binding first."
        );
        ValidatedPropertyBinding binding = (ValidatedPropertyBinding) bindings.get(bindings.size() - 1);
        binding.setValidator(validator);
        return this;
    }

    /**
     * Invokes {@link #bindProperty(String)} for each property given.
     *
     * @param properties properties
     * @return this builder instance
     */
    private ViewBinder bindAll(List properties) {
        // Each element must be a String. The first non-String element fails the cast, after
        // earlier properties are already bound.
        for (String property : (List<String>) properties) {
            bindProperty(property);
        }
        return this;
    }

    /**
     * Invokes {@link #bindProperty(String)} for each property given.
     *
     * @param properties properties
     * @return this builder instance
     */
    public ViewBinder bindProperties(String... properties) {
        return bindAll(Arrays.asList(properties));
    }


    /**
     * Invokes {@link #bindProperty(String)} for each property path resolved for the given class.
     *
     * @param clazz clazz
     * @return this builder instance
     */
    public ViewBinder bindAllProperties(Class clazz) {
        // Each resolved path needs a view with a matching tag. Binding stops at the first miss,
        // and earlier bindings stay registered.
        return bindAll(PropertyAdapterResolver.forClass(clazz));
    }

    /**
     * Finds a child view with the given tag.
     *
     * @param tag tag
     * @return the child view
     */
    public View findViewByTag(String tag) {
        // Searches the wrapped view and its descendants. When tags repeat, the first match found
        // wins.
        View v = view.findViewWithTag(tag);
        QueryHelper.checkNotNull(v, "Bind error. View with tag '%s' not found.", tag);
        return v;
    }

    /**
     * Finds a child view with the given id.
     *
     * @param viewId viewId
     * @return the child view
     */
    private View findViewById(int viewId) {
        View v = view.findViewById(viewId);
        QueryHelper.checkNotNull(v, "Bind error. View with id '%d' not found.", viewId);
        return v;
    }

    /**
     * Creates a {@link Binder} instance.
     *
     * @return the created Binder implemented.
     */
    public Binder build() {
        Binder binder = new Binder(bindings);
        // Every binder gets the same static converter registry.
        binder.setConverters(converters);
        return binder;
    }

    private PropertyAdapterFactory getPropertyAdapterFactory() {
        // Fails when no factory was given by a constructor or setter. Every model-property binding
        // passes through here.
        QueryHelper.checkNotNull(propertyAdapterFactory, "PropertyAdapterFactory not set!");
        return propertyAdapterFactory;
    }
}
