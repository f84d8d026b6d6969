package www.echonet.in.society;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * the text form of device ids and names exchanged with the licence authority: AES-128 in ECB
 * mode with PKCS5 padding, keyed by the first 16 bytes of the seed (zcommon.seedWith16Chars),
 * written as Base64 on one line. The same text always gives the same ciphertext, because the
 * authority finds records by equality on it. decrypt throws on anything that is not such a
 * ciphertext of UTF-8 text; filluid relies on that to skip foreign cells.
 */
public class EncodeDecodeAES {

	public static String encrypt(String seed, String clearText) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key(seed));
		byte[] encrypted = cipher.doFinal(clearText.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(encrypted);
	}

	public static String decrypt(String seed, String encrypted) throws Exception {
		byte[] bytes = Base64.getDecoder().decode(encrypted.trim());
		if (bytes.length == 0 || bytes.length % 16 != 0) {
			throw new IllegalArgumentException("not an AES ciphertext: " + encrypted);
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key(seed));
		byte[] clear = cipher.doFinal(bytes);
		return utf8(clear);
	}

	/** the seed's UTF-8 bytes, cut or padded with zeros to 16 */
	private static SecretKeySpec key(String seed) {
		return new SecretKeySpec(Arrays.copyOf(seed.getBytes(StandardCharsets.UTF_8), 16), "AES");
	}

	/** throws on bytes that are not UTF-8, as a wrong key or foreign text mostly gives */
	private static String utf8(byte[] bytes) throws CharacterCodingException {
		return StandardCharsets.UTF_8.newDecoder()
				.onMalformedInput(CodingErrorAction.REPORT)
				.onUnmappableCharacter(CodingErrorAction.REPORT)
				.decode(ByteBuffer.wrap(bytes)).toString();
	}
}
