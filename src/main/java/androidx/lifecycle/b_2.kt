/*
 * A ViewModel that keeps the Application passed to its constructor in d_4.
 */
package androidx.lifecycle

import android.app.Application

open class b_2(application: Application) : ViewModel() {
    val d_4: Application = application
}
