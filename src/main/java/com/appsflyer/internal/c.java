/*
 * Declares no members, so any behaviour comes from the
 * ExceptionManager.ConfigurationChangedListener interface itself.
 */
package com.appsflyer.internal;

import com.appsflyer.exception_manager.ExceptionManager;

public final class c implements ExceptionManager.ConfigurationChangedListener {
}
