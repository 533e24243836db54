/*
 * Frames each message as one packet: a single length byte, the local version in UTF-8, then
 * whatever the wrapped Serializer writes. write builds that layout in memory and sends it with
 * writePacket. getOutputStream reads a packet back, and readFrom strips the version, compares it
 * with the local one when checking is enabled and passes the rest to the Serializer. The version
 * bytes and a read buffer are cached in fields and reused across calls.
 */
package com.welrotec.mcdn.transport.messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import unnamed.AtmPacketStream;
import unnamed.DatabaseSession;
import unnamed.HttpPostRequest;
import unnamed.Serializer;

/**
 * Utility class which used for Serializing messages with version data and doing version check on deserialization.
 *
 */
public final class VersionedMessageSerializer extends AtmPacketStream {
    
    /**
     * Version check flag.
     */
    private boolean versionCheck;
    
    /**
     * Underlying serializer (which do "real serialization").
     */
    private Serializer serializer;
    
    /**
     * Local Messaging version.
     */
    private String version;
    
    /**
     * Version in UTF-8 bytes - cache. Lazy initialized.
     */
    private byte[] versionBytes; // lazy init, cache
    
    /**
     * Read buffer - cache. Grows automatically when need.
     */
    private byte[] readBuffer;
    
	/**
	 * ctor.
	 *
	 * @param connection Underlying connection.
     * @param serializer Concrete implementation of serialization.
     * @param version Local messaging version.
     */    
    public VersionedMessageSerializer(final HttpPostRequest connection, final Serializer serializer, final String version) {
        super(connection);
        this.serializer = serializer;
        DatabaseSession.checkNotNull(version, "version");
        // A single length byte can carry at most 255, so longer versions are refused here. For
        // example, the 3-byte version 1.2 is written as the byte 3 followed by its three bytes.
        DatabaseSession.checkArgument(toUtf8Bytes(version).length < 255, "Version should not be longer 255");
        this.version = version;
    }
    
	/**
	 * Enables version check on read. Disabled by default.
     *
	 * @param enable Version check flag.
	 */    
    public final void enableVersionCheck(final boolean enable) {
        this.versionCheck = enable;
    }
    
    /**
     * Writes the version prefix and the serialized message as one packet.
     */
    public final void write(final Message dto) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (versionBytes == null) {
            versionBytes = toUtf8Bytes(version);
        }
        final byte[] version = versionBytes;
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits; the constructor check keeps
        // the length small enough to pass through unchanged.
        buffer.write((byte)version.length);
        buffer.write(version);
        this.serializer.serialize(buffer, dto);
        writePacket(buffer.toByteArray());
    }

    /**
     * Reads a packet and deserializes the message from it.
     */
    public final Message getOutputStream() throws IOException {
        final byte[] packet = readPacket();
        return readFrom(new ByteArrayInputStream(packet));
    }

    /**
     * Reads the version prefix, checks it if enabled and deserializes the message.
     */
    public final Message readFrom(final InputStream is) throws IOException {
        final int versionLength = is.read();
        // The buffer only grows, so a shorter version reuses a larger array. That is why the
        // string is built from off bytes rather than from the whole array.
        if ((readBuffer == null) || (versionLength > readBuffer.length)) {
            readBuffer = new byte[versionLength];
        }
        final byte[] raw = readBuffer;
        int off = 0;
        // InputStream.read may return fewer bytes than requested, so this loops until the whole
        // version is in. A stream that ends first raises EOFException.
        while (off < versionLength) {
            final int read = is.read(raw, off, versionLength - off);
            if (read < 0) throw new EOFException("Unexpected end of stream.");
            off += read;
        }
        final String remote = new String(raw, 0, off);
        // With checking off, the version is still consumed, so the Serializer starts exactly at
        // the message bytes.
        if (versionCheck && !version.equals(remote)) {
            throw new VersionMismatchException(version, remote);
        }
        return (Message) this.serializer.deserialize(is);
    }
    
    private static byte[] toUtf8Bytes(final String str) {
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new MessagingException(e);
        }
    }

}
