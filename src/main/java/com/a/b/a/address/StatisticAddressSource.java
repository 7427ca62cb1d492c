/*
 * Supplies statistics server addresses; FrontServiceProvider implements it.
 */
package com.a.b.a.address;

public interface StatisticAddressSource {

	public String[] getStatisticAddresses();

}
