package ru.drasanor.mobilebanking.protocol.common;

/**
 * Marker interface for page responses.
 */
public interface PageResponse {
	// empty
}
