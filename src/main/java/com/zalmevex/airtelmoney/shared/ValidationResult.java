package com.zalmevex.airtelmoney.shared;

/**
 * Outcome of a TransactionMenu validator: code 0 means valid, and the message then holds the
 * normalised value; any other code comes with the error text to show.
 */
public final class ValidationResult {
	/**
	 * Null until setResult runs, so unboxing it before then throws.
	 */
	private Integer code;
	private String message;

	public final void setResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public final Integer getCode() { return this.code; }

	public final String getMessage() { return this.message; }
}
