/*
 * Creates ViewModels that receive a SavedStateHandle, with subclasses building the instance in e.
 * The owner constructor copies the owner's registry and lifecycle, so both create overloads and
 * onRequery can take the registry-backed path through d. The empty constructor leaves them null,
 * so only the extras-based create works, and it passes e the handle returned by
 * SavedStateHandleSupport.a. Every path reaches e with a string key: either the class's canonical
 * name or the key stored in the extras.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import viewmodel.CreationExtras
import viewmodel.MutableCreationExtras

abstract class AbstractSavedStateViewModelFactory : ViewModelProvider.OnRequeryFactory, ViewModelProvider.Factory {
    var savedStateRegistry: SavedStateRegistry? = null
    var lifecycle: Lifecycle? = null
    var defaultArgs: Bundle? = null

    constructor()

    constructor(
        owner: SavedStateRegistryOwner
    ) {
        this.savedStateRegistry = owner.savedStateRegistry
        this.lifecycle = owner.lifecycle
        this.defaultArgs = null
    }

    final override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val key = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // lifecycle stays null after the empty constructor unless it is assigned later, and d
        // needs it.
        if (lifecycle == null) {
            throw UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with " +
                        "empty constructor supports only calls to " +
                        "create(modelClass: Class<T>, extras: CreationExtras)."
            )
        }
        return d(key, modelClass)
    }

    final override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val viewModelKey = ViewModelProvider.c_2.a_2.a_3.a
        // The cast throws ClassCastException for extras that are not MutableCreationExtras, and a
        // missing key throws IllegalStateException.
        val key = (extras as MutableCreationExtras).map[viewModelKey] as String?
            ?: throw IllegalStateException("VIEW_MODEL_KEY must always be provided by ViewModelProvider")
        return if (savedStateRegistry != null) {
            d(key, modelClass)
        } else {
            e(key, modelClass, SavedStateHandleSupport.a(extras))
        }
    }

    final override fun onRequery(viewModel: ViewModel) {
        val registry = savedStateRegistry
        // This runs only when there is a registry, and lifecycle!! then expects lifecycle to be
        // set as well, as the owner constructor does.
        if (registry != null) {
            LegacySavedStateHandleController.a(
                viewModel, registry, lifecycle!!
            )
        }
    }

    fun <T : ViewModel> d(
        key: String,
        modelClass: Class<T>
    ): T {
        val registry = savedStateRegistry!!
        val lifecycle = this.lifecycle!!
        val controller = LegacySavedStateHandleController.b(
            registry, lifecycle, key, defaultArgs
        )
        // The subclass builds the ViewModel with the controller's b as its handle, and only after
        // that is f called on the result.
        val viewModel = e(key, modelClass, controller.b)
        viewModel.f(controller)
        return viewModel
    }

    abstract fun <T : ViewModel> e(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T
}
