package app.json.writer;

import android.util.Base64;
import android.util.JsonWriter;

import j8.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Writes objects as JSON through android.util.JsonWriter, choosing a branch by runtime type.
 * active is always true, so ensureActive never throws here.
 */
public final class JsonValueEncoder implements j8.e_2, g_2 {
    public final JsonWriter jsonWriter;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackWriter fallbackWriter;
    public final boolean ignoreNullValues;
    public final boolean active;

    /**
     * The encoder maps are stored as given, so a caller's later changes affect encoding.
     */
    public JsonValueEncoder(Writer buffer, HashMap objectEncoders, HashMap valueEncoders, FallbackWriter fallbackWriter, boolean ignoreNullValues) {
        this.active = true;
        this.jsonWriter = new JsonWriter(buffer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackWriter = fallbackWriter;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Branch order matters: null, Number, arrays, Collection, Map, object encoders, value
     * encoders, then enums. A registered encoder never sees a Collection or Map, because those
     * branches come first.
     */
    public final JsonValueEncoder writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            int i = 0;
            // byte[] becomes one Base64 string rather than a number array. Flag 2 is NO_WRAP, so
            // no line breaks appear.
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureActive();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                while (i < length) {
                    long value = longs[i];
                    ensureActive();
                    jsonWriter.value(value);
                    i++;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (obj instanceof Number[]) {
                // Boxed elements go back through writeValue, so a null element becomes JSON null.
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                while (i < length) {
                    writeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            // Elements are written in the collection's iteration order, recursing for nested
            // values.
            jsonWriter.beginArray();
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                writeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            jsonWriter.beginObject();
            // Keys must be Strings; any other key type is rethrown as j8.b_2 naming the key and
            // its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    String str = (String) key;
                    Object value = entry.getValue();
                    // With ignoreNullValues, a null value drops the whole entry, name included.
                    // Otherwise it is written as null.
                    if (this.ignoreNullValues) {
                        if (value != null) {
                            ensureActive();
                            jsonWriter.name(str);
                            writeValue(value);
                        }
                    } else {
                        ensureActive();
                        jsonWriter.name(str);
                        if (value == null) {
                            jsonWriter.nullValue();
                        } else {
                            writeValue(value);
                        }
                    }
                } catch (ClassCastException e) {
                    throw new j8.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookup uses the exact class, so a subclass of a registered class does not match.
        j8.d_2 objectEncoder = (j8.d_2) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            // Object encoders write fields only; this method opens and closes the enclosing
            // object.
            jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        j8.f_2 valueEncoder = (j8.f_2) this.valueEncoders.get(obj.getClass());
        // Value encoders write one bare value with no object around it.
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // NumberedEnum constants write their number. Other enums write name(), not toString().
            if (obj instanceof NumberedEnum) {
                int number = ((NumberedEnum) obj).getNumber();
                ensureActive();
                jsonWriter.value(number);
                return this;
            }
            String name = ((Enum) obj).name();
            ensureActive();
            jsonWriter.value(name);
            return this;
        }
        jsonWriter.beginObject();
        this.fallbackWriter.a(obj, this);
        throw null;
    }

    /**
     * Writes a named field. With ignoreNullValues, a null writes neither the name nor a value.
     */
    public final JsonValueEncoder writeField(Object obj, String name) throws IOException {
        boolean ignoreNullValues = this.ignoreNullValues;
        JsonWriter jsonWriter = this.jsonWriter;
        if (ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            ensureActive();
            jsonWriter.name(name);
            writeValue(obj);
            return this;
        }
        ensureActive();
        jsonWriter.name(name);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        writeValue(obj);
        return this;
    }

    @Override // j8.e_2
    public final j8.e_2 c(j8.c_2 field, double d) throws IOException {
        String str = field.a;
        ensureActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(d);
        return this;
    }

    @Override // j8.e_2
    public final j8.e_2 a(j8.c_2 field, boolean value) throws IOException {
        String str = field.a;
        ensureActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // j8.e_2
    public final j8.e_2 b(j8.c_2 field, long value) throws IOException {
        String str = field.a;
        ensureActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // j8.g_2
    public final g_2 f(String str) throws IOException {
        ensureActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override // j8.g_2
    public final g_2 g(boolean value) throws IOException {
        ensureActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override // j8.e_2
    public final j8.e_2 d(j8.c_2 field, int i) throws IOException {
        String str = field.a;
        ensureActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(i);
        return this;
    }

    @Override // j8.e_2
    public final j8.e_2 e(j8.c_2 field, Object obj) throws IOException {
        String str = field.a;
        if (this.ignoreNullValues) {
            if (obj != null) {
                ensureActive();
                this.jsonWriter.name(str);
                writeValue(obj);
            }
        } else {
            ensureActive();
            this.jsonWriter.name(str);
            if (obj == null) {
                this.jsonWriter.nullValue();
            } else {
                writeValue(obj);
            }
        }
        return this;
    }
}
