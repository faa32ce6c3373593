/*
 * Inflates each layout through DataBindingUtil under AppTheme and checks that the returned
 * binding's fields point at the expected views.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.trustedapp.photo.video.recovery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil -> generated mapper -> app mapper -> binding class -> layout, for a few much-used layouts. */
@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {
    @Test
    fun inflatesBindingsThroughTheMapper() {
        // The application context is wrapped in AppTheme so theme attributes the layouts reference
        // resolve during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The !! makes a layout with no registered binding fail here, at inflation, with a
        // null-pointer error.
        fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate<T>(inflater, layout, null, false)!!

        val home = inflate<HomeLayoutBinding>(R.layout.activity_main_v2)
        assertEquals(R.id.scrollView, home.scrollView.id)
        assertNotNull(home.shimmerNativeHome)
        assertNotNull(home.viewPhoto.root)

        val language = inflate<LanguageScreenBindingBase>(R.layout.activity_language)
        assertEquals(R.id.recyclerView, language.recyclerView.id)
        assertNotNull(language.shimmerLanguage.root)

        val item = inflate<ItemLanguageBinding>(R.layout.item_language)
        // The field is named nameCountry while the view id is tvtNameCountry; this check ties the
        // two together.
        assertEquals(R.id.tvtNameCountry, item.nameCountry.id)
        // getBinding on the root returns the same instance, which shows the binding was tagged on
        // its root view.
        assertEquals(item, DataBindingUtil.getBinding<ItemLanguageBinding>(item.root))
    }
}
