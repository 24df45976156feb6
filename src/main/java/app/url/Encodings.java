package app.url;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset URLs are encoded and decoded with. */
public final class Encodings {
    public static final Charset charset = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
