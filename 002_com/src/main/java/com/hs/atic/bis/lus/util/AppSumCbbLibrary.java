package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.lus.model.FsmProductParam;
import com.hs.atic.bis.lus.model.FsmProxyParam;
import com.hs.atic.bis.lus.model.FsmServerParam;
import com.hs.atic.bis.lus.model.FsmUpdateParam;
import com.hs.atic.bis.lus.model.LatestVersionTag;
import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The native library update client (library "AppSumCbb", found on jna.library.path): it asks the update server
 * for the latest versions and downloads them. Calls return 0 on success.
 */
public interface AppSumCbbLibrary extends Library {
    AppSumCbbLibrary SYNC_INSTANCE =
        (AppSumCbbLibrary) Native.synchronizedLibrary(Native.load("AppSumCbb", AppSumCbbLibrary.class));

    int libGetVersion(FsmServerParam.ByReference server, FsmProxyParam.ByReference proxy,
        FsmProductParam.ByReference product, FsmUpdateParam.ByReference update, LatestVersionTag.ByReference latest);

    int libUpdate(FsmServerParam.ByReference server, FsmProxyParam.ByReference proxy,
        FsmProductParam.ByReference product, FsmUpdateParam.ByReference update);
}
