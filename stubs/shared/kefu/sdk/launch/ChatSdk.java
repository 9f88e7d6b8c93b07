/*
 * Stand-in for the customer-service chat SDK's entry (shared.kefu.sdk.launch.ChatSdk, not served here).
 * It keeps the chat's options (access id, user); the chat screen is com.service.moor.launch.PermissionActivity,
 * which reads them from the last ChatSdk made.
 */
package shared.kefu.sdk.launch;

import android.app.Activity;
import android.content.Intent;

import shared.kefu.sdk.config.SdkConfig;

public class ChatSdk {

    public static String APPLICATION_ID;

    /** The last one made: the chat screen's options. */
    public static ChatSdk current;

    public final Options options;
    public Activity activity;

    public ChatSdk(Options options, Activity activity) {
        this.options = options;
        this.activity = activity;
        current = this;
    }

    /** The chat screen's result. The stand-in's chat ends with its screen: nothing is handed back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static class Options {
        public String accessId;
        public String userName;
        public String userId;
        public SdkConfig config;
    }
}
