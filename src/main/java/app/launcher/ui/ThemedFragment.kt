/*
 * An abstract base fragment that themes the status bar, registers and unregisters itself with the
 * hosting MainActivity in h0 and i0, and can launch activities with a clip-reveal animation.
 * Subclasses must supply getContainerView, which receives the status bar icon flags, and may
 * override the open hooks.
 */
package app.launcher.ui

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import talsara.`in`.amoledlauncher.MainActivity
import talsara.`in`.amoledlauncher.R

abstract class ThemedFragment : d.k.a.d_2() {

    @JvmField
    var viewCache: HashMap<Any, Any>? = null

    open fun onPrepareUi() {}
    open fun handleBackPressed(): Boolean = false
    open fun isRevealEnabled(): Boolean = false
    abstract fun getContainerView(): ViewGroup

    override fun V() {
        H = true
        clearViewCache()
    }

    fun startRevealActivity(view: View, intent: Intent) {
        val w = view.measuredWidth
        val h = view.measuredHeight
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the reveal starts at the view's top-left corner and spans its
            // full measured size; below that, no reveal animation is requested.
            d.h.d.b.a(ActivityOptions.makeClipRevealAnimation(view, 0, 0, w, h))
        } else {
            d.h.d.b()
        }
        a(intent, options.a())
    }

    override fun h0() {
        H = true
        (g() as MainActivity).addListener(this)
    }

    override fun i0() {
        H = true
        (g() as MainActivity).removeListener(this)
    }

    override fun g0() {
        super.g0()
        // The theme index falls back to 0 when unset, so a fresh install takes the dark-icon
        // branch below.
        val theme = n()!!.getSharedPreferences(a(R.string.prefs_settings), 0)
            .getInt(a(R.string.prefs_settings_key_theme), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These themes get dark status bar icons
            if (theme == 0 || theme == 3 || theme == 5) {
                // The flag is ORed onto the decor view's current flags so existing bits survive,
                // but the combined value is set on the container view.
                val flags = g()!!.window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                getContainerView().systemUiVisibility = flags
            }
            val value = TypedValue()
            // With resolveRefs true, value.data holds the final colorPrimary value rather than a
            // reference, and that value becomes the status bar color.
            n()!!.theme.resolveAttribute(R.attr.colorPrimary, value, true)
            g()!!.window.statusBarColor = value.data
        }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }
}
