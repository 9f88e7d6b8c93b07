package com.lb.recordIdentify.wxapi;

/**
 * WeChat pay callback: WeChat starts this class by name; WXEntryActivity handles the pay result.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
