package com.lb.recordIdentify.bean.request;

/**
 * Body of a POST to the app's server, sent as JSON by VolleyRequests.sendPostRequest. It carries no
 * fields of its own: the user's token goes in the Authorization header (AuthJsonRequest).
 */
public class BaseRequest {
}
