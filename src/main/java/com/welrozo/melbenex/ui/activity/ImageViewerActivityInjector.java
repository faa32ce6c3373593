/*
 * Single-method contract for supplying dependencies into an ImageViewerActivity.
 */
package com.welrozo.melbenex.ui.activity;

public interface ImageViewerActivityInjector {
  void injectImageViewerActivity(ImageViewerActivity imageViewerActivity);
}
