// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: one page of a listing.
package com.microsoft.graph.http;

import java.util.List;

public interface IBaseCollectionPage<T, B> {
    List<T> getCurrentPage();

    /** The builder of the next page, or null on the last page. */
    B getNextPage();
}
