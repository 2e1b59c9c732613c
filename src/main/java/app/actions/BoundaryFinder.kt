/*
 * Provides a base for components whose two untyped fields, x_text and x_state, hold different
 * objects depending on which constructor built the instance. Each helper casts the fields back to
 * what its own constructor stored. Receiver registration relies on the host constructor, the day
 * helper on the store constructor and menu wrapping on the context constructor. Readiness relies
 * on the listener constructor, and setRange on the no-argument constructor's two-slot array.
 * Subclasses supply the boundary search, lifecycle hooks and intent filter, while the companion
 * builds day lists from ranges and picks a state model for a question by its type ordinal.
 */
package app.actions

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import app.back.ContextHolder
import app.back.ReceiverAdapter
import app.collection.MenuItemCache
import app.common.Component
import app.form2.FieldOption
import app.data.Store
import app.back.BackInvokedListener
import app.navigation3.NavigationBackCallback
import app.navigation.ReadyFlag
import app.session.OrganizationManager
import app.status.AbstractStatusModel
import app.status.BorderedItem
import app.status.DateQuestion
import app.status.DateState
import app.status.DateTimeQuestion
import app.status.DateTimeState
import app.status.GridStatusModel
import app.status.ListStatusModel
import app.status.LongState
import app.status.MultiOptionState
import app.status.OptionQuestion
import app.status.OutlinedItem
import app.status.Question
import app.status.RatingQuestion
import app.status.RatingState
import app.status.ScaleQuestion
import app.status.ScaleState
import app.status.SimpleStatusModel
import app.status.SingleOptionState
import app.status.TextItem
import app.status.TimeState
import app.support.EventArgs
import app.ui.picker.RangeItem
import v4.CompatMenuItem
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Base class whose two general-purpose fields are used differently depending on the constructor.
 */
abstract class BoundaryFinder : Component
{
    abstract fun getMode(): Int
    abstract fun onAttach()
    abstract fun onDetach()
    /** Get the next boundary. */
    abstract fun nextBoundary(startOffset: Int): IntArray?
    /** Get the previous boundary. */
    abstract fun previousBoundary(startOffset: Int): IntArray?

    open fun onPrepare() {}
    open fun onApply(args: EventArgs) {}
    open fun onReset() {}

    /// Context
    /** Registers the receiver for the actions of [createIntentFilter]. */
    fun registerReceiver()
    {
        // Clearing any earlier registration first keeps a single adapter registered; it also
        // leaves x_text null, so an empty filter below ends with nothing registered.
        unregisterReceiver()

        val f = createIntentFilter()
        // A filter with no actions is not registered at all.
        if (f.countActions() == 0) return

        // The adapter is created lazily in x_text and reused; x_state must hold the ContextHolder
        // from the host constructor, otherwise the cast below throws.
        if ((x_text as ReceiverAdapter?) == null)
            x_text = ReceiverAdapter(this, 0)
        (x_state as ContextHolder).context.registerReceiver(
            x_text as ReceiverAdapter,
            f)
    }
    /** Builds the filter the receiver listens to. */
    abstract fun createIntentFilter(): IntentFilter
    /** Unregisters the receiver, if any. */
    fun unregisterReceiver()
    {
        // Returns at once when no adapter is held; a value of another type in x_text, as stored by
        // other constructors, makes this cast throw.
        val rr = x_text as ReceiverAdapter? ?: return
        try
        {
            (x_state as ContextHolder).context.unregisterReceiver(rr)
        }
        catch (e: IllegalArgumentException)
        {
            // the receiver was not registered
        }
        // Cleared even when the platform reported the receiver as not registered, so the next
        // registerReceiver builds a fresh adapter.
        x_text = null
    }

    // Holds a String, Store, Context, ReadyFlag, receiver adapter or nothing, depending on the
    // constructor and on registerReceiver; every reader casts it, so calling a helper meant for
    // another constructor fails with a cast exception.
    @JvmField
    var x_text: Any? = null
    // Holds an ArrayList, OrganizationManager, NavigationBackCallback, two-slot IntArray or
    // ContextHolder; for the context constructor it stays null until wrapMenuItem puts a
    // MenuItemCache there.
    @JvmField
    var x_state: Any? = null

    constructor(label: String)
    {
        x_text = label
        x_state = ArrayList<Any?>()
    }

    constructor(store: Store, sessionServiceApi: OrganizationManager)
    {
        x_text = store
        x_state = sessionServiceApi
    }

    constructor(context: Context)
    {
        x_text = context
    }

    constructor(listener: BackInvokedListener)
    {
        // Both readiness parts receive this instance, and isReady needs both of them to report
        // ready.
        x_text = ReadyFlag(this)
        x_state = NavigationBackCallback(this, listener)
    }

    constructor()
    {
        // This array is the buffer that setRange overwrites and returns on every call.
        x_state = IntArray(2)
    }

    constructor(host: ContextHolder)
    {
        x_state = host
    }

    /** Days computed for [day], starting from the organization's first day of week, or 2 if none is set. */
    fun arc(day: Date): ArrayList<Date>
    {
        // Needs the session manager from the store constructor; a null organization or metadata
        // falls back to the same default as an unset day.
        val organization = (x_state as OrganizationManager).currentOrganization()
        val dow = organization?.metadata?.firstDayOfWeek
            ?: 2
        return androidx.core.view.l_2.X(dow, day)
    }

