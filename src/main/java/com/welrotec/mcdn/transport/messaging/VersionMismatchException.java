/*
 * Reports that the version read from a packet differs from the local one, and keeps both strings
 * for the caller. VersionedMessageSerializer.readFrom throws it only when version checking has
 * been enabled.
 */
package com.welrotec.mcdn.transport.messaging;

/**
 * Exception signals version mismatch between local and remote messaging version.
 *
 */
public final class VersionMismatchException extends MessagingException {
    /**
     * Local messaging version.
     */
    private String localVersion;
    
    /**
     * Remote messaging version.
     */
    private String remoteVersion;
    
    
    /**
     * ctor.
     *
     * @param localVersion Local version.
     * @param remoteVersion Remote version.
     */
    public VersionMismatchException(final String localVersion, final String remoteVersion) {
        // Example: local 1.0 and remote 2.0 give the text Messaging version mismatch. Local:1.0
        // Remote:2.0.
        super("Messaging version mismatch. Local:" + localVersion + " Remote:" + remoteVersion);
        this.localVersion = localVersion;
        this.remoteVersion = remoteVersion;
    }
    
    /**
     * Returns local version.
     *
     * @return Local version.
     */
    public final String getLocalVersion() {
        return localVersion;
    }
    
    /**
     * Returns remote version.
     *
     * @return Remote version.
     */
    public final String getRemoteVersion() {
        return remoteVersion;
    }
}
