/*
 * Base for request callbacks, where subclasses supply onError and onSuccess. getListener builds
 * and stores a fresh JsonResponseListener on each call, and VolleyRequests sets mErrorListener, so
 * reusing a callback overwrites both fields with the latest request's.
 */
package app.net2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 请求回调
 */
public abstract class VolleyCallback {

    public Response.ErrorListener mErrorListener;
    public Response.Listener<JSONObject> mListener;

    /**
     * 请求出错回调[必须实现]
     */
    public abstract void onError(VolleyError error);

    /**
     * 请求成功回调[必须实现]
     */
    public abstract void onSuccess(JSONObject jsonObject);

    public Response.Listener<JSONObject> getListener(){
        mListener = new JsonResponseListener(this);
        return mListener;
    }

}
