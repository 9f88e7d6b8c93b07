package com.lb.recordIdentify.bean.dialog;

/**
 * A row of the language list: a language (type LanguageAdapter.COMMON, with flag, name and
 * translation code) or a group title (type LanguageAdapter.TITLE, with its letter zm).
 */
public class LanguageBean {
    public int imgId;
    public String name;
    public int type;
    public String typeName;
    public String zm;

    public LanguageBean(int imgId, String name, int type, String typeName) {
        this.imgId = imgId;
        this.name = name;
        this.type = type;
        this.typeName = typeName;
    }

    public LanguageBean(int type, String zm) {
        this.type = type;
        this.zm = zm;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }

    public int getType() {
        return type;
    }

    public String getZm() {
        return zm;
    }
}
