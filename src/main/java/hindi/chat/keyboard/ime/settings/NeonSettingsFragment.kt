package hindi.chat.keyboard.ime.settings

import androidx.fragment.app.Fragment

/** The keyboard preferences shown inside the settings page; the keyboard has none to show yet. */
class NeonSettingsFragment : Fragment()
