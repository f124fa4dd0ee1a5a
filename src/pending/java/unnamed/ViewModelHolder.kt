/*
 * Holds one ScreenViewModel, fixed at construction.
 */
package unnamed

class ViewModelHolder(val viewModel: ScreenViewModel)
