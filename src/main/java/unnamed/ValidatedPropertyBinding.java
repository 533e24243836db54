/*
 * Binding between a source Accessor and a target Accessor, optionally with a converter; the
 * constructors pass everything to MessageFormatter. On top of that it holds a Validator, which
 * getValidator returns to satisfy ConvertibleBinding.
 */
package unnamed;

/**
 * Property binding that also carries the validator run on the view's value before it is copied back.
 */
final class ValidatedPropertyBinding extends MessageFormatter implements ConvertibleBinding {

    /**
     * Null until setValidator is called, so getValidator can return null.
     */
    private Validator validator;

    public ValidatedPropertyBinding(Accessor source, Accessor target) {
        super(source, target);
    }

    public ValidatedPropertyBinding(Accessor source, Accessor target, Converter converter) {
        super(source, target, converter);
    }

    @Override
    public Validator getValidator() {
        return validator;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }
}
