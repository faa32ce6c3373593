/*
 * Hilt_PermissionActivity casts its generated component to this type and passes itself to inject.
 */
package com.welrozo.melbenex.ui.activity.permission;

public interface PermissionActivityInjector {
    void inject(PermissionActivity activity);
}
