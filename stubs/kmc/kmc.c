/*
 * Stand-in for the maker's KMC key-management library (libKMC.so), which no registry serves.
 * It holds the wsecInitialize and wsecFinalize natives of
 * com.hs.lego.core.sdk.base.dataprotect.KmcManager; libSDP.so (sdp.c) uses the key kept here.
 *
 * wsecInitialize opens the key store it is given: the key-store file, else its backup, and
 * rewrites the one of the two that is missing or damaged; when neither holds a key (first use) it
 * creates both with a new random 256-bit root key. The KMC configuration and log files it is also
 * given are not used. A key-store file is "KMCS", the 32-byte key and the SHA-256 of the key.
 * wsecFinalize wipes the key. Both return 0 on success and -1 on failure.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <string.h>
#include <unistd.h>
#include <sys/stat.h>
#include <openssl/crypto.h>
#include <openssl/rand.h>
#include <openssl/sha.h>

#define KEY_LEN 32
#define STORE_LEN (4 + KEY_LEN + SHA256_DIGEST_LENGTH)

static unsigned char rootKey[KEY_LEN];
static int keyLoaded = 0;

/* The root key of the open key store, or NULL when none is open. */
const unsigned char *kmc_root_key(void)
{
    return keyLoaded ? rootKey : NULL;
}

static int read_store(const char *path, unsigned char *key)
{
    unsigned char buf[STORE_LEN + 1], sum[SHA256_DIGEST_LENGTH];
    int ok = 0, fd = open(path, O_RDONLY);
    if (fd < 0) {
        return 0;
    }
    if (read(fd, buf, sizeof buf) == STORE_LEN && memcmp(buf, "KMCS", 4) == 0) {
        SHA256(buf + 4, KEY_LEN, sum);
        ok = CRYPTO_memcmp(sum, buf + 4 + KEY_LEN, sizeof sum) == 0;
        if (ok) {
            memcpy(key, buf + 4, KEY_LEN);
        }
    }
    OPENSSL_cleanse(buf, sizeof buf);
    close(fd);
    return ok;
}

/* Writes a key store readable by its owner only, creating its folders; with excl, only a new file. */
static int write_store(const char *path, const unsigned char *key, int excl)
{
    char dir[4096];
    unsigned char buf[STORE_LEN];
    int ok, fd;
    size_t i;
    for (i = 1; path[i] != '\0' && i < sizeof dir; i++) {
        if (path[i] == '/') {
            memcpy(dir, path, i);
            dir[i] = '\0';
            mkdir(dir, 0700);
        }
    }
    memcpy(buf, "KMCS", 4);
    memcpy(buf + 4, key, KEY_LEN);
    SHA256(key, KEY_LEN, buf + 4 + KEY_LEN);
    fd = open(path, O_WRONLY | O_CREAT | (excl ? O_EXCL : O_TRUNC), 0600);
    ok = fd >= 0 && write(fd, buf, STORE_LEN) == STORE_LEN;
    if (fd >= 0) {
        ok = close(fd) == 0 && ok;
    }
    OPENSSL_cleanse(buf, sizeof buf);
    return ok;
}

static int open_store(const char *store, const char *backup)
{
    unsigned char other[KEY_LEN];
    if (read_store(store, rootKey)) {
        if (!read_store(backup, other)) {
            write_store(backup, rootKey, 0);
        }
        OPENSSL_cleanse(other, sizeof other);
        return 1;
    }
    if (read_store(backup, rootKey)) {
        write_store(store, rootKey, 0);
        return 1;
    }
    if (RAND_bytes(rootKey, KEY_LEN) != 1) {
        return 0;
    }
    if (!write_store(store, rootKey, 1)) {
        /* another process created it first: use its key */
        return errno == EEXIST && read_store(store, rootKey) && open_store(store, backup);
    }
    return write_store(backup, rootKey, 0);
}

JNIEXPORT jlong JNICALL Java_com_hs_lego_core_sdk_base_dataprotect_KmcManager_wsecInitialize(JNIEnv *env,
    jobject self, jstring keyStoreFile, jstring keyStoreBakFile, jstring kmcCfgFile, jstring kmcCfgBakFile,
    jstring logConfigFile)
{
    const char *store, *backup;
    if (keyStoreFile == NULL || keyStoreBakFile == NULL) {
        return -1;
    }
    store = (*env)->GetStringUTFChars(env, keyStoreFile, NULL);
    backup = (*env)->GetStringUTFChars(env, keyStoreBakFile, NULL);
    keyLoaded = store != NULL && backup != NULL && open_store(store, backup);
    if (!keyLoaded) {
        OPENSSL_cleanse(rootKey, KEY_LEN);
    }
    if (store != NULL) {
        (*env)->ReleaseStringUTFChars(env, keyStoreFile, store);
    }
    if (backup != NULL) {
        (*env)->ReleaseStringUTFChars(env, keyStoreBakFile, backup);
    }
    return keyLoaded ? 0 : -1;
}

JNIEXPORT jlong JNICALL Java_com_hs_lego_core_sdk_base_dataprotect_KmcManager_wsecFinalize(JNIEnv *env,
    jobject self)
{
    OPENSSL_cleanse(rootKey, KEY_LEN);
    keyLoaded = 0;
    return 0;
}
