package app.actionbar

import com.syrino.android.app.navigation.FragmentNavigator

/** The action bar's up button: back to the screen before. */
class ActionBarCallback : () -> Unit {
    override fun invoke() = FragmentNavigator.handleBackPressed()
}
