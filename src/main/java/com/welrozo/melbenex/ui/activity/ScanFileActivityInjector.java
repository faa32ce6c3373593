/*
 * Declares one inject method taking a ScanFileActivity as its whole contract.
 */
package com.welrozo.melbenex.ui.activity;

public interface ScanFileActivityInjector {
    void inject(ScanFileActivity activity);
}
