/*
 * Describes the message sections destination for Cicerone: screenKey is MessageSectionsFragment's
 * fully qualified class name, and createFragment returns a newly created MessageSectionsFragment
 * with no arguments attached here.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.messages.presentation.section.MessageSectionsFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensMessagesSectionScreenSpecialInlinedFragmentScreenClosure(override val clearContainer: Boolean) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(MessageSectionsFragment::class)

    override val screenKey: String
        get() = MessageSectionsFragment::class.java.name

    /**
     * Property delegate accessor that returns this screen.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
