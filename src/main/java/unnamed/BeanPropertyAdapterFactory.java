/*
 * Builds an ObjectContextAccessor for each property path of one bean class. When the factory was
 * made from an instance, each accessor is pointed at that instance before it is returned;
 * otherwise its context is left for a later setContext.
 */
package unnamed;

/**
 * Creates accessors for the named fields of a bean class. Made for a bean instance, the accessors
 * already read and write that bean.
 */
public final class BeanPropertyAdapterFactory implements PropertyAdapterFactory {

    private Class beanClass;
    private Object bean;

    public BeanPropertyAdapterFactory(Class beanClass) {
        QueryHelper.checkNotNull(beanClass, "beanClass must not be null!");
        this.beanClass = beanClass;
    }

    public BeanPropertyAdapterFactory(Object bean) {
        // A null bean fails here in getClass, before the null check on the class runs.
        this(bean.getClass());
        this.bean = bean;
    }

    @Override
    public Accessor createAdapter(String propertyPath) {
        ObjectContextAccessor accessor = ObjectContextAccessor.create(beanClass, propertyPath);
        if (bean != null) {
            accessor.setContext(bean);
        }
        return accessor;
    }
}
