/*
 * Defines how to read and write named members of objects of one class, list its MemberDescriptors
 * and create arrays for it. It also holds shared sample constants. As interface fields, these
 * constants are public, static and final, and they are set in textual order when the interface is
 * initialized. The wrapper class fields derived from them are referenced by CommonClassFinder.
 */
package com.welrotec.mobile.core.reflect;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public interface Reflector {

	//==============================================================================================
	// Sample values
	//==============================================================================================

	public Object lock = new Object();

	public static Object createMarker() {
		return "\udead\ucafe\udead\ucafe";
	}

	public Object marker = createMarker();

	public Object epoch = new Date(0);
	public Object trueValue = Boolean.TRUE;
	public Object zeroByte = new Byte((byte) 0);
	public Object zeroChar = new Character('0');
	public Object zeroShort = new Short((short) 0);
	public Object zeroInt = new Integer(0);
	public Object zeroLong = new Long(0);
	public Object zeroFloat = new Float(0.0f);
	public Object zeroDouble = new Double(0.0);
	public Object vectorType = new Vector();
	public Object hashtableType = new Hashtable();

	//==============================================================================================
	// Classes of the sample values
	//==============================================================================================

	public Class objectMarkerClass = createObjectMarkerClass();

	/**
	 * Runs while objectMarkerClass is being initialized, so lock and marker must stay declared
	 * above that field. If they were declared below, they would still be null here and getClass()
	 * would throw NullPointerException. The method returns the marker's class.
	 */
	public static Class createObjectMarkerClass() {
		Class lockType = lock.getClass();
		Class markerType = marker.getClass();

		return markerType;
	}

	/**
	 * Each class is taken from a sample instance; for example, zeroInt.getClass() is
	 * Integer.class. These fields therefore hold the wrapper classes, not the primitive types.
	 */
	public Class dateClass = epoch.getClass();
	public Class booleanClass = trueValue.getClass();
	public Class byteClass = zeroByte.getClass();
	public Class characterClass = zeroChar.getClass();
	public Class shortClass = zeroShort.getClass();
	public Class integerClass = zeroInt.getClass();
	public Class longClass = zeroLong.getClass();
	public Class floatClass = zeroFloat.getClass();
	public Class doubleClass = zeroDouble.getClass();
	public boolean initialized = initializeArrayTypes();

	public static boolean initializeArrayTypes() {
		Class vectorClass = vectorType.getClass();
		Class hashtableClass = hashtableType.getClass();

		Class booleanArrayType = new boolean[0].getClass();
		Class byteArrayType = new byte[0].getClass();
		Class shortArrayType = new short[0].getClass();
		Class charArrayType = new char[0].getClass();
		Class intArrayType = new int[0].getClass();
		Class longArrayType = new long[0].getClass();
		Class floatArrayType = new float[0].getClass();
		Class doubleArrayType = new double[0].getClass();

		return true;
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	public Class getReflectedClass();

	public Object getValue(Object reflectable, String name);

	public void setValue(Object reflectable, String name, Object value);

	public Object[] newArray(int length);

	/**
	 * getMemberCount and getMember together enumerate the descriptors. AbstractReflector serves
	 * indices 0 to count - 1 from its array, while ObjectReflector reports 0 members.
	 */
	public int getMemberCount();

	public MemberDescriptor getMember(int index);

}
