/*
 * Robolectric tests that inflate real layouts through data binding. They check one-way display,
 * two-way text fields writing into a login model, and a click that toggles a model flag and
 * rebinds the checkbox.
 */
package com.norvonix.draughtlabpro.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCheckableTextBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel
import com.norvonix.draughtlabpro.testing.Screen
import com.norvonix.draughtlabpro.viewmodels.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wrapped in the app theme so theme attributes in the layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutsInflateThroughTheirGeneratedBindingAndShowTheModel() {
        val binding = DataBindingUtil.inflate<CommonItemStatsViewBinding>(inflater, R.layout.common_item_stats_view, null, false)

        binding.model = CommonItemStatsViewBindingModel(mean = "4.25", stddev = "1.5")
        // Runs pending bindings now instead of on the next frame, so the views hold the model
        // values before the asserts.
        binding.executePendingBindings()

        // Checks that the generated implementation class was used.
        assertTrue(binding is CommonItemStatsViewBindingImpl)
        assertEquals("4.25", binding.meanText.text.toString())
        assertEquals("1.5", binding.stddevText.text.toString())
    }

    @Test
    fun twoWayFieldsWriteIntoTheModel() {
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, null, false)
        // Anonymous subclass because LoginViewModel is abstract; its handlers are unused here.
        val model = object : LoginViewModel(context) {
            override fun onLogin(view: View) {}
            override fun onForgotPassword(view: View) {}
            override fun onNeedAccount(view: View) {}
        }
        binding.model = model
        binding.executePendingBindings()

        // Setting the text goes through the two-way binding listeners into setEmail and
        // setPassword.
        Screen.field(binding.root, context.getString(R.string.login_placeholder_email)).text = "a@b.test"
        Screen.field(binding.root, context.getString(R.string.login_placeholder_password)).text = "secret"

        assertEquals("a@b.test", model.email)
        assertEquals("secret", model.password)
    }

    @Test
    fun clicksReachTheModelAndItsChangesRebind() {
        val binding = DataBindingUtil.inflate<CommonItemCheckableTextBinding>(inflater, R.layout.common_item_checkable_text, null, false)
        val model = CommonItemCheckableTextBindingModel(label = "Hoppy", checked = false)
        binding.model = model
        binding.executePendingBindings()

        // The click is expected to flip model.checked; the second executePendingBindings pushes
        // the change back to the CheckBox.
        binding.root.performClick()
        binding.executePendingBindings()

        assertTrue(model.checked)
        assertTrue(Screen.all(binding.root).filterIsInstance<android.widget.CheckBox>().single().isChecked)
    }
}
