/*
 * Base message holding a source flag, a numeric type, a result flag and optional common data;
 * subclasses add their own payload.
 */
package app.record.core.ui.asr.entity;

import com.lb.recordIdentify.bean.common.CommonDataBean;

public class BaiduAsrEntity {
    /**
     * 是否来自 录音 service
     */
    public boolean fromService;
    /**
     * 中间消息的类型
     */
    public int type;
    /**
     * 结果
     */
    public boolean result;

    public CommonDataBean commonData;

    /**
     * With this constructor, result keeps its default value of false.
     */
    public BaiduAsrEntity(boolean fromService, int type) {
        this.fromService = fromService;
        this.type = type;
    }

    @Override
    public String toString() {
        // commonData is not included in this text form.
        return "BaiduASREntity{" +
                "isFromService=" + fromService +
                ", type=" + type +
                ", result=" + result +
                '}';
    }

    public BaiduAsrEntity(boolean fromService, int type, boolean result) {
        this.fromService = fromService;
        this.type = type;
        this.result = result;
    }

}
