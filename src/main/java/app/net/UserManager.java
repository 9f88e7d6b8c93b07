/*
 * Lazily created singleton, using double-checked locking, that fetches the current user's profile.
 * With no logged-in user it does nothing. Otherwise it cancels any pending request tagged user and
 * posts a new one to meUrl, handled by UserInfoCallback.
 */
package app.net;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.bean.request.BaseRequest;

import app.net2.VolleyRequests;

public class UserManager {
    public static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public void fetchUserInfo() {
        if (IApplication.instance.getUserInfor() == null) {
            return;
        }
        VolleyRequests.getInstance().requestQueue.cancelAll("user");
        VolleyRequests.getInstance().sendPostRequest(ApiUrls.meUrl, new BaseRequest(), new UserInfoCallback(this), "user");
    }
}
