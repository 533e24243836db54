/*
 * Holds shared Class constants: boxed scalar types, String and Date, primitive and boxed array
 * types, and Vector and Hashtable. The serializers compare classes against these constants with ==
 * to pick an encoding. Each constant comes from getClass on a throwaway instance, so it is the
 * same object as the class literal, for example integerClass is Integer.class.
 */
package unnamed;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public final class ClassTypes {
    public static final Class stringClass =         new String().getClass();
    public static final Class dateClass =           new Date(0).getClass();
    /**
     * These are boxed classes, not primitive TYPE objects: booleanClass is Boolean.class, so a
     * comparison with Boolean.TYPE is false.
     */
    public static final Class booleanClass =        new Boolean(false).getClass();
    public static final Class byteClass =           new Byte((byte) 0).getClass();
    public static final Class characterClass =      new Character('\0').getClass();
    public static final Class shortClass =          new Short((short) 0).getClass();
    public static final Class integerClass =        new Integer(0).getClass();
    public static final Class longClass =           new Long(0).getClass();
    public static final Class floatClass =          new Float(0).getClass();
    public static final Class doubleClass =         new Double(0).getClass();
    
    /**
     * Primitive array classes; PrimitiveArraySerializer.readValue compares its configured type
     * against these to decide which array to allocate.
     */
    public static final Class booleanArrayClass =   new boolean[0].getClass();
    public static final Class byteArrayClass =      new byte[0].getClass();
    public static final Class charArrayClass =      new char[0].getClass();
    public static final Class shortArrayClass =     new short[0].getClass();
    public static final Class intArrayClass =       new int[0].getClass();
    public static final Class longArrayClass =      new long[0].getClass();
    public static final Class floatArrayClass =     new float[0].getClass();
    public static final Class doubleArrayClass =    new double[0].getClass();

    /**
     * Arrays of String, Date and the boxed types. ObjectArraySerializer compares its component
     * type with the scalar constants above, not with these.
     */
    public static final Class stringArrayClass =    new String[0].getClass();
    public static final Class dateArrayClass =      new Date[0].getClass();
    public static final Class booleanWrapperArrayClass = new Boolean[0].getClass();
    public static final Class byteWrapperArrayClass = new Byte[0].getClass();
    public static final Class characterWrapperArrayClass = new Character[0].getClass();
    public static final Class shortWrapperArrayClass = new Short[0].getClass();
    public static final Class integerWrapperArrayClass = new Integer[0].getClass();
    public static final Class longWrapperArrayClass = new Long[0].getClass();
    public static final Class floatWrapperArrayClass = new Float[0].getClass();
    public static final Class doubleWrapperArrayClass = new Double[0].getClass();

    /**
     * Legacy collection classes, built the same way from empty instances.
     */
    public static final Class vectorClass =         new Vector().getClass();
    public static final Class hashtableClass =      new Hashtable().getClass();
}
