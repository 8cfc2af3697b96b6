/*
 * Extends JPush's JCommonService and overrides nothing, so its behavior is inherited unchanged.
 */
package com.alveren.sprout.push;

import cn.jpush.android.service.JCommonService;

public class SproutPushService extends JCommonService {
}
