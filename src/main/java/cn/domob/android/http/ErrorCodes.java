/*
 * Negative error codes from -1 to -6 and their messages, which HttpConnector passes to
 * ResponseListener.onError.
 */
package cn.domob.android.http;

public class ErrorCodes {
	
	public static int ERROR_NETWORK_UNAVAILABLE = -1;
	public static int ERROR_INVALID_URL = -2;
	public static int ERROR_RESPONSE_CODE = -3;
	public static int ERROR_UNKNOWN = -4;
	
	//IOException error
	public static int ERROR_IO = -5;
	/**
	 * Used for connect or read timeouts, kept apart from the general IO code -5.
	 */
	public static int ERROR_TIMEOUT = -6;
	
	public static String NETWORK_UNAVAILABLE_MESSAGE = "the network is not available ！";
	public static String INVALID_URL_MESSAGE = "request url is null or illegal ！";
	public static String RESPONSE_CODE_MESSAGE = "respcode error";
	public static String UNKNOWN_ERROR_MESSAGE = "unknown error ！";

	public static String IO_ERROR_MESSAGE = "io stream error ！";
	public static String TIMEOUT_MESSAGE = "request time or read timeout ！";
}
