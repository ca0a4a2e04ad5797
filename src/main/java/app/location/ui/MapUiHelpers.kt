/*
 * Holds static helpers for a map screen that runs on a composer: composables for a map circle, a
 * coordinates row, an image, a measured label, a map with markers, privacy text, a search screen
 * and place info, plus bundle, bit-packing, formatting and layout utilities. Each composable with
 * its own body follows one sequence. It starts a restart group and builds dirty flags from the
 * caller's changed bits and its own comparisons. It then either skips to the group end or emits
 * nodes and remembered values, and finally attaches a restart block carrying its arguments.
 * Remembered values live in the composer's slots, so replace-group keys and the order of remember
 * calls must match between runs. The bundle helpers keep map values in a nested map_state bundle
 * and set this class's loader before each read or write.
 */
package app.location.ui

import activity.BackDispatcher
import activity.Owner
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import platform.AndroidCompositionLocals_androidKt
import builders.GroupHelpers
import canvas.Canvases
import checks.Preconditions
import circle.CircleSetter
import clicktext.ClickableTexts
import com.zalnorio.fakegps.R
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.k
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.LatLng
import common.Helpers
import concat.StringUtil
import coroutines.Scope
import defaults.DefaultCallback
import layout.PaddingDimension
import drawing.LabelDraw
import drawing.LabelRestart
import drawing.LinkClick
import drawing.PolicyRestart
import drawing.ShimmerFactory
import emptyactions.NoOp
import errors.Errors
import extras.Extras
import focus.FocusHandle
import app.ui.fonts.Weight
import gestures.ClickFactory
import graphics.ColorValue
import ui.Colors
import handlers.Forwarder
import handlers.Invoker
import handlers.LocationAction
import ids.GeneratedId
import images.ImageMeasurePolicy
import images.ImageRestart
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.Insets
import layout.InsetsPadding
import layout.LayoutOps
import layout.LimitedInsets
import layout.Rows
import maps.CameraState
import maps.CircleFactory
import maps.CircleRestart
import maps.CircleSetters
import maps.MapApplier
import maps.MapKind
import maps.MapProps
import maps.MapUi
import mapscreen.CameraEffect
import mapscreen.CoordinatesEffect
import mapscreen.MapContent
import mapscreen.MapRestart
import mapscreen.MovingEffect
import mapstyle.MapStyle
import material.Buttons
import material.Icons
import material.Palette
import material.Palettes
import material.Texts
import material.TypeScale
import material.TypeScales
import measure.ContentScale
import measure.ContentScales
import measure.Measurable
import map.model.MockLocation
import model.SearchResult
import navigation.Back
import node.NodeSetters
import painters.ResourcePainters
import painting.ImagePainter
import placeui.CloseIcon
import placeui.CoordinatesRestart
import app.ui.SwitchingLambda
import com.google.android.gms.internal.measurement.asBlock
import providers.InitialCamera
import resstrings.StringResources
import runtime.ComposeOps
import app.task.Composer
import app.task.ComposerImpl
import runtime.Composers
import runtime.Effects
import runtime.AnyMutableState as MutableState
import runtime.NodeApplier
import runtime.SlotWriter
import saver.SaveableOps
import script.ScriptScope
import search.ExpandEffect
import search.FocusEffect
import search.ResultsContent
import search.SearchRestart
import search.TrailingIcon
import semantic.Semantics
import shapes.CornerShapes
import support.ComposeSupport
import support.ConstraintState
import text.AnnotatedBuilder
import text.Range
import text.SpanStyle
import text.TextLayout
import text.TextMeasurer
import text.TextStyle
import text.UrlLink
import toggles.FavoriteIcon
import ui.Alignment
import ui.Alignments
import ui.Modifier
import ui.ModifierFactory
import ui.ModifierRoot
import wrappers.BackCallback
import wrappers.DescriptionSetter
import app.task.block
import app.task.currentLocalMap
import app.task.end
import app.task.isSkipping
import app.task.shouldExecute
import maps.movingState
import map.model.favorite
import map.model.geocodeFailed
import measure.parentData
import maps.SAVER
import support.target

/**
 * Only countVowels has a body among the instance members, and it relies on the abstract isVowel;
 * the other instance members are left to subclasses, while the companion helpers need no instance
 * at all.
 */
abstract class MapUiHelpers {

    /**
     * Subclasses write length bytes of bytes starting at offset; the declared IOException lets
     * Java callers catch a failed write.
     */
    @Throws(IOException::class)
    abstract fun write(bytes: ByteArray, offset: Int, length: Int)

    /**
     * Calls isVowel once per character, so the count depends entirely on the subclass; an empty
     * string gives 0, and "aXe" gives 2 only if isVowel accepts both 'a' and 'e'.
     */
    fun countVowels(str: String): Int =
        str.count { char: Char ->
            isVowel(char)
        }

    /**
     * Reflection hooks for subclasses; the first three return nullable results, so callers must
     * handle a missing method, constructor or field-name array.
     */
    abstract fun getFieldMethod(clazz: Class<*>, field: Field): Method?

    abstract fun getConstructorFor(clazz: Class<*>): Constructor<*>?

    abstract fun getFieldNames(clazz: Class<*>): Array<String>?

    abstract fun isRecordClass(clazz: Class<*>): Boolean

    abstract fun isVowel(char: Char): Boolean

    /**
     * setLenient and setPrettyPrint only declare switches; what each toggles is up to the
     * subclass.
     */
    abstract fun setLenient(lenient: Boolean)

    abstract fun setPrettyPrint(pretty: Boolean)

