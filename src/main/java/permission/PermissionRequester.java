/*
 * Requests Android runtime permissions and reports the outcome through a two-method callback, with
 * rationale and denial dialogs that list the affected permission groups. requestPermissions first
 * marks every permission already held as GRANTED and answers at once if no status is DENIED or
 * PERMANENTLY_DENIED. Otherwise it either attaches to a pending request in the shared
 * PermissionManager singleton whose permissions cover this one, or it registers a new request
 * under the next request code and then shows a rationale dialog or calls the system permission
 * request. The listener it builds turns a Result into onGranted, or into a non-cancelable dialog
 * whose buttons call onDenied and may open the app's settings pages. PermissionManager.instance
 * must hold an activity, because its permission checks and fragment manager are used.
 */
package permission;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.velrobex.francecalendar.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import permissionmanager.ChainedRequest;
import permissionmanager.PermissionRequestTask;
import permissionmanager.RationaleDialogFragment;
import permissionmanager.RationaleListener;

public final class PermissionRequester {

    /**
     * Exactly one of the two methods runs per request: onGranted when nothing ends up denied,
     * onDenied when a dialog button is pressed.
     */
    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    /**
     * rationaleIds are string resource ids, and their texts are appended as indented lines to both
     * the rationale and the denial messages. permissions is also read later by onResult to pick
     * which entries to report as denied, so only these names can appear in the denial dialog.
     */
    public static void requestPermissions(final Context context, final PermissionCallback permissionCallback, final ArrayList<Integer> rationaleIds, final String... permissions) {
        PermissionManager manager = PermissionManager.instance;
        // One listener serves both stages: it builds the explanation dialog when the system asks
        // for a rationale, and the outcome dialog once results arrive.
        PermissionManager.ResultListener listener = new PermissionManager.ResultListener() {
            @Override
            public void onRationaleNeeded(PermissionRequestTask task, String... requestedPermissions) {
                PermissionManager current = PermissionManager.instance;
                String title = context.getString(R.string.app_name);
                // The message is assembled as general text, then one indented line per permission
                // group, then a second part, then the caller's rationale lines.
                StringBuilder sb = new StringBuilder()
                        .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_rationale_general));
                // Collecting group names in a set collapses duplicates: READ_CALENDAR and
                // WRITE_CALENDAR both resolve to the calendar group, so a calendar request lists
                // one line. The set's iteration order is not defined, so the line order can vary.
                HashSet<String> groupNames = new HashSet<>();
                ArrayList<String> groupList = new ArrayList<>();
                for (String permission : requestedPermissions) {
                    groupNames.add(context.getString(getPermissionGroupName(permission)));
                }
                groupList.addAll(groupNames);
                String groups = "";
                for (String groupName : groupList) {
                    groups = new StringBuilder(groups)
                            .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_four_spaces))
                            .append(groupName).append("\n").toString();
                }
                String message = sb.append(groups)
                        .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_rationale_general_part2))
                        .append(PermissionRequester.buildRationaleMessage(context, rationaleIds)).toString();
                // The fragment manager comes from the manager's activity, not from context, so the
                // dialog attaches to that activity even when context is something else.
                FragmentManager fragmentManager = current.getActivity().getFragmentManager();
                // Any dialog left under the same tag is dismissed first, so at most one rationale
                // dialog is shown at a time.
                DialogFragment existing = (RationaleDialogFragment) fragmentManager.findFragmentByTag("PermisoDialogFragment");
                if (existing != null) {
                    existing.dismiss();
                }
                RationaleDialogFragment dialogFragment = new RationaleDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("has_html", false);
                bundle.putString("title", title);
                bundle.putString("message", message);
                bundle.putString("button_text", null);
                dialogFragment.setArguments(bundle);
                // The listener receives the task holding the manager and request code, so the
                // dialog's answer can be tied back to the registered request.
                dialogFragment.listener = new RationaleListener(task);
                dialogFragment.show(fragmentManager, "PermisoDialogFragment");
            }

            @Override
            public void onResult(PermissionManager.Result result) {
                // The same test used before registering the request: all granted means no DENIED
                // or PERMANENTLY_DENIED value, whatever other statuses exist.
                boolean allGranted = !result.statuses.containsValue(PermissionManager.Status.DENIED) && !result.statuses.containsValue(PermissionManager.Status.PERMANENTLY_DENIED);
                if (allGranted) {
                    permissionCallback.onGranted();
                    return;
                }
                // Only permissions from this call's argument list that also appear as keys in the
                // result are considered; any of them not marked GRANTED counts as denied.
                final ArrayList<String> deniedPermissions = new ArrayList<>();
                HashMap statusesCopy = new HashMap<>(result.statuses);
                boolean anyPermanentlyDenied = false;
                for (String permission : permissions) {
                    if (statusesCopy.containsKey(permission)) {
                        if (!(result.statuses.containsKey(permission) && result.statuses.get(permission) == PermissionManager.Status.GRANTED)) {
                            deniedPermissions.add(permission);
                        }
                        // A single PERMANENTLY_DENIED entry switches the dialog to the two-button
                        // form with a settings shortcut.
                        if (result.statuses.containsKey(permission) && result.statuses.get(permission) == PermissionManager.Status.PERMANENTLY_DENIED) {
                            anyPermanentlyDenied = true;
                        }
                    }
                }
                StringBuilder sb = new StringBuilder()
                        .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_denied_general));
                HashSet<String> groupNames = new HashSet<>();
                ArrayList<String> groupList = new ArrayList<>();
                for (String permission : deniedPermissions) {
                    groupNames.add(context.getString(getPermissionGroupName(permission)));
                }
                groupList.addAll(groupNames);
                String groups = "";
                for (String groupName : groupList) {
                    groups = new StringBuilder(groups)
                            .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_four_spaces))
                            .append(groupName).append("\n").toString();
                }
                String message = sb.append(groups)
                        .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_denied_general_part2))
                        .append(PermissionRequester.buildRationaleMessage(context, rationaleIds)).toString();
                // Non-cancelable, so the dialog can only be closed through a button, and every
                // button calls onDenied.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.app_name);
                builder.setCancelable(false);
                if (anyPermanentlyDenied) {
                    // Permanently denied permissions can only be granted from the system settings
                    message = new StringBuilder().append(message).append("\n")
                            .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_denied_general_instructions))
                            .toString();
                    builder.setNegativeButton(com.velrobex.francecalendar.R.string.ncutils_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            permissionCallback.onDenied();
                        }
                    });
                    builder.setPositiveButton(com.velrobex.francecalendar.R.string.ncutils_permission_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // onDenied runs before the settings screen is launched, so the caller
                            // learns of the denial whether or not the user changes anything there.
                            permissionCallback.onDenied();
                            // Notification settings open only when POST_NOTIFICATIONS is the sole
                            // denied permission; with two denied permissions, even if one is
                            // POST_NOTIFICATIONS, the general app details page opens instead.
                            if (deniedPermissions.size() != 1 || !deniedPermissions.get(0).equalsIgnoreCase("android.permission.POST_NOTIFICATIONS")) {
                                Context settingsContext = context;
                                if (settingsContext != null) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    // The data URI takes the form package:<this app's package
                                    // name>, which selects this app's details page.
                                    intent.setData(Uri.parse(new StringBuilder("package:").append(settingsContext.getPackageName()).toString()));
                                    // NEW_TASK is needed because context may not be an activity;
                                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen
                                    // out of the back stack and the recents list.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    settingsContext.startActivity(intent);
                                }
                            } else {
                                PermissionRequester.openNotificationSettings(context);
                            }
                        }
                    });
                } else {
                    // Without a permanent denial only an OK button is offered, since the
                    // permission can still be asked for again later.
                    builder.setNeutralButton(com.velrobex.francecalendar.R.string.ncutils_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            permissionCallback.onDenied();
                        }
                    });
                }
                builder.setMessage(message);
                builder.create().show();
            }
        };
        Activity activity = manager.getActivity();
        // The request pairs the listener with the permissions; its result map is filled below for
        // permissions that are already held.
        PermissionManager.Request request = new PermissionManager.Request(listener, permissions);
        for (String permission : permissions) {
            // A checkSelfPermission result of 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
                request.result.statuses.put(permission, PermissionManager.Status.GRANTED);
            }
        }
        PermissionManager.Result currentResult = request.result;
        if (!currentResult.statuses.containsValue(PermissionManager.Status.DENIED) && !currentResult.statuses.containsValue(PermissionManager.Status.PERMANENTLY_DENIED)) {
            // The listener runs synchronously here, so onGranted fires before this method returns
            // and no request code is used.
            request.listener.onResult(request.result);
            return;
        }
        // Attach to a pending request that already covers the same permissions
        boolean merged = false;
        Iterator iterator = manager.requests.values().iterator();
        while (iterator.hasNext()) {
            PermissionManager.Request pending = (PermissionManager.Request) iterator.next();
            List requestedList = Arrays.asList(request.result.getPermissions());
            // A pending request qualifies only when its status keys include every permission of
            // the new one; the first match found in iteration order wins.
            if (pending.result.statuses.keySet().containsAll(requestedList)) {
                PermissionManager.ResultListener pendingListener = pending.listener;
                // The pending request's listener is replaced by a ChainedRequest built from the
                // old listener, the new request and the pending one; no new request code is taken
                // and no system call is made.
                pending.listener = new ChainedRequest(pendingListener, request, pending);
                merged = true;
                break;
            }
        }
        if (!merged) {
            // Request codes come from a counter on the shared manager: the current value is used
            // and then incremented, so each new request gets its own key in manager.requests.
            int requestCode = manager.nextRequestCode;
            manager.nextRequestCode = requestCode + 1;
            manager.requests.put(requestCode, request);
            String[] requestedPermissions = request.result.getPermissions();
            ArrayList<String> rationaleNeeded = new ArrayList<>(requestedPermissions.length);
            for (String permission : requestedPermissions) {
                // Only permissions for which the system recommends showing a rationale are
                // gathered; when none are, the system prompt is shown straight away.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationaleNeeded.add(permission);
                }
            }
            String[] rationalePermissions = rationaleNeeded.toArray(new String[rationaleNeeded.size()]);
            if (rationalePermissions.length > 0) {
                // Returning here leaves the registered request waiting; the system request is not
                // made by this method on this path.
                request.listener.onRationaleNeeded(new PermissionRequestTask(manager, requestCode), rationalePermissions);
                return;
            }
            // The permissions are read back from the stored request under the same code that is
            // passed to the system, so results can be matched to it.
            ActivityCompat.requestPermissions(manager.getActivity(), ((PermissionManager.Request) manager.requests.get(requestCode)).result.getPermissions(), requestCode);
        }
    }

    /**
     * Each id is resolved and written as the four-spaces prefix, the text, and a newline; an empty
     * list gives an empty string.
     */
    public static String buildRationaleMessage(Context context, ArrayList<Integer> rationaleIds) {
        String message = "";
        Iterator<Integer> it = rationaleIds.iterator();
        while (it.hasNext()) {
            message = new StringBuilder(message)
                    .append(context.getString(com.velrobex.francecalendar.R.string.ncutils_permission_four_spaces))
                    .append(context.getString(it.next().intValue()))
                    .append("\n").toString();
        }
        return message;
    }

    /**
     * Names are matched ignoring case, and the return value is a string resource id for the
     * group's label.
     */
    public static int getPermissionGroupName(String permission) {
        if (permission.equalsIgnoreCase("android.permission.READ_CALENDAR") || permission.equalsIgnoreCase("android.permission.WRITE_CALENDAR")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_calendar;
        }
        if (permission.equalsIgnoreCase("android.permission.CAMERA")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_camera;
        }
        if (permission.equalsIgnoreCase("android.permission.READ_CONTACTS") || permission.equalsIgnoreCase("android.permission.WRITE_CONTACTS") || permission.equalsIgnoreCase("android.permission.GET_ACCOUNTS")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_contacts;
        }
        if (permission.equalsIgnoreCase("android.permission.BLUETOOTH") || permission.equalsIgnoreCase("android.permission.BLUETOOTH_CONNECT") || permission.equalsIgnoreCase("android.permission.BLUETOOTH_SCAN") || permission.equalsIgnoreCase("android.permission.BLUETOOTH_ADMIN") || permission.equalsIgnoreCase("android.permission.BLUETOOTH_ADVERTISE")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_bluetooth;
        }
        if (permission.equalsIgnoreCase("android.permission.ACCESS_FINE_LOCATION") || permission.equalsIgnoreCase("android.permission.ACCESS_COARSE_LOCATION") || permission.equalsIgnoreCase("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_location;
        }
        if (permission.equalsIgnoreCase("android.permission.RECORD_AUDIO")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_microphone;
        }
        if (permission.equalsIgnoreCase("android.permission.READ_PHONE_STATE") || permission.equalsIgnoreCase("android.permission.CALL_PHONE") || permission.equalsIgnoreCase("android.permission.ANSWER_PHONE_CALLS") || permission.equalsIgnoreCase("android.permission.READ_CALL_LOG") || permission.equalsIgnoreCase("android.permission.WRITE_CALL_LOG") || permission.equalsIgnoreCase("com.android.voicemail.permission.ADD_VOICEMAIL") || permission.equalsIgnoreCase("android.permission.USE_SIP") || permission.equalsIgnoreCase("android.permission.PROCESS_OUTGOING_CALLS")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_phone;
        }
        if (permission.equalsIgnoreCase("android.permission.BODY_SENSORS")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_sensors;
        }
        if (permission.equalsIgnoreCase("android.permission.SEND_SMS") || permission.equalsIgnoreCase("android.permission.RECEIVE_SMS") || permission.equalsIgnoreCase("android.permission.READ_SMS") || permission.equalsIgnoreCase("android.permission.RECEIVE_WAP_PUSH") || permission.equalsIgnoreCase("android.permission.RECEIVE_MMS")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_sms;
        }
        if (permission.equalsIgnoreCase("android.permission.READ_EXTERNAL_STORAGE") || permission.equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return com.velrobex.francecalendar.R.string.ncutils_permission_group_storage;
        }
        // Any permission not matched by an earlier check, POST_NOTIFICATIONS aside, maps to the
        // phone group.
        return permission.equalsIgnoreCase("android.permission.POST_NOTIFICATIONS") ? com.velrobex.francecalendar.R.string.ncutils_permission_group_notifications : com.velrobex.francecalendar.R.string.ncutils_permission_group_phone;
    }

    /**
     * Does nothing when context is null.
     */
    public static void openNotificationSettings(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            // Below API 26 the package name and uid are passed under the app_package and app_uid
            // extras; from API 26 on, only the package is passed, under the
            // android.provider.extra.APP_PACKAGE key.
            if (Build.VERSION.SDK_INT < 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            }
            context.startActivity(intent);
        }
    }

    /**
     * Asks for calendar read and write access together, with one rationale line about calendar
     * access.
     */
    public static void requestCalendarPermissions(Context context, PermissionCallback permissionCallback) {
        ArrayList<Integer> rationaleIds = new ArrayList<>();
        rationaleIds.add(Integer.valueOf(com.velrobex.francecalendar.R.string.ncutils_permission_rationale_feature_access_calendar));
        requestPermissions(context, permissionCallback, rationaleIds, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
    }

    /**
     * Asks for coarse and fine location together, with one rationale line about locating the user.
     */
    public static void requestLocationPermissions(Context context, PermissionCallback permissionCallback) {
        ArrayList<Integer> rationaleIds = new ArrayList<>();
        rationaleIds.add(Integer.valueOf(com.velrobex.francecalendar.R.string.ncutils_permission_rationale_feature_locate_user));
        requestPermissions(context, permissionCallback, rationaleIds, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }
}
