/*
 * Returns the same fragment on every call, serving as the view model owner producer.
 */
package app.belrenia.state

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
