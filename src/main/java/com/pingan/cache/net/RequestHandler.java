package com.pingan.cache.net;

/*
 * Receives the response of a request.
 */
public abstract class RequestHandler {

	/**
	 * Called on the thread that ran the request, not on the UI thread.
	 */
	protected abstract void handleResponse(RequestData dataObject);
}
