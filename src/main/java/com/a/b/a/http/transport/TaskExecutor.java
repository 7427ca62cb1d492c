package com.a.b.a.http.transport;

public abstract interface TaskExecutor {
	public abstract Object execute(ResponseHandler task);
}
