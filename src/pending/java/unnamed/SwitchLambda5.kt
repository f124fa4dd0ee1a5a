/*
 * Runs one of sixteen unrelated callback bodies on each invoke, chosen by switchIndex. Each body
 * casts the argument and the two captured values, first and second, to the types it expects. The
 * bodies turn a loaded result into UI events, cache fetched user info and load its avatar, attach
 * window insets listeners, bind composition content to a lifecycle, and handle carts, JSON arrays
 * and layer animations for stories. If the captured values have the wrong types for the index, the
 * first cast throws ClassCastException. Every body except index 2 returns Unit.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.data.managers.product.STRCart
import com.fentavio.storyly.data.managers.product.STRCartItem
import com.fentavio.storyly.data.managers.product.STRProductItem
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ValidationException
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Lambda

// One lambda class shared by several call sites; switchIndex selects the body to run.
class SwitchLambda5 constructor(
  val switchIndex: Int,
  val first: Any?,
  val second: Any?
) : Lambda(1), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    when(this.switchIndex) {
      // Index 0: first is the event sink. A success value is sent as LoadedItems, and a failure is
      // mapped by exception type below.
      0 -> {
        val value: Any? = (p1 as Outcome).value
        val companion: Outcome.Companion = Outcome.Companion
        val failed: Boolean = value is ResultFailure
        val events: EventSink = first as EventSink
        if (!failed) {
          val payments: List<*> = value as List<*>
          events.send(LoadedItems(payments))
        }

        // exceptionOrNull gives null for a success, so this block runs only on failure.
        val exception: Throwable? = Outcome.exceptionOrNull(value)
        if (exception != null) {
          // Authorization failures send three events in this order: show authorization, clear the
          // session, hide the loader.
          if (exception is AuthorizationException) {
            events.send(ShowAuthorization)
            events.send(ClearSession)
            events.send(HideLoader)
          } else if (exception is ValidationException) {
            events.send(ErrorEvent(ValidationState(ValidationMessages(exception.b))))
          } else {
            // Any other exception type is reported as a GenericError with no details.
            val message: String? = exception.localizedMessage
            events.send(ErrorEvent(GenericError()))
          }
        }

        return Unit
      }
      // Index 1: first is the user info request and second is the avatar loader. On success the
      // profile is written to shared preferences before the avatar is resolved.
      1 -> {
        val value: Any? = (p1 as Outcome).value
        val companion: Outcome.Companion = Outcome.Companion
        val failed: Boolean = value is ResultFailure
        val request: UserInfoRequest = first as UserInfoRequest
        val repository: UserInfoRepository = request.repository as UserInfoRepository
        if (!failed) {
          val userInfo: UserInfo = value as UserInfo
          val avatarLoader: AvatarLoader = second as AvatarLoader
          val preferences: Preferences = avatarLoader.preferences
          val editor: SharedPreferences.Editor = (preferences.sharedPreferences as SharedPreferences).edit()
          editor.putString("YANDEXPAY_USER_NAME", userInfo.userName)
          editor.putString("YANDEX_UID", userInfo.uid)
          val lodpiAvatar: Uri? = userInfo.lodpiAvatar
          // A missing avatar URI is written as null, which the SharedPreferences editor treats as
          // removing that key.
          editor.putString("YANDEXPAY_LODPI_URL", if (lodpiAvatar != null) lodpiAvatar.toString() else null)
          val hidpiAvatar: Uri? = userInfo.hidpiAvatar
          editor.putString("YANDEXPAY_HIDPI_URL", if (hidpiAvatar != null) hidpiAvatar.toString() else null)
          // apply updates the in-memory preferences at once and writes to disk in the background,
          // so the caller is not blocked.
          editor.apply()
          val context: Context = avatarLoader.context
          // A boolean resource picks the high-density or low-density avatar, and only the chosen
          // one is checked for null.
          val avatarUrl: Uri? = if (context.resources.getBoolean(kz.zenleria.arbuzkz.R.bool.yandexpay_use_hidpi_avatars)) userInfo.hidpiAvatar else userInfo.lodpiAvatar
          // With no avatar URL, the profile uses the placeholder drawable and is delivered
          // synchronously, and loading is cleared here.
          if (avatarUrl == null) {
            val resources: Resources = context.resources
            val theme: Resources.Theme = context.theme
            val typedValueCache: ThreadLocal<*> = DrawableResourceCache.typedValue
            val placeholderDrawable: Drawable = ResourcesDrawables.getDrawable(resources, kz.zenleria.arbuzkz.R.drawable.yandexpay_ic_avatar_placeholder, theme)!!
            val profile: Profile = Profile(userInfo.userName, userInfo.uid, placeholderDrawable, true)
            (request.callback as Function1<Any?, Any?>).invoke(ProfileSettings(profile, true))
            repository.loading = false
          } else {
            // With a URL, the image is fetched on the image loader's executor and the profile goes
            // to the index 24 callback, so loading is not cleared on this path.
            val callback: SwitchLambda = SwitchLambda(request, userInfo, avatarLoader, 24)
            val imageLoader: ImageLoader = avatarLoader.imageLoader
            (imageLoader.executor as ExecutorService).execute(LoadImageRunnable(avatarUrl, imageLoader, callback, 0))
          }
        }

        // On failure no callback is invoked, and only the loading flag is reset.
        if (Outcome.exceptionOrNull(value) != null) {
          repository.loading = false
        }

        return Unit
      }
      // Index 2: first is the holder and second is the view. The insets listener is installed only
      // on the first access, while accessCount is still 0.
      2 -> {
        val payload: WindowEvent = p1 as WindowEvent
        val holder: ViewSnapshotHolder = first as ViewSnapshotHolder
        val count: Int = holder.accessCount
        val view: View = second as View
        if (count == 0) {
          val animatorMap: WeakHashMap<*, *> = ViewInsetsCompat.animatorMap
          val listener = holder.insetsListener
          ViewInsetsHelper.setOnApplyWindowInsetsListener(view, listener)
          // Insets are requested at once only when the view is already attached. The same listener
          // is also registered for attach-state changes.
          if (view.isAttachedToWindow) {
            view.requestApplyInsets()
          }
          view.addOnAttachStateChangeListener(listener)
          ViewInsetsCompat.setWindowInsetsAnimationCallback(view, listener)
        }

        // The count rises on every call, the first included. The returned lambda is built from the
        // same holder and view.
        holder.accessCount++
        return SwitchLambda2(10, holder, view)
      }
      // Index 3: nothing happens once the holder is disposed. The content is stored every time,
      // and the first call records the lifecycle and registers the holder as its observer instead
      // of composing.
      3 -> {
        val owners: ViewTreeOwners = p1 as ViewTreeOwners
        val snapshotHolder: CompositionHolder = first as CompositionHolder
        if (!snapshotHolder.disposed) {
          val lifecycle: LifecycleHandle = owners.lifecycleOwner.lifecycle
          val content: ContentLambda = second as ContentLambda
          snapshotHolder.content = content
          if (snapshotHolder.lifecycle == null) {
            snapshotHolder.lifecycle = lifecycle
            lifecycle.addObserver(snapshotHolder)
          } else if (lifecycle.currentState.isAtLeast(LifecycleStage.CREATED)) {
            val holderContent: HolderContentLambda = HolderContentLambda(snapshotHolder, content, 1)
            snapshotHolder.composition.setContent(ContentLambda(holderContent, -2000640158, true))
          }
        }

        return Unit
      }
      // Index 4: a null cart skips setCart, but the optional listener in second is still invoked
      // with null.
      4 -> {
        val cart: STRCart? = p1 as STRCart?
        if (cart != null) {
          (first as MomentsView).setCart(cart)
        }

        val onCartChanged: Function1<STRCart?, Any?>? = second as Function1<STRCart?, Any?>?
        onCartChanged?.invoke(cart)
        return Unit
      }
      // Index 5: each call appends one object, which stays empty when the cart item or its product
      // is null. The product is serialized with the configured language and country plus the item
      // quantity.
      5 -> {
        val array: JsonArrayBuilder = p1 as JsonArrayBuilder
        val json: JsonObjectBuilder = JsonObjectBuilder()
        val cartItem: STRCartItem? = first as STRCartItem?
        if (cartItem != null) {
          val item: STRProductItem? = cartItem.item
          if (item != null) {
            val quantity: Int = cartItem.quantity
            val configHolder: StorylyConfigHolder = second as StorylyConfigHolder
            item.serialize(json, configHolder.config.product.language, configHolder.config.product.country, quantity)
          }
        }

        array.add(json.build())
        return Unit
      }
      6 -> {
        // Index 6: the numeric argument is truncated with toInt and used as the layer position.
        val position: Int = (p1 as Number).toInt()
        (first as StoryAdapter).updateLayer(second as LayerHolder, position, true)
        return Unit
      }
      // Index 7: story_id is written as null when second holds no story.
      7 -> {
        val array: JsonArrayBuilder = p1 as JsonArrayBuilder
        val storyGroup: JsonObjectBuilder = JsonObjectBuilder()
        JsonBuilders.putString(storyGroup, "story_group_id", (first as StoryGroupItem).groupId)
        val story: StoryInfo? = second as StoryInfo?
        JsonBuilders.putString(storyGroup, "story_id", story?.id)
        array.add(storyGroup.build())
        return Unit
      }
      8 -> {
        val groupType: StoryGroupType = (first as StoryGroupItem).type
        val stories: List<*>? = second as List<*>?
        val storyList: List<*>? = if (stories != null) ListUtils.toList(stories) else null
        SessionParser.parse(groupType, storyList ?: EmptyItemList)
        return Unit
      }
      9 -> {
        // Index 9: the same layer update as index 6, but with a nullable Int and a LayerBinding.
        val total: Int? = p1 as Int?
        (first as StoryAdapter).updateLayer(second as LayerBinding, total, true)
        return Unit
      }
      10 -> {
        // Index 10: the typeface is applied before the dispatcher in second is invoked.
        val typeface: Typeface = p1 as Typeface
        (first as FontTarget).setTypeface(typeface)
        (second as LambdaDispatcher2).invoke()
        return Unit
      }
      11 -> {
        val onPageLoadEnd: Function0<Unit> = p1 as Function0<Unit>
        val pageId: String? = (first as MomentsPage).pageId
        val moments: MomentsView = second as MomentsView
        // Index 11: the page is loaded only if it is still the configuration's current page.
        // Otherwise onPageLoadEnd runs at once, so the caller's completion still fires.
        if (pageId == MomentsView.configurationOf(moments).currentPage().id) {
          moments.loadPage(MomentsEvent.PageData, null, onPageLoadEnd)
        } else {
          onPageLoadEnd.invoke()
        }

        return Unit
      }
      12 -> {
        val layers: MutableMap<Any?, LayerView?> = p1 as MutableMap<Any?, LayerView?>
        val layerItem: LayerItem = first as LayerItem
        val layerView: View? = layers[layerItem.key]
        if (layerView != null) {
          val adapter: StoryAdapter = second as StoryAdapter
          // The layer view fades to fully transparent over 400 ms, with a listener built from the
          // view and the adapter.
          layerView.animate().alpha(0.0f).setDuration(400L).setListener(AnimatorCallbackAdapter(4, layerView, adapter))
        }

        // The key is removed right away, whether or not a view was found.
        layers.remove(layerItem.key)
        return Unit
      }
      13 -> {
        val array: JsonArrayBuilder = p1 as JsonArrayBuilder
        // A MomentsAPI data source selects MomentsDefault, and any other or null source selects
        // Default. Each parsed element is then appended.
        val groupType: StoryGroupType = if (first as StorylyDataSource? == StorylyDataSource.MomentsAPI) StoryGroupType.MomentsDefault else StoryGroupType.Default
        for (json in SessionParser.parse(groupType, second as List<*>).elements as List<*>) {
          array.add(json as JsonElement)
        }

        return Unit
      }
      14 -> {
        val array: JsonArrayBuilder = p1 as JsonArrayBuilder
        // Index 14: each product in first becomes one object, serialized with language and country
        // but no quantity. An empty list appends nothing.
        for (item: STRProductItem in first as ArrayList<STRProductItem>) {
          val json: JsonObjectBuilder = JsonObjectBuilder()
          val configHolder: StorylyConfigHolder = second as StorylyConfigHolder
          val country = configHolder.config.product.country
          item.serialize(json, configHolder.config.product.language, country)
          array.add(json.build())
        }

        return Unit
      }
      else -> {
        // Any index outside 0 to 14 stores second under the layer item's key, overwriting an
        // earlier entry. A null view is stored too.
        val layers: MutableMap<Any?, LayerView?> = p1 as MutableMap<Any?, LayerView?>
        layers.put((first as LayerItem).key, second as LayerView?)
        return Unit
      }
    }
  }
}
