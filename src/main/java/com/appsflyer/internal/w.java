/*
 * Throws NullPointerException for a null string, otherwise returns a new empty StringBuilder that
 * does not contain the string's text.
 */
package com.appsflyer.internal;

import java.util.Objects;

public abstract class w {
    public static StringBuilder a(String str) {
        Objects.requireNonNull(str);
        return new StringBuilder();
    }
}
