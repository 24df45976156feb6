/*
 * Holds one untyped delegate and implements several interfaces. Each method casts delegate to the
 * type that method needs, so an instance supports only the methods that match the object it was
 * built with. A cast that does not match throws ClassCastException. The work covers logging by
 * level, sending TelemetryData in a binder transaction and completing a task, providing a context
 * or wrapped instance, and checking a flag.
 */
package telemetry.measurement

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import appcontext.ContextModule
import binder.ParcelSupport
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.measurement.internal.f4_2
import com.google.android.gms.measurement.internal.m4_2
import com.google.android.gms.measurement.internal.y5_2
import com.google.android.gms.measurement.internal.z7_2
import inject.Provider
import provider.InstanceProvider
import remote.RemoteCall
import scheduling.TaskScheduler
import tasks.TaskResultSource
import telemetrylog.TelemetryClient
import telemetrylog.TelemetryServiceProxy
import java.util.Objects

class MeasurementDelegate : RemoteCall, BooleanCheck, InstanceProvider, z7_2, Provider {
    /**
     * The runtime type of this value decides which methods can be called without a cast failure.
     */
    @JvmField
    var delegate: Any?

    constructor() {
        delegate = okhttp3.internal.connection.i_2(TaskScheduler.DEFAULT)
    }

    constructor(source: m4_2) {
        delegate = source
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    fun shouldLog():Boolean{
        // Needs delegate to be m4_2. Returns true only when i() is true and Log.isLoggable allows
        // level 3 (Log.DEBUG) for the tag from d().x().
        return (delegate as m4_2).i() && Log.isLoggable((delegate as m4_2).d().x(), 3)
    }

    /**
     * Picks a field of delegate's a.d() from level and the to/from flags, then calls the overload
     * that matches the argument count. Levels 2 and 5 each pick among three fields: to wins,
     * otherwise !from picks the second field, and the remaining case picks the third. Unknown
     * levels use the same field as level 3.
     */
    fun logMessage(level: Int, message: String, args: MutableList<Any?>, to: Boolean, from: Boolean) {
        val logging = when (level) {
            2 -> {
                if (to) {
                    (delegate as f4_2).a.d().g
                } else if (!from) {
                    (delegate as f4_2).a.d().h
                } else {
                    (delegate as f4_2).a.d().f
                }
            }

            3 -> {
                (delegate as f4_2).a.d().l
            }

            4 -> {
                (delegate as f4_2).a.d().n
            }

            5 -> {
                if (to) {
                    (delegate as f4_2).a.d().j
                } else if (!from) {
                    (delegate as f4_2).a.d().k
                } else {
                    (delegate as f4_2).a.d().i
                }
            }

            1 -> {
                (delegate as f4_2).a.d().m
            }

            else -> {
                (delegate as f4_2).a.d().l
            }
        }

        // Only one to three args are passed on. Any other count, such as 0 or 4, logs the message
        // alone through a.
        val size = args.size
        if (size == 1) {
            logging.b(message, args.get(0))
        } else if (size != 2) {
            if (size != 3) {
                logging.a(message)
            } else {
                logging.d(
                    message,
                    args.get(0),
                    args.get(1),
                    args.get(2)
                )
            }
        } else {
            logging.c(
                message,
                args.get(0),
                args.get(1)
            )
        }
    }

    @Throws(RemoteException::class)
    override fun call(telemetry: Any, event: Any) {
        // delegate must be TelemetryData or null, telemetry a TelemetryClient and event a
        // TaskResultSource, or the casts throw.
        val telemetryData: Parcelable? = delegate as TelemetryData?
        val handler: TelemetryClient = telemetry as TelemetryClient
        val loader: TaskResultSource = event as TaskResultSource
        val loadSdkResponse: TelemetryServiceProxy = handler.getService() as TelemetryServiceProxy
        val data: Parcel = loadSdkResponse.obtainData()
        val marker: Int = ParcelSupport.marker
        // A leading int of 0 marks a missing TelemetryData. Otherwise 1 is written, followed by
        // the parceled data.
        if (telemetryData == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            telemetryData.writeToParcel(data, 0)
        }

        try {
            // Uses transaction code 1 with a null reply and flag 1 (IBinder.FLAG_ONEWAY), so no
            // reply is read back.
            loadSdkResponse.remote.transact(1, data, null, 1)
        } finally {
            // Recycles the parcel even when transact throws. A RemoteException then propagates,
            // and setResult is skipped.
            data.recycle()
        }

        // The task completes with null only after a transaction that did not throw.
        loader.setResult(null)
    }

    override fun provide(): Any {
        // Needs delegate to be an InstanceProvider whose result is an i_2. That result is passed
        // to the e_2 constructor.
        val get = (delegate as InstanceProvider).provide()
        return com.google.android.play.core.integrity.e_2(get as com.google.android.play.core.integrity.i_2)
    }

    override fun get(): Any {
        val context = (delegate as ContextModule).context
        // Throws NullPointerException with this message when the ContextModule's context is null.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method")
        return context
    }

    override fun check(): Boolean {
        // A missing flag counts as false; otherwise the result is flag.isSet().
        val flag = (delegate as FlagHolder).flag
        val s = if (flag == null) {
            false
        } else {
            flag.isSet()
        }
        return s
    }

    override fun a(num: String?, str: Bundle?) {
        // TextUtils.isEmpty treats null as empty, so a null num also takes this branch. The branch
        // passes str to y5_2.n with "auto" and "_err".
        if (TextUtils.isEmpty(num)) {
            (delegate as y5_2).n("auto", "_err", str)
            return
        }

        m4_2.k()
        throw NullPointerException()
    }
}
