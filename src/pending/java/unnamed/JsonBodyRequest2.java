/*
 * Request base class that carries a JSON string body and a response listener. getBody encodes the
 * body as UTF-8 bytes and returns null when there is no body, or when the encoding is unsupported
 * after logging it. The content type always declares JSON in UTF-8. deliverResponse reads the
 * listener under a private lock, calls it outside that lock, and skips delivery when the listener
 * is null.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public abstract class JsonBodyRequest2
extends BaseRequest {
    public final Object lock;
    public final ResponseCallback mListener;
    public final String body;

    public JsonBodyRequest2(int method, String url, String body, ResponseCallback listener, ErrorCallback errorListener) {
        super(method, url, errorListener);
        this.lock = new Object();
        this.mListener = listener;
        this.body = body;
    }

    @Override
    public final void deliverResponse(Object response) {
        ResponseCallback listener;
        synchronized (this.lock) {
            listener = this.mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        if (this.body != null) {
            try {
                byte[] bytes = this.body.getBytes("utf-8");
                return bytes;
            }
            catch (UnsupportedEncodingException e) {
                Log.wtf("Volley", LogMessages.build("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, "utf-8"));
                return null;
            }
        }
        return null;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
