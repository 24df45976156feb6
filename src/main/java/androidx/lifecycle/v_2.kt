/*
 * Holds one value in field a, set by whichever constructor ran: a settings File looked up in a
 * FileStore, or a ServiceOptions. The activity constructor leaves a null. a() parses that File as
 * JSON, so it returns data only after the FileStore constructor has run. transactRequest ignores a
 * and makes its own binder call.
 */
package androidx.lifecycle

import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import com.google.firebase.crashlytics.internal.common.CommonUtils
import files.FileStore
import java.io.File
import java.io.FileInputStream
import org.json.JSONObject
import remote.TimeSyncingReader
import service.CompletionBinder
import service.ParcelHelper
import service.ServiceClient
import service.ServiceOptions
import service.ServiceProxy
import tasks.TaskSource

open class v_2 : TimeSyncingReader {

    @JvmField
    var a: Any? = null

    constructor(activity: androidx.activity.g_2)

    /** Reads the cached settings file as JSON; returns null when it is missing or unreadable. */
    fun a(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var inputStream: FileInputStream? = null
        var settingsJson: JSONObject? = null

        try {
            // A null or non-File value fails this cast inside the try, so the method returns null
            // instead of throwing.
            val settingsFile: File = a as File
            // No settings file to parse
            if (!settingsFile.exists()) {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                return null
            }

            inputStream = FileInputStream(settingsFile)
            settingsJson = JSONObject(CommonUtils.m(inputStream))
        } catch (e: Exception) {
            // settingsJson is assigned only after parsing succeeds, so any failure here returns
            // null.
            return settingsJson
        } finally {
            // Runs on every path, including the early return. The stream is still null when the
            // file was never opened.
            CommonUtils.a(inputStream)
        }

        return settingsJson
    }

    @Throws(RemoteException::class)
    final override fun transactRequest(holder: Any?, listener: Any?) {
        val data = holder as ServiceClient
        val reply = listener as TaskSource

        val service = data.getService()
        val serviceProxy = service as ServiceProxy

        val proxy = serviceProxy
        val wrapper = CompletionBinder(reply)


        val parcel = Parcel.obtain()

        parcel.writeInterfaceToken(proxy.descriptor)
        val classCreator = ParcelHelper.marker
        parcel.writeStrongBinder(wrapper)

        val parcel2 = Parcel.obtain()

        try {
            val iBinder = proxy.remote
            // Transaction code 1 with flags 0 blocks until the remote side replies. readException
            // then rethrows any exception the remote side wrote into the reply.
            iBinder.transact(1, parcel, parcel2, 0)
            parcel2.readException()
        } finally {
            parcel.recycle()
            parcel2.recycle()
        }
    }

    constructor(store: FileStore) {
        val cacheFileName = "com.crashlytics.settings.json"
        this.a = store.getFile(cacheFileName)
    }

    constructor(source: ServiceOptions) {
        this.a = source
    }

}
