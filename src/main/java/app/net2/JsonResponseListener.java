package app.net2;

import app.file.io.AppUtils;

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
        //回调输出
        AppUtils.log("Volley", jsonObject.toString());
        // Logs the full response, then hands it to the callback unchanged.
        callback.onSuccess(jsonObject);
    }
}
