/*
 * Creates the bottom-sheet activity's view models, using dependencies from the PrivonorWaveSdk
 * singleton and a SavedStateHandle supplied by the base factory. create first sets the SDK's
 * application context from the activity when the SDK is not initialized. It then picks the view
 * model by the requested class, and each branch builds its own new MraidScriptLoader.
 */
package io.privonor.wave

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ViewModelFactory(private val activity: PrivonorBottomSheetActivity) : AbstractSavedStateViewModelFactory(activity, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
    ): T {
        // This runs before any SDK property is read, so the applicationContext passed to the
        // constructors below has been set.
        if (!PrivonorWaveSdk.isInitialized) {
            PrivonorWaveSdk.applicationContext = activity.application
        }
        return when {
            // isAssignableFrom also matches any supertype of VastViewModel, so a request for plain
            // ViewModel selects this first branch.
            modelClass.isAssignableFrom(VastViewModel::class.java) -> {
                val mraidScriptLoader = MraidScriptLoader()
                VastViewModel(
                        PrivonorWaveSdk.applicationContext,
                        PrivonorWaveSdk.adRepository,
                        PrivonorWaveSdk.eventTracker,
                        PrivonorWaveSdk.billingTracker,
                        PrivonorWaveSdk.s2sWrapper,
                        PrivonorWaveSdk.storageRepository,
                        PrivonorWaveSdk.preferenceStore,
                        PrivonorWaveSdk.timeProvider, handle, mraidScriptLoader) as T
            }

            modelClass.isAssignableFrom(SecondaryViewModel::class.java) -> {
                val webScriptLoader = MraidScriptLoader()
                // The argument order differs from VastViewModel: the script loader comes before
                // timeProvider, and billingTracker comes after storageRepository.
                SecondaryViewModel(PrivonorWaveSdk.applicationContext,

                        PrivonorWaveSdk.adRepository,
                        PrivonorWaveSdk.eventTracker,
                        PrivonorWaveSdk.s2sWrapper,
                        PrivonorWaveSdk.preferenceStore,
                        PrivonorWaveSdk.storageRepository,
                        PrivonorWaveSdk.billingTracker, webScriptLoader, PrivonorWaveSdk.timeProvider, handle) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
