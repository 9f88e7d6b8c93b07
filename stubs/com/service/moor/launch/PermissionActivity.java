/*
 * Stand-in for the customer-service chat SDK's entry screen (com.service.moor.launch.PermissionActivity,
 * not served here). No chat service can be reached on this host: the screen shows the online service
 * title and the user the chat was opened for (ChatSdk.current), and answers RESULT_OK.
 */
package com.service.moor.launch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.kefu.sdk.launch.ChatSdk;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(18);
        layout.addView(title);

        ChatSdk.Options options = ChatSdk.current.options;
        TextView user = new TextView(this);
        user.setText("用户：" + options.userName + "（" + options.userId + "）");
        layout.addView(user);

        setContentView(layout);
        setResult(RESULT_OK);
    }
}
