/*
 * Wraps several unrelated jobs in one holder whose constructor fixes `kind` and fills the two
 * shared slots `primary` and `secondary`. Each method group reads those slots back with a hard
 * cast, so it only works on an instance built by the matching constructor. Work database queries
 * need the database constructor, inset methods need `initWindowInsets` first, and review, app set,
 * card padding and value iteration need their own constructors. `onComplete` uses `kind` to decide
 * which pending-source registry to clean up.
 */
package app.layout

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.util.Xml
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import app.address.query.AddressQuery
import app.api.ApiException
import app.appset.AppSetCache
import app.appset.AppSetClient
import app.constraint.ConstraintHelper
import app.constraint.ConstraintHolder
import app.constraint.ConstraintSetBuilder
import app.draw.DrawResultHolder
import app.graphics.Insets
import app.invalidation.DatabaseHolder
import app.invalidation.RoomSqlQuery
import app.logging.ServiceLogger
import app.memory.MemoryProvider
import app.metrics.WindowMetricsCalculator
import app.model.Preference
import app.options.AppSetOptions
import app.review.ReviewRequest
import app.review.ReviewServiceClient
import app.review.model.ReviewErrorCode
import app.review.service.ConfirmDeleteAction
import app.review.service.ConnectionTask
import app.split.ValueHolder
import app.task.ComposerKt
import app.text.CharPredicate
import app.text.CharSource
import app.text.ValueConfig
import app.text.ValueIterator
import app.ui.support.AppUtils
import app.update.service.UpdateHolder
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

/**
 * Holder whose behaviour depends on [kind]: each constructor prepares the state used by one
 * group of methods (work database queries, window insets, app set ID, in-app review,
 * card padding or text splitting).
 */
class MultiPurposeHolder : AppSetIdClient, OnCompleteListener<Any?> {
  /**
   * Selects the role of this instance; `onComplete` treats kind 2 as an update-holder listener and
   * every other kind as a `ConfirmDeleteAction` listener.
   */
  @JvmField var kind: Int = 0
  /**
   * Role-dependent slot, e.g. the work database, app set client, review client, insets provider or
   * trimming predicate.
   */
  @JvmField var primary: Any? = null
  /**
   * Role-dependent companion slot, e.g. an `AddressQuery`, cache, `TaskCompletionSource`,
   * `CardView`, weak context or `ValueHolder`.
   */
  @JvmField var secondary: Any? = null

  constructor(kind: Int) : super() {
    this.kind = kind
  }

  /**
   * Kinds 8, 9 and 10 build the `AddressQuery` with 2, 4 and 7 respectively; any other kind gets
   * 1, so kind 9 yields `AddressQuery(database, 4)`.
   */
  constructor(database: WorkDatabase_Impl, kind: Int) : super() {
    this.kind = kind
    when (kind) {
      8 -> {
        this.primary = database
        this.secondary = AddressQuery(database, 2)
      }
      9 -> {
        this.primary = database
        this.secondary = AddressQuery(database, 4)
      }
      10 -> {
        this.primary = database
        this.secondary = AddressQuery(database, 7)
      }
      else -> {
        this.primary = database
        this.secondary = AddressQuery(database, 1)
      }
    }
  }

  constructor(cardView: CardView) : super() {
    this.kind = 1
    this.secondary = cardView
  }

  /**
   * The cache is a process-wide lazy singleton created under the class lock, so concurrent
   * constructors share one instance; it is built from the application context rather than the
   * given one.
   */
  constructor(context: Context) : super() {
    this.kind = 11
    val options = AppSetOptions.DEFAULT
    this.primary = AppSetClient(context, options)
    val cache: AppSetCache?
    synchronized(AppSetCache::class.java) {
      if (AppSetCache.instance == null) {
        AppSetCache.instance = AppSetCache(context.applicationContext)
      }
      cache = AppSetCache.instance
    }
    this.secondary = cache
  }

