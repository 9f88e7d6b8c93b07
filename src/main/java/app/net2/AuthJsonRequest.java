/*
 * A Volley JSON request that sends the stored user's token as a Bearer Authorization header. When
 * the response carries a different Bearer token, it stores that token on the user and saves the
 * user through UserDao, then parses the body as usual.
 */
package app.net2;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthJsonRequest extends JsonObjectRequest{
        public AuthJsonRequest(VolleyRequests requests, int method, String uri, String body,Response.Listener listener, Response.ErrorListener mErrorListener) {
            super(method, uri, body, listener, mErrorListener);
        }

        @Override
        public Map<String, String> getHeaders() {
            // With no user info the header map stays empty, so the request goes out without
            // Authorization.
            Map<String, String>headers = new HashMap<String, String>();
            if (IApplication.instance.getUserInfor() != null) {
                headers.put("Authorization", "Bearer " + IApplication.instance.getUserInfor().getToken());
            }
            return headers;
        }

        @Override
        public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            String auth = response.headers.get("Authorization");
            if (IApplication.instance.getUserInfor() != null) {
                UserInfor usr = IApplication.instance.getUserInfor();
                if (!TextUtils.isEmpty(auth) && auth.contains("Bearer")) {
                    // The token is the second space-separated part, so "Bearer abc" gives "abc".
                    // It is saved only when it differs from the current token, and with no user
                    // info nothing is checked.
                    String token = auth.split(" ")[1];
                    if (!TextUtils.equals(token, usr.getToken())) {
                        usr.setToken(token);
                        UserDao.saveUserInfor(usr);
                    }
                }
            }
            return super.parseNetworkResponse(response);
        }
    }
