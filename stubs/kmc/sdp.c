/*
 * Stand-in for the maker's SDP data-protection library (libSDP.so), which no registry serves.
 * It holds the other natives of com.hs.lego.core.sdk.base.dataprotect.KmcManager, done with
 * OpenSSL and the root key that libKMC.so (kmc.c) keeps:
 * - sdpEncrypt/sdpDecrypt: AES-256-GCM under the root key, the domain bound as additional data;
 *   the cipher is the 12-byte IV, the encrypted text and the 16-byte tag, and sdpGetCipherDataLen
 *   gives its exact length. sdpDecrypt sets the Integer it is given to the plain text's length.
 * - sdpProtectPwd/sdpVerifyPwd: PBKDF2-HMAC-SHA256 with 10000 rounds; the cipher is the 16-byte
 *   salt and the 32-byte hash, the length that sdpGetPwdCipherLen gives.
 * - dhGenPublicKey: publicKey = g^privateKey mod p, with p and g as hex text (as sdp.xml holds
 *   them), the private and public keys as big-endian bytes, the public key filling its array.
 * Each call returns 0 on success and -1 on failure.
 */
#include <jni.h>
#include <stdlib.h>
#include <openssl/bn.h>
#include <openssl/crypto.h>
#include <openssl/evp.h>
#include <openssl/rand.h>

#define FN(name) JNICALL Java_com_hs_lego_core_sdk_base_dataprotect_KmcManager_##name
#define IV_LEN 12
#define TAG_LEN 16
#define SALT_LEN 16
#define HASH_LEN 32
#define ROUNDS 10000

extern const unsigned char *kmc_root_key(void);

/* A copy of the first len bytes of a Java array (one byte more, zeroed), or NULL if it is shorter. */
static unsigned char *take(JNIEnv *env, jbyteArray array, jlong len)
{
    unsigned char *buf;
    if (array == NULL || len < 0 || len > (*env)->GetArrayLength(env, array)) {
        return NULL;
    }
    buf = calloc(len + 1, 1);
    if (buf != NULL) {
        (*env)->GetByteArrayRegion(env, array, 0, (jsize) len, (jbyte *) buf);
    }
    return buf;
}

static int fits(JNIEnv *env, jbyteArray array, jlong len)
{
    return array != NULL && len >= 0 && len <= (*env)->GetArrayLength(env, array);
}

static void drop(unsigned char *buf, jlong len)
{
    if (buf != NULL) {
        OPENSSL_cleanse(buf, len);
        free(buf);
    }
}

/* AES-256-GCM of len bytes from in to out; the tag is written when encrypting, checked otherwise. */
static int gcm(int enc, jlong domain, const unsigned char *iv, const unsigned char *in, int len,
    unsigned char *out, unsigned char *tag)
{
    const unsigned char *key = kmc_root_key();
    unsigned char aad[8];
    int i, n, ok;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    for (i = 0; i < 8; i++) {
        aad[i] = (unsigned char) ((unsigned long long) domain >> (8 * i));
    }
    ok = key != NULL && ctx != NULL && EVP_CipherInit_ex(ctx, EVP_aes_256_gcm(), NULL, key, iv, enc)
        && EVP_CipherUpdate(ctx, NULL, &n, aad, sizeof aad) && EVP_CipherUpdate(ctx, out, &n, in, len)
        && (enc || EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_SET_TAG, TAG_LEN, tag))
        && EVP_CipherFinal_ex(ctx, out + n, &n)
        && (!enc || EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_GET_TAG, TAG_LEN, tag));
    EVP_CIPHER_CTX_free(ctx);
    return ok;
}

JNIEXPORT jlong FN(sdpGetCipherDataLen)(JNIEnv *env, jobject self, jlong plainLen)
{
    return plainLen < 0 ? -1 : plainLen + IV_LEN + TAG_LEN;
}

JNIEXPORT jlong FN(sdpEncrypt)(JNIEnv *env, jobject self, jlong domain, jbyteArray plain, jlong plainLen,
    jbyteArray cipher, jobject cipherLen)
{
    jlong need = plainLen + IV_LEN + TAG_LEN;
    unsigned char *in, *out;
    int ok;
    if (cipherLen == NULL || plainLen < 0 || !fits(env, cipher, need)
        || (*env)->GetLongField(env, cipherLen,
            (*env)->GetFieldID(env, (*env)->GetObjectClass(env, cipherLen), "value", "J")) < need) {
        return -1;
    }
    in = take(env, plain, plainLen);
    out = malloc(need);
    ok = in != NULL && out != NULL && RAND_bytes(out, IV_LEN) == 1
        && gcm(1, domain, out, in, (int) plainLen, out + IV_LEN, out + IV_LEN + plainLen);
    if (ok) {
        (*env)->SetByteArrayRegion(env, cipher, 0, (jsize) need, (jbyte *) out);
    }
    drop(in, plainLen);
    drop(out, need);
    return ok ? 0 : -1;
}

