// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a file or folder of a drive, as JSON fields.
package com.microsoft.graph.models.extensions;

import com.google.gson.JsonObject;

public class DriveItem {
    public String id;
    public String name;
    public String description;
    public Long size;
    public JsonObject file;
    public JsonObject folder;
    public JsonObject deleted;
    public JsonObject listItem;
    public transient JsonObject rawObject;

    public JsonObject getRawObject() {
        return rawObject;
    }
}
