// Stand-in for AppsFlyer's DeepLink (af-android-sdk): a resolved deep link.
package com.appsflyer.share.deeplink;

public class DeepLink {
}
