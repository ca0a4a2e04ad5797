/*
 * Packs three separate deferred actions into one no-argument function, where kind picks the branch
 * and the four untyped slots are cast differently in each branch. Kind 0 sends PurchaseInfo to
 * MainViewModel and, when a rating flag is set, builds a review manager and attaches
 * ReviewFlowListener to its task, using a second flag to block overlapping requests. Kind 1 moves
 * an onboarding pager forward: it shows the consent form on page 2 and finishes on the last page.
 * Any other kind reads the first clipboard item, rebuilds styled ranges from parcelled Annotation
 * spans, and hands the text to a paste callback before calling the toolbar and b(8, false, true)
 * on the last slot.
 */
package app.main

import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import com.google.android.ump.UserMessagingPlatform
import extensions.findActivity
import K0.a
import U0.b
import f1.a
import f1.b
import f1.c
import f1.d
import p0.b
import input.PastedText
import onboarding.ConsentDismissListener
import onboarding.NextPage
import onboarding.OnboardingPage

@Suppress("UNCHECKED_CAST")
class DeferredActionFunction(
    val owner: Any?,
    val source: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // For kind 0, owner is the MainViewModel, source is a Context, first is the rating
                // flag and second is the in-progress flag. Both flags are holders whose value is
                // read and written directly.
                val showRating = first as Y.c0_2<Boolean>
                val context = source as Context
                // The activity is looked up only when no rating is pending, so PurchaseInfo
                // carries null whenever showRating is true. MainViewModel then launches the
                // purchase with billing.product instead of an activity.
                val activity = if (showRating.value) null else findActivity(context)
                val viewModel = owner as MainViewModel
                viewModel.onAction(PurchaseInfo(activity))
                if (showRating.value) {
                    val reviewInProgress = second as Y.c0_2<Boolean>
                    // The flag is set before the request starts, so a second invocation while the
                    // task is still pending does nothing. ReviewFlowListener receives the flag
                    // together with the view model, context and reviewManager.
                    if (!reviewInProgress.value) {
                        reviewInProgress.value = true
                        try {
                            val applicationContext: Context? = context.applicationContext
                            // Falls back to the given context when applicationContext returns
                            // null.
                            val reviewContext = applicationContext ?: context
                            val reviewManager = s9.d_2(w7.e_2(reviewContext))
                            val task = reviewManager.l()
                            task.addOnCompleteListener(
                                ReviewFlowListener(viewModel, context, reviewManager, reviewInProgress)
                            )
                        } catch (e: Exception) {
                            // Any exception while building or starting the request is handled as a
                            // RatingAttempt, which hides the rating dialog and saves the rating
                            // date. The error is then passed to S7.b_2.a().c, and the flag is
                            // cleared so a later invocation can try again.
                            viewModel.onAction(RatingAttempt)
                            S7.b_2.a().c(e)
                            reviewInProgress.value = false
                        }
                    }
                }
            }

            1 -> {
                val page = owner as OnboardingPage
                // For kind 1, owner is an OnboardingPage, source is a Context, first is the
                // completion callback and second is a result callback.
                val currentPage = page.currentPage
                val onDone = first as () -> Unit
                val onResult = second as (Any?) -> Unit
                // Page 2 is checked before the last page, so with pageCount 3 the consent branch
                // wins over finishing. With pageCount 5, currentPage 4 calls onDone and
                // currentPage 1 sends NextPage.
                if (currentPage == 2) {
                    val activity = findActivity(source as Context)
                    if (activity != null) {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
                            ConsentDismissListener(onDone, onResult)
                        )
                    } else {
                        // With no activity the consent form cannot be loaded, so onboarding
                        // finishes at once.
                        onDone()
                    }
                } else if (currentPage == page.pageCount - 1) {
                    onDone()
                } else {
                    onResult(NextPage)
                }
            }

            else -> {
                // For other kinds, owner is cast to K0.j and the clip is read from its a field.
                // Source is the paste callback, first is an optional toolbar and second is cast to
                // p0.k.
                val primaryClip = (owner as K0.j).a.primaryClip
                // Only the first clip item is used. A null clip, an empty clip or an item without
                // text gives null, and then nothing is pasted.
                val clipText: U0.g_2? = if (primaryClip != null && primaryClip.itemCount > 0) {
                    val text: CharSequence? = primaryClip.getItemAt(0)?.text
                    if (text != null) {
                        // Plain text is wrapped with no styles. For Spanned text, only Annotation
                        // spans whose key equals the Compose SpanStyle key are kept, and each
                        // becomes one styled range.
                        if (text !is Spanned) {
                            U0.g_2(text.toString())
                        } else {
                            val spans = text.getSpans(0, text.length, Annotation::class.java)
                            val ranges = ArrayList<U0.e_2<U0.D_2>>()
                            for (index in 0..spans.lastIndex) {
                                val annotation = spans[index]
                                if (annotation.key == "androidx.compose.text.SpanStyle") {
                                    val spanStart = text.getSpanStart(annotation)
                                    val spanEnd = text.getSpanEnd(annotation)
                                    // Each matching annotation value is Base64-decoded into a
                                    // fresh Parcel. The finally block recycles that Parcel even if
                                    // decoding throws.
                                    val parcel = Parcel.obtain()
                                    try {
                                    val bytes = Base64.decode(annotation.value, 0)
                                    parcel.unmarshall(bytes, 0, bytes.size)
                                    parcel.setDataPosition(0)
                                    // Fields missing from the parcel keep these starting values.
                                    // Background starts equal to foreground, and spacing starts
                                    // equal to textSize.
                                    var foreground = r0.p_2.i
                                    var textSize = g1.o_2.c
                                    var background = foreground
                                    var spacing = textSize
                                    var weight: androidx.compose.ui.text.font.FontWeight? = null
                                    var style: Y0.i_2? = null
                                    var synthesis: Y0.j? = null
                                    var featureSettings: String? = null
                                    var shift: f1.a_2? = null
                                    var transform: f1.q_2? = null
                                    var decoration: f1.l_2? = null
                                    var shadow: r0.G_2? = null
                                    // Each entry starts with a tag byte; a truncated entry ends decoding.
                                    while (parcel.dataAvail() > 1) {
                                        when (parcel.readByte().toInt()) {
                                            1 -> {
                                                // Tag 1 needs 8 available bytes for the foreground
                                                // long.
                                                if (parcel.dataAvail() < 8) break
                                                foreground = parcel.readLong()
                                            }

                                            2 -> {
                                                if (parcel.dataAvail() < 5) break
                                                // Tag 2 reads a unit byte that maps 1 and 2 to two
                                                // unit values and anything else to 0L. If
                                                // g1.p_2.a(unitType, 0L) holds, the float is left
                                                // unread and textSize becomes g1.o_2.c. Otherwise
                                                // J7.b_2.d0 combines the float with the unit.
                                                val unitType = when (parcel.readByte().toInt()) {
                                                    1 -> 4294967296L
                                                    2 -> 8589934592L
                                                    else -> 0L
                                                }
                                                textSize = if (g1.p_2.a(unitType, 0L)) g1.o_2.c
                                                else J7.b_2.d0(parcel.readFloat(), unitType)
                                            }

                                            3 -> {
                                                if (parcel.dataAvail() < 4) break
                                                // Tag 3 passes the raw int to Y0.k to build the
                                                // weight.
                                                weight = Y0.k(parcel.readInt())
                                            }

                                            4 -> {
                                                if (parcel.dataAvail() < 1) break
                                                val styleByte = parcel.readByte().toInt()
                                                // Tag 4 turns style byte 1 into 1 and any other byte
                                                // into 0.
                                                style = Y0.i_2(if (styleByte == 1) 1 else 0)
                                            }

                                            5 -> {
                                                if (parcel.dataAvail() < 1) break
                                                // Tag 5 remaps the byte before building Y0.j. For
                                                // example, byte 3 gives Y0.j(2), byte 2 gives
                                                // Y0.j(1), and an unknown byte gives Y0.j(0).
                                                val synthesisValue = when (parcel.readByte().toInt()) {
                                                    0 -> 0
                                                    1 -> 65535
                                                    3 -> 2
                                                    2 -> 1
                                                    else -> 0
                                                }
                                                synthesis = Y0.j(synthesisValue)
                                            }

                                            6 -> {
                                                // Tag 6 reads featureSettings without an
                                                // availability check, unlike the other tags.
                                                featureSettings = parcel.readString()
                                            }

                                            7 -> {
                                                if (parcel.dataAvail() < 5) break
                                                // Tag 7 decodes spacing the same way tag 2 decodes
                                                // textSize.
                                                val unitType = when (parcel.readByte().toInt()) {
                                                    1 -> 4294967296L
                                                    2 -> 8589934592L
                                                    else -> 0L
                                                }
                                                spacing = if (g1.p_2.a(unitType, 0L)) g1.o_2.c
                                                else J7.b_2.d0(parcel.readFloat(), unitType)
                                            }

                                            8 -> {
                                                if (parcel.dataAvail() < 4) break
                                                // Tag 8 wraps one float as the shift.
                                                shift = f1.a_2(parcel.readFloat())
                                            }

                                            9 -> {
                                                if (parcel.dataAvail() < 8) break
                                                // The read order is scale, then skew, and both need
                                                // 8 bytes together.
                                                val scale = parcel.readFloat()
                                                val skew = parcel.readFloat()
                                                transform = f1.q_2(scale, skew)
                                            }

                                            10 -> {
                                                if (parcel.dataAvail() < 8) break
                                                // Tag 10 overrides the background, which otherwise
                                                // keeps the initial foreground value.
                                                background = parcel.readLong()
                                            }

                                            11 -> {
                                                if (parcel.dataAvail() < 4) break
                                                // Bit 1 selects f1.l_2.d and bit 0 selects f1.l_2.c.
                                                // When both bits are set, their a masks are ORed
                                                // into a new f1.l_2. For example, flags 3 gives d.a
                                                // or c.a, flags 2 gives d alone, and flags 0 gives
                                                // f1.l_2.b.
                                                val flags = parcel.readInt()
                                                val secondBit = (flags and 2) != 0
                                                val firstBit = (flags and 1) != 0
                                                val secondDecoration = f1.l_2.d
                                                val firstDecoration = f1.l_2.c
                                                decoration = if (secondBit && firstBit) {
                                                    f1.l_2(
                                                        listOf(secondDecoration, firstDecoration)
                                                            .fold(0) { mask, item -> mask or item.a }
                                                    )
                                                } else if (secondBit) {
                                                    secondDecoration
                                                } else if (firstBit) {
                                                    firstDecoration
                                                } else {
                                                    f1.l_2.b
                                                }
                                            }

                                            12 -> {
                                                // Tag 12 needs 20 bytes: one 8-byte color long and
                                                // three 4-byte floats.
                                                if (parcel.dataAvail() < 20) break
                                                val shadowColor = parcel.readLong()
                                                val offsetX = parcel.readFloat()
                                                val offsetY = parcel.readFloat()
                                                // The offset floats are packed into one long, with x
                                                // in the high 32 bits and y in the low 32. Masking
                                                // y's bits stops a negative y from filling the high
                                                // half with sign bits.
                                                val offset = (offsetX.toRawBits().toLong() shl 32) or
                                                    (offsetY.toRawBits().toLong() and 0xffffffffL)
                                                val blurRadius = parcel.readFloat()
                                                shadow = r0.G_2(shadowColor, offset, blurRadius)
                                            }

                                            else -> {}
                                        }
                                    }
                                    // Each annotation yields one style, even when the parcel held
                                    // no recognised tags, in which case only the starting values
                                    // are used.
                                    val spanStyle = U0.D_2(
                                        foreground, textSize, weight, style, synthesis, null,
                                        featureSettings, spacing, shift, transform, null, background,
                                        decoration, shadow
                                    )
                                    // The range reuses the annotation's own start and end, so the
                                    // style covers exactly the annotated characters.
                                    ranges.add(U0.e_2(spanStart, spanEnd, spanStyle))
                                    } finally {
                                        parcel.recycle()
                                    }
                                }
                            }
                            // Non-matching annotations are dropped, and the string itself is kept
                            // whole.
                            U0.g_2(text.toString(), ranges)
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (clipText != null) {
                    // Nothing more happens unless the clip text's b field is non-null. In that
                    // case the paste callback gets PastedText first, then the toolbar and the p0.k
                    // are called.
                    val pasted = clipText.b
                    if (pasted != null) {
                        (source as (Any?) -> Unit)(PastedText(pasted))
                        // The toolbar slot may be null. When present, it is cast to K0.C0_2 before
                        // a() is called.
                        val toolbar = first as K0.g1_2?
                        if (toolbar != null) {
                            (toolbar as K0.C0_2).a()
                        }
                        (second as p0.k).b(8, false, true)
                    }
                }
            }
        }
    }
}
