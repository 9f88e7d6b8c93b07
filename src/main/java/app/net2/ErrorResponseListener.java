/*
 * Volley error listener that logs the error's text through AppUtils.logError and then passes the
 * error to the VolleyCallback given at construction.
 */
package app.net2;

import app.file.io.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorResponseListener implements Response.ErrorListener {

    public final VolleyCallback callback;

    public ErrorResponseListener(VolleyCallback callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError){
        AppUtils.logError(volleyError.toString());

        callback.onError(volleyError);
    }
}
