/*
 * Splits text into chunks and translates them one at a time through an HTTP GET translation API,
 * reporting progress to a TranslateListener. translate stores the languages, TTS flag and listener
 * on the shared instance and gives a SplitTask to the pool registered under singlePoolNameKey.
 * That task fills pendingQueue and calls translateNext, and each successful reply sends the next
 * chunk until the queue is empty. The listener field also acts as a stop signal: release clears
 * it, and the chain's steps stop once it is null.
 */
package app.translate;

import android.util.Log;

import app.file.io.Md5Util;
import app.net2.VolleyRequests;
import app.thread.ThreadPoolRegistry;
import app.thread.ThreadPoolWrapper;
import app.translate.listener.TranslateListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class TranslateManager {
    /**
     * Shared instance, created on the first getInstance call under a class lock.
     */
    public static TranslateManager mInstance;

    public String APP_ID = "";
    public String SECRET_KEY = "";
    public TranslateListener listener;
    /**
     * Chunks still to send, in order; filled by splitText and taken from the front by
     * translateNext.
     */
    public LinkedList<String> pendingQueue = new LinkedList<>();
    public String from, to;
    public boolean ttsEnabled;


    public static TranslateManager getInstance() {
        if (mInstance == null) {
            synchronized (TranslateManager.class) {
                if (mInstance == null) {
                    mInstance = new TranslateManager();
                }
            }
        }
        return mInstance;
    }

    public void translate(String src, String from, String to, boolean ttsEnabled, TranslateListener listener) {
        pendingQueue.clear();

        this.listener = listener;
        this.from = from;
        this.to = to;
        this.ttsEnabled = ttsEnabled;

        ThreadPoolWrapper singlePool = ThreadPoolRegistry.getPool(ThreadPoolRegistry.singlePoolNameKey);
        singlePool.execute(new SplitTask(this, src));
    }

    /**
     * 按逗号把长文本切成不超过500字符的片段
     */
    public final void splitText(String sourceText, List<String> out) {
        int endIdx = 0;
        // Each pass cuts at most 500 characters. It looks in the first 499 for the last full-width
        // comma, then for an ASCII comma, and cuts just after it, so the comma stays in the chunk.
        // A comma at position 0, or no comma at all, cuts at 500. For example, 1200 characters
        // with no commas give chunks of 500, 500 and 200. The remainder of at most 500 characters,
        // even an empty one, is always added last.
        while (sourceText.length() > 500) {
            if (sourceText.length() > 499) {
                endIdx = 499;
            } else {
                endIdx = sourceText.length();
            }
            String tmp = sourceText.substring(0, endIdx);
            int index = tmp.lastIndexOf('，');
            if (index <= 0) {
                index = tmp.lastIndexOf(',');
            }
            if (index <= 0) {
                index = Math.min(sourceText.length(), 499);
            }

            index += 1;
            tmp = sourceText.substring(0, index);
            out.add(tmp);
            sourceText = sourceText.substring(index);
        }
        out.add(sourceText);
    }

    public void release() {
        ThreadPoolWrapper threadPool = ThreadPoolRegistry.getPool(ThreadPoolRegistry.singlePoolNameKey);
        ThreadPoolExecutor mThreadPoolExecutor = threadPool.mPool;
        if (mThreadPoolExecutor != null && (!mThreadPoolExecutor.isShutdown() || mThreadPoolExecutor.isTerminating())) {
            threadPool.mPool.shutdownNow();
        }
        listener = null;
    }

    public static void translateNext(TranslateManager manager) {
        if (manager.listener == null) {
            return;
        }
        // splitText always adds at least one chunk, so the call right after a split finds the
        // queue non-empty; later calls come only when the handler sees it non-empty.
        String src = manager.pendingQueue.removeFirst();
        String from = manager.from;
        String to = manager.to;
        boolean ttsEnabled = manager.ttsEnabled;

        String url;

        Map<String, String> params = new HashMap<>();
        params.put("q", src);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", manager.APP_ID);
        // The salt is the current time in milliseconds, and the sign is the MD5 of app id, query,
        // salt and secret key joined in that order.
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);
        String signSource = manager.APP_ID + src + salt + manager.SECRET_KEY;
        params.put("sign", Md5Util.md5(signSource));
        if (ttsEnabled) {
            params.put("tts", "1");
        } else {
            params.put("tts", "0");
        }
        // The translate.url system property can override the endpoint. Parameters follow HashMap
        // iteration order, values are URL-encoded as UTF-8, and null values such as an unset
        // language are skipped.
        url = System.getProperty("translate.url", "https://fanyi-api.baidu.com/api/trans/vip/translate");
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        // append字符串
        Set<String> keys = params.keySet();
        boolean isFirst = true;
        for (String key : keys) {
            String val = params.get(key);
            if (val == null) {
                continue;
            }
            if (!isFirst) {
                sb.append('&');
            }
            sb.append(key);
            sb.append('=');
            try {
                val = URLEncoder.encode(val, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append(val);
            isFirst = false;
        }

        url = sb.toString();

        Log.d("tranfer", "tranferNext: --" + url);

        // The handler holds the manager, so the reply continues with the same queue and settings.
        VolleyRequests.getInstance().sendGetRequest(url, "tranfer", new TranslateResponseHandler(manager), false);
    }
}
