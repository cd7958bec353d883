package com.soldemex.appx.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.soldemex.appx.databinding.LoadingBinding
import com.soldemex.appx.util.PreferencesHelper
import org.greenrobot.eventbus.EventBus

/**
 * Parent of every screen: sets the content from getLayoutRes() through data binding, then calls
 * onCreatedFinished(), where the screen sets its view model and wires its views.
 */
abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    /**
     * Screens assign it either as `viewModel = …` or through setViewModel(…); the accessors carry
     * other JVM names so that getViewModel() stays free for the view model class below.
     */
    @get:JvmName("viewModel")
    @set:JvmName("assignViewModel")
    lateinit var viewModel: VM

    /**
     * Lazy, so getInstance(this) runs on first read, after the activity is attached, not during
     * construction.
     */
    @get:JvmName("pref")
    val pref: PreferencesHelper by lazy { PreferencesHelper.getInstance(this) }

    val eventBus: EventBus = EventBus.getDefault()

    private var loading: LoadingBinding? = null

    abstract fun getLayoutRes(): Int

    abstract fun onCreatedFinished()

    /** The screen's view model class; a screen overrides this or getViewModelClass(). */
    open fun getViewModel(): Class<VM>? = getViewModelClass()

    open fun getViewModelClass(): Class<VM>? = null

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    fun getPref(): PreferencesHelper = pref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreatedFinished(). binding is lateinit, and reading it earlier
        // throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        onCreatedFinished()
    }

    /**
     * Shows the loading overlay over the whole content; it is added on first use and takes the
     * taps while shown.
     */
    fun loadingShow() {
        // Inflated once into the content frame with attachToRoot true. It is kept in loading so
        // later calls show the same overlay instead of adding another.
        val overlay = loading ?: LoadingBinding.inflate(
            layoutInflater, findViewById<ViewGroup>(android.R.id.content), true
        ).also {
            it.root.isClickable = true
            loading = it
        }
        overlay.root.visibility = View.VISIBLE
    }

    fun loadingHide() {
        // Does nothing before the first loadingShow().
        loading?.root?.visibility = View.GONE
    }
}
