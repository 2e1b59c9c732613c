/*
 * Sends a user's form answers to a remote form endpoint and reports the outcome. The init block
 * builds the retrofit field from a fixed base URL and the factory lists. The service is created
 * from that field on first use. submit puts the metadata pairs, and then an answer for each field
 * of the finder, into one c2_2 container through addAnswer, whose addDate and addTime helpers
 * expand dates and times into suffixed keys. It then sends the built body under finder.label and
 * returns the status code with any error body text.
 */
package app.forms

import androidx.appcompat.widget.d0_2
import androidx.recyclerview.widget.c2_2
import app.actions.BoundaryFinder
import app.form2.FormField2
import app.status.DateState
import app.status.DateTimeState
import app.status.LongState
import app.status.MultiOptionState
import app.status.RatingState
import app.status.ScaleState
import app.status.SingleOptionState
import app.status.TextState
import app.status.TimeState
import fu.c1_2
import fu.h_2
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Collections
import result.Result
import tr.b0_2
import tr.r_2
import tr.u_2
import ur.e_2

class FormSubmitter {

    private val retrofit: d0_2

    init {
        // Both lists stay empty, so the combined lists below hold only h_2 and the built-in
        // defaults.
        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<Any>()
        val urlBuilder = u_2()
        urlBuilder.c(null, "https://docs.google.com/forms/d/e/")
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
        // A trailing slash makes the last path segment empty; without it, resolving the relative
        // form path would replace the base's final segment instead of appending to it.
        require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $baseUrl" }
        val client = b0_2()
        val callbackExecutor = c1_2.a
        val builtInFactories = c1_2.c
        val allCallAdapterFactories = ArrayList<Any>(callAdapterFactories)
        val defaultCallAdapterFactories = builtInFactories.a(callbackExecutor)
        allCallAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = builtInFactories.b()
        // The capacity counts the user converters, the one h_2 added first, and the defaults, so
        // h_2 sits ahead of all others in the final list.
        val allConverterFactories = ArrayList<Any>(converterFactories.size + 1 + defaultConverterFactories.size)
        allConverterFactories.add(h_2())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // The factory lists are wrapped as unmodifiable so later code cannot add to them or
        // reorder them.
        retrofit = d0_2(
            client,
            baseUrl,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor,
        )
    }

    /**
     * Built on first access from the finished retrofit field, so the interface is turned into a
     * service only once submit runs.
     */
    private val service by lazy {
        retrofit.create(FormService::class.java)
    }

