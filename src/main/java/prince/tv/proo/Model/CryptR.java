package prince.tv.proo.Model;

import android.content.SharedPreferences;

/**
 * The panel protocol's symmetric transform: each character is XORed with the key stored under
 * "kXeXy", so the same call encodes a request and decodes its reply.
 */
public class CryptR {
    String key;

    public CryptR(SharedPreferences sharedPreferences) {
        key = sharedPreferences.getString("kXeXy", "");
    }

    public String encryptDecrypt(String input) {
        if (key.isEmpty()) {
            return input;
        }
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            output.append((char) (input.charAt(i) ^ key.charAt(i % key.length())));
        }
        return output.toString();
    }
}
