/*
 * Rebuilds a URL into an ASCII-safe form: the host is decoded and converted to ASCII with IDN, the
 * path is decoded and re-encoded through java.net.URI, and the query and fragment are
 * percent-encoded one code point at a time. The constructor stores the URL and copies its query
 * into a builder. normalize then reads both fields and replaces url with the rebuilt URL. On any
 * parse or encoding failure, normalize returns url unchanged.
 */
package app.url;

import java.io.UnsupportedEncodingException;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.jsoup.internal.StringUtil;

public final class UrlNormalizer {
    public URL url;
    public StringBuilder query;

    /**
     * Walks by code point, so a surrogate pair is encoded as one character. A space becomes '+' or
     * "%20" depending on the flag, so "a b" gives "a+b" with true. Code points above 127 go
     * through URLEncoder with Encodings.charset. All other ASCII, including '&', '=' and '%', is
     * appended as is.
     */
    public static void appendEncoded(String text, boolean sopace2plus, StringBuilder sb) throws UnsupportedEncodingException {
        for (int offset = 0; offset < text.length(); ) {
            final int unicodeInt = text.codePointAt(offset);
            if (unicodeInt == ' ') {
                sb.append(sopace2plus ? '+' : "%20");
            } else if (unicodeInt > 127) {
                final String enCode = new String(Character.toChars(unicodeInt));
                sb.append(URLEncoder.encode(enCode, Encodings.charset.name()));
            } else {
                sb.append((char) unicodeInt);
            }
            offset += Character.charCount(unicodeInt);
        }
    }

    public static String decode(String url) {
        try {
            // URLDecoder also turns '+' into a space, so a '+' in the host or path comes back as a
            // space before re-encoding.
            return URLDecoder.decode(url, Encodings.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public final URL normalize() {
        try {
            // host and path are decoded first so the URI encodes them only once
            URI schemeSpecific = new URI(url.getProtocol(), url.getUserInfo(), IDN.toASCII(decode(url.getHost())), url.getPort(), decode(url.getPath()), null, null);
            String path = schemeSpecific.toASCIIString();

            // The builder is used only when there is a query or fragment. Otherwise the URI string
            // is used directly.
            if (query != null || url.getRef() != null) {
                StringBuilder sb = StringUtil.borrowBuilder();
                sb.append(path);
                if (query != null) {
                    sb.append('?');
                    // The query uses '+' for spaces and the fragment uses "%20". The query is null
                    // exactly when the constructor saw no query, so '?' is left out then.
                    appendEncoded(query.toString(), true, sb);
                }
                if (url.getRef() != null) {
                    sb.append('#');
                    appendEncoded(url.getRef(), false, sb);
                }
                path = StringUtil.releaseBuilder(sb);
            }
            return url = new URL(path);
        } catch (MalformedURLException | URISyntaxException | UnsupportedEncodingException | IllegalArgumentException e) {
            // couldn't clean url, return original
            return url;
        }
    }

    public UrlNormalizer(URL url) {
        this.url = url;

        if (this.url.getQuery() != null)
            query = StringUtil.borrowBuilder().append(this.url.getQuery());
    }
}
