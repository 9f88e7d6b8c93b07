/*
 * Stand-in for the statistics SDK's CountCallback (shared.stats.report, not served here): told the
 * outcome of one report GET sent by HttpUtils.get; it only logs it.
 */
package shared.stats.report;

public class CountCallback {

    public final String url;

    public CountCallback(String url) {
        this.url = url;
    }

    public void onSuccess(int status, String body) {
        System.out.println("count " + status + ": " + url);
    }

    public void onFailure(Exception e) {
        System.out.println("count failed: " + url + " (" + e + ")");
    }
}
