/*
 * Runs an account step when the fragment is first created, and the view model's store and router
 * take the outcome. onCreate registers two activity-result launchers whose contracts and callbacks
 * all wrap the view model. onViewCreated binds the progress bar and observes the view model's
 * state and events for the view's lifetime. It then reads the start_options argument: ordinal 0
 * proceeds with the stored account's uid or reports NO_ACCOUNT, and ordinal 1 launches the
 * user-selection launcher with the scope list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import java.io.Serializable
import kz.zenleria.arbuzkz.R

class AuthorizationFragment :
    ViewModelFragment<AuthViewModel>(R.layout.yandexpay_authorization_fragment) {

    companion object

    private val componentDelegate = ComponentHolder(this, ComponentProviderLambda(this, 0))

    private val viewModel: AuthViewModel by StateInLauncher.createViewModelLazy(
        this,
        AuthViewModel::class,
        SwitchFactory(ComponentProviderLambda(this, 1), 7),
        ComponentProviderLambda(this, 2)
    )

    private val authSdkLauncherDelegate = NotNullDelegate<ActivityResultLauncher<Any>>(0)
    private var authSdkLauncher: ActivityResultLauncher<Any> by authSdkLauncherDelegate

    private val selectUserLauncherDelegate = NotNullDelegate<ActivityResultLauncher<Any>>(0)
    private var selectUserLauncher: ActivityResultLauncher<Any> by selectUserLauncherDelegate

    private var binding: AuthorizationBinding? = null

    /**
     * The launchers are registered here, before any view exists, because registerForActivityResult
     * must be called before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = viewModel

        authSdkLauncher = registerForActivityResult(
            LauncherContract(OAuthTokenCallback(vm, 0)),
            OAuthTokenCallback(vm, 1)
        )

        selectUserLauncher = registerForActivityResult(
            LauncherContract(OAuthTokenCallback(vm, 2)),
            OAuthTokenCallback(vm, 3)
        )
    }

    /**
     * Clearing binding first means the fragment keeps no reference to the destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing progress bar fails at once, and the exception message names the resource.
        val progressBar = ViewLookup.findChildViewById(view, R.id.yandexpay_progress_bar) as ProgressBar?
        if (progressBar == null) {
            val resourceName = view.resources.getResourceName(R.id.yandexpay_progress_bar)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = AuthorizationBinding(5, view as LinearLayout, progressBar)

        val vm = viewModel
        // Both observers use the view lifecycle owner, so they stop with the view and are added
        // again for each new view.
        vm.state.observe(getViewLifecycleOwner(), ObserverLambda(this, 0))
        vm.event.observe(getViewLifecycleOwner(), ObserverLambda(this, 1))

        // The account step runs only on first creation, so a fragment recreated from saved state
        // does not repeat it.
        if (savedInstanceState == null) {
            val serializable: Serializable? = arguments?.getSerializable("start_options")
            if (serializable == null) {
                throw NullPointerException("null cannot be cast to non-null type com.yandex.pay.core.ui.fragments.AuthorizationFragment.StartOptions")
            }
            // 0: continue with the stored account, 1: let the user pick an account
            when ((serializable as StartOptions).ordinal) {
                0 -> {
                    val prefAccount = vm.accountStorage.load() as StoredAccount?
                    val uid = prefAccount?.uid
                    // With a stored uid, the account is set on the store first and the proceed
                    // action is dispatched after it.
                    if (uid != null) {
                        val selected = Result.success(StoredAccount(uid))
                        val store = vm.store
                        store.dispatch(SetAccountAction(uid))
                        store.dispatch(ProceedAction)
                        if (selected.exceptionOrNull() != null) {
                            store.dispatch(FailureAction)
                        }
                    } else {
                        vm.event.setValue(null)
                        vm.router.report(AuthFailure.NO_ACCOUNT)
                    }
                }
                1 -> {
                    val launcher = selectUserLauncher
                    // The scopes from the string array resource are passed to the selection
                    // launcher as a list.
                    val scopes = resources.getStringArray(R.array.yandexpay_authsdk_scopes)
                    launcher.launch(ArrayConversions.toList(scopes))
                }
            }
        }
    }
}
