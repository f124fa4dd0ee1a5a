/*
 * Provides eighteen shared no-argument suppliers, each fixed to one id. The id selects a branch in
 * invoke, which produces Unit, event-type arrays, an uppercased identifier string, empty state
 * holders, system display metrics or main-thread Handlers. Branches that call a constructor build
 * a new object on every call, so a caller needing one shared instance must keep the first result
 * itself.
 */
package unnamed

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import java.util.Locale

class SupplierFactory(arity: Int, private val id: Int) : () -> Any? {
    public override fun invoke(): Any? {
        // Ids 0, 1, 10 and 11 return Unit. Ids 13 to 17, and any id outside 0 to 17, return a new
        // Handler on the main looper, so work posted to it runs on the UI thread.
        when (id) {
            0 -> return Unit
            1 -> return Unit
            2 -> return ArrayFactory.create<EventType>(EventType.Dismissed, EventType.LastGroupCompleted)
            3 -> return ArrayFactory.create<EventType>(EventType.Selected, EventType.ProgrammaticallySelected, EventType.DeepLinkOpened)
            4 -> {
                val fetchFun: String = ParcelUtils.uuid("randomUUID().toString()")
                val getTaskSnapshotFun: Locale = Locale.ENGLISH
                // A fixed Locale.ENGLISH keeps the result independent of the device locale; under
                // a Turkish default, i would otherwise uppercase to a dotted capital I.
                val getNextTranscriptEntityFun: String = fetchFun.uppercase(getTaskSnapshotFun)
                return getNextTranscriptEntityFun
            }
            5 -> return Factories.create(FunctionDispatcher2.JSON_CONFIG_ENABLE_DEFAULTS)
            6 -> {
                // Selection and items both start as EmptyList, so a fresh holder has nothing
                // selected.
                val selectionState: SelectionState = SelectionState()
                selectionState.selection = EmptyList
                selectionState.items = EmptyList
                return selectionState
            }
            7 -> {
                val meshMutation: ItemFilter = ItemFilter()
                meshMutation.filter = FilterRule(6)
                meshMutation.annotations = Annotations.EMPTY
                // Each filter gets its own LinkedHashSet, so seen entries keep insertion order and
                // are never shared between instances.
                meshMutation.seen = LinkedHashSet()
                return meshMutation
            }
            8 -> {
                val listHolder: ListHolder = ListHolder()
                // A mutable ArrayList, so callers can add to the list directly.
                listHolder.items = ArrayList()
                return listHolder
            }
            9 -> return StateCache()
            10 -> return Unit
            11 -> return Unit
            // Resources.getSystem() gives system resources, not the app's, so these metrics ignore
            // app-level configuration.
            12 -> return Resources.getSystem().getDisplayMetrics()
            13 -> return Handler(Looper.getMainLooper())
            14 -> return Handler(Looper.getMainLooper())
            15 -> return Handler(Looper.getMainLooper())
            16 -> return Handler(Looper.getMainLooper())
            else -> return Handler(Looper.getMainLooper())
        }
    }

    /**
     * Each instance passes 0 as arity and a distinct id from 0 to 17, matching the numbered
     * branches in invoke.
     */
    companion object {
        val SUPPLIER_0: SupplierFactory = SupplierFactory(0, 0)
        val SUPPLIER_1: SupplierFactory = SupplierFactory(0, 1)
        val SUPPLIER_2: SupplierFactory = SupplierFactory(0, 2)
        val SUPPLIER_3: SupplierFactory = SupplierFactory(0, 3)
        val SUPPLIER_4: SupplierFactory = SupplierFactory(0, 4)
        val SUPPLIER_5: SupplierFactory = SupplierFactory(0, 5)
        val SUPPLIER_6: SupplierFactory = SupplierFactory(0, 6)
        val SUPPLIER_7: SupplierFactory = SupplierFactory(0, 7)
        val SUPPLIER_8: SupplierFactory = SupplierFactory(0, 8)
        val SUPPLIER_9: SupplierFactory = SupplierFactory(0, 9)
        val SUPPLIER_10: SupplierFactory = SupplierFactory(0, 10)
        val SUPPLIER_11: SupplierFactory = SupplierFactory(0, 11)
        val SUPPLIER_12: SupplierFactory = SupplierFactory(0, 12)
        val SUPPLIER_13: SupplierFactory = SupplierFactory(0, 13)
        val SUPPLIER_14: SupplierFactory = SupplierFactory(0, 14)
        val SUPPLIER_15: SupplierFactory = SupplierFactory(0, 15)
        val SUPPLIER_16: SupplierFactory = SupplierFactory(0, 16)
        val SUPPLIER_17: SupplierFactory = SupplierFactory(0, 17)
    }
}
