package app.net2;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonResponseListener implements Response.Listener<JSONObject> {

    //回调
    public final VolleyCallback callback;

    public JsonResponseListener(VolleyCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonObject){
        // Hands the response to the callback unchanged; it is not logged, as it can carry the
        // user's token.
        callback.onSuccess(jsonObject);
    }
}
