/*
 * Empty Fragment subclass that the app's fragments extend.
 */
package cz.jalmevel.eculturepisek.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
}
