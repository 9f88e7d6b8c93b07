/*
 * Sends an audio file from the app's audio folder to a WeChat chat as a music message. The file is
 * wrapped in a FileProvider content URI and WeChat is granted read access to it, then the message
 * is sent through the IWXAPI created in onCreate, so testHc depends on onCreate having run.
 */
package com.lb.recordIdentify.app.test;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.audio.player.AudioFileUtils;

import com.lb.rIMj4.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class TestActivity extends AppCompatActivity {

    public IWXAPI wxApi;
    public int scene=SendMessageToWX.Req.WXSceneSession;
    /**
     * Returns null when the file is null or does not exist; otherwise returns the content URI
     * string after granting the WeChat package read permission on it.
     */
    public String getFileUri(Context context, File file){

        String uriString=null;

        if(file!=null&&file.exists()){
            Uri uri= FileProvider.getUriForFile(context,"com.lb.recordIdentify.fileprovider",file);
            context.grantUriPermission("com.tencent.mm",uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriString=uri.toString();
        }

        return uriString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        wxApi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void testHc(View view) {

        WXMusicObject music=new WXMusicObject();
        // The same content URI is used for both the data URL and the page URL; it is null when the
        // file is missing.
        music.musicDataUrl =getFileUri(this,new File(AudioFileUtils.getAudioDir(),"wavToM4a(1).m4a"));
        music.musicUrl =music.musicDataUrl;

        WXMediaMessage message=new WXMediaMessage();
        message.mediaObject=music;
        message.title="Music Title";
        message.description="Music Album";

        SendMessageToWX.Req req=new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, gives each request its own transaction
        // id.
        req.transaction="" + System.currentTimeMillis();
        req.message=message;
        req.scene=scene;

        wxApi.sendReq(req);
    }

}
