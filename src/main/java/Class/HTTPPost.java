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
        try {
            con.setRequestMethod(HttpConnection.POST);
            InputStream in = con.openInputStream();
            StringBuffer sb = new StringBuffer();
            int ch;
            while ((ch = in.read()) != -1) {
                sb.append((char) ch);
            }
            in.close();
            return sb.toString();
        } finally {
            con.close();
        }
    }
}
