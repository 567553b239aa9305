/*
 * A lazily created single instance that sends a POST with no body to a URL and returns the whole
 * response as a string. The stream and the connection are closed whether reading succeeds or
 * throws.
 */
package Class;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {

    private static HTTPPost instanse;

    public static HTTPPost instanse() {
        if (instanse == null) {
            instanse = new HTTPPost();
        }
        return instanse;
    }

    // Posts to url and returns the response body; a failure throws.
    public String HttpByPost(String url) throws IOException {
        HttpConnection con = (HttpConnection) Connector.open(url);
        InputStream in = null;
        try {
            con.setRequestMethod(HttpConnection.POST);
            in = con.openInputStream();
            StringBuffer sb = new StringBuffer();
            int ch;
            while ((ch = in.read()) != -1) {
                // Each byte is cast straight to one char, with no charset decoding.
                sb.append((char) ch);
            }
            return sb.toString();
        } finally {
            // in is still null if opening the stream threw, so only an opened stream is closed;
            // the connection is closed in every case.
            if (in != null) {
                in.close();
            }
            con.close();
        }
    }
}
