/*
 * Declares no methods and only marks implementing types by their type.
 */
package ru.drasanor.mobilebanking.protocol.common;

public interface Expirable {
	// empty
}
