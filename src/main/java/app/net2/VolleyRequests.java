package app.net2;

import app.file.io.AppUtils;
import app.res.util.JsonUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lb.recordIdentify.IApplication;

import org.json.JSONObject;

public class VolleyRequests {

    //单例模式
    public static VolleyRequests   instance;
    /**
     * Lazily creates the shared instance. The constructor is public, so extra instances with their
     * own queues can still be made.
     */
    public static VolleyRequests getInstance(){
        if (instance == null) {
            synchronized (VolleyRequests.class) {
                if (instance == null) {
                    instance = new VolleyRequests();
                }
            }
        }
        return instance;
    }

    /**
     * 并发队列
     */
    public final RequestQueue requestQueue;

    //读取超时时间
    public int timeoutMs = 30000;



    public VolleyRequests(){
        // IApplication.instance must be set before the first request object is created.
        requestQueue = Volley.newRequestQueue(IApplication.instance);
    }

    /**
     * get 类型请求
     * @param urlMappingUrl URL映射地址
     * @param requestTag 请求标识,用于反注册，以达到取消的目的
     * @param callback 回调监听
     * @param fast 是否使用短超时
     */
    public void sendGetRequest(String urlMappingUrl, String requestTag, VolleyCallback callback, boolean fast){

        // Fresh listeners are stored on the callback for each request, so a callback reused across
        // requests points at the latest one.
        Response.Listener<JSONObject> listener = callback.getListener();
        callback.mErrorListener = new ErrorResponseListener(callback);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlMappingUrl, listener, callback.mErrorListener);

        //为请求对象赋标记,用于反注册
        request.setTag(requestTag);

        //设置超时和重发机制
        //第一个参数超时时间-单位ms] 第二个参数 重发次数  第三个参数 " 备份请求候选的超时乘数 "
        /*单位毫秒*/
        int timeout = 2500;
        // fast uses 2.5 s, otherwise timeoutMs (30 s by default). Zero retries means a timeout
        // fails at once.
        if (!fast) {
            timeout = timeoutMs;
        }
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1.0f));
        //开启请求队列
        requestQueue.add(request);

    }
    /**
     * POST 类型请求
     * @param urlMappingUrl URL映射地址
     * @param params 请求参数
     * @param callback 回调监听
     * @param requestTag 请求标识,用于反注册，以达到取消的目的
     */

    public void sendPostRequest(String urlMappingUrl, Object params, VolleyCallback callback, String requestTag ){

        // params are serialized to JSON as the body. Only the URL is logged: the body can carry a
        // login code or payment data.
        String body = JsonUtil.toJson(params);
        AppUtils.log("URL\u5730\u5740\uff1a" + urlMappingUrl);

        Response.Listener listener = callback.getListener();
        callback.mErrorListener = new ErrorResponseListener(callback);
        // Only POST uses AuthJsonRequest, so only POST sends the token and picks up a refreshed
        // one. It always uses timeoutMs with no retries.
        JsonObjectRequest request = new AuthJsonRequest(this, Request.Method.POST, urlMappingUrl, body, listener, callback.mErrorListener);

        //为请求对象赋标记,用于反注册
        request.setTag(requestTag);

        //设置超时和重发机制
        //第一个参数超时时间-单位ms] 第二个参数 重发次数  第三个参数 “ 备份请求候选的超时乘数 ”
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));

        //开启请求队列
        requestQueue.add(request);

    }

}
