/*
 * Pairs a payment type code with a payment result code; toString prints both, e.g.
 * "PayMessage{payType=1, payResult=0}".
 */
package app.pay2;

public class PayMessage {

    public int payType;
    public int payResult;

    public PayMessage(int payType, int payResult) {
        this.payType = payType;
        this.payResult = payResult;
    }

    @Override
    public String toString() {
        return "PayMessage{" +
                "payType=" + payType +
                ", payResult=" + payResult +
                '}';
    }
}
