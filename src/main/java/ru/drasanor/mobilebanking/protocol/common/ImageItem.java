/*
 * Holds a string id and a byte array that starts empty rather than null.
 */
package ru.drasanor.mobilebanking.protocol.common;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ImageItem implements ReflectMe {
	private String id;
	private byte[] data = new byte[0];
}
