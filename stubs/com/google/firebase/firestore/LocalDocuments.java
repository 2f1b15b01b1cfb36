// Stands for the Firestore backend: a small working replacement that keeps every document of this
// process in memory (shared by all FirebaseFirestore instances) and answers reads from what was written.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LocalDocuments {
    static final Gson GSON = new Gson();
    /** Document path ("a/b" or "a/b/c/d") to its fields. */
    private static final Map<String, Map<String, Object>> DOCUMENTS = new TreeMap<>();

    private LocalDocuments() {}

    static synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = DOCUMENTS.get(path);
        return fields == null ? null : copyMap(fields);
    }

    /** The documents directly inside the collection, ordered by id as Firestore orders them. */
    static synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : DOCUMENTS.entrySet()) {
            String rest = entry.getKey().startsWith(prefix) ? entry.getKey().substring(prefix.length()) : null;
            if (rest != null && !rest.contains("/")) {
                documents.add(new DocumentSnapshot(rest, copyMap(entry.getValue())));
            }
        }
        return documents;
    }

    static synchronized void write(String path, Map<String, Object> values, boolean merge) {
        Map<String, Object> old = DOCUMENTS.get(path);
        Map<String, Object> fields = merge && old != null ? old : new LinkedHashMap<>();
        mergeInto(fields, values);
        DOCUMENTS.put(path, fields);
    }

    /** Keys are field paths ("a.b" reaches into map a); a missing document is an error, as in Firestore. */
    static synchronized boolean update(String path, Map<String, Object> values) {
        Map<String, Object> fields = DOCUMENTS.get(path);
        if (fields == null) return false;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String[] parts = entry.getKey().split("\\.");
            Map<String, Object> parent = fields;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = parent.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(parts[i], child);
                }
                parent = asMap(child);
            }
            String last = parts[parts.length - 1];
            parent.put(last, resolve(parent.get(last), entry.getValue()));
        }
        return true;
    }

    private static void mergeInto(Map<String, Object> fields, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object old = fields.get(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                Map<String, Object> target = old instanceof Map ? asMap(old) : new LinkedHashMap<>();
                mergeInto(target, asMap(value));
                fields.put(entry.getKey(), target);
            } else {
                fields.put(entry.getKey(), resolve(old, value));
            }
        }
    }

    /** Applies FieldValue.increment to the stored number (a missing or non-number field starts from 0). */
    private static Object resolve(Object old, Object value) {
        if (!(value instanceof FieldValue)) return value;
        Number operand = ((FieldValue) value).operand;
        if (!(old instanceof Number)) return operand;
        if (old instanceof Double || operand instanceof Double) {
            return ((Number) old).doubleValue() + operand.doubleValue();
        }
        return ((Number) old).longValue() + operand.longValue();
    }

    /** Turns what the app hands to set()/update() into stored values: numbers as Long/Double, objects as maps. */
    static Map<String, Object> toFields(Object data) {
        Object value = toValue(data);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a custom object");
        return asMap(value);
    }

    private static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof FieldValue
                || value instanceof Date || value instanceof com.google.firebase.Timestamp) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(toValue(item));
            return list;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) list.add(fromJson(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsString();
        boolean whole = number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0;
        return whole ? (Object) primitive.getAsLong() : (Object) primitive.getAsDouble();
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) copy.put(entry.getKey(), copyValue(entry.getValue()));
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Map) return copyMap(asMap(value));
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copyValue(item));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }
}
