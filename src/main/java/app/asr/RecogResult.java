/*
 * Turns the JSON of one recognition event into a RecogResult. parse never throws and never returns
 * null.
 */
package app.asr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别事件的参数（JSON）：结果文字、结果类型与错误信息
 */
public class RecogResult {
    public String[] results;
    public String resultType;
    public int error;
    public int subError;
    public String desc;

    public static RecogResult parse(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject object = new JSONObject(json);
            // A missing key leaves error and subError at 0, and desc and resultType as empty
            // strings.
            result.error = object.optInt("error");
            result.subError = object.optInt("sub_error");
            result.desc = object.optString("desc");
            result.resultType = object.optString("result_type");
            // results stays null when results_recognition is absent or not an array.
            JSONArray array = object.optJSONArray("results_recognition");
            if (array != null) {
                result.results = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    result.results[i] = array.getString(i);
                }
            }
        } catch (JSONException e) {
            // If the text itself is not valid JSON, every field keeps its Java default of 0 or
            // null. If it fails later, the fields already set are kept.
            e.printStackTrace();
        }
        return result;
    }
}
