/*
 * Holds a mutable static Gson slot that stays null until something assigns it.
 */
package app.json;

import com.google.gson.Gson;

public class GsonHolder {
    public static Gson gson;
}
