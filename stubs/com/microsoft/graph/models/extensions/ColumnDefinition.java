// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a column of a drive's list.
package com.microsoft.graph.models.extensions;

public class ColumnDefinition {
    public String name;
    public String displayName;
    public TextColumn text;
}
