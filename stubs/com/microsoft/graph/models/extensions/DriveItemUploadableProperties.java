// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: the properties sent to open an upload session.
package com.microsoft.graph.models.extensions;

public class DriveItemUploadableProperties {
    public String description;
}
