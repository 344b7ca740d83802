// Stand-in for AppsFlyer's ExceptionManager (af-android-sdk): the listener told of configuration changes.
package com.appsflyer.exception_manager;

public class ExceptionManager {
    public interface ConfigurationChangedListener {
    }
}