    companion object {

        /**
         * Appends the key/value pairs for one field, keyed by its question id. A single-option
         * field with no selection adds nothing and returns early. A multi-option field adds one
         * pair per selected option under the same key.
         */
        fun addAnswer(body: c2_2, field: FormField2) {
            when (field) {
                is TextState -> body.l(field.question.id, field.text)
                is SingleOptionState -> body.l(
                    field.question.id,
                    field.selected.value?.value ?: return,
                )

                is MultiOptionState -> {
                    for (option in field.selectedOptions.value) {
                        // An option whose trimmed text is "Other" in any letter case, such as "
                        // other ", writes the "__other_option__" marker under the question id and
                        // the option's untrimmed text under the id plus ".other_option_response".
                        when (option.value.trim().equals("Other", ignoreCase = true)) {
                            true -> {
                                body.apply {
                                    l(field.question.id, "__other_option__")
                                    l("${field.question.id}.other_option_response", option.value)
                                }
                            }
                            false -> body.l(field.question.id, option.value)
                        }
                    }
                }

                is ScaleState -> body.l(
                    field.question.id,
                    field.scaleState.value.toString(),
                )

                is RatingState -> body.l(
                    field.question.id,
                    field.rating.value.toInt().toString(),
                )

                is TimeState -> body.apply {
                    val value = field.timeState.value
                    addTime(
                        field.question.id,
                        value.hour.toString(),
                        value.minute.toString(),
                        value.second.toString(),
                    )
                }

                is DateState -> body.apply {
                    val value = field.dateState.value
                    // Calendar.getInstance uses the default time zone, so the written fields are
                    // local to the device.
                    val calendar = Calendar.getInstance().apply {
                        time = value
                    }
                    // Passing true writes the _year key, and the hour, minute and second of the
                    // same instant follow the date keys.
                    addDate(field.question.id, calendar, true)
                    addTime(
                        field.question.id,
                        calendar[Calendar.HOUR_OF_DAY].toString(),
                        calendar[Calendar.MINUTE].toString(),
                        calendar[Calendar.SECOND].toString(),
                    )
                }

                is DateTimeState -> body.apply {
                    val value = field.dateState.value
                    val calendar = Calendar.getInstance().apply {
                        time = value
                    }
                    // Only date keys are written here, with the year decided by includeYear; no
                    // time keys follow.
                    addDate(field.question.id, calendar, field.includeYear)
                }

                is LongState -> {
                    // Splits a count of seconds: 3725 gives 1 hour, 62.08 % 60 truncated to 2
                    // minutes, and 5 seconds; hours are not capped, so 90000 gives 25.
                    val value = field.valueState.value.toLong()
                    val hours = value / 3600
                    val minutes = (value / 60f % 60).toInt()
                    val seconds = value % 60
                    body.addTime(
                        field.question.id,
                        hours.toString(),
                        minutes.toString(),
                        seconds.toString(),
                    )
                }
            }
        }

        /**
         * The includeTime flag only decides whether the _year key is written; the _month and _day
         * keys are always added.
         */
        fun c2_2.addDate(identifier: String, calendar: Calendar, includeTime: Boolean) {
            if (includeTime) {
                l(
                    "${identifier}_year",
                    calendar[Calendar.YEAR].toString(),
                )
            }
            // Calendar.MONTH counts from 0, so adding 1 sends January as "1".
            l(
                "${identifier}_month",
                (calendar[Calendar.MONTH] + 1).toString(),
            )
            l(
                "${identifier}_day",
                calendar[Calendar.DAY_OF_MONTH].toString(),
            )
        }

        fun c2_2.addTime(
            identifier: String,
            hour: String,
            minute: String,
            second: String,
        ) {
            // Writes three keys in a fixed order, e.g. id "q1" gives q1_hour, q1_minute and
            // q1_second, passing the values through unchanged.
            listOf(
                "_hour" to hour,
                "_minute" to minute,
                "_second" to second,
            ).forEach { (suffix, value) ->
                l("$identifier$suffix", value)
            }
        }
    }

    /**
     * The suppression covers the casts of the container's f and d fields to string lists below.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submit(finder: BoundaryFinder, metadata: Map<String, String>): Result {
        val map = c2_2(14)
        // Metadata pairs go in before any field answers, then the answers from finder.list, then
        // those from finder.state.
        for ((id, answer) in metadata) {
            map.l(id, answer)
        }
        finder.list.forEach { field ->
            addAnswer(map, field)
        }
        finder.state.forEach { state ->
            addAnswer(map, state)
        }
        val requestBody = r_2(map.f as ArrayList<String>, map.d as ArrayList<String>)
        // finder.label fills the form id path segment.
        val response = service.submitResponse(finder.label, requestBody)
        val raw = response.a
        val code = raw.E
        // Read the error body as text, using the charset from its content type or UTF-8.
        val message = response.c?.let { errorBody ->
            errorBody.p().use { source ->
                val mediaType = errorBody.j()
                val charset = if (mediaType != null) {
                    val parameters = mediaType.c
                    var charsetName: String? = null
                    // Parameters are read as a flat name/value sequence, so names sit at even
                    // indices with each value right after; the first charset name found wins.
                    for (i in parameters.indices step 2) {
                        if (parameters[i].equals("charset", ignoreCase = true)) {
                            charsetName = parameters[i + 1]
                            break
                        }
                    }
                    val parsed = if (charsetName != null) {
                        // An unknown or malformed charset name throws an IllegalArgumentException
                        // subtype, and the code then falls back to UTF-8.
                        try {
                            Charset.forName(charsetName)
                        } catch (_: IllegalArgumentException) {
                            null
                        }
                    } else {
                        null
                    }
                    parsed ?: Charsets.UTF_8
                } else {
                    Charsets.UTF_8
                }
                // The whole source is decoded with the chosen charset, and use closes it
                // afterwards, even on failure.
                source.j0(e_2.f(source, charset))
            }
        }
        // message is null when the response has no error body; code is passed on as read from the
        // raw response.
        return Result(message, code)
    }
}
