// Stand-in for luo.library.base's update check (no registry serves it): when the given version is
// newer than the installed versionCode, offers the update with its text and opens the download
// URL; a forced update can't be dismissed. The last argument is taken and not used.
package luo.library.base.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BaseAndroid {
    public static void checkUpdate(final Context context, int versionCode, final String url, String updateMessage, boolean isForced, boolean unused) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (versionCode <= installed) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(updateMessage)
                .setCancelable(!isForced)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        if (!isForced) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
