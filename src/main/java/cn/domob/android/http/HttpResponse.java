/*
 * Result of one request: status, raw bytes and UTF-8 text are set only for a 200 to 304 reply,
 * while HttpConnector.execute sets the tag and error message on every response.
 */
package cn.domob.android.http;

public class HttpResponse {
	
	public int statusCode;
	private byte[] data;
	private String text;
	private String errorMessage;
	private String tag;
	
	public void setData(byte[] data){
		this.data = data;
	}
	
	public void setErrorMessage(String errorMessage){
		this.errorMessage = errorMessage;
	}
	
	public void setTag(String tag){
		this.tag = tag;
	}

    public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
