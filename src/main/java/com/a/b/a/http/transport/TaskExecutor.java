/*
 * Runs a ResponseHandler task and returns what its parseResponse produced.
 */
package com.a.b.a.http.transport;

public interface TaskExecutor {
	public Object execute(ResponseHandler task);
}
