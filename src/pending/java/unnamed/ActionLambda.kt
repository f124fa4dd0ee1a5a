/*
 * Bundles thirty unrelated one-argument callbacks into one class. The constructor stores a target
 * object and a case number, and invoke casts both the argument and the target to the types that
 * case expects before running its body. Cases 0 to 28 each have a branch, and any other number
 * falls to the touch-handling branch, so an unknown id treats the argument as a Point instead of
 * failing outright. Most cases return Unit, while a few return a Boolean match, a consumed scroll
 * delta, a description string or a JSON object. An argument of the wrong type fails with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import com.fentavio.storyly.data.managers.product.STRProductVariant
import com.google.android.gms.tasks.Task

import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

/** Several one-argument lambdas in one class; [caseId] picks the body that runs on [target]. */
class ActionLambda(val target: Any, val caseId: Int) : Lambda(1),
  (Any?) -> Any? {
  /**
   * Always selects case 9, so the given two-argument function becomes the target that case 9 calls
   * with each frame's value and velocity.
   */
  constructor(function: Function2<*, *, *>) : this(function, 9) {
    val converter: TypeConverter = Converters.floatConverter
  }

  /**
   * The result type depends on caseId, so a caller must know which case it built in order to use
   * the returned value.
   */
  override fun invoke(p1: Any?): Any? {
    when (caseId) {
      0 -> {
        val scope = p1 as LayerScope
        val element = target as ShadowGraphicsLayerElement
        val elevation = element.a
        // The scope must actually be a ReusableLayerScope, because the LayerScope it arrives as is
        // cast again before any setter is called.
        val layer = scope as ReusableLayerScope
        // Only this value is multiplied by density, so 4 at density 2.5 sets 10; the other element
        // values are copied unchanged.
        layer.setShadowElevation(layer.getDensity() * elevation)
        layer.setShape(element.b)
        layer.setClip(element.c)
        layer.setAmbientShadowColor(element.d)
        layer.setSpotShadowColor(element.e)
        return Unit
      }
      1 -> {
        val scope = p1 as LayerScope
        val spec = target as GraphicsLayerSpec
        val scaleX = spec.scaleX
        val layer = scope as ReusableLayerScope
        layer.setScaleX(scaleX)
        layer.setScaleY(spec.scaleY)
        layer.setAlpha(spec.alpha)
        layer.setTranslationX(spec.translationX)
        layer.setTranslationY(spec.translationY)
        layer.setShadowElevation(spec.shadowElevation)
        layer.setRotationX(spec.rotationX)
        layer.setRotationY(spec.rotationY)
        layer.setRotationZ(spec.rotationZ)
        val cameraDistance = spec.cameraDistance
        // Camera distance and compositing strategy are assigned directly instead of through
        // setters, so each is compared first and ORs its change bit into mutatedFields only when
        // the value differs.
        if (layer.cameraDistance != cameraDistance) {
          layer.mutatedFields = layer.mutatedFields or 0x800
          layer.cameraDistance = cameraDistance
        }
        layer.setTransformOrigin(spec.transformOrigin)
        layer.setShape(spec.shape)
        layer.setClip(spec.clip)
        if (null != null) {
          layer.mutatedFields = layer.mutatedFields or 0x20000
        }
        layer.setAmbientShadowColor(spec.ambientShadowColor)
        layer.setSpotShadowColor(spec.spotShadowColor)
        val strategy = spec.compositingStrategy
        if (!FlowUtils.isSame(layer.compositingStrategy, strategy)) {
          layer.mutatedFields = layer.mutatedFields or 0x8000
          layer.compositingStrategy = strategy
        }
        return Unit
      }
      2 -> {
        val sink = p1 as CompletionSink
        // Each invocation registers a new listener that reports the task's completion into the
        // sink, so invoking twice registers two listeners.
        val listener = TaskCompletionListener(sink)
        (target as Task<*>).addOnCompleteListener(listener)
        return Unit
      }
      3 -> {
        // Cases 3 to 6 convert any Number to the holder's primitive type, so 2.9 stored through
        // case 5 becomes 2 because toInt truncates.
        val doubleValue = (p1 as Number).toDouble()
        (target as DoubleStateHolder).setDoubleValue(doubleValue)
        return Unit
      }
      4 -> {
        val floatValue = (p1 as Number).toFloat()
        (target as FloatStateHolder).setFloatValue(floatValue)
        return Unit
      }
      5 -> {
        val intValue = (p1 as Number).toInt()
        (target as IntStateHolder).setIntValue(intValue)
        return Unit
      }
      6 -> {
        val longValue = (p1 as Number).toLong()
        (target as LongStateHolder).setLongValue(longValue)
        return Unit
      }
      7 -> {
        (target as StateHolder).setValue(p1)
        return Unit
      }
      8 -> {
        val observer = target as StateObserver
        // Runs under the observer's lock, and both currentMap and its currentScope must be set or
        // the assertions throw.
        synchronized(observer.lock) {
          val map = observer.currentMap!!
          val scope = map.currentScope!!
          val token = map.currentToken
          var reads = map.currentReads
          // The read map is created on the first read in a scope and registered under that scope,
          // so later reads in the same scope reuse it.
          if (reads == null) {
            reads = ReadCountMap()
            map.currentReads = reads
            map.scopeToReads.put(scope, reads)
          }
          map.recordRead(p1, token, scope, reads)
        }
        return Unit
      }
      9 -> {
        val frame = p1 as AnimationFrame
        val value = frame.valueState.value
        val converter: TypeConverter = Converters.floatConverter
        val velocity = frame.velocityVector
        // The velocity vector is converted back to a plain value so the stored function receives
        // the value and the velocity in the same form.
        val convertedVelocity = ConverterFunctions.fromVector.invoke(velocity)
        (target as Function2<Any?, Any?, Any?>).invoke(value, convertedVelocity)
        return Unit
      }
      10 -> {
        val e = p1 as Throwable
        val owner = target as ScopeValue
        val pending = owner.pending
        if (pending != null) {
          pending.fail(e)
        }
        // Cleared even when nothing was pending, so a later throwable finds nothing to fail and is
        // dropped.
        owner.pending = null
        return Unit
      }
      11 -> {
        val values = (p1 as MatrixValues).values
        val node = target as LayerNode
        // Values that arrive while the node is detached are discarded, not queued.
        if (node.isAttached()) {
          ComposeRememberHelper.ownerOf(node).updateMatrix(node, values)
        }
        return Unit
      }
      12 -> {
        val floatValue = (p1 as Number).toFloat()
        val bounds = target as ScrollBounds
        // Clamps the offset to the range from 0 to maxOffset and returns the part of the delta
        // that was used: with offset 80, max 100 and delta 30, 20 is consumed and the offset ends
        // at 100; with offset 10 and delta -30, -10 is consumed and the offset ends at 0.
        val newOffset = bounds.offset.getFloatValue() + floatValue
        val maxOffset = bounds.maxOffset
        val limit = maxOffset.getFloatValue()
        val offset = bounds.offset
        val consumed = if (newOffset > limit) {
          maxOffset.getFloatValue() - offset.getFloatValue()
        } else if (newOffset < 0.0f) {
          -offset.getFloatValue()
        } else {
          floatValue
        }
        offset.setFloatValue(offset.getFloatValue() + consumed)
        return consumed
      }
      13 -> {
        val builder = p1 as DescriptorBuilder
        val serializer = target as TripleSerializer
        // Declares the elements in the order first, second, third, each with its own serializer's
        // descriptor.
        DescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
        DescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
        DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
        return Unit
      }
      14 -> {
        // The argument is ignored and the sink always receives a failure that wraps a new
        // CancelledError.
        val failure = FailureResult(CancelledError())
        (target as ResultSink).complete(failure)
        return Unit
      }
      15 -> {
        val group = p1 as StoryGroupItem
        // Cases 15, 17 and 27 compare only by id or by name, so items with equal keys but
        // different content still match.
        return group.groupId == (target as StoryGroupItem).groupId
      }
      16 -> {
        val e = p1 as Throwable
        val request = target as CancelableRequest
        // The throwable is not used; the request is marked completed and its current reference is
        // dropped under the lock.
        synchronized(request.lock) {
          request.completed = true
          request.current = null
        }
        return Unit
      }
      17 -> {
        val story = p1 as StoryItem
        return story.id == (target as StoryItem).id
      }
      18 -> {
        val array = p1 as JsonArrayBuilder
        val source = target as JsonSource
        // Each string is added as a JSON primitive in list order.
        for (s in source.items as ArrayList<String>) {
          array.add(ScopeExtensions.primitive(s))
        }
        return Unit
      }
      19 -> {
        val entry = p1 as QueueEntry
        // True only when the entry belongs to this exact owner, compared by identity, and is still
        // InQueue.
        return if (((entry.owner !== (target as QueueOwner)) || (entry.state != QueueState.InQueue))) {
          false
        } else {
          true
        }
      }
      20 -> {
        val option = p1 as SelectionOption
        val dialog = target as SelectionDialog
        // The callback is optional, but the dialog is dismissed either way.
        val onSelected = dialog.onSelected
        if (onSelected != null) {
          (onSelected as SelectionCallback).invoke(option.value)
        }
        dialog.dismiss()
        return Unit
      }
      21 -> {
        val builder = p1 as SpannableStringBuilder
        (target as AppCompatTextView).setText(builder)
        return Unit
      }
      22 -> {
        val view = p1 as View
        val groupView : GroupItemView ?=
          (if (view is GroupItemView) view else null)
        val group =
          (if (groupView != null) groupView.getStorylyGroupItem() else null)
        // A view that is not a GroupItemView, or that has no group item, produces an empty string.
        if (group != null) {
          val describer = target as GroupListDescriber
          val iterator = describer.getGroups().iterator()
          var index = 0
          // A linear search by groupId; if nothing matches, index becomes -1, so the description
          // reports position 0.
          while (true) {
            if (!iterator.hasNext()) {
              index = -1
              break
            } else {
              val item = iterator.next() as StoryGroupItem?
              val itemId =
                (if (item != null) item.groupId else null)
              if (group.groupId == itemId) {
                break
              } else {
                index++
              }
            }
          }
          // The seen-state string is resolved first and then passed with the 1-based position, the
          // total count and the title, so the third of five groups reads as 3 of 5.
          return describer.view.getResources().getString(
            (
              if (group.allSeen)
                kz.zenleria.arbuzkz.R.string.st_desc_seen
              else
                kz.zenleria.arbuzkz.R.string.st_desc_unseen
              ),
          ) .let { seenState ->
            describer.view.getResources().getString(
              (
                if (group.pinned)
                  kz.zenleria.arbuzkz.R.string.st_desc_story_group_pinned
                else
                  kz.zenleria.arbuzkz.R.string.st_desc_story_group_unpinned
                ),
              index + 1,
              describer.getGroups().size,
              group.title,
              seenState,
            )
          }
        }
        return ""
      }
      23 -> {
        val views = p1 as List<LayerImageView>
        for (layerView in views) {
          // Views without a bitmap are skipped, and the rest are drawn at their left and top
          // margins (or at 0 without margin params), in list order so later views paint over
          // earlier ones.
          val bitmap: Bitmap? = layerView.currentBitmap
          if (bitmap != null) {
            val params = layerView.layoutParams as? ViewGroup.MarginLayoutParams
            val left = if (params != null) params.leftMargin.toFloat() else 0.0f
            val params1 = layerView.layoutParams as? ViewGroup.MarginLayoutParams
            val top = if (params1 != null) params1.topMargin.toFloat() else 0.0f
            (target as Canvas).drawBitmap(bitmap, left, top, null)
          }
        }
        return Unit
      }
      24 -> {
        val list = p1 as List<*>
        val layerView = target as ProductLayerView
        val layer = layerView.storylyLayer
        // The layer is checked by hand and throws the usual unset-lateinit exception; products are
        // replaced before the click callback runs, so the callback sees the new list.
        if (layer != null) {
          layer.products = list
          layerView.onProductClick.invoke(layerView.storylyLayerItem)
          return Unit
        } else {
          throw UninitializedPropertyAccessException("lateinit property storylyLayer has not been initialized")
        }
      }
      25 -> {
        if (p1 as Boolean) {
          val sheet = target as ProductSheetView
          // Visibility 0 is View.VISIBLE, so the panel closes only on true and only when it is
          // currently shown.
          if (ProductSheetView.getPanel(sheet).visibility == 0) {
            ProductSheetView.closePanel(sheet)
          }
        }
        return Unit
      }
      26 -> {
        val intValue = (p1 as Number).toInt()

        // JSONArray.get throws for an index out of range, and elements that are not objects map to
        // null.
        val element =
          (target as JSONArray).get(intValue)

        return if (element is JSONObject) element else null
      }
      27 -> {
        val product = p1 as STRProductVariant
        return product.name == (target as STRProductVariant).name
      }
      28 -> {
        val product = p1 as STRProductVariant
        val picker = target as VariantPickerView
        // The variant is applied first, so the callback receives the updated selection.
        VariantPickerView.applyVariant(picker, product)
        picker.onProductSelected.invoke(picker.selection)
        return Unit
      }
      else -> {
        // Handles every case id not listed above; the optional interaction callback fires before
        // the touch is handled.
        val point = p1 as Point
        val view = target as View2
        view.onUserInteractionStarted?.invoke()
        View2.handleTouch(view, point)
        return Unit
      }
    }
  }
}
