/*
 * Wraps one HttpConnector so a request can run either on a pool thread through run, which discards
 * the response, or directly through getResponse.
 */
package cn.domob.android.http;

class RequestTask implements Runnable {

	private final HttpConnector connector;

    public RequestTask(RequestInfo requestInfo) {
    	 this.connector = new HttpConnector(requestInfo);
    }

	@Override
	public void run() {
		getResponse();
	}
	
	public HttpResponse getResponse() {
		if (connector != null) {
			return connector.execute();
		} else {
			return null;
		}
	}
}
