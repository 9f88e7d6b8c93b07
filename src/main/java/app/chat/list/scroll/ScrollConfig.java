package app.chat.list.scroll;

/**
 * 翻页时速度的设置
 */

public class ScrollConfig {
    /**
     * 控制翻页的速度，数值越大速度越小
     */
    public static float millisPerInch = 60f;

    /**
     * 控制翻页的最大时间
     */
    public static int maxDuration = 1000;
}
