// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: the client; GraphServiceClient.baseUrl
// (system property "graph.baseUrl") points it at another server, such as a local replacement.
package com.microsoft.graph.requests.extensions;

import com.microsoft.graph.authentication.IAuthenticationProvider;
import com.microsoft.graph.http.BaseRequestBuilder;
import com.microsoft.graph.models.extensions.IGraphServiceClient;

public class GraphServiceClient implements IGraphServiceClient {
    public static String baseUrl = System.getProperty("graph.baseUrl", "https://graph.microsoft.com/v1.0");
    public final IAuthenticationProvider authenticationProvider;

    public GraphServiceClient(IAuthenticationProvider authenticationProvider) {
        this.authenticationProvider = authenticationProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public BaseRequestBuilder me() {
        return new BaseRequestBuilder(this, baseUrl + "/me");
    }

    public static class Builder {
        public IAuthenticationProvider authenticationProvider;

        public Builder authenticationProvider(IAuthenticationProvider provider) {
            this.authenticationProvider = provider;
            return this;
        }

        public IGraphServiceClient buildClient() {
            return new GraphServiceClient(authenticationProvider);
        }
    }
}
