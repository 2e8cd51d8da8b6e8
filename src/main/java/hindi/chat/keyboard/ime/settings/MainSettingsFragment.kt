/*
 * Builds the main settings screen. It inflates a view binding and embeds a NeonSettingsFragment in
 * the keyboard preference container. It then wires three rows: the enable/disable row launches an
 * activity found by class name in a new task, and the share and rate rows pass the host activity
 * to the shareApp and rateUs helpers.
 */
package hindi.chat.keyboard.ime.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import hindi.chat.keyboard.databinding.MainSettingsFragmentBinding
import hindi.chat.keyboard.helper.rateUs
import hindi.chat.keyboard.helper.shareApp
import timber.log.Timber

class MainSettingsFragment : Fragment() {
    private lateinit var binding: MainSettingsFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MainSettingsFragmentBinding.inflate(inflater, container, false)
        loadKeyboardPrefFragment(NeonSettingsFragment(), binding.keyboardPrefContainer.id)
        binding.enableDisableLayout.setOnClickListener { startNewActivityTask("com.example.speechtotextconverternazmain.ui.activities.KeyboardSettingActivity") }
        binding.shareAppLayout.setOnClickListener { shareApp(requireActivity())
        }

        binding.rateUsLayout.setOnClickListener {  rateUs(requireActivity()) }
        
        return binding.root
    }

    /**
     * childFragmentManager ties the embedded fragment's lifecycle to this fragment. replace drops
     * whatever already occupies frameId, and commit is queued rather than run at once.
     */
    private fun loadKeyboardPrefFragment(fragment: Fragment, @IdRes frameId: Int) {
        childFragmentManager.beginTransaction().replace(frameId, fragment, "FRAGMENT_TAG")
            .commit()
    }

    private fun startNewActivityTask(screenName: String) {
        try {
            val intent = Intent(
                this.requireContext(),
                Class.forName(screenName)
            )
            // NEW_TASK starts the activity in its own task. CLEAR_TOP removes any activities above
            // an existing instance of it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            this.requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }
}
