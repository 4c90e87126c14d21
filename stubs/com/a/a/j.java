// Stand-in for the shrunk Gson codec com.a.a.j (com.google.gson.Gson): a(json, Class)
// is fromJson, a(object) is toJson; parse errors come out as com.a.a.ae.
package com.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class j {
    private final Gson gson = new Gson();

    public Object a(String json, Class<?> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new ae(e);
        }
    }

    public String a(Object object) {
        return gson.toJson(object);
    }
}
