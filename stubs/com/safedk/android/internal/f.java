// Stand-in for the SafeDK runtime (no registry serves it; its remote switches, brand-safety analysis and reporting are not rebuilt): a response stream that knows its connection.
package com.safedk.android.internal;

import com.safedk.android.utils.Logger;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f extends FilterInputStream {
    private HttpURLConnection connection;

    public f(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Closes the stream, as its connection is being disconnected.
     */
    public void a() {
        try {
            close();
        } catch (IOException e) {
            Logger.d("SafeDKNetwork", "closing the stream of " + connection + ": " + e.getMessage());
        }
    }
}
