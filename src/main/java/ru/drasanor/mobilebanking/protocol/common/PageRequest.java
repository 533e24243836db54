package ru.drasanor.mobilebanking.protocol.common;

/**
 * Marker interface for page requests.
 */
public interface PageRequest {
	// empty
}
