/*
 * Hosts the catalog screen: it gets its view model from Koin, starts collecting that view model's
 * navigation actions, then sets the Compose content bound to the same view model. Actions are
 * handled only while the activity is at least STARTED. Each action does one of three things: it
 * opens the main screen with the chosen model and closes this one, it opens the editor through a
 * result launcher whose callback reloads the list, or it finishes with a result.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.belrenia.BelreNiaIntents
import app.theme.RespiraTheme
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BelreNiaCatalogActivity : FragmentActivity() {

    private lateinit var viewModel: BelreNiaCatalogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before initNavigationCallbacks and setContent, because both read this
        // lateinit field and reading it unassigned throws.
        viewModel = getViewModel()

        initNavigationCallbacks()

        setContent {
            RespiraTheme {
                BelreNiaCatalogScreen(viewModel)
            }
        }
    }

    // Reloads the list once the editor returns
    private val editorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.loadBreathWorks()
        }

    private fun initNavigationCallbacks() {

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity stops and restarts it on
            // the next start, so navigation actions are handled only while the activity is
            // started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationView.collect { action ->
                    when (action) {
                        is CatalogAction.MainActivity -> {
                            val mintent = Intent(this@BelreNiaCatalogActivity, MainActivity::class.java)
                            BelreNiaIntents.putBelreNiaUiModelExtras(mintent, action.model)
                            startActivity(mintent)
                            // Finishing right after starting MainActivity removes the catalog from
                            // the back stack, so Back does not return here.
                            finish()
                        }
                        is CatalogAction.EditBelreNia -> {
                            val intent = Intent(this@BelreNiaCatalogActivity, EditCustomBelreNiaActivity::class.java)
                            BelreNiaIntents.putBelreNiaExtras(intent, action.model)
                            // Going through editorLauncher instead of startActivity is what makes
                            // loadBreathWorks run when the editor returns.
                            editorLauncher.launch(intent)
                        }

                        is CatalogAction.MainActivityLaunch -> finishWithExtra("loacffd", "dskjdkj")

                    }
                }
            }
        }
    }

    private fun finishWithExtra(key: String?, value: String?) {
        val resultIntent = Intent()
        // The extra is added only when both key and value are non-null; otherwise the result
        // intent carries no extras.
        if(key != null && value != null) resultIntent.putExtra(key, value)
        // RESULT_OK is set whether or not an extra was added.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

}
