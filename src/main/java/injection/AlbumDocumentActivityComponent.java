/*
 * Declares the member-injection method that fills an AlbumDocumentActivity's fields from the
 * activity component.
 */
package injection;

import com.welrozo.melbenex.ui.activity.recover.recoverydocument.AlbumDocumentActivity;

/**
 * Implemented by the activity component; Hilt_AlbumDocumentActivity casts its component to this type.
 */
public interface AlbumDocumentActivityComponent {
    void inject(AlbumDocumentActivity activity);
}
