/*
 * Hilt_AlbumPhotoActivity casts its component to this type to inject an AlbumPhotoActivity.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto;

public interface AlbumPhotoActivityInjector {
  void inject(AlbumPhotoActivity activity);
}
