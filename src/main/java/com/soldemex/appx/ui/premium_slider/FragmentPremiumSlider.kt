/*
 * Shows one premium slider page with a looping Lottie animation, a title and a body text taken
 * from the fragment's arguments. onCreate copies the arguments into fields, and onCreateView
 * inflates the layout and applies them. The arguments must therefore be set before the fragment is
 * created.
 */
package com.soldemex.appx.ui.premium_slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soldemex.appx.R
import com.soldemex.appx.databinding.FragmentPremiumSliderBinding
import com.soldemex.appx.util.visible
import timber.log.Timber

class FragmentPremiumSlider : Fragment() {

    /**
     * These empty defaults stay for any argument that is missing or null, because only non-null
     * values overwrite them.
     */
    var lottie1: String? = ""
    var lottie2: String? = ""
    var title: String? = ""
    var content: String? = ""

    lateinit var binding: FragmentPremiumSliderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Timber.treeCount() > 0) Timber.d("lottie1: ${arguments?.getString("lottie1")}")
        arguments?.let {
            it.getString("lottie1")?.let { value -> lottie1 = value }
            it.getString("lottie2")?.let { value -> lottie2 = value }
            it.getString("title")?.let { value -> title = value }
            it.getString("content")?.let { value -> content = value }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_premium_slider, container, false)
        // binding is assigned only here, so reading it before onCreateView runs throws.
        binding = FragmentPremiumSliderBinding.bind(view)
        // Without a lottie1 argument the default stays empty and no animation is shown.
        if (!lottie1.isNullOrEmpty()) {
            // The argument is a file name without its extension: lottie1 of star loads the
            // star.json animation.
            binding.lottieSliderAnim1.setAnimation("$lottie1.json")
            binding.lottieSliderAnim1.loop(true)
            binding.lottieSliderAnim1.playAnimation()
            binding.lottieSliderAnim1.visible()
        }
        // title is never null after onCreate, so this always runs and replaces the layout text,
        // even with an empty string.
        title?.let {
            binding.txtSliderTitle.text = it
        }
        content?.let {
            binding.txtSliderContent.text = it
        }

        return view
    }
}
