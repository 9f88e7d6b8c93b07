/*
 * Wraps a numeric payment type with an optional extra string, which stays null when the
 * one-argument constructor is used.
 */
package app.pay2;

public class PayType {
    /**
     * Numbered codes 1 to 5; these statics are not final.
     */
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    public static int TYPE_FOUR = 4;
    public static int TYPE_FIVE = 5;

    public String payExtra;
    public int type;

    public PayType(int type) {
        this.type = type;
    }

    public PayType(int type, String payExtra) {
        this.type = type;
        this.payExtra = payExtra;
    }
}