    /** Returns a cached wrapper for compat menu items, or [item] itself otherwise. */
    fun wrapMenuItem(item: MenuItem): MenuItem
    {
        if (item is CompatMenuItem)
        {
            // Context-built instances start with a null x_state, so the cache is created on the
            // first compat item.
            if ((x_state as MenuItemCache?) == null)
                x_state = MenuItemCache(0)
            // Wrappers are keyed by the original item, so repeated calls for the same compat item
            // return the same wrapper, built from the Context held in x_text.
            var wrapped = (x_state as MenuItemCache).get(item) as MenuItem?
            if (wrapped == null)
            {
                wrapped = androidx.appcompat.view.menu.v_2(x_text as Context, item)
                (x_state as MenuItemCache).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /// Q2Model
    /** Stores the range in the shared array, or returns null if it is empty or negative. */
    fun setRange(start: Int,
                 end: Int): IntArray?
    {
        // For example setRange(4, 4) and setRange(-1, 3) give null, while setRange(2, 7) gives [2,
        // 7]; a start greater than the end is not rejected.
        if (start < 0 || end < 0) return null
        if (start == end) return null
        // Requires the no-argument constructor; the same array comes back each time, so a caller
        // must copy it before the next call replaces its contents.
        val tmp = x_state as IntArray
        tmp[0] = start
        tmp[1] = end
        return tmp
    }

    // Non-null only for the label constructor or after a String is assigned to x_text; any other
    // stored type makes the cast throw.
    fun label(): String? = x_text as String?

    /** The text to segment. */
    fun text(): String =
        x_text as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    // Needs the listener constructor; true only when both the flag and the back callback report
    // ready.
    fun isReady(): Boolean =
        (x_text as ReadyFlag).ready && (x_state as NavigationBackCallback).ready

    companion object
    {
        /** Every day from the start date of [range] up to its end date. */
        @JvmStatic
        fun enumerateDays(range: RangeItem): ArrayList<Date>
        {
            // Days are stepped in UTC, so each step is a whole day with no daylight-saving shift.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val days = ArrayList<Date>()
            calendar.time = range.startDate
            while (true)
            {
                val time = calendar.time
                // The loop ends once the check against range.endDate passes, and the date reached
                // then is still appended after the loop, so the result always holds at least one
                // date, the start date when the check passes at once.
                if (androidx.core.view.l_2.P(time, range.endDate))
                    break
                days.add(calendar.time)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            days.add(calendar.time)
            return days
        }

        /** Creates the state model for [src], filled with [o] when given. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createValueField(src: Question,
                             o: Any?): AbstractStatusModel
        {
            // Chooses the model from the ordinal of the question type; a null o leaves the model
            // unfilled and publishes nothing, and an o of the wrong type throws a cast exception.
            when (src.type.ordinal)
            {
                0 ->
                {
                    val x = GridStatusModel(src)
                    o?.let {
                        // Grid and list models take o as its string form.
                        x.setText("$o"); }
                    return x
                }
                1 ->
                {
                    val x = ListStatusModel(src)
                    o?.let {
                        x.setText("$o"); }
                    return x
                }
                2 ->
                {
                    val x = SingleOptionState(src as OptionQuestion)
                    o?.let {
                        val p = it as FieldOption
                        // Typed states set the value first and then publish it on the channel, so
                        // listeners see what the state holds; for example ordinal 4 with o = 3
                        // gives a RatingState holding 3 and publishes 3.
                        x.selected.value = p
                        x.channel.publish(p) }
                    return x
                }
                3 ->
                {
                    val x = MultiOptionState(src as OptionQuestion)
                    o?.let {
                        val r = it as List<FieldOption>
                        x.selectedOptions.value = r
                        x.channel.publish(r) }
                    return x
                }
                4 ->
                {
                    val x = RatingState(src as RatingQuestion)
                    o?.let {
                        val r = it as Int
                        x.ratingState.value = r
                        x.channel.publish(r) }
                    return x
                }
                5 ->
                {
                    val x = DateState(
                        src as DateQuestion)
                    o?.let {
                        val r = it as Date
                        x.dateState.value = r
                        x.channel.publish(r) }
                    return x
                }
                6 ->
                {
                    val x = DateTimeState(
                        src as DateTimeQuestion)
                    o?.let {
                        val r = it as Date
                        x.dateState.value = r
                        x.channel.publish(r) }
                    return x
                }
                7 ->
                {
                    // Time states take o through setTime instead of a separate publish.
                    val x = TimeState(src as TextItem)
                    o?.let {
                        x.setTime(it as LocalTime) }
                    return x
                }
                8 ->
                {
                    val x = LongState(src as BorderedItem)
                    o?.let {
                        val r = it as Long
                        x.valueState.value = r
                        x.channel.publish(r) }
                    return x
                }
                9 ->
                {
                    val x = ScaleState(src as ScaleQuestion)
                    o?.let {
                        val r = it as Int
                        x.valueState.value = r
                        x.channel.publish(r) }
                    return x
                }
                // This model ignores o.
                10 -> return SimpleStatusModel(src as OutlinedItem)
            }
            // Any ordinal outside 0 to 10 reaches this throw.
            throw gr.u_2()
        }
    }
}