    companion object {

        // Always passes 2 as PaddingDimension's first argument; only value varies between calls.
        @JvmStatic
        fun paddingDimension(value: Float): PaddingDimension = PaddingDimension(2, value)

        // Turns two packed ints into the raw bits of two packed floats.
        @JvmStatic
        fun intPairToFloatPair(packed: Long): Long {
            // Each 32-bit half is read as a signed int and converted by value, not reinterpreted:
            // packed 0x00000003_FFFFFFFF has high 3 and low -1, which become 3.0f (bits
            // 0x40400000) and -1.0f (bits 0xBF800000).
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            // The low half is masked after toLong, so a negative float's sign-extended bits cannot
            // spill upward; without the mask, -1.0f would fill the whole high word with ones.
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun codeForIndex(index: Int): Int {
            // Maps indices 0, 1 and 2 to codes 1, 2 and 3 by scanning the fixed array; any other
            // index, including negatives and 3, falls through to 1, so index 0 and out-of-range
            // indices give the same result.
            for (code in intArrayOf(1, 2, 3)) {
                if (code - 1 == index) {
                    return code
                }
            }
            return 1
        }

        @JvmStatic
        fun getResourceNameOrId(context: Context, id: Int): String {
            // Packaged resource ids keep a nonzero package byte above the low 24 bits, so only
            // larger values are looked up; zero, small numbers and negatives go straight to their
            // decimal string, e.g. 5 returns "5".
            return if (id > 0xFFFFFF) {
                try {
                    context.resources.getResourceName(id)
                } catch (_: Resources.NotFoundException) {
                    id.toString()
                }
            } else {
                id.toString()
            }
        }

        @JvmStatic
        fun invokeFunctionCall(
            context: k,
            functionCall: r_2,
            scope: ScriptScope,
            args: ArrayList<o_2>
        ): o_2 {
            // The name comes from functionCall.a_4. When context.n accepts it, the value from
            // context.a must be an i_2 and is called through its b with the scope and the
            // unchanged args. Any other value raises IllegalArgumentException naming it as not a
            // function.
            val name = functionCall.a_4
            if (context.n(name)) {
                val value = context.a(name)
                if (value !is i_2) {
                    throw IllegalArgumentException(Lr.k(name, " is not a function"))
                }
                return value.b(scope, args)
            }
            // Only names that n rejects reach this point; every one except hasOwnProperty fails
            // with IllegalArgumentException, so hasOwnProperty is the only name handled without
            // the context.
            if ("hasOwnProperty" != name) {
                throw IllegalArgumentException(StringUtil.concat("Object has no function ", name))
            }
            // The argument count is checked against 1 before args[0] is read.
            Helpers.checkArgumentCount("hasOwnProperty", 1, args)
            val property = args[0]
            // The argument goes through the scope's evaluator, which must be a u_2 or the cast
            // throws ClassCastException. Its zzi result is then tested with n, the same test used
            // for function names, and that answer picks o_2.r8 or o_2.s8.
            val strForName = (scope.evaluator as u_2).a(scope, property).zzi()
            return if (context.n(strForName)) o_2.r8 else o_2.s8
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The arguments are replaced by their string forms in place.
            @Suppress("UNCHECKED_CAST")
            val formatted = args as Array<Any?>
            // Every argument becomes text before formatting starts, so a toString that throws
            // cannot abort the whole message; null becomes the four letters null.
            for (i in formatted.indices) {
                val arg = formatted[i]
                formatted[i] = if (arg == null) "null" else try {
                    arg.toString()
                } catch (e: Exception) {
                    // The fallback text is built from the class name and the identity hash in hex,
                    // so the failing toString is not called again; the placeholder reads
                    // <ClassName@hash threw ExceptionClass>.
                    val id = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    // The failure is logged at WARNING with the exception attached, and formatting
                    // goes on with the placeholder text in that argument's place.
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".plus(id), e)
                    "<" + id + " threw " + e.javaClass.name + ">"
                }
            }

            // Capacity is a guess of 16 characters per argument; a 20-character template with 3
            // arguments starts the builder at 68, and it simply grows if that is too small.
            val capacity = template.length + formatted.size * 16
            val builder = StringBuilder(capacity)
            var templateStart = 0
            var indexOfPlaceholder = 0
            var argIndex = 0
            // Each %s consumes one argument in order, and the loop stops when either the arguments
            // or the placeholders run out; template "a=%s b=%s" with args 1 and 2 yields "a=1
            // b=2".
            while (argIndex < formatted.size && template.indexOf("%s", templateStart).also { indexOfPlaceholder = it } != -1) {
                builder.append(template, templateStart, indexOfPlaceholder)
                builder.append(formatted[argIndex++])
                // Moves past the two characters of %s so the next search starts after it; only the
                // exact %s pair counts, and other % sequences are copied as they are.
                templateStart = indexOfPlaceholder + 2
            }
            // Everything after the last filled placeholder, including any %s left without an
            // argument, is copied verbatim.
            builder.append(template, templateStart, template.length)
            // Leftover arguments are listed in brackets instead of being dropped: template "x=%s"
            // with args 1, 2 and 3 gives "x=1 [2, 3]".
            if (argIndex < formatted.size) {
                builder.append(" [")
                builder.append(formatted[argIndex++])
                while (argIndex < formatted.size) {
                    builder.append(", ")
                    builder.append(formatted[argIndex++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // ── Map state utilities ──

        @JvmStatic
        fun getMapStateParcelable(bundle: Bundle, key: String): Parcelable? {
            // The class loader of MapUiHelpers goes through checkNotNull and is then set on both
            // the outer and the nested bundle before reading, since unparcelling a Parcelable
            // needs a loader that can see its class.
            val classLoader = MapUiHelpers::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            // Values live one level down, under map_state, not in the outer bundle; the result is
            // null when map_state is absent or lacks the key.
            val mapState = bundle.getBundle("map_state") ?: return null
            mapState.classLoader = classLoader
            return mapState.getParcelable(key)
        }

        @JvmStatic
        fun copyMapOptions(from: Bundle, to: Bundle) {
            // Copies only these three Parcelables, each only if present; putMapStateParcelable
            // merges them into the target's map_state, so entries the target already had survive.
            getMapStateParcelable(from, "MapOptions")?.let { putMapStateParcelable(to, "MapOptions", it) }
            getMapStateParcelable(from, "StreetViewPanoramaOptions")?.let { putMapStateParcelable(to, "StreetViewPanoramaOptions", it) }
            getMapStateParcelable(from, "camera")?.let { putMapStateParcelable(to, "camera", it) }
            // position and the low-bit ambient flag sit at the top level, not in map_state; each
            // is copied only when the source has the key, and the boolean defaults to false if the
            // stored value is not a boolean.
            if (from.containsKey("position")) to.putString("position", from.getString("position"))
            if (from.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                to.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    from.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
            }
        }

        @JvmStatic
        fun putMapStateParcelable(bundle: Bundle, key: String, parcelable: Parcelable) {
            val classLoader = MapUiHelpers::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            // Reuses the existing map_state bundle so its other entries survive, or starts a new
            // one; it is always put back, so a newly created bundle gets attached.
            val mapState = bundle.getBundle("map_state") ?: Bundle()
            mapState.classLoader = classLoader
            mapState.putParcelable(key, parcelable)
            bundle.putBundle("map_state", mapState)
        }

        // ── Compose UI helpers ──

        @JvmStatic
        fun MapCircle(
            center: LatLng,
            fillColor: Long,
            radius: Double,
            strokeColor: Long,
            strokeWidth: Float,
            visible: Boolean,
            onClick: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            // Emits one circle node on the map. A remembered factory builds the node when it is
            // first inserted, every property is then pushed through its own setter on each
            // executed pass, and the restart block re-enters with the same arguments.
            var visibleValue = visible
            var clickHandler: Function1<*, *>
            val impl = composer as ComposerImpl
            impl.startRestartGroup(139485030)
            // Changed-argument bits, a few per parameter.
            val dirty = changed or (if (impl.changed(center)) 4 else 2) or 0x30 or
                (if (impl.changed(fillColor)) 256 else 128) or
                (if (impl.changed(radius)) 2048 else 1024) or 0x36c30000
            // Only center, fillColor and radius are compared; the other fields get fixed bits.
            // Skipping needs every masked field to show the unchanged pattern 306783378
            // (0x12492492); for example, an unchanged center contributes 2 in its field. The
            // composer must also report that it is skipping.
            if ((0x12492493 and dirty) == 306783378 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                // The incoming handler is still recorded on a skip, so the restart block has it.
                clickHandler = onClick
            } else {
                val empty = Composers.EMPTY
                val applier = impl.applier
                val mapApplier = applier as? MapApplier
                impl.startReplaceGroup(-650382489)
                // The factory is rebuilt when radius (2048), center (4) or fillColor (256) changed
                // or the applier instance differs. A change to strokeColor, strokeWidth or onClick
                // alone keeps the old factory, because those reach the node through the setters
                // below.
                val invalid = ((dirty and 0x1c00) == 2048) or
                    (((dirty and 0xe) == 4) or impl.changedInstance(mapApplier) or ((dirty and 0x380) == 256)) or
                    impl.changedInstance(null) or impl.changedInstance(null)
                val cached = impl.rememberedValue()
                val factory: Any?
                if (!invalid && cached !== empty) {
                    factory = cached
                    clickHandler = onClick
                } else {
                    clickHandler = onClick
                    factory = CircleFactory(mapApplier, clickHandler, center, fillColor, radius, strokeColor, strokeWidth)
                    impl.updateRememberedValue(factory)
                }
                // The remembered value is cast to a no-argument function that creates the node,
                // and the replace group around the remember closes here.
                val createNode = factory as Function0<*>
                impl.end(false)
                // Circle nodes belong under a MapApplier; any other applier is reported through
                // ComposeOps.invalidApplier before a node is started.
                if (applier !is MapApplier) {
                    ComposeOps.invalidApplier()
                }
                impl.startNode()
                // A new node is created only while inserting; on later passes the existing node is
                // reused and then updated below.
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                // Every property goes through ComposeOps.update with its own setter, so the node
                // gets current values even when the factory was reused; some entries pass fixed
                // values (false, null, 0.0f) instead of parameters.
                ComposeOps.update(impl, clickHandler, CircleSetter(17))
                ComposeOps.update(impl, center, CircleSetter(18))
                ComposeOps.update(impl, false, CircleSetter(19))
                ComposeOps.update(impl, ColorValue(fillColor), CircleSetters.FILL_COLOR)
                ComposeOps.update(impl, radius, CircleSetter(20))
                ComposeOps.update(impl, ColorValue(strokeColor), CircleSetters.STROKE_COLOR)
                ComposeOps.update(impl, null, CircleSetter(21))
                ComposeOps.update(impl, strokeWidth, CircleSetter(22))
                ComposeOps.update(impl, null, CircleSetter(14))
                ComposeOps.update(impl, visible, CircleSetter(15))
                ComposeOps.update(impl, 0.0f, CircleSetter(16))
                impl.end(true)
                visibleValue = visible
            }
            // A non-null restart scope gets a block holding the incoming changed value and the
            // arguments, so the circle can be recomposed on its own.
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = CircleRestart(center, fillColor, radius, strokeColor, strokeWidth, visibleValue, clickHandler, changed)
            }
        }

        @JvmStatic
        fun CoordinatesRow(
            latitude: Double,
            longitude: Double,
            favorite: Boolean,
            onClickFavorite: Function0<*>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Lays out a row holding a GPS icon, a column with latitude above longitude, a
            // weighted spacer and a favorite icon button. Each node is started, created or reused,
            // and then given its measure policy, locals, key hash and modifier, in that order.
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1794909947)
            val dirty = changed or (if (impl.changed(latitude)) 4 else 2) or
                (if (impl.changed(longitude)) 32 else 16) or
                (if (impl.changed(favorite)) 256 else 128) or
                (if (impl.changedInstance(onClickFavorite)) 2048 else 1024)
            // 9362 is 0x2492: the unchanged values 2, 16, 128 and 1024 for latitude, longitude,
            // favorite and onClickFavorite, plus 8192. The modifier is never compared here, so
            // that 8192 bit must come from the caller's changed.
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val rowModifier = ModifierFactory.materializeModifier(impl, modifier)
                val createNode = NodeSetters.CREATE
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeOps.set(impl, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                ComposeOps.set(impl, rowLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key-hash setter runs on insert, or when the remembered hash differs, so the
                // node's stored hash stays in step with the composer's.
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeSupport.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeOps.set(impl, rowModifier, setModifier)
                // The icon and both texts use onBackground at 85% alpha, read from the palette
                // local on each executed pass, so a palette change re-tints them.
                val gpsPainter = ResourcePainters.painterResource(R.drawable.baseline_gps_fixed_24, 0, impl)
                val paletteLocal = Palettes.LOCAL
                val iconTint = ColorValue.withAlpha(0.85f, (impl.consume(paletteLocal) as Palette).onBackground)
                val root = ModifierRoot.INSTANCE
                Icons.icon(gpsPainter, "", androidx.compose.foundation.layout.c_2.j(root, 12f), iconTint, impl, 432, 0)
                val columnModifier = androidx.compose.foundation.layout.a_2.l(root, 6f, 0.0f, 0.0f, 0.0f, 14)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentLocalMap()
                val materializedColumn = ModifierFactory.materializeModifier(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, columnPolicy, setMeasurePolicy)
                ComposeOps.set(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    ComposeSupport.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeOps.set(impl, materializedColumn, setModifier)
                // Coordinates are shown through Double.toString with no rounding, e.g. 48.8566;
                // very small values can appear in exponent form, such as 1.0E-5.
                val latitudeText = latitude.toString()
                val typeLocal = TypeScales.LOCAL
                val latitudeStyle = (impl.consume(typeLocal) as TypeScale).labelSmall
                val weight = Weight.BODY_WEIGHT
                Texts.text(latitudeText, null, ColorValue.withAlpha(0.85f, (impl.consume(paletteLocal) as Palette).onBackground), 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, latitudeStyle, impl,
                    196608, 0, 65498)
                val longitudeText = longitude.toString()
                val longitudeStyle = (impl.consume(typeLocal) as TypeScale).labelSmall
                Texts.text(longitudeText, null, ColorValue.withAlpha(0.85f, (impl.consume(paletteLocal) as Palette).onBackground), 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, longitudeStyle,
                    impl, 196608, 0, 65498)
                // The inner column is closed before the spacer, so the spacer and the button
                // become siblings of the column inside the row.
                impl.end(true)
                if (!(1.0f > 0.0)) {
                    Errors.fail("invalid weight; must be greater than zero")
                }
                // A filling spacer of weight 1 takes the free width and pushes the favorite button
                // to the end of the row.
                LayoutOps.spacer(impl, LayoutWeightElement(1.0f, true))
                // The flags shift onClickFavorite's field from 0x1c00 down to 0xe (shift by 9,
                // mask 0xe), which is its first-argument slot in iconButton.
                Buttons.iconButton(onClickFavorite, null, false, null, ComposableLambdas.remember(2086606810, FavoriteIcon(1, favorite), impl), impl,
                    ((dirty shr 9) and 0xe) or 0x30000, 30)
                // Ends the outer row node.
                impl.end(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = CoordinatesRestart(latitude, longitude, favorite, onClickFavorite, modifier, changed)
            }
        }

        /** [CoordinatesRow] under the name its restart ([app.ui.RangeLambda]) calls. */
        @JvmStatic
        fun CoordinatesDisplay(
            latitude: Double, longitude: Double, favorite: Boolean, onClickFavorite: Function0<*>, modifier: Modifier, composer: Composer,
            changed: Int,
        ) = CoordinatesRow(latitude, longitude, favorite, onClickFavorite, modifier, composer, changed)

        /** [PlaceInfo] under the name its restart ([app.ui.SwitchingLambda] kind 1) calls. */
        @JvmStatic
        fun MockLocationItem(
            mockLocation: MockLocation, loading: Boolean, lookupFinished: Boolean, onClickFavorite: Function0<*>, modifier: Modifier,
            composer: Composer, changed: Int,
        ) = PlaceInfo(mockLocation, loading, lookupFinished, onClickFavorite, modifier, composer, changed)

        @JvmStatic
        fun PainterImage(
            painter: ImagePainter,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Alignment,
            contentScale: ContentScale,
            alpha: Float,
            composer: Composer,
            changed: Int
        ) {
            var alphaValue = alpha
            // Emits a single layout node measured by ImageMeasurePolicy; its modifier chain
            // carries the caller's modifier, optional semantics and the painter.
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1142754848)
            val withPainter = (if (impl.changedInstance(painter)) 4 else 2) or changed
            // The modifier is compared only when the caller left its 0x180 field empty; the fixed
            // bits 0x1b6c00 fill the remaining parameter fields.
            val dirty = (if ((changed and 0x180) == 0) withPainter or (if (impl.changed(modifier)) 256 else 128) else withPainter) or 0x1b6c00
            val usedContentScale: ContentScale
            val usedAlignment: Alignment
            // shouldExecute receives bit 0 of dirty and whether any masked field differs from
            // 599186 (0x92492); when it returns false, the else branch skips to the group end.
            if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Alignment and scale fall back to their defaults here.
                usedAlignment = Alignments.CENTER
                usedContentScale = ContentScales.DEFAULT
                var semanticsModifier: Modifier = ModifierRoot.INSTANCE
                // With a description, a DescriptionSetter is remembered on the first pass and
                // attached through Semantics.semantics. Otherwise an empty group with a different
                // key keeps the slot layouts of the two branches apart.
                if (contentDescription != null) {
                    impl.startReplaceGroup(1040425059)
                    var describe = impl.rememberedValue()
                    if (describe === Composers.EMPTY) {
                        describe = DescriptionSetter(contentDescription, 6)
                        impl.updateRememberedValue(describe)
                    }
                    semanticsModifier = Semantics.semantics(semanticsModifier, false, describe as Function1<*, *>)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1040583841)
                    impl.end(false)
                }
                val painted = androidx.compose.ui.draw.a_2.d(u1_2.K(modifier.then(semanticsModifier)), painter, 1.0f, null, 2)
                val policy = ImageMeasurePolicy.INSTANCE
                val keyHash = impl.compoundKeyHash
                val materialized = ModifierFactory.materializeModifier(impl, painted)
                val locals = impl.currentLocalMap()
                val createNode = NodeSetters.CREATE
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, policy, NodeSetters.SET_MEASURE_POLICY)
                ComposeOps.set(impl, locals, NodeSetters.SET_LOCALS)
                ComposeOps.set(impl, materialized, NodeSetters.SET_MODIFIER)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                impl.end(true)
                // After an executed pass the restart block receives 1.0f as alpha and the default
                // alignment and scale; after a skip it receives the caller's alignment, scale and
                // incoming alpha.
                alphaValue = 1.0f
            } else {
                impl.skipToGroupEnd()
                usedAlignment = alignment
                usedContentScale = contentScale
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ImageRestart(painter, contentDescription, modifier, usedAlignment, usedContentScale, alphaValue, changed)
            }
        }

        // Packs two ints into one long, the first in the high half.
        @JvmStatic
        fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

        // Puts value in the high half and leaves the low half zero; -1 gives 0xFFFFFFFF00000000,
        // since the shift pushes the sign-extended upper bits out.
        @JvmStatic
        fun packHighBits(value: Int): Long = value.toLong() shl 32

        @JvmStatic
        fun MeasuredLabel(label: String, size: Float, backgroundColor: Long, textColor: Long, composer: Composer, changed: Int) {
            // Draws the label on a canvas. Three remembered values are chained, each in its own
            // replace group: a text style, a layout measured with that style, and a draw lambda
            // that uses both.
            var backgroundValue = backgroundColor
            var textColorValue = textColor
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-38822571)
            // Only label is compared. 0xd80 sets bits in the backgroundColor and textColor fields,
            // while size is neither compared nor filled, so the skip check against 1170 (0x492)
            // also needs bit 0x10 from the caller.
            val dirty = changed or (if (impl.changed(label)) 4 else 2) or 0xd80
            if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val fill = backgroundColor
                textColorValue = textColor
                val measurer = w1_2.K(impl)
                impl.startReplaceGroup(1838230923)
                var rememberedStyle = impl.rememberedValue()
                val empty = Composers.EMPTY
                // The style is built only on the first composition, from that call's textColor, a
                // letter spacing from Extras.packTextUnit(2.5f, 0L) and the label weight; later
                // passes reuse it as stored.
                if (rememberedStyle === empty) {
                    val letterSpacing = Extras.packTextUnit(2.5f, 0L)
                    val weight = Weight.LABEL_WEIGHT
                    val newStyle = TextStyle(textColorValue, letterSpacing, weight, 0L, 0, 0L, 16777208)
                    impl.updateRememberedValue(newStyle)
                    rememberedStyle = newStyle
                }
                val style = rememberedStyle as TextStyle
                impl.end(false)
                impl.startReplaceGroup(1838238534)
                val labelFlags = dirty and 0xe
                var measured = impl.rememberedValue()
                // Remeasures when the label field reads 4 (changed) or nothing is stored yet; a
                // new label string therefore always gets a fresh layout.
                if (labelFlags == 4 || measured === empty) {
                    measured = TextMeasurer.measure(measurer, label, style)
                    impl.updateRememberedValue(measured)
                }
                val layout = measured as TextLayout
                impl.end(false)
                val canvasModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.j(ModifierRoot.INSTANCE,
                    size)), 1)
                impl.startReplaceGroup(1838246673)
                // The draw lambda is rebuilt when the layout object or the measurer differs, or
                // when the label changed, so a new measurement always reaches drawing.
                val invalid = impl.changedInstance(layout) or impl.changed(measurer) or (labelFlags == 4)
                var draw = impl.rememberedValue()
                if (invalid || draw === empty) {
                    draw = LabelDraw(fill, textColorValue, layout, measurer, label, style)
                    impl.updateRememberedValue(draw)
                }
                val onDraw = draw as Function1<*, *>
                impl.end(false)
                Canvases.canvas(0, impl, canvasModifier, onDraw)
                backgroundValue = fill
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = LabelRestart(label, size, backgroundValue, textColorValue, changed)
            }
        }

