// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a query parameter of a request.
package com.microsoft.graph.options;

public class QueryOption {
    public final String name;
    public final String value;

    public QueryOption(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
