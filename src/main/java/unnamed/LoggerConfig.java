package unnamed;

import com.google.common.flogger.LoggingApi;

/** The log call handed out for a disabled level: it records nothing (Flogger's no-op API). */
public final class LoggerConfig extends LoggingApi.NoOp<LoggerConfig> {
}
