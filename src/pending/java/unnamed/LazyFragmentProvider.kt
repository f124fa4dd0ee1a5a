/*
 * A zero-argument function whose work depends on caseIndex: 0 resolves through EnumEntriesFactory,
 * 1 dispatches InitialAction and returns Unit, 2 returns the fragment itself, and any other index
 * builds a PaymentViewModelFactory.
 */
package unnamed

class LazyFragmentProvider(val fragment: YandexPayFragment, val caseIndex: Int) : (() -> Any?) {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return EnumEntriesFactory.resolve(fragment)
            }
            1 -> {
                fragment.viewModel.store.actions.dispatch(InitialAction)
                return Unit
            }
            2 -> {
                return fragment
            }
        }
        // requireActivity throws if the fragment is not attached, so this fallback case only works
        // while it is attached.
        val application = fragment.requireActivity().application
        val activity = fragment.requireActivity()
        val locale = LocaleUtils.localeOf(activity)
        val viewModel = fragment.sessionViewModelLazy.value as SessionViewModel
        val sdk = ViewModelFlows.instance
        // Any index other than 0 to 2 needs ViewModelFlows.instance to be set first, or this
        // throws IllegalStateException.
        if (sdk == null) {
            throw IllegalStateException("Yandex Pay must be initialized before use.")
        } else {
            val instance = sdk
            val components = instance.components()
            val userInfoRepository = components.userInfoRepository.value as UserInfoRepository
            val options = (fragment.sdkConfigLazy.value as SdkConfig).options
            val sessionFactory = (fragment.sessionFactoryLazy as Lazy<*>).value as SessionFactory
            return PaymentViewModelFactory(application, locale, viewModel, userInfoRepository, options, sessionFactory.create())
        }
    }
}
