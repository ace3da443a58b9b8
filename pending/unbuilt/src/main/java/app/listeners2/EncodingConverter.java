/*
 * Shared instances, told apart by an integer type, answer several callback interfaces. The JSON
 * read parses a filename and Base64 contents object for type 8 and hands every other type to
 * f8.a_2.a. apply has three branches: type 5 rethrows a database-open timeout, type 6 joins every
 * blob from a cursor into one array, and any other type encodes an e8.v_2 through i8.a_2.b.g as
 * UTF-8 bytes. The exception and result callbacks b, d and f have empty bodies.
 */
package app.listeners2;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

// One class serving several callback interfaces; type selects the behaviour where it differs.
public final class EncodingConverter implements n5.a_2.d_2, w5.f_2, u3.h_2, c4.k_2.a_2,
        v8.a_2.a_3, f8.a_2.a_3, u3.e_2 {

    public static final EncodingConverter TYPE_0 = new EncodingConverter(0);
    public static final EncodingConverter TYPE_1 = new EncodingConverter(1);
    public static final EncodingConverter TYPE_2 = new EncodingConverter(2);
    public static final EncodingConverter TYPE_4 = new EncodingConverter(4);
    public static final EncodingConverter TYPE_5 = new EncodingConverter(5);
    public static final EncodingConverter TYPE_6 = new EncodingConverter(6);
    public static final EncodingConverter TYPE_7 = new EncodingConverter(7);
    public static final EncodingConverter TYPE_8 = new EncodingConverter(8);
    public static final EncodingConverter TYPE_9 = new EncodingConverter(9);
    public static final EncodingConverter TYPE_10 = new EncodingConverter(10);

    /**
     * a reads only 8, and apply reads 5 and 6; every other value takes each method's default
     * branch.
     */
    public final int type;

    public EncodingConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        switch (type) {
            case 8:
                r8.d_2 encoder = f8.a_2.a;
                e8.e_2.a_2 builder = new e8.e_2.a_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    Objects.requireNonNull(key);
                    // filename goes to builder.c and contents, decoded from Base64, to builder.b;
                    // any other key has its value skipped.
                    if (!key.equals("filename")) {
                        if (!key.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            builder.b(Base64.decode(jsonReader.nextString(), 2));
                        }
                    } else {
                        builder.c(jsonReader.nextString());
                    }
                }
                jsonReader.endObject();
                return builder.a();
            // Every type but 8, including the 0, 1, 2 and 4 of the shared instances, parses
            // through f8.a_2.a instead.
            default: return f8.a_2.a(jsonReader);
        }
    }

    @Override
    public final Object apply(Object t) {
        switch (type) {
            case 5: {
                Throwable cause = (Throwable) t;
                u3.b_2 encoding = c4.k_2.k;
                // Never returns normally; the cause passed in is kept on the thrown exception.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 6: {
                Cursor cursor = (Cursor) t;
                u3.b_2 encoding = c4.k_2.k;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // Reads column 0 from the cursor's current position to the end. The total size is
                // unknown until every row is read, so blobs are first collected and summed.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                // Second pass copies each blob in row order at a running offset: blobs of 3 and 5
                // bytes give an 8-byte array, the second starting at index 3. A cursor with no
                // rows left yields an empty array.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            default: {
                e8.v_2 input = (e8.v_2) t;
                // The string returned by i8.a_2.b.g is encoded as UTF-8 whatever the platform
                // default charset is.
                return i8.a_2.b.g(input).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public final void b(Exception exc) {
    }

    @Override
    public final void d(Exception exc) {
    }

    @Override
    public final void f(v8.b_2 result) {
    }
}