        @JvmStatic
        fun MapWithMarkers(
            satellite: Boolean,
            coordinates: List<*>,
            places: List<*>,
            onCameraChange: Function1<*, *>,
            showCenterPin: Boolean,
            onMovingChange: Function1<*, *>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Composes a full-size map in a box, with an optional center pin on top. It runs three
            // launched effects: one for camera movement, one that feeds the coordinates into a
            // points state read by the map content, and one for camera changes.
            var showPin = showCenterPin
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-287386207)
            // Each parameter is compared only when the caller left its field empty; for example,
            // if changed already has bits in 0x30, coordinates are not compared again.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(satellite)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(coordinates)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(places)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onCameraChange)) 2048 else 1024)
            }
            // defaults bit 0x10 marks showCenterPin as omitted: its field is forced to 0x6000, and
            // the value becomes false below. Bit 0x20 does the same for onMovingChange, forcing
            // 0x30000 and using a remembered DefaultCallback(15).
            val pinDefault = defaults and 0x10
            if (pinDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(showPin)) 16384 else 8192)
            }
            val movingDefault = defaults and 0x20
            var movingHandler = onMovingChange
            if (movingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onMovingChange)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 1048576 else 524288)
            }
            // Skips when every masked field matches 599186 (0x92492) and the composer is skipping;
            // the forced default bits include the unchanged bit, so omitted parameters count as
            // unchanged.
            if ((0x92493 and dirty) == 599186 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val empty = Composers.EMPTY
                showPin = if (pinDefault != 0) false else showPin
                if (movingDefault != 0) {
                    impl.startReplaceGroup(-1056964616)
                    var defaultHandler = impl.rememberedValue()
                    if (defaultHandler === empty) {
                        defaultHandler = DefaultCallback(15)
                        impl.updateRememberedValue(defaultHandler)
                    }
                    movingHandler = defaultHandler as Function1<*, *>
                    impl.end(false)
                }
                // The context is read from the composition local on each pass, while the coroutine
                // scope is created once through Effects.createScope and then reused from its slot.
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                var rememberedScope = impl.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = Effects.createScope(EmptyCoroutineContext, impl)
                    impl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as Scope
                val initialCamera = DefaultCallback(16)
                impl.startReplaceGroup(-1911106014)
                val saver = CameraState.SAVER
                // Camera state comes from rememberSaveable with CameraState.SAVER and an empty key
                // array; InitialCamera wraps DefaultCallback(16) as the initial producer.
                val cameraState = SaveableOps.rememberSaveable(arrayOf<Any>(), saver, InitialCamera(initialCamera, 2), impl, 0, 0) as CameraState
                impl.end(false)
                // The current moving value is read here and passed as the key of the
                // launchedEffect that runs MovingEffect.
                val moving = cameraState.movingState.value as Boolean
                impl.startReplaceGroup(-1056957146)
                // MovingEffect is rebuilt when cameraState differs or onMovingChange's field reads
                // 131072. A defaulted handler forces 0x30000, which masked gives 196608, never
                // 131072, so the remembered default keeps its effect.
                val movingInvalid = impl.changedInstance(cameraState) or ((0x70000 and dirty) == 131072)
                var movingEffect = impl.rememberedValue()
                if (movingInvalid || movingEffect === empty) {
                    movingEffect = MovingEffect(cameraState, null, movingHandler)
                    impl.updateRememberedValue(movingEffect)
                }
                impl.end(false)
                Effects.launchedEffect(impl, moving, movingEffect as Function2<*, *, *>)
                impl.startReplaceGroup(-1056950991)
                var rememberedPoints = impl.rememberedValue()
                if (rememberedPoints === empty) {
                    // The points state starts as an empty list and is handed both to
                    // CoordinatesEffect and to MapContent, which links the coordinates effect to
                    // what the map draws.
                    rememberedPoints = ComposeOps.mutableStateOf(emptyList<Any?>())
                    impl.updateRememberedValue(rememberedPoints)
                }
                val pointsState = rememberedPoints as MutableState
                impl.end(false)
                impl.startReplaceGroup(-1056947671)
                val coordinatesChanged = impl.changedInstance(coordinates)
                var pointsEffect = impl.rememberedValue()
                // The coordinates effect is rebuilt when changedInstance reports a different list,
                // and it is launched with the coordinates as key.
                if (coordinatesChanged || pointsEffect === empty) {
                    pointsEffect = CoordinatesEffect(pointsState, coordinates, null)
                    impl.updateRememberedValue(pointsEffect)
                }
                impl.end(false)
                Effects.launchedEffect(impl, coordinates, pointsEffect as Function2<*, *, *>)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = ModifierFactory.materializeModifier(impl, modifier)
                val createNode = NodeSetters.CREATE
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeOps.set(impl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOps.set(impl, materialized, NodeSetters.SET_MODIFIER)
                val root = ModifierRoot.INSTANCE
                val fillMax = androidx.compose.foundation.layout.c_2.c
                // satellite selects MapKind.SATELLITE, otherwise NORMAL; the map style is loaded
                // from the context on every executed pass.
                val mapType = if (satellite) MapKind.SATELLITE else MapKind.NORMAL
                val mapStyle = MapStyle.load(context)
                Extras.googleMap(fillMax, cameraState, null, MapProps(mapStyle, mapType, 147), MapUi(755), null, null, null,
                    ComposableLambdas.remember(184504961, MapContent(places, pointsState, coordinates), impl), impl, 6, 12582912, 130906)
                impl.startReplaceGroup(1666296151)
                // The pin group opens whether or not the pin shows, which keeps the slot layout
                // fixed. When shown, the pin sits in the same box and is placed by the box's
                // CENTER alignment.
                if (showPin) {
                    val pinPainter = ResourcePainters.painterResource(R.drawable.marker_pin_logo_red, 0, impl)
                    val pinTint = ColorValue.PIN_TINT
                    val pinSize = 48f
                    Icons.icon(pinPainter, null,
                        androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.l(root, 0.0f,
                            0.0f, 0.0f, pinSize, 7), pinSize), pinTint, impl, 3504, 0)
                }
                impl.end(false)
                // Closes the box node; the camera effect below is registered after the box but
                // still inside the restart group.
                impl.end(true)
                impl.startReplaceGroup(-1056840000)
                // CameraEffect is rebuilt when the scope or the camera state instance differs or
                // onCameraChange's field (0x1c00) reads 2048; it is launched with Unit as its key.
                val cameraChanged = (dirty and 0x1c00) == 2048
                val cameraInvalid = impl.changedInstance(coroutineScope) or cameraChanged or impl.changedInstance(cameraState)
                var cameraEffect = impl.rememberedValue()
                if (cameraInvalid || cameraEffect === empty) {
                    cameraEffect = CameraEffect(onCameraChange, coroutineScope, cameraState, null)
                    impl.updateRememberedValue(cameraEffect)
                }
                impl.end(false)
                Effects.launchedEffect(impl, Unit, cameraEffect as Function2<*, *, *>)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart block stores the resolved showPin and moving handler, together with
                // the incoming changed and defaults.
                restartScope.block = MapRestart(satellite, coordinates, places, onCameraChange, showPin, movingHandler, modifier, changed, defaults)
            }
        }

        // Packs the raw bits of two floats into one long, the first in the high half.
        @JvmStatic
        fun packFloats(high: Float, low: Float): Long {
            // packFloats(1f, 2f) gives 0x3F800000_40000000; the low bits are masked so a negative
            // float such as -2f (0xC0000000) cannot sign-extend over the high half.
            val highBits = high.toRawBits().toLong()
            return (low.toRawBits().toLong() and 0xffffffffL) or (highBits shl 32)
        }

        @JvmStatic
        fun PrivacyPolicyText(onNavigateToPrivacyPolicy: Function0<*>, composer: Composer, changed: Int) {
            // Builds a scrolling column with a title and one annotated paragraph: body text
            // followed by a link-styled privacy policy label, with clicks handled by LinkClick.
            val root = ModifierRoot.INSTANCE
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2031441041)
            val dirty = changed or (if (impl.changedInstance(onNavigateToPrivacyPolicy)) 4 else 2)
            // Only the callback is compared; skipping needs its field unchanged (2) and bit 0x10
            // from the caller, which together match 18 (0x12).
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                val scrollModifier = Extras.verticalScroll(root, Extras.rememberScroll(impl))
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = ModifierFactory.materializeModifier(impl, scrollModifier)
                val createNode = NodeSetters.CREATE
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeOps.set(impl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOps.set(impl, materialized, NodeSetters.SET_MODIFIER)
                val title = StringResources.stringResource(impl, R.string.privacy_policy)
                val typeLocal = TypeScales.LOCAL
                val titleStyle = (impl.consume(typeLocal) as TypeScale).titleLarge
                val titleSize = Extras.sp(30)
                val titleWeight = Weight.TITLE_WEIGHT
                val paletteLocal = Palettes.LOCAL
                val titleColor = (impl.consume(paletteLocal) as Palette).tertiary
                Texts.text(title, androidx.compose.foundation.layout.a_2.l(root, 0.0f, 0.0f, 0.0f, 8f, 7), titleColor, titleSize, null, titleWeight, 0L, null,
                    null, 0L, 0, false, 0, 0, titleStyle, impl, 199728, 0, 65488)
                impl.startReplaceGroup(-1913056911)
                val builder = AnnotatedBuilder()
                val builderText = builder.text
                val bodyStyleIndex = builder.pushStyle(SpanStyle((impl.consume(paletteLocal) as Palette).onBackground, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65534))
                // Each pushed style is popped in finally, so a failing getString still leaves the
                // builder's style stack balanced.
                try {
                    val acceptText = context.getString(R.string.on_boarding_text_accept_privacy_policies)
                    builderText.append(acceptText)
                } finally {
                    builder.pop(bodyStyleIndex)
                }
                // The link range opens at the end of the text written so far.
                val link = Range(UrlLink("https://google.com/policy"), builderText.length, 0, 4)
                // The range goes into both the annotation list and the annotation stack; the bare
                // builder.pop() after the link text is its matching close, so the range spans the
                // space and label appended in between.
                val annotations = builder.annotations
                annotations.add(link)
                builder.annotationStack.add(link)
                val linkStyleIndex = builder.pushStyle(SpanStyle(ColorValue.LINK_COLOR, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65534))
                try {
                    builderText.append(" " + context.getString(R.string.privacy_policy))
                } finally {
                    builder.pop(linkStyleIndex)
                }
                builder.pop()
                val annotated = builder.toAnnotatedString()
                impl.end(false)
                val bodyStyle = (impl.consume(typeLocal) as TypeScale).bodyLarge
                impl.startReplaceGroup(-1913036982)
                // The click handler is rebuilt when the annotated text differs or the callback
                // field reads 4; otherwise the remembered LinkClick is reused.
                val invalid = impl.changed(annotated) or ((dirty and 0xe) == 4)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === Composers.EMPTY) {
                    onClick = LinkClick(1, annotated, onNavigateToPrivacyPolicy)
                    impl.updateRememberedValue(onClick)
                }
                impl.end(false)
                // Clicks on the text go to the remembered handler, which holds both the annotated
                // string and onNavigateToPrivacyPolicy.
                ClickableTexts.clickableText(annotated, root, bodyStyle, false, 0, 0, null, onClick as Function1<*, *>, impl, 48)
                impl.end(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PolicyRestart(changed, 2, onNavigateToPrivacyPolicy)
            }
        }

        @JvmStatic
        fun SearchScreen(
            detailsVisible: Boolean,
            searchText: String,
            listAddressSuggestion: List<*>,
            listAddressHistory: List<*>,
            selectedAddress: SearchResult?,
            focusedAddress: SearchResult?,
            onClickCloseSearchScreen: Function1<*, *>,
            onClickAddressSearchScreen: Function1<*, *>,
            onClickOpenDeleteAddressHistory: Function1<*, *>,
            onChangeSearchText: Function1<*, *>,
            searching: Boolean,
            onSearchAction: Function0<*>,
            onNavigateTo: Function1<*, *>,
            view: View?,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // Composes the search screen: an optional result sheet for a selected address, a back
            // handler, a search field and a weighted lazy list of results. Effects handle
            // expansion on focus changes and initial focus. Flags for the fifteen parameters span
            // two ints: changed covers the first ten and changed1 the last five.
            var searchingValue = searching
            val impl = composer as ComposerImpl
            impl.startRestartGroup(783842230)
            var dirty = if ((changed and 6) == 0) changed or (if (impl.changed(detailsVisible)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(searchText)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(listAddressSuggestion)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(listAddressHistory)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // For selectedAddress and focusedAddress, a set bit (0x8000 or 0x40000) in the
                // caller's changed switches the comparison from changed to changedInstance.
                dirty = dirty or (if (if ((0x8000 and changed) == 0) impl.changed(selectedAddress) else impl.changedInstance(selectedAddress)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (if ((changed and 0x40000) == 0) impl.changed(focusedAddress) else impl.changedInstance(focusedAddress)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClickCloseSearchScreen)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClickAddressSearchScreen)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClickOpenDeleteAddressHistory)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onChangeSearchText)) 536870912 else 268435456)
            }
            // defaults bit 0x400 (parameter 10, searching) forces 6 into dirty1 and sets the value
            // to false; bit 0x800 (onSearchAction) forces 0x30 and uses a remembered NoOp(12).
            val searchingDefault = defaults and 0x400
            var dirty1 = if (searchingDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (impl.changed(searchingValue)) 4 else 2)
            } else {
                changed1
            }
            val actionDefault = defaults and 0x800
            if (actionDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(onSearchAction)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(onNavigateTo)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(view)) 2048 else 1024)
            }
            dirty1 = if ((changed1 and 0x6000) == 0) dirty1 or (if (impl.changed(modifier)) 16384 else 8192) else dirty1
            var actionHandler: Function0<*>
            // Skipping needs both ints at their unchanged patterns: dirty against 306783378
            // (0x12492492) over ten fields, and dirty1 against 9362 (0x2492) over five.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                actionHandler = onSearchAction
            } else {
                searchingValue = if (searchingDefault != 0) false else searchingValue
                val empty = Composers.EMPTY
                if (actionDefault != 0) {
                    impl.startReplaceGroup(-1082884440)
                    var defaultAction = impl.rememberedValue()
                    if (defaultAction === empty) {
                        defaultAction = NoOp(12)
                        impl.updateRememberedValue(defaultAction)
                    }
                    actionHandler = defaultAction as Function0<*>
                    impl.end(false)
                } else {
                    actionHandler = onSearchAction
                }
                impl.startReplaceGroup(-1082879928)
                var rememberedExpanded = impl.rememberedValue()
                if (rememberedExpanded === empty) {
                    rememberedExpanded = ComposeOps.mutableStateOf(false)
                    impl.updateRememberedValue(rememberedExpanded)
                }
                val expandedState = rememberedExpanded as MutableState
                impl.end(false)
                impl.startReplaceGroup(-1082877088)
                val focusedFlags = dirty and 0x70000
                // The focused address counts as changed when its field reads 131072, or when bit
                // 0x40000 is set and changedInstance reports a difference; either case rebuilds
                // ExpandEffect.
                val focusedChanged = focusedFlags == 131072 || ((dirty and 0x40000) != 0 && impl.changedInstance(focusedAddress))
                var expandEffect = impl.rememberedValue()
                if (focusedChanged || expandEffect === empty) {
                    expandEffect = ExpandEffect(focusedAddress, expandedState, null)
                    impl.updateRememberedValue(expandEffect)
                }
                impl.end(false)
                // ExpandEffect is launched with focusedAddress as key and holds expandedState, the
                // same state passed to TrailingIcon.
                Effects.launchedEffect(impl, focusedAddress, expandEffect as Function2<*, *, *>)
                impl.startReplaceGroup(-1082869337)
                // The surrounding group opens whether or not an address is selected, so the slots
                // that follow line up in both cases; the sheet itself appears only for a non-null
                // selectedAddress.
                if (selectedAddress != null) {
                    impl.startReplaceGroup(-1077632498)
                    val navigateChanged = (dirty1 and 0x380) == 256
                    var navigate = impl.rememberedValue()
                    if (navigateChanged || navigate === empty) {
                        navigate = Invoker(onNavigateTo, 20)
                        impl.updateRememberedValue(navigate)
                    }
                    impl.end(false)
                    impl.startReplaceGroup(-1077639311)
                    // closeChanged drives two remembers, a one-argument Forwarder and a
                    // no-argument Invoker, both wrapping onClickCloseSearchScreen; both are
                    // rebuilt when that callback's field reads 1048576.
                    val closeChanged = (dirty and 0x380000) == 1048576
                    var closeWithArgument = impl.rememberedValue()
                    if (closeChanged || closeWithArgument === empty) {
                        closeWithArgument = Forwarder(onClickCloseSearchScreen, 16)
                        impl.updateRememberedValue(closeWithArgument)
                    }
                    impl.end(false)
                    impl.startReplaceGroup(-1077635869)
                    var close = impl.rememberedValue()
                    if (closeChanged || close === empty) {
                        close = Invoker(onClickCloseSearchScreen, 21)
                        impl.updateRememberedValue(close)
                    }
                    impl.end(false)
                    // Passes detailsVisible's field unchanged and shifts view's field from 0x1c00
                    // in dirty1 down to 0x380 (shift by 3), which is its third-argument slot in
                    // resultSheet.
                    Helpers.resultSheet(detailsVisible, selectedAddress, view, navigate as Function0<*>, closeWithArgument as Function1<*, *>, close as Function0<*>, impl,
                        (dirty and 0xe) or ((dirty1 shr 3) and 0x380), 0)
                }
                impl.end(false)
                impl.startReplaceGroup(-1082846572)
                val backChanged = (dirty and 0x380000) == 1048576
                var backAction = impl.rememberedValue()
                if (backChanged || backAction === empty) {
                    backAction = Invoker(onClickCloseSearchScreen, 22)
                    impl.updateRememberedValue(backAction)
                }
                impl.end(false)
                // The back handler uses its own remembered Invoker around
                // onClickCloseSearchScreen, rebuilt on the same flag as the sheet's close
                // handlers.
                Back.handler(backAction as Function0<*>, impl, 0)
                impl.startReplaceGroup(-1082844221)
                var rememberedFocus = impl.rememberedValue()
                if (rememberedFocus === empty) {
                    // A single FocusHandle is remembered on the first pass and shared by the
                    // search field's modifier and FocusEffect.
                    rememberedFocus = FocusHandle()
                    impl.updateRememberedValue(rememberedFocus)
                }
                val focusHandle = rememberedFocus as FocusHandle
                impl.end(false)
                val root = ModifierRoot.INSTANCE
                val insets = Insets.current(impl)
                // The column pads itself by the system insets limited to LayoutOps.INSET_SIDES,
                // added after the caller's modifier.
                val screenModifier = modifier.then(LayoutOps.insetsPadding(InsetsPadding.windowInsetsPadding(root, LimitedInsets(insets.systemInsets, LayoutOps.INSET_SIDES))))
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = ModifierFactory.materializeModifier(impl, screenModifier)
                val createNode = NodeSetters.CREATE
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeOps.set(impl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOps.set(impl, materialized, NodeSetters.SET_MODIFIER)
                val hint = StringResources.stringResource(impl, R.string.label_hint_search_bar)
                val spacing = 10f
                val fieldShape = CornerShapes.rounded(spacing)
                val fieldModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(root,
                    1.0f), spacing, spacing, spacing, 0.0f, 8), focusHandle)
                impl.startReplaceGroup(-1077604133)
                // onValueChange wraps onChangeSearchText in a Forwarder, rebuilt when that
                // callback's field (0x70000000) reads 536870912.
                val textHandlerChanged = (dirty and 0x70000000) == 536870912
                var onValueChange = impl.rememberedValue()
                if (textHandlerChanged || onValueChange === empty) {
                    onValueChange = Forwarder(onChangeSearchText, 17)
                    impl.updateRememberedValue(onValueChange)
                }
                impl.end(false)
                // searchText's field is shifted from 0x70 down to 0xe (shift by 3), its
                // first-argument slot in searchField; the close and trailing icons are remembered
                // composable lambdas.
                SaveableOps.searchField(searchText, hint, onValueChange as Function1<*, *>, ComposableLambdas.remember(1431882546, CloseIcon(onClickCloseSearchScreen, 1), impl),
                    ComposableLambdas.remember(-1311430221, TrailingIcon(expandedState, 0), impl), null, fieldShape, fieldModifier, impl, ((dirty shr 3) and 0xe) or 0x6c00, 32)
                val listPadding = androidx.compose.foundation.layout.a_2.c(16f, 0.0f, 13)
                val listBase = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                if (!(1.0f > 0.0)) {
                    Errors.fail("invalid weight; must be greater than zero")
                }
                // A filling weight of 1 gives the result list all the height left below the search
                // field.
                val listModifier = listBase.then(LayoutWeightElement(1.0f, true))
                impl.startReplaceGroup(-1077542725)
                // The results content is rebuilt when any captured input changes: the suggestion
                // or history list instance, searchText (32), focusedAddress, searching (4 in
                // dirty1), the action (32 in dirty1), onClickAddressSearchScreen (8388608) or
                // onClickOpenDeleteAddressHistory (67108864).
                val contentInvalid = impl.changedInstance(listAddressSuggestion) or ((dirty and 0x70) == 32) or
                    (focusedFlags == 131072 || ((dirty and 0x40000) != 0 && impl.changedInstance(focusedAddress))) or
                    ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32) or impl.changedInstance(listAddressHistory) or
                    ((dirty and 0x1c00000) == 8388608) or ((dirty and 0xe000000) == 67108864)
                var content = impl.rememberedValue()
                if (contentInvalid || content === empty) {
                    val results = ResultsContent(listAddressSuggestion, searchText, focusedAddress, searchingValue, listAddressHistory, actionHandler,
                        onClickAddressSearchScreen, onClickOpenDeleteAddressHistory)
                    impl.updateRememberedValue(results)
                    content = results
                }
                impl.end(false)
                // The remembered content lambda fills the lazy column, and the column node ends
                // right after it, before the focus effect.
                Helpers.lazyColumn(listModifier, null, listPadding, null, null, null, false, null, content as Function1<*, *>, impl, 384, 506)
                impl.end(true)
                impl.startReplaceGroup(-1082629393)
                var focusEffect = impl.rememberedValue()
                if (focusEffect === empty) {
                    // FocusEffect is created once and launched with Unit as key, holding the
                    // shared focus handle.
                    focusEffect = FocusEffect(focusHandle, null)
                    impl.updateRememberedValue(focusEffect)
                }
                impl.end(false)
                Effects.launchedEffect(impl, Unit, focusEffect as Function2<*, *, *>)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart block stores the resolved searching value and action handler,
                // together with both changed ints and defaults.
                restartScope.block = SearchRestart(detailsVisible, searchText, listAddressSuggestion, listAddressHistory, selectedAddress, focusedAddress,
                    onClickCloseSearchScreen, onClickAddressSearchScreen, onClickOpenDeleteAddressHistory, onChangeSearchText, searchingValue, actionHandler,
                    onNavigateTo, view, modifier, changed, changed1, defaults)
            }
        }

        @JvmStatic
        fun PlaceInfo(
            mockLocation: MockLocation,
            loading: Boolean,
            lookupFinished: Boolean,
            onClickFavorite: Function0<*>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Renders a row containing a column with a title above a clickable card. The card
            // holds an address box, with text and a placeholder bar while loading, and then a
            // CoordinatesRow. Nodes nest row, column, card and box, and the closing ends run in
            // reverse order.
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-139369412)
            val dirty = changed or (if (impl.changed(mockLocation)) 4 else 2) or (if (impl.changed(loading)) 32 else 16) or
                (if (impl.changed(lookupFinished)) 256 else 128) or (if (impl.changedInstance(onClickFavorite)) 2048 else 1024)
            // 9362 (0x2492) requires mockLocation, loading, lookupFinished and onClickFavorite to
            // be unchanged, plus bit 0x2000 from the caller, since the modifier is not compared.
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignments.TOP, impl, 0)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val rowModifier = ModifierFactory.materializeModifier(impl, modifier)
                val createNode = NodeSetters.CREATE
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeOps.set(impl, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                ComposeOps.set(impl, rowLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeSupport.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeOps.set(impl, rowModifier, setModifier)
                val root = ModifierRoot.INSTANCE
                val top = Arrangements.TOP
                val start = Alignments.START
                val outerPolicy = Columns.columnMeasurePolicy(top, start, impl, 0)
                val outerKeyHash = impl.compoundKeyHash
                val outerLocals = impl.currentLocalMap()
                val outerModifier = ModifierFactory.materializeModifier(impl, root)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, outerPolicy, setMeasurePolicy)
                ComposeOps.set(impl, outerLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != outerKeyHash) {
                    ComposeSupport.updateKeyHash(outerKeyHash, impl, outerKeyHash, setKeyHash)
                }
                ComposeOps.set(impl, outerModifier, setModifier)
                val title = StringResources.stringResource(impl, R.string.title_place)
                val typeLocal = TypeScales.LOCAL
                val titleStyle = (impl.consume(typeLocal) as TypeScale).titleSmall
                val paletteLocal = Palettes.LOCAL
                val titleColor = (impl.consume(paletteLocal) as Palette).primary
                val titleWeight = Weight.TITLE_WEIGHT
                val gap = 8f
                Texts.text(title, androidx.compose.foundation.layout.a_2.l(root, 0.0f, 0.0f, 0.0f, gap, 7), titleColor, 0L, null, titleWeight, 0L, null,
                    null, 0L, 0, false, 0, 0, titleStyle, impl, 196656, 0, 65496)
                val cardModifier = u1_2.J(androidx.compose.foundation.layout.c_2.c(root, 1.0f), CornerShapes.rounded(10f))
                impl.startReplaceGroup(-401507971)
                // The card's click action is rebuilt when the context instance changes or
                // mockLocation's field reads 4, so it carries the current location.
                val actionInvalid = impl.changedInstance(context) or ((dirty and 0xe) == 4)
                var action = impl.rememberedValue()
                val empty = Composers.EMPTY
                if (actionInvalid || action === empty) {
                    action = LocationAction(3, context, mockLocation)
                    impl.updateRememberedValue(action)
                }
                val clickAction = action as Function0<*>
                // The value returned by GroupHelpers.endAndRemember is handled as a remembered
                // slot: if it is empty, NoOp(6) is stored there, and it becomes the card's second
                // action.
                var noOp = GroupHelpers.endAndRemember(impl, false, -401511315)
                if (noOp === empty) {
                    noOp = NoOp(6)
                    impl.updateRememberedValue(noOp)
                }
                val secondaryAction = noOp as Function0<*>
                impl.end(false)
                val clickableModifier = androidx.compose.foundation.layout.a_2.l(ModifierFactory.composed(cardModifier, ClickFactory(5, clickAction, secondaryAction)), gap,
                    0.0f, 0.0f, 0.0f, 14)
                val cardPolicy = Columns.columnMeasurePolicy(top, start, impl, 0)
                val cardKeyHash = impl.compoundKeyHash
                val cardLocals = impl.currentLocalMap()
                val materializedCard = ModifierFactory.materializeModifier(impl, clickableModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, cardPolicy, setMeasurePolicy)
                ComposeOps.set(impl, cardLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != cardKeyHash) {
                    ComposeSupport.updateKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash)
                }
                ComposeOps.set(impl, materializedCard, setModifier)
                val addressBoxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.e(root), 0.0f,
                    0.0f, 0.0f, 4f, 7)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentLocalMap()
                val materializedBox = ModifierFactory.materializeModifier(impl, addressBoxModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                ComposeOps.set(impl, boxPolicy, setMeasurePolicy)
                ComposeOps.set(impl, boxLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    ComposeSupport.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                ComposeOps.set(impl, materializedBox, setModifier)
                // The address text is chosen in this order: empty while loading, then the stored
                // address, then the geocode-failed message, then the unknown-error message once
                // lookup finished, and otherwise empty. Each branch has its own replace-group key,
                // so branches that read string resources keep separate slots.
                var address = ""
                if (loading) {
                    impl.startReplaceGroup(960138912)
                    impl.end(false)
                } else {
                    val knownAddress = mockLocation.address
                    if (knownAddress != null) {
                        impl.startReplaceGroup(1139353317)
                        impl.end(false)
                        address = knownAddress
                    } else if (mockLocation.geocodeFailed) {
                        impl.startReplaceGroup(1139355603)
                        address = StringResources.stringResource(impl, R.string.error_unable_to_geocode)
                        impl.end(false)
                    } else if (lookupFinished) {
                        impl.startReplaceGroup(1139358569)
                        address = StringResources.stringResource(impl, R.string.error_unknown)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(960456352)
                        impl.end(false)
                    }
                }
                val addressColor = (impl.consume(paletteLocal) as Palette).onBackground
                val addressStyle = (impl.consume(typeLocal) as TypeScale).bodyLarge
                val addressWeight = Weight.BODY_WEIGHT
                Texts.text(address,
                    androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.a_2.l(root, 0.0f, 0.0f, gap, 0.0f,
                        11), 62), addressColor, 0L, null, addressWeight, 0L, null, null, 0L, 0, false, 1, 0, addressStyle, impl, 196656, 3072, 57304)
                // The placeholder group opens regardless of loading, so its slot stays fixed; the
                // box inside exists only while loading.
                impl.startReplaceGroup(1139378119)
                if (loading) {
                    // Placeholder bar shown while the address is loading.
                    val shimmerModifier = u1_2.J(androidx.compose.foundation.layout.c_2.c(root, 0.6f)
                        .then(androidx.compose.foundation.layout.c_2.b), CornerShapes.rounded(5f))
                    Boxes.box(ModifierFactory.composed(shimmerModifier, ShimmerFactory.INSTANCE), impl, 0)
                }
                impl.end(false)
                impl.end(true)
                val coordinatesModifier = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                val longitude = mockLocation.longitude
                val favorite = mockLocation.favorite
                // CoordinatesRow gets onClickFavorite's field at 0x1c00, which is the same slot in
                // both functions, and 0x6000 in its modifier field.
                CoordinatesRow(mockLocation.latitude, longitude, favorite, onClickFavorite, coordinatesModifier, impl, (dirty and 0x1c00) or 0x6000)
                // These three ends close the card column, the outer column and the row, in that
                // order.
                impl.end(true)
                impl.end(true)
                impl.end(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SwitchingLambda(mockLocation, loading, lookupFinished, onClickFavorite, modifier, changed, 1).asBlock()
            }
        }

        // Sums dimension resources, converted from pixels to dp.
        @JvmStatic
        fun sumDimensions(ids: List<*>, resources: Resources): Float {
            // Each id must be a Number or the cast throws, and an empty list returns 0. For
            // example, dimensions of 16dp and 8dp read on a density-2.0 screen come back as 32px
            // and 16px, and the sum is 24.
            var total = 0f
            for (id in ids) {
                total += resources.getDimension((id as Number).toInt()) / resources.displayMetrics.density
            }
            return total
        }

        @JvmStatic
        fun addBackCallback(dispatcher: BackDispatcher, owner: Owner, onBack: Function1<*, *>) {
            // The dispatcher receives the owner together with a BackCallback wrapping onBack.
            dispatcher.addCallback(owner, BackCallback(onBack))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendWithTransform(sb: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // The order matters: a transform takes precedence. Then null and CharSequence values
            // are appended as text, with a null CharSequence appending the four letters null. A
            // Char goes in as one character rather than its code, and anything else goes in
            // through toString.
            when {
                transform != null -> sb.append(transform(element))
                element == null || element is CharSequence -> sb.append(element as CharSequence?)
                element is Char -> sb.append(element)
                else -> sb.append(element.toString())
            }
        }

        @JvmStatic
        fun bindLayoutNodes(parent: ConstraintState, children: List<Measurable>) {
            // Each measurable is bound to the constraint reference stored under its key, or left
            // alone if there is none.
            for (i in children.indices) {
                val child = children[i]
                val layoutId = androidx.compose.ui.layout.a_2.a(child)
                // When androidx.compose.ui.layout.a_2.a yields null, the key comes from
                // GeneratedId(24).toString() instead.
                val childKey = layoutId?.toString() ?: run {
                    child.parentData()
                    GeneratedId(24).toString()
                }
                // A matching reference gets the child as its target, and so does its facade when
                // one is present.
                parent.constraints(childKey)?.let { reference ->
                    reference.target = child
                    reference.facade?.let { it.target = child }
                }
                child.parentData()
            }
        }

        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Configuration.fontWeightAdjustment exists from API 31. Int.MAX_VALUE marks it as
            // undefined and 0 means no adjustment; those cases, older versions and a null typeface
            // all return null.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The adjustment is added to the current weight and passed with 1 and 1000 to
                // V1_2.j; weight 400 with adjustment 300 passes 700. The italic flag is carried
                // over.
                return Typeface.create(typeface, V1_2.j(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic)
            }
            return null
        }

        @JvmStatic
        fun advanceUntil(
            scheduler: SlotWriter,
            predicate: NodeApplier,
            target: Int
        ) {
            // Each pass leaves one group: it skips the rest of the group, calls up if the group is
            // a node, then ends it. This walks outward until target lies strictly inside the
            // current parent group, or both target and parent are 0.
            while (true) {
                val position = scheduler.parent
                val isAhead = target > position && target < scheduler.groupEnd
                // With parent 5, groupEnd 20 and target 12 the loop stops at once; with target 25
                // it keeps ending groups until an enclosing group's range contains 25.
                if (isAhead || position == 0 && target == 0) {
                    break
                }
                scheduler.skipToGroupEnd()
                // isNode is checked on the parent after skipping and before endGroup, so up runs
                // once for each node group being closed.
                if (scheduler.isNode(scheduler.parent)) {
                    predicate.up()
                }
                scheduler.endGroup()
            }
        }
    }
}
