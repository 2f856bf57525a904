/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the platform for permissions and hands the answer to the target's methods annotated with
 * {@link PermissionYes} / {@link PermissionNo} of the same request code. The target is the activity
 * or fragment given to with(); its onRequestPermissionsResult must forward to
 * {@link #onRequestPermissionsResult(Object, int, String[], int[])}.
 */
public final class AndPermission {

    private AndPermission() {
    }

    public static Request with(@NonNull Activity activity) {
        return new Request(activity);
    }

    public static Request with(@NonNull Fragment fragment) {
        return new Request(fragment);
    }

    /**
     * All granted: the @PermissionYes(requestCode) methods get every permission of the request.
     * Otherwise the @PermissionNo(requestCode) methods get the denied ones.
     */
    public static void onRequestPermissionsResult(@NonNull Object target, int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            dispatch(target, requestCode, PermissionYes.class, granted);
        } else {
            dispatch(target, requestCode, PermissionNo.class, denied);
        }
    }

    /**
     * True when one of the denied permissions may no longer be asked for ("never ask again"): the
     * system then shows no rationale for it.
     */
    public static boolean hasAlwaysDeniedPermission(@NonNull Activity activity,
                                                    @NonNull List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(@NonNull Fragment fragment,
                                                    @NonNull List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dialog that explains the request; its confirm button resumes the request, its cancel
     * button cancels it.
     */
    public static RationaleDialog rationaleDialog(@NonNull Context context,
                                                  @NonNull Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    /**
     * A dialog whose confirm button opens this app's page in the system settings, for result
     * under requestCode.
     */
    public static SettingDialog defaultSettingDialog(@NonNull Activity activity, int requestCode) {
        return new SettingDialog(activity, activity, requestCode);
    }

    public static SettingDialog defaultSettingDialog(@NonNull Fragment fragment, int requestCode) {
        return new SettingDialog(fragment.getActivity(), fragment, requestCode);
    }

    /**
     * Calls the annotated methods for requestCode. The search starts at the target's own class and
     * stops at the first class that declares one, so a subclass that re-annotates an override (and
     * calls super itself) is not called twice.
     */
    static void dispatch(Object target, int requestCode, Class<? extends Annotation> type,
                         List<String> permissions) {
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class;
             clazz = clazz.getSuperclass()) {
            List<Method> methods = new ArrayList<>();
            for (Method method : clazz.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int code = annotation instanceof PermissionYes
                        ? ((PermissionYes) annotation).value()
                        : ((PermissionNo) annotation).value();
                if (code == requestCode) {
                    methods.add(method);
                }
            }
            if (methods.isEmpty()) {
                continue;
            }
            for (Method method : methods) {
                try {
                    method.setAccessible(true);
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(target);
                    } else {
                        method.invoke(target, permissions);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            return;
        }
    }
}