  /**
   * `onComplete` expects `holder` to be an `UpdateHolder` when kind is 2 and a
   * `ConfirmDeleteAction` otherwise, with `source` being the entry to remove from its pending set.
   */
  constructor(holder: Any?, source: TaskCompletionSource<*>?, kind: Int) : super() {
    this.kind = kind
    this.primary = holder
    this.secondary = source
  }

  constructor(reviewClient: ReviewServiceClient) : super() {
    this.kind = 3
    this.secondary = Handler(Looper.getMainLooper())
    this.primary = reviewClient
  }

  /**
   * Kind 12: `iterateValues` reads `secondary`, and this instance is handed to the iterator along
   * with it.
   */
  constructor(valueHolder: ValueHolder, trimmer: CharPredicate) : super() {
    this.kind = 12
    this.secondary = valueHolder
    this.primary = trimmer
  }

  /**
   * Kind 4: `primary` holds a state starting at false and `secondary` a state starting at
   * `initial`.
   */
  constructor(initial: Any?) : super() {
    this.kind = 4
    this.kind = 4
    this.primary = ComposerKt.stateOf(false)
    this.secondary = ComposerKt.stateOf(initial)
    ComposerKt.stateOf(initial)
  }

  // Returns the context held by the weak reference in [secondary].
  val context: Context
    get() {
      // Throws `IllegalStateException` when `secondary` is null; if the referent has been
      // collected, `!!` throws `NullPointerException` instead.
      val weakContext = secondary as WeakReference<*>? ?: throw IllegalStateException("You haven't call `with(context)`")
      return weakContext.get()!! as Context
    }

