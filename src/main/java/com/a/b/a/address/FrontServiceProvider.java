/*
 * Supplies statistics addresses per ServiceType, keeping one provider per type in a static map.
 * getStatisticAddresses refreshes the address list through fetchAddresses when the list is empty
 * or stale. fetchAddresses tries numbered front servers in rotation, then the front resource URL,
 * then a fixed default. parseResult fills the list and updates addressCount and timeoutSeconds
 * from the reply.
 */
package com.a.b.a.address;

import com.a.b.a.http.SimpleNameValuePair;
import com.a.b.a.http.HttpService;
import com.a.b.a.http.HttpServiceFactory;
import com.app.xmpp.reader.TokenReader;
import com.app.xmpp.reader.error.ReaderException;
import com.app.config.UrlConfig;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrontServiceProvider implements StatisticAddressSource {
	private static final Logger LOG = LoggerFactory.getLogger(FrontServiceProvider.class);
	/**
	 * The first clientId given for a type fixes that provider. Later calls with a different id
	 * receive the existing instance.
	 */
	private static Map<ServiceType, StatisticAddressSource> providers = new HashMap<ServiceType, StatisticAddressSource>();
	private int addressCount = 2;
	/**
	 * Ranges over 1..addressCount once chosen. A value of -1 means no server has been picked yet,
	 * so nextIndex starts from the clock.
	 */
	private int currentIndex = -1;
	/**
	 * Lifetime of the fetched list in seconds. A value of zero or less forces a fetch on every
	 * call.
	 */
	private int timeoutSeconds = -1;
	private long lastUpdateTime = System.currentTimeMillis();
	private String baseUrl = null;
	private String clientId = null;
	private HttpService httpClient = HttpServiceFactory.getService();
	private List<String> addresses = new ArrayList<String>();
	/**
	 * Built on the first buildParams call and reused afterwards, so clientIds passed later have no
	 * effect on the query.
	 */
	private Map<String, String> params = null;
	private ServiceType type;

	private FrontServiceProvider(ServiceType type, String clientId) {
		this.type = type;
		baseUrl = UrlConfig.getFrontUrl() + type.name() + "/";
		addressCount = 2;
		timeoutSeconds = 600;
		this.clientId = clientId;
		LOG.verboseFormat("get FrontServiceProvider instance server:{}", this.baseUrl);
	}

	public static StatisticAddressSource getInstance(ServiceType type, String clientId) {
		StatisticAddressSource service;
		if (providers.containsKey(type)) {
			service = providers.get(type);
		} else {
			service = new FrontServiceProvider(type, clientId);
			providers.put(type, service);
		}
		return service;
	}

	private List<SimpleNameValuePair> buildParams(String clientId) {
		if (params == null) {
			params = new HashMap<String, String>();
			// The id is chosen in this order: the given clientId, then the device id, then "0".
			if (clientId != null) {
				params.put("id", clientId);
			} else if (UrlConfig.getDeviceId() != null) {
				params.put("id", UrlConfig.getDeviceId());
			} else {
				params.put("id", "0");
			}
			params.put("p", "a");
			params.put("v", "4");
			params.put("sv", UrlConfig.getVersionName());
		}
		List<SimpleNameValuePair> headers = new ArrayList<SimpleNameValuePair>();
		for (String key : params.keySet()) {
			headers.add(new SimpleNameValuePair(key, params.get(key)));
		}
		return headers;
	}

	/**
	 * Rotates through 1..addressCount. Example with addressCount 2, starting at -1 and time 1001
	 * ms: 1001 % 2 + 1 gives 2, and the next call gives 3, which wraps to 1. When addressCount is
	 * at most 1, the result is always 1.
	 */
	private int nextIndex() {
		if (addressCount <= 1) {
			addressCount = 1;
			currentIndex = 1;
		}

		if (currentIndex <= 0) {
			currentIndex = (int) ((System.currentTimeMillis() % addressCount) + 1);
		} else {
			currentIndex++;
		}
		if (currentIndex > addressCount) {
			currentIndex = 1;
		}

		return currentIndex;
	}

	private String[] fetchAddresses(String clientId) {
		// A fetch happens only if the list is empty, the timeout is not positive, or more than
		// timeoutSeconds have passed since lastUpdateTime.
		if ((addresses.size() <= 0)
				|| (timeoutSeconds <= 0)
				|| ((System.currentTimeMillis() - lastUpdateTime) > (timeoutSeconds * 1000))) {

			boolean getQuery = false;
			int number = nextIndex();
			int interval = 0;
			// The loop repeats only after an IOException, with each failure moving currentIndex to
			// the next server. Up to number + 2 attempts are made; for example, number 1 gives
			// three. A ReaderException ends the loop at once.
			do {
				try {
					if (baseUrl == null) {
						break;
					}

					// The first 'n' character in baseUrl is replaced by the current server index.
					String address = httpClient.buildUrl(
							(baseUrl == null) ? null : this.baseUrl.replaceFirst("n", String.valueOf(currentIndex)),
							buildParams(clientId));
					LOG.verboseFormat("url:{}", address);
					String result = httpClient.get(address);
					LOG.verboseFormat("result:{}", result);
					parseResult(result);
					getQuery = true;
					lastUpdateTime = System.currentTimeMillis();
					break;
				} catch (IOException ioe) {
					nextIndex();
					LOG.verboseFormat("", ioe);
				} catch (ReaderException re) {
					nextIndex();
					LOG.verboseFormat("", re);
					break;
				}
				LOG.verboseFormat("number:{},current:{}", number, currentIndex);
			} while ((getQuery == false) && (interval++ <= number));

			if (getQuery == false) {
				// one more attempt against the alternative base URL
				try {
					String address = httpClient.buildUrl(UrlConfig.getFrontResourceUrl() + type.name() + "/",
							buildParams(clientId));
					LOG.verboseFormat("url:{}", address);
					String result = httpClient.get(address);
					LOG.verboseFormat("result:{}", result);
					parseResult(result);
					lastUpdateTime = System.currentTimeMillis();
				} catch (IOException ioe) {
					LOG.verboseFormat("", ioe);
				} catch (ReaderException re) {
					LOG.verboseFormat("", re);
				}
			}
			// If both sources failed and the list is still empty, a fixed address is used for the
			// type. lastUpdateTime is not refreshed in this case.
			if (addresses.size() == 0) {
				switch (this.type) {
					case server:
						addresses.add(UrlConfig.getAssetUrl());
						break;
					case download:
						addresses.add(UrlConfig.getHandpetUrl());
						break;
				}
			}
			LOG.debugFormat("{}:{}", type, addresses.size());
		}
		return addresses.toArray(new String[addresses.size()]);
	}

	/**
	 * Expects a root element named body with children n, timeout and repeated address.
	 * addressCount changes only if both n and the address list are valid.
	 */
	private void parseResult(String result) throws ReaderException {
		TokenReader tokenReader = new TokenReader(result);
		if ((tokenReader.isNamed("body")) == false) {
			throw new ReaderException("Can't parser result without body root element");
		}
		int n = 0;
		try {
			// If n is missing or not a number, n stays 0 and timeout is not read; the check below
			// then rejects the reply.
			n = Integer.parseInt(tokenReader.readChildText("n"));
			timeoutSeconds = Integer.parseInt(tokenReader.readChildText("timeout"));
		} catch (Exception ex) {
			// ignore any error
		}
		try {
			addresses.clear();
			if (tokenReader.toFirstChild("address")) {
				do {
					addresses.add(tokenReader.readText());
				} while (tokenReader.toNextSibling("address"));
			}
		} catch (Exception e) {
			throw new ReaderException(e);
		}
		// The reply is rejected here, but the addresses already read remain in the list.
		if ((n <= 0) || (addresses.size() <= 0)) {
			throw new ReaderException("Can't parser result without address element");
		}

		addressCount = n;
	}

	@Override
	public final String[] getStatisticAddresses() {
		LOG.info("getStatisticAddress ing!");
		// fetchAddresses fetches only when the list is empty or its timeout has passed
		this.fetchAddresses(clientId);
		List<String> result = new ArrayList<String>();
		String[] addressesArray = addresses.toArray(new String[addresses.size()]);
		for(String address : addressesArray) {
			// Only entries starting with "http" are kept, each with "stat/" appended directly.
			if(address.startsWith("http")) {
				LOG.verboseFormat("StatisticAddress item :{}stat/", address);
				result.add(address + "stat/");
			}
		}
		// Falls back to the configured stat URL, so at least one entry is always returned.
		if(result.size() <= 0) {
			result.add(UrlConfig.getStatUrl());
		}
		return result.toArray(new String[result.size()]);
	}
}
