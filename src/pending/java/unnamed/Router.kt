package unnamed

class Router(val appRouter: CustomRouter) : CustomRouter() {

    fun pop() {
        appRouter.exit()
    }

    fun openScreen(screen: Destination2) {
        appRouter.navigateTo(screen)
    }

    fun pushScreen(screen: FragmentScreen) {
        // Unlike openScreen, this issues a replace action, so the current screen is swapped rather
        // than stacked.
        appRouter.executeCommand(ReplaceScreenAction(screen))
    }
}
