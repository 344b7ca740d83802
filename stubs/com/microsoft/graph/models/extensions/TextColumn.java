// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: the settings of a text column.
package com.microsoft.graph.models.extensions;

public class TextColumn {
}
