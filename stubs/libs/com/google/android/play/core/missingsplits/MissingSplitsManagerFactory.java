// Stand-in for Play Core's missing-splits check (com.google.android.play:core, not served). It
// reads the same manifest flag: only an app that says it needs splits and has none installed is
// missing them.
package com.google.android.play.core.missingsplits;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MissingSplitsManagerFactory {
    private MissingSplitsManagerFactory() {}

    public static MissingSplitsManager create(Context context) {
        return () -> {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                boolean required = info.metaData != null
                        && info.metaData.getBoolean("com.android.vending.splits.required", false);
                return required && (info.splitNames == null || info.splitNames.length == 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        };
    }

    public interface MissingSplitsManager {
        boolean disableAppIfMissingRequiredSplits();
    }
}