  /**
   * Returns every `work_spec_id` whose prerequisite is `id`. A null `id` binds SQL NULL, and
   * `prerequisite_id = NULL` matches no row, so the result is then empty.
   */
  fun getDependentWorkIds(id: String?): ArrayList<String> {
    val sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
    val statement = RoomSqlQuery.acquire(1, sql)
    if (id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, id)
    }
    // `primary` must be the work database set by the database constructor; any other content fails
    // this cast.
    val database: DatabaseHolder = primary as WorkDatabase_Impl
    database.beginRead()
    val cursor = AppUtils.queryAndCopyCursor(database, statement, false)
    // The `finally` block closes the cursor and releases the pooled statement even when reading a
    // row throws.
    try {
      val result = ArrayList<String>(cursor.count)
      while (cursor.moveToNext()) {
        val item = cursor.getString(0)
        result.add(item)
      }
      return result
    } finally {
      cursor.close()
      statement.release()
    }
  }

  /**
   * Reads only the first matching row; returns null both when no row exists and when its
   * `long_value` is NULL.
   */
  fun getLongPreference(key: String): Long? {
    val sql = "SELECT long_value FROM Preference where `key`=?"
    val statement = RoomSqlQuery.acquire(1, sql)
    statement.bindString(1, key)
    val database: DatabaseHolder = primary as WorkDatabase_Impl
    database.beginRead()
    val cursor = AppUtils.queryAndCopyCursor(database, statement, false)
    try {
      val result = if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
      return result
    } finally {
      cursor.close()
      statement.release()
    }
  }

  /**
   * Takes the widest left edge of the status bar, navigation bar and cutout: left insets of 0, 48
   * and 80 give 80.
   */
  fun getLeftInset(): Int {
    val displayCut = getInsetsHelper().getCutoutInsets()
    val statusBar = getInsetsHelper().getStatusBarInsets()
    val navigationLeft = getInsetsHelper().getNavigationInsets().left
    var leftInset = Math.max(statusBar.left, navigationLeft)
    leftInset = Math.max(displayCut.left, leftInset)
    return leftInset
  }

  /**
   * Subtracts the largest left and largest right insets from the reported width: width 1080, left
   * 80 and right max(0, 48, 0) = 48 give 952.
   */
  fun getAvailableWidth(): Int {
    val leftInset = getLeftInset()
    val displayCut = getInsetsHelper().getCutoutInsets()
    val statusBar = getInsetsHelper().getStatusBarInsets()
    val navigationRight = getInsetsHelper().getNavigationInsets().right
    var horizontalInsets = Math.max(statusBar.right, navigationRight)
    horizontalInsets = Math.max(displayCut.right, horizontalInsets) + leftInset
    val displayWidth = getInsetsHelper().getWidthSource().width - horizontalInsets
    return displayWidth
  }

  /**
   * `primary` is only filled by `initWindowInsets`; calling an inset method before it throws here.
   */
  fun getInsetsHelper(): MemoryProvider {
    val helper = primary as MemoryProvider?
        ?: throw IllegalStateException("You haven't call `with(context)`")
    return helper
  }

  /**
   * `DISTINCT` drops repeated tags, so each tag appears once; a null `id` matches nothing and
   * yields an empty list.
   */
  fun getWorkSpecTags(id: String?): ArrayList<String> {
    val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
    val statement = RoomSqlQuery.acquire(1, sql)
    if (id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, id)
    }
    val database: DatabaseHolder = primary as WorkDatabase_Impl
    database.beginRead()
    val cursor = AppUtils.queryAndCopyCursor(database, statement, false)
    try {
      val result = ArrayList<String>(cursor.count)
      while (cursor.moveToNext()) {
        val item = cursor.getString(0)
        result.add(item)
      }
      return result
    } finally {
      cursor.close()
      statement.release()
    }
  }

  /**
   * Chains a `DrawResultHolder` continuation onto the client's task and returns the chained task,
   * not the raw one.
   */
  override fun getAppSetIdInfo(): Task<AppSetIdInfo> {
    val appSetClient = primary as AppSetClient
    return appSetClient.getAppSetIdInfo().continueWithTask(DrawResultHolder(this))
  }

  /**
   * If `insert` throws, `setTransactionSuccessful` is skipped, so `endTransaction` rolls the
   * insert back instead of committing it.
   */
  fun insertPreference(preference: Preference) {
    val database: DatabaseHolder = primary as WorkDatabase_Impl
    database.beginRead()
    database.beginTransaction()
    try {
      val insertQuery = secondary as AddressQuery
      insertQuery.insert(preference)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /** Parses the constraint set named by the element's `id` attribute and stores it under that id. */
  fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
    val constraintSet = ConstraintSetBuilder()
    val attributeCount = parser.attributeCount
    var i = 0
    // Only the first `id` attribute matters: once one is found the whole set is parsed, stored and
    // the loop exits.
    while (i < attributeCount) {
      val attribute = parser.getAttributeName(i)
      val value = parser.getAttributeValue(i)
      if (attribute == null || value == null || "id" != attribute) {
        i++
        continue
      }
      var idValue: Int
      // A value like `@+id/main` is looked up by the name after the slash; `getIdentifier` returns
      // 0 for an unknown name, which then skips the numeric fallback.
      if (value.contains("/")) {
        val resourceName = value.substring(value.indexOf('/') + 1)
        idValue = context.resources.getIdentifier(resourceName, "id", context.packageName)
      } else {
        idValue = -1
      }
      // Without a slash the first character is dropped and the rest is parsed as a number, so
      // `@12` gives 12; a non-numeric rest throws `NumberFormatException` from outside the `try`.
      if (idValue == -1 && value.length > 1) {
        idValue = Integer.parseInt(value.substring(1))
      }
      try {
        var holder: ConstraintHolder? = null
        var eventType = parser.eventType
        // Walks events from the parser's current position until END_DOCUMENT (1); 0 is
        // START_DOCUMENT, 2 START_TAG and 3 END_TAG.
        parsing@ while (eventType != 1) {
          if (eventType != 0) {
            if (eventType != 2) {
              if (eventType == 3) {
                // The end of a constraint element stores it; the end of the set stops parsing
                val type = when (parser.name.lowercase(Locale.ROOT)) {
                  "guideline"          -> 3
                  "constraint"         -> 1
                  "constraintoverride" -> 2
                  "constraintset"      -> 0
                  else                 -> -1
                }
                // The closing `ConstraintSet` tag ends parsing even if the document continues.
                if (type == 0) {
                  break@parsing
                }
                // End tags are matched case-insensitively, while start tags below are matched
                // case-sensitively; the finished holder is keyed by its view id.
                if (type == 1 || type == 2 || type == 3) {
                  constraintSet.constraints.put(holder!!.viewId, holder)
                  holder = null
                }
              }
            } else {
              // Element tags create a new holder, while child tags fill the holder opened by the
              // nearest such element.
              val type = when (parser.name) {
                "Layout"             -> 6
                "Motion"             -> 7
                "ConstraintOverride" -> 1
                "PropertySet"        -> 4
                "Transform"          -> 5
                "Guideline"          -> 2
                "CustomMethod"       -> 9
                "Barrier"            -> 3
                "CustomAttribute"    -> 8
                "Constraint"         -> 0
                else                 -> -1
              }
              when (type) {
                0    -> {
                  holder = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false)
                }
                1    -> {
                  // Only `ConstraintOverride` passes true to `createConstraint`.
                  holder = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), true)
                }
                2    -> {
                  holder = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false)
                  holder.layout.isGuideline = true
                }
                3    -> {
                  holder = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false)
                  holder.layout.helperType = 1
                }
                // `PropertySet`, `Transform`, `Layout`, `Motion` and custom entries are only legal
                // inside an open element, otherwise parsing aborts with the line number.
                4    -> {
                  if (holder == null) {
                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                  }
                  holder.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
                }
                5    -> {
                  if (holder == null) {
                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                  }
                  holder.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
                }
                6    -> {
                  if (holder == null) {
                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                  }
                  holder.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
                }
                7    -> {
                  if (holder == null) {
                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                  }
                  holder.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
                }
                8,
                9    -> {
                  if (holder == null) {
                    throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                  }
                  // Both custom attributes and custom methods are collected into the same
                  // `customAttributes` map.
                  ConstraintHelper.parseCustomAttributes(context, parser, holder.customAttributes)
                }
              }
            }
          } else {
            parser.name
          }
          eventType = parser.next()
        }
      } catch (e: XmlPullParserException) {
        // Parse errors keep the constraints read so far
      } catch (e: IOException) {
        // Read errors keep the constraints read so far
      }
      (secondary as SparseArray<ConstraintSetBuilder>).put(idValue, constraintSet)
      // Stops after the first `id` attribute, so later attributes are never examined.
      break
    }
  }

  /**
   * Chooses an insets provider by SDK level and stores it in `primary`; it reads `context`, so
   * `secondary` must already hold a weak context.
   */
  fun initWindowInsets() {
    val sdkInt = Build.VERSION.SDK_INT
    val insetsHelper: MemoryProvider
    if (sdkInt >= 30) {
      val windowContext = context
      val provider = WindowInsetsProvider(windowContext)
      insetsHelper = provider
      Size(0, 0)
      val none = Insets.NONE
      // Assigns the lateinit fields before anything can read them, since reading an unassigned
      // lateinit property throws.
      provider.navigationBarInsets = none
      provider.statusBarInsets = none
      provider.cutoutInsets = none
      insetsHelper.getWidthSource()
      // Insets of the largest window the app can have
      val windowInsets = WindowMetricsCalculator.instance.computeMaxWindowMetrics(windowContext).windowInsets
      // Inset type masks: 2 = navigation bars, 1 = status bars, 128 = display cutout
      val navigationInsets = windowInsets.impl.getInsets(2)
      provider.navigationBarInsets = navigationInsets
      val insetsImpl = windowInsets.impl
      val statusBarInsets = insetsImpl.getInsets(1)
      provider.statusBarInsets = statusBarInsets
      val displayCutoutInsets = insetsImpl.getInsets(128)
      provider.cutoutInsets = displayCutoutInsets
    } else if (sdkInt >= 29) {
      insetsHelper = Insets29Provider(context)
    } else if (sdkInt >= 28) {
      insetsHelper = Insets28Provider(context, false)
    } else {
      insetsHelper = MemoryProvider(context, false)
    }
    this.primary = insetsHelper
  }

  /**
   * Fails fast with an `ApiException` when no service connection exists; otherwise posts a
   * `ConnectionTask` to the service handler and returns a task completed through `source`.
   */
  fun requestReviewFlow(): Task<*> {
    val client = primary as ReviewServiceClient
    val logger = ReviewServiceClient.logger
    logger.log("requestInAppReview (%s)", client.packageName)
    val reviewService = client.connection
    if (reviewService == null) {
      // Level 6 is `Log.ERROR`, so the message is only formatted when error logging is enabled for
      // that tag.
      if (Log.isLoggable("PlayCore", 6)) {
        ServiceLogger.format(logger.tag, "Play Store app is either not installed or not the official version")
      }
      val locale = Locale.getDefault()
      val errorCode = -1
      val messages = ReviewErrorCode.errorMessages
      // With no message registered for the code, the detail is empty and the text reads `Review
      // Error(-1): `.
      val detail = if (!messages.containsKey(errorCode)) "" else Lr.m(
          messages.get(errorCode) as String?,
          " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
          ReviewErrorCode.errorAnchors.get(errorCode) as String?, ")")
      val message = String.format(locale, "Review Error(%d): %s", errorCode, detail)
      val status = Status(-1, message, null, null)
      return Tasks.forException<Any>(ApiException(status))
    }
    val source = TaskCompletionSource<Any?>()
    val request = ReviewRequest(client, source, source)
    reviewService.handler().post(ConnectionTask(reviewService, source, source, request))
    return source.task
  }

  /**
   * Stores the given padding on the [CardView] and applies it offset by the card's inner padding.
   */
  fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // Offsets each side by the matching side of `cardView.c`: left 8 with `c.left` 4 passes 12 to
    // `CardView.a`.
    val cardView = (secondary as CardView)
    cardView.d.set(left, top, right, bottom)
    val cardPadding = cardView.c
    val newLeft = left + cardPadding.left
    val newTop = top + cardPadding.top
    val newRight = right + cardPadding.right
    val newBottom = bottom + cardPadding.bottom
    CardView.a(cardView, newLeft, newTop, newRight, newBottom)
  }

  /**
   * Drains the iterator into a read-only list; `secondary` must be a `ValueHolder` from the kind
   * 12 constructor, and any non-String element fails the cast.
   */
  fun iterateValues(field: String): List<String> {
    val container = secondary as ValueHolder
    val it = ValueIterator(container, this, field)
    val values = mutableListOf<String>()
    while (it.hasNext()) {
      values.add(it.next() as String)
    }
    return Collections.unmodifiableList(values)
  }

  /**
   * Removes the finished source from its owner's pending set under the owner's lock, so concurrent
   * registrations and removals cannot corrupt the set.
   */
  override fun onComplete(task: Task<Any?>) {
    when (this.kind) {
      2 -> {
        val updateHolder = this.primary as UpdateHolder
        val source = this.secondary as TaskCompletionSource<*>
        synchronized(updateHolder.lock) {
          updateHolder.pendingSources.remove(source)
        }
      }
      else -> {
        val registerRequest = this.primary as ConfirmDeleteAction
        val sessionTask = this.secondary as TaskCompletionSource<*>
        synchronized(registerRequest.lock) {
          registerRequest.pendingSources.remove(sessionTask)
        }
      }
    }
  }

  companion object {
    /**
     * Builds a kind 12 holder over a single-character source, using `ValueConfig.DEFAULT` as the
     * trimming predicate.
     */
    @JvmStatic fun ofCharacter(character: Char): MultiPurposeHolder {
      val charSource = CharSource(character)
      return MultiPurposeHolder(ValueHolder(charSource), ValueConfig.DEFAULT)
    }
  }
}
