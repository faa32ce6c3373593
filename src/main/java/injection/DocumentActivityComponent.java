/*
 * Declares the member-injection method that fills a DocumentActivity's fields from the activity
 * component.
 */
package injection;

import com.welrozo.melbenex.ui.activity.recover.recoverydocument.DocumentActivity;

/**
 * Implemented by the activity component; Hilt_DocumentActivity casts its component to this type.
 */
public interface DocumentActivityComponent {
    void inject(DocumentActivity activity);
}
