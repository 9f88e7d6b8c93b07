/*
 * Builds the server endpoints once, when the class is initialised. baseUrl comes from the
 * api.baseUrl system property or a built-in default, and most endpoints join a path onto it with
 * StringUtils.joinUrl. Because the fields are computed at load time, changing baseUrl later does
 * not update them.
 */
package app.net;

import app.common.text.util.StringUtils;

public class ApiUrls {

    /**
     * Must stay above the endpoint fields, since static initialisers run in textual order;
     * buyVipUrl instead reads its own property.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://api.recorder.example/api/v1/");

    /**
     * 获取验证码
     */
    public static String sendCodeUrl = StringUtils.joinUrl(new StringBuilder(), baseUrl, "send_code");
    /**
     * 登录
     */
    public static String loginUrl = StringUtils.joinUrl(new StringBuilder(), baseUrl, "login");
    /**
     * 绑定手机号
     */
    public static String bindPhoneUrl = StringUtils.joinUrl(new StringBuilder(), baseUrl, "bind_phone");
    /**
     * 查询订单
     */
    public static String findOrderUrl = StringUtils.joinUrl(new StringBuilder(), baseUrl, "find_order");
    /**
     * 获取个人信息
     */
    public static String meUrl = StringUtils.joinUrl(new StringBuilder(), baseUrl, "me");
    /**
     * 获取VIP套餐
     */
    public static String vipListUrl = StringUtils.joinUrl(new StringBuilder(), baseUrl, "get_vip_list");
    /**
     * 购买VIP (v1_5版本)
     */
    public static String buyVipUrl = System.getProperty("api.buyVipUrl", "https://api.recorder.example/api/v1_5/buy_vip");
}
