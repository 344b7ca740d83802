// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: what a chunked upload reports to.
package com.microsoft.graph.concurrency;

import com.microsoft.graph.core.ClientException;

public interface IProgressCallback<T> {
    void progress(long current, long max);

    void success(T result);

    void failure(ClientException ex);
}
