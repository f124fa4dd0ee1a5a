/*
 * Abstract fragment base whose two constructors both get viewModel from StateInLauncher.m for
 * SessionViewModel and differ only in the xq indices they pass. allowsBack returns false unless
 * overridden.
 */
package unnamed

import androidx.fragment.app.o

abstract class ViewModelFragment<VM : AppViewModel> : o {
    val viewModel: bI

    open fun allowsBack(): Boolean {
        return false
    }

    constructor() : super() {
        viewModel = StateInLauncher.m(
            this,
            ClassLocator.a.b(SessionViewModel::class.java),
            xq(this, 0),
            xq(this, 1)
        )
    }

    constructor(i: Int) : super(i) {
        viewModel = StateInLauncher.m(
            this,
            ClassLocator.a.b(SessionViewModel::class.java),
            xq(this, 2),
            xq(this, 3)
        )
    }
}
