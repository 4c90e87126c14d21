/*
 * Callbacks for request outcomes, called on the thread that runs the request.
 */
package cn.domob.android.http;

public interface ResponseListener {
	
	public void onSuccess(HttpResponse response);
	
	public void onError(int errorCode, String msg);
}
