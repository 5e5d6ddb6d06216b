/*
 * Dialog button handler that logs push-notification action 4, opens the system app-details
 * settings screen for this app's own package, and, if the fragment's finish-on-action flag is set,
 * reports the page as finished.
 */
package permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final PageFiveFragment fragment;

    public OpenSettingsClickListener(PageFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PageFiveFragment fragment = this.fragment;
        fragment.trackPushNotificationAction(4);
        Uri fromParts = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, so the settings screen starts in a new task.
        intent.addFlags(268435456);
        intent.setData(fromParts);
        fragment.startActivity(intent);
        if (fragment.getFinishOnAction()) {
            fragment.getPagerCallback().onPageFinished();
        }
    }
}