JNIEXPORT jlong FN(sdpDecrypt)(JNIEnv *env, jobject self, jlong domain, jbyteArray cipher, jlong cipherLen,
    jbyteArray plain, jobject plainLen)
{
    jlong len = cipherLen - IV_LEN - TAG_LEN;
    jfieldID value;
    unsigned char *in, *out;
    int ok;
    if (plainLen == NULL || len < 0) {
        return -1;
    }
    value = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, plainLen), "value", "I");
    if (len > (*env)->GetIntField(env, plainLen, value) || !fits(env, plain, len)) {
        return -1;
    }
    in = take(env, cipher, cipherLen);
    out = malloc(len + 1);
    ok = in != NULL && out != NULL
        && gcm(0, domain, in, in + IV_LEN, (int) len, out, in + IV_LEN + len);
    if (ok) {
        (*env)->SetByteArrayRegion(env, plain, 0, (jsize) len, (jbyte *) out);
        (*env)->SetIntField(env, plainLen, value, (jint) len);
    }
    drop(in, cipherLen);
    drop(out, len + 1);
    return ok ? 0 : -1;
}

JNIEXPORT jlong FN(sdpGetPwdCipherLen)(JNIEnv *env, jobject self, jlong plainLen)
{
    return plainLen < 0 ? -1 : SALT_LEN + HASH_LEN;
}

JNIEXPORT jlong FN(sdpProtectPwd)(JNIEnv *env, jobject self, jbyteArray plain, jlong plainLen,
    jbyteArray cipher, jlong cipherLen)
{
    unsigned char out[SALT_LEN + HASH_LEN];
    unsigned char *in;
    int ok;
    if (cipherLen < (jlong) sizeof out || !fits(env, cipher, sizeof out)) {
        return -1;
    }
    in = take(env, plain, plainLen);
    ok = in != NULL && RAND_bytes(out, SALT_LEN) == 1
        && PKCS5_PBKDF2_HMAC((const char *) in, (int) plainLen, out, SALT_LEN, ROUNDS, EVP_sha256(),
            HASH_LEN, out + SALT_LEN);
    if (ok) {
        (*env)->SetByteArrayRegion(env, cipher, 0, sizeof out, (jbyte *) out);
    }
    drop(in, plainLen);
    return ok ? 0 : -1;
}

JNIEXPORT jlong FN(sdpVerifyPwd)(JNIEnv *env, jobject self, jbyteArray plain, jlong plainLen,
    jbyteArray cipher, jlong cipherLen)
{
    unsigned char hash[HASH_LEN];
    unsigned char *in, *stored;
    int ok;
    if (cipherLen != SALT_LEN + HASH_LEN) {
        return -1;
    }
    in = take(env, plain, plainLen);
    stored = take(env, cipher, cipherLen);
    ok = in != NULL && stored != NULL
        && PKCS5_PBKDF2_HMAC((const char *) in, (int) plainLen, stored, SALT_LEN, ROUNDS, EVP_sha256(),
            HASH_LEN, hash)
        && CRYPTO_memcmp(hash, stored + SALT_LEN, HASH_LEN) == 0;
    drop(in, plainLen);
    drop(stored, cipherLen);
    OPENSSL_cleanse(hash, sizeof hash);
    return ok ? 0 : -1;
}

JNIEXPORT jlong FN(dhGenPublicKey)(JNIEnv *env, jobject self, jbyteArray privateKey, jbyteArray publicKey,
    jbyteArray dhParamP, jbyteArray dhParamG)
{
    jlong xLen = privateKey == NULL ? 0 : (*env)->GetArrayLength(env, privateKey);
    jlong yLen = publicKey == NULL ? 0 : (*env)->GetArrayLength(env, publicKey);
    unsigned char *x = take(env, privateKey, xLen), *y = calloc(yLen + 1, 1);
    unsigned char *p = dhParamP == NULL ? NULL : take(env, dhParamP, (*env)->GetArrayLength(env, dhParamP));
    unsigned char *g = dhParamG == NULL ? NULL : take(env, dhParamG, (*env)->GetArrayLength(env, dhParamG));
    BIGNUM *bp = NULL, *bg = NULL, *bx = NULL, *by = BN_new();
    BN_CTX *ctx = BN_CTX_new();
    int ok = x != NULL && y != NULL && p != NULL && g != NULL && by != NULL && ctx != NULL
        && BN_hex2bn(&bp, (const char *) p) && BN_hex2bn(&bg, (const char *) g)
        && (bx = BN_bin2bn(x, (int) xLen, NULL)) != NULL && BN_mod_exp(by, bg, bx, bp, ctx)
        && BN_bn2binpad(by, y, (int) yLen) == yLen;
    if (ok) {
        (*env)->SetByteArrayRegion(env, publicKey, 0, (jsize) yLen, (jbyte *) y);
    }
    BN_clear_free(bx);
    BN_free(bp);
    BN_free(bg);
    BN_free(by);
    BN_CTX_free(ctx);
    drop(x, xLen);
    free(y);
    free(p);
    free(g);
    return ok ? 0 : -1;
}
