/*
 * Memberless marker annotation with default CLASS retention, so reflection cannot see it at
 * runtime.
 */
package com.misarel.webview.utils;

import java.lang.annotation.Documented;

@Documented
public @interface JavaScriptInterface {}
