/*
 * Derives a short identifier from an RSA public key stored in the app's SharedPreferences. The
 * constructor also works out a project id from the FirebaseApp options. getInstanceId decodes the
 * stored key, hashes its encoding with SHA-1 and returns 8 bytes of the hash as URL-safe Base64,
 * or returns null when no usable key is stored.
 */
package instanceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import com.google.firebase.FirebaseApp;

public final class AppInstanceIdHelper {
  public static final String[] SCOPES = new String[] { "*", "FCM", "GCM", "" };
  public final SharedPreferences prefs;
  public final String projectId;

  public AppInstanceIdHelper(@NonNull FirebaseApp app) {
    // FirebaseApp's getters check that the app was not deleted.
    prefs = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    // When no project id is set, the application id is used instead. An application id that starts
    // with 1: or 2: and splits into exactly four parts yields its second part, so
    // 1:123:android:abc gives 123. A different part count or an empty second part gives null, and
    // any other application id is kept whole.
    String projectId = app.getOptions().getProjectId();
    if (projectId == null) {
      projectId = app.getOptions().getApplicationId();
      if (projectId.startsWith("1:") || projectId.startsWith("2:")) {
        String[] parts = projectId.split(":");
        if (parts.length != 4) {
          projectId = null;
        } else {
          projectId = parts[1];
          if (projectId.isEmpty()) {
            projectId = null;
          }
        }
      }
    }
    this.projectId = projectId;
  }

  @Nullable
  public final String getInstanceId() {
    synchronized (prefs) {
      String pubString = prefs.getString("|S||P|", null);
      if (null == pubString) {
        return null;
      } else {
        Key pub = null;
        try {
          // A string that is not valid Base64, or not an X.509-encoded RSA key, leaves pub null,
          // so the method returns null instead of throwing.
          byte[] pubData = Base64.decode(pubString, Base64.URL_SAFE);
          pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pubData));
        } catch (IllegalArgumentException ignore) {
          ignore.toString();
        } catch (InvalidKeySpecException ignore) {
          ignore.toString();
        } catch (NoSuchAlgorithmException e) {
          e.toString();
        }
        if (null == pub) return null;
        byte[] sanitizedPublicKey = pub.getEncoded();
        try {
          byte[] signature = MessageDigest.getInstance("SHA1").digest(sanitizedPublicKey);
          // Replace the high nibble of the first byte with 0x7.
          signature[0] = (byte) ((0xFF & (0x70 + (signature[0] & 0x0f))));
          // SHA-1 produces 20 bytes, and only the first 8 are encoded, which gives 11 characters
          // without padding. For example, a first byte of 0xA3 becomes 0x73.
          return Base64.encodeToString(signature, 0, 8, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException ignored) {
          return null;
        }
      }
    }
  }
}
