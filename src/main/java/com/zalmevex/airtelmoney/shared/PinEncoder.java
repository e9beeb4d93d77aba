package com.zalmevex.airtelmoney.shared;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a PIN into the value the server checks (the "auth" parameter), so the PIN itself never
 * travels: the hex SHA-256 digest of its UTF-8 bytes.
 */
public final class PinEncoder {

	public final String encode(String pin) {
		try {
			// The same PIN always gives the same 64 hex characters.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask gives 0..255, so byte -1 prints ff, and %02x pads 10 to 0a.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has SHA-256, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
