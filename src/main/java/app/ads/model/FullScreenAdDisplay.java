/*
 * Contract for an ad that shows itself over a given Activity.
 */
package app.ads.model;

import android.app.Activity;

public interface FullScreenAdDisplay {
	void show(Activity activity);
}
