// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: an open upload session.
package com.microsoft.graph.models.extensions;

import java.util.List;

public class UploadSession {
    public String uploadUrl;
    public List<String> nextExpectedRanges;
}
