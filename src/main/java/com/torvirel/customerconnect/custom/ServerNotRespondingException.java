/*
 * Checked exception that carries only a message and no cause.
 */
package com.torvirel.customerconnect.custom;

/**
 * Thrown when the server gives no usable answer.
 */
public class ServerNotRespondingException extends Exception {

	public ServerNotRespondingException(String message) {
		super(message);
	}
}
