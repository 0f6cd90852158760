/*
 * Signs a UTF-8 string with an RSA private key given as base64 PKCS#8 text, returning the
 * signature in base64. A flag chooses SHA256WithRSA or SHA1WithRSA through getSignAlgorithm.
 */
package app.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名
 */

public class RsaSigner {
  //密钥算法
  private static final String ALGORITHM = "RSA";

  /**
   * 使用商户私钥生成RSA签名
   *
   * @param content           签名的原文
   * @param privateKeyPem     商户RSA私钥
   * @param useSha256WithRsa2 是否使用SHA256WithRSA
   * @return RSA签名结果
   */
  public static String sign(String content, String privateKeyPem, boolean useSha256WithRsa2) {
    //签名结果转换成base64
    String signBase64;
    // The key text must decode to PKCS#8 bytes; otherwise generatePrivate throws and the method
    // returns null.
    try {
      // 解码得到私钥Key
      PKCS8EncodedKeySpec priPKCS8 =
          new PKCS8EncodedKeySpec(Base64Codec.decode(privateKeyPem));
      KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
      // 实例化私钥
      PrivateKey priKey = keyf.generatePrivate(priPKCS8);
      // 实例化Signature对象
      Signature signature = Signature.getInstance(getSignAlgorithm(useSha256WithRsa2));
      //初始化Signature
      signature.initSign(priKey);
      //更新签名原文
      signature.update(content.getBytes("UTF-8"));
      //执行签名
      byte[] signed = signature.sign();
      //将签名结果转换成base64
      signBase64 = Base64Codec.encode(signed);
      return signBase64;

    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any failure, whether a bad key, a bad algorithm or bad encoding, is only printed, so callers
    // must check for null.
    return null;
  }

  public static String getSignAlgorithm(boolean useSha256WithRsa2) {
    // true gives SHA256WithRSA, false gives SHA1WithRSA.
    return useSha256WithRsa2 ? "SHA256WithRSA" : "SHA1WithRSA";
  }

}
