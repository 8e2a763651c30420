// Stand-in for the version-check library's (com.allenliu.versionchecklib) check settings.
package com.allenliu.versionchecklib.core;

import com.allenliu.versionchecklib.core.http.HttpParams;

import java.io.Serializable;

/** What to request, which service answers and which activity shows the dialog. */
public class VersionParams implements Serializable {
    String requestUrl;
    HttpParams requestParams = new HttpParams();
    Class<? extends AVersionService> service;
    Class<? extends VersionDialogActivity> customDownloadActivityClass = VersionDialogActivity.class;
    /**
     * These flags are only stored and nothing here reads them. The library uses them to shape the
     * download.
     */
    boolean silentDownload, forceRedownload, showNotification, showDownloadingDialog;

    public static class Builder {
        private final VersionParams p = new VersionParams();

        public Builder setRequestParams(HttpParams params) { p.requestParams = params; return this; }

        public Builder setRequestUrl(String url) { p.requestUrl = url; return this; }

        public Builder setService(Class<? extends AVersionService> service) { p.service = service; return this; }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> c) { p.customDownloadActivityClass = c; return this; }

        public Builder setSilentDownload(boolean b) { p.silentDownload = b; return this; }

        public Builder setForceRedownload(boolean b) { p.forceRedownload = b; return this; }

        public Builder setShowNotification(boolean b) { p.showNotification = b; return this; }

        public Builder setShowDownloadingDialog(boolean b) { p.showDownloadingDialog = b; return this; }

        public VersionParams build() { return p; }
    }
}
