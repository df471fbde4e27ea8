// Stand-in for the Facebook SDK's GraphRequest: only its KeyValueSerializer, which the app's form builder implements.
package com.facebook;

public class GraphRequest {
    public interface KeyValueSerializer {
        void writeString(String key, String value) throws java.io.IOException;
    }
}
