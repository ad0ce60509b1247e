package com.fentazo.auctions.svc.node;

/**
 * An answer that carries at most the record it created (by its id) or an error.
 */
public class GenericServerResponse {

	private ItemEntry response;
	private ErrorMessage error;

	public ItemEntry getResponse() {
		return response;
	}

	/**
	 * Check this before getResponse(); an error answer may carry no record.
	 */
	public boolean hasError() {
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}
