/*
 * Holds a compression method name and a compressed byte payload. Both fields start null, and
 * getData hands back the stored array itself rather than a copy.
 */
package com.welrotec.mcdn.transport.messaging;

/**
 * Compressed object container. Serialized and compressed payload stored in bytes.
 *
 */
public class CompressedObject {
    /**
     * Compression method.
     */
    private String method;
    
    /**
     * Compressed payload.
     */
    private byte[] data;
    
    // Reflector
    public CompressedObject() {}
	
	/**
	 * Return compressed payload.
	 *
	 * @return Compressed payload.
	 */
	public final byte[] getData() {
		return this.data;
	}
}
