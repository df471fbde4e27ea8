// Stand-in: Facebook SDK GraphRequest.KeyValueSerializer, used only by the dead app/http/FormBuilder.
package com.facebook;

public interface a0_2 {
    void a(String name, String value) throws java.io.IOException;
}
