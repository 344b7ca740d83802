/*
 * Carries a `secondPing` flag that defaults to true and a `DeepLink` that defaults to null.
 */
package com.appsflyer.internal

import com.appsflyer.share.deeplink.DeepLink

data class DdlResponse(val secondPing: Boolean = true, val deepLink: DeepLink? = null)
