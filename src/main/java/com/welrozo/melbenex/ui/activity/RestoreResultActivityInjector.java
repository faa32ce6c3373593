/*
 * Declares one inject method taking a RestoreResultActivity as its whole contract.
 */
package com.welrozo.melbenex.ui.activity;

public interface RestoreResultActivityInjector {
    void inject(RestoreResultActivity activity);
}
