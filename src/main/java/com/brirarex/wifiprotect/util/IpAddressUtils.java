package com.brirarex.wifiprotect.util;

/** Android's DhcpInfo ints hold the address little-endian (first octet lowest). */
public class IpAddressUtils {
	public static long ipToLong(int ip) {
		return Integer.reverseBytes(ip) & 0xFFFFFFFFL;
	}

	public static int longToIp(long ip) {
		return Integer.reverseBytes((int) ip);
	}
}
