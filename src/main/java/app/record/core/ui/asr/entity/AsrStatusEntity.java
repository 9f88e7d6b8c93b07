/*
 * Status message created with fromService false; the caller sets text after construction.
 */
package app.record.core.ui.asr.entity;

public class AsrStatusEntity extends BaiduAsrEntity {
    public String text;

    public AsrStatusEntity(int type) {
        super(false, type);
    }
}
