/*
 * Runs ResponseHandler tasks with Apache HttpClient. execute works on the calling thread: it makes
 * a new DefaultHttpClient, applies the proxy to its params, lets the task build the request and
 * then has the task parse the response. run is a loop for the worker thread that takes tasks from
 * the bounded queue of 100 and passes each one to execute.
 */
package com.a.b.a.http.transport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

import com.a.b.a.http.ProxyConfig;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

import lombok.SneakyThrows;

public class RequestExecutor implements TaskExecutor, Runnable {
	private static final Logger LOG = LoggerFactory.getLogger(RequestExecutor.class);
	private Thread worker = new Thread(this);
	private AtomicBoolean running = new AtomicBoolean(false);
	private final BlockingQueue<ResponseHandler> taskQueue = new ArrayBlockingQueue(100);

	@Override
	@SneakyThrows
	public final Object execute(ResponseHandler task) {
		// The params belong to this new client, so the proxy and the task's timeouts apply to this
		// call only.
		HttpClient client = new DefaultHttpClient();
		HttpParams params = client.getParams();
		ProxyConfig.applyProxy(params);
		return task.parseResponse(client.execute(task.createRequest(params)));
	}

	@Override
	public void run() {
		// error counts failures in a row: a failure makes the next pass sleep 500 ms first, and a
		// clean pass resets it to 0. Setting it to -1 ends the loop.
		int error = 0;

		try {
			while (error >= 0) {
				try {
					if (error > 0) {
						Thread.sleep(500L);
					}

					// If no task arrives within 30 seconds, the worker stops, and the finally
					// block clears running.
					ResponseHandler task = this.taskQueue.poll(30L, TimeUnit.SECONDS);
					if (task == null) {
						error = -1;
					} else {
						this.execute(task);
					}

					if (error > 0) {
						error = 0;
					}
				} catch (Throwable t) {
					++error;
					LOG.error("", t);
				}
			}

		} finally {
			this.running.set(false);
		}
	}
}
